/*
 * Holds the message view and the spinner frame of the submit layout, found by the same ids as the
 * loading holder.
 */
package com.cyvitec.fresh_arrive.mvp.model.animation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvitec.fresh_arrive.R;

public class SubmitViewHolder extends StateViewHolder {
    public TextView title;
    public FrameLayout container;

    public SubmitViewHolder(View view) {
        title = view.findViewById(R.id.tv_title);
        container = view.findViewById(R.id.fl_loading_animation_container);
    }
}
