/*
 * Wraps a focusable PopupWindow built through its Builder. The showAsDropDown overload that takes
 * an arrow resets that arrow when the popup closes.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cyvitec.fresh_arrive.R;

/**
 * Drop-down of saved accounts under the phone field. A tap outside closes it, and closing turns
 * the arrow back down.
 */
public class LoginInfoPopup extends PopupWindow {
    private LoginInfoPopup(View view, int width, int height) {
        // The final true makes the window focusable, so a back press or a tap outside dismisses
        // it.
        super(view, width, height, true);
        // A transparent background is set so that touches outside the window close it even on
        // older platform versions.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public LoginInfoPopup showAsDropDown(View anchor, int xoff, int yoff, ImageView arrow) {
        // The listener is replaced on every show, so the arrow passed most recently is the one
        // that gets reset.
        setOnDismissListener(() -> arrow.setImageResource(R.mipmap.ic_xlk_bottom));
        showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    public static class Builder {
        private View view;
        private int width;
        private int height;

        /**
         * The context is not kept.
         */
        public Builder(Context context) {
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public LoginInfoPopup create() {
            return new LoginInfoPopup(view, width, height);
        }
    }
}
