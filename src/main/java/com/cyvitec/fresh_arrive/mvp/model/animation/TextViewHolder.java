/*
 * Holds the message and image views used for the error layout, found by the ids that the
 * no-network and timeout holders share.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;

public class TextViewHolder extends StateViewHolder {
    public TextView title;
    public ImageView image;

    public TextViewHolder(View view) {
        title = view.findViewById(R.id.tv_title);
        image = view.findViewById(R.id.iv_smiling_not_smiling);
    }
}
