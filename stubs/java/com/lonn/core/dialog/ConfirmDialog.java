// Stand-in for com.lonn.core's ConfirmDialog (an unpublished helper library): a title, a message, and cancel/confirm buttons reported as false/true.
package com.lonn.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lonn.core.callback.Callback;

public class ConfirmDialog extends Dialog {

    private final TextView titleView;
    private final TextView contentView;

    /** type: the one caller passes 1, a dialog with both buttons. */
    public ConfirmDialog(Context context, int type, Callback<Boolean> callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            dismiss();
            callback.onCallback(false);
        });
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            dismiss();
            callback.onCallback(true);
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root);
    }

    public void setContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }
}
