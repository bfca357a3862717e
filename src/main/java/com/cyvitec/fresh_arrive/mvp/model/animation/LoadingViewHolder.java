/*
 * Holds the message view and the frame that receives a progress spinner in the loading layout.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;

public class LoadingViewHolder extends StateViewHolder {
    public TextView title;
    /**
     * The frame starts empty, and the inflater adds a spinner to it.
     */
    public FrameLayout container;

    public LoadingViewHolder(View view) {
        title = view.findViewById(R.id.tv_title);
        container = view.findViewById(R.id.fl_loading_animation_container);
    }
}
