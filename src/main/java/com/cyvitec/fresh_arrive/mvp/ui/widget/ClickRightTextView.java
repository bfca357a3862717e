/*
 * A TextView that forwards its plain clicks to a single OnClickRightListener callback.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickRightTextView extends AppCompatTextView {

    private OnClickRightListener listener;

    public ClickRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickRightListener(OnClickRightListener listener) {
        this.listener = listener;
        // This replaces any OnClickListener set earlier. The field is read at click time, so a
        // later call swaps the callback, and passing null leaves clicks doing nothing.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickRightTextView.this.listener != null) {
                    ClickRightTextView.this.listener.onClickRight();
                }
            }
        });
    }

    public interface OnClickRightListener {
        void onClickRight();
    }
}
