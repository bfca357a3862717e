/*
 * Gives a SmartRefreshLayout a text-only load-more footer. Its single line switches between two
 * strings set by the caller as the refresh state changes.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer of a SmartRefreshLayout: one line of text, the pulling text while the list is
 * pulled up and the release text once letting go would load.
 */
public class MyClassicsFooter extends SimpleComponent implements RefreshFooter {
    private final TextView titleView;
    private String textPulling;
    private String textRelease;

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // The text spans the footer's width, takes the height it needs and is centred.
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextPulling(String textPulling) {
        this.textPulling = textPulling;
        // Only the pulling text is shown right away; the release text waits for the state to
        // change.
        titleView.setText(textPulling);
    }

    public void setTextRelease(String textRelease) {
        this.textRelease = textRelease;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any other state leaves the last text in place; loading, for example, keeps showing the
        // release text.
        if (newState == RefreshState.PullUpToLoad) {
            titleView.setText(textPulling);
        } else if (newState == RefreshState.ReleaseToLoad) {
            titleView.setText(textRelease);
        }
    }
}
