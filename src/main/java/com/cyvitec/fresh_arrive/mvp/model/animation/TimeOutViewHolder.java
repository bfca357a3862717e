/*
 * Holds the message and image views of the timeout layout, found by the same ids as the error and
 * no-network holders.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;

public class TimeOutViewHolder extends StateViewHolder {
    public TextView title;
    public ImageView image;

    public TimeOutViewHolder(View view) {
        title = view.findViewById(R.id.tv_title);
        image = view.findViewById(R.id.iv_smiling_not_smiling);
    }
}
