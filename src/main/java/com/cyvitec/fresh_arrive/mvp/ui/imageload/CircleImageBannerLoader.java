/*
 * Supplies the banner library with its page views and fills them. createImageView builds a padded
 * circular view for each page, and displayImage loads that page's path into it through the shared
 * Glide helper.
 */
package com.cyvitec.fresh_arrive.mvp.ui.imageload;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.ui.widget.CircleImageView;
import com.youth.banner.loader.ImageLoader;

public class CircleImageBannerLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is turned into a string with toString, so it must be non-null. The application
        // context is passed, not the caller's context.
        GlideImageHelper.loadImageWithPlaceholder(context.getApplicationContext(),imageView, path.toString(), R.drawable.ic_home_content);
    }

    @Override
    public ImageView createImageView(Context context) {
        CircleImageView roundImageView = new CircleImageView(context);

        roundImageView.setCircle(true);
        roundImageView.setRadius(20);
        roundImageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        roundImageView.setPadding(30,0,30,0);
        return roundImageView;
    }
}
