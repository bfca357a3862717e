/*
 * Finds the one image view in the initial-state layout so its picture can be replaced after
 * inflation.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.view.View;
import android.widget.ImageView;

import com.cyvitec.fresh_arrive.R;

public class InitViewHolder extends StateViewHolder {
    public ImageView image;

    public InitViewHolder(View view) {
        image = view.findViewById(R.id.iv_smiling_not_smiling);
    }
}
