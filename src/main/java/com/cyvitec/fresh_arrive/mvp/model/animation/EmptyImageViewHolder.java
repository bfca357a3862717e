/*
 * Holds the one image view of an image-only state layout and applies a resource id to it.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.view.View;
import android.widget.ImageView;

import com.cyvitec.fresh_arrive.R;

public class EmptyImageViewHolder extends StateViewHolder {
    public ImageView image;

    public EmptyImageViewHolder(View view) {
        image = view.findViewById(R.id.iv_point);
    }

    public void setImageRes(int imageRes) {
        // Ids of zero or less leave the layout's own image in place, so the -1 default is skipped.
        if (imageRes > 0) {
            image.setImageResource(imageRes);
        }
    }
}
