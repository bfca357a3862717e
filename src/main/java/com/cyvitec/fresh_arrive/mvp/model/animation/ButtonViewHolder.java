/*
 * Looks up the title text, action button and picture views of an inflated state layout once, so
 * callers can fill them without searching the view tree again.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;

public class ButtonViewHolder extends StateViewHolder {
    public TextView title;
    public TextView button;
    public ImageView image;

    public ButtonViewHolder(View view) {
        title = view.findViewById(R.id.tv_title);
        button = view.findViewById(R.id.bt_button);
        image = view.findViewById(R.id.iv_smiling_not_smiling);
    }
}
