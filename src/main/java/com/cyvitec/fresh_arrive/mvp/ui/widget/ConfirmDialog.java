/*
 * Shows a modal dialog with a title, a message, a confirm button and a close icon, built through a
 * Builder. initViews fills the layout with any non-empty texts and routes the two clicks to
 * listener interfaces the caller supplies. The dialog does not dismiss itself on either click, so
 * the listeners decide whether it closes.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;

import java.util.Objects;

public class ConfirmDialog extends Dialog {

    private final String title;
    private final String message;
    private final String confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCloseListener closeListener;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public interface OnConfirmListener {

        void onClick(View view);

    }

    public interface OnCloseListener {

        void onClick(View view);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_confirm);
        setCanceledOnTouchOutside(false);
        Button btnConfirm = (Button) findViewById(R.id.btnConfirm);
        ImageView ivClose = (ImageView) findViewById(R.id.ivClose);
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        TextView tvMessage = (TextView) findViewById(R.id.tvMessage);
        // title, message and confirmText must be non-null because isEmpty is called on them. An
        // empty string keeps the layout's own text.
        if (!title.isEmpty()) {
            tvTitle.setText(title);
        }
        if (!message.isEmpty()) {
            tvMessage.setText(message);
        }
        if (!confirmText.isEmpty()) {
            btnConfirm.setText(confirmText);
        }
        btnConfirm.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        ivClose.setOnClickListener(v -> {
            onCloseClick(v);
        });
    }

    private void onConfirmClick(View view) {
        // Clicking with no listener set throws a NullPointerException with this message instead of
        // doing nothing.
        Objects.requireNonNull(this.confirmListener, "clicklistener is not null");
        this.confirmListener.onClick(view);
    }

    private void onCloseClick(View view) {
        Objects.requireNonNull(this.closeListener, "clicklistener is not null");
        this.closeListener.onClick(view);
    }

    /**
     * Returns isShowing() unchanged.
     */
    public boolean isDialogShowing() {
        if (isShowing()) {
            return true;
        }
        return false;
    }

    public ConfirmDialog showDialog() {
        show();
        return this;
    }

    public static class Builder {

        private String title;
        private String message;
        private String confirmText;
        private OnConfirmListener confirmListener;
        private String closeText;
        private OnCloseListener closeListener;
        private Context context;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Strings that were never set arrive as null, which initViews cannot handle. Call
         * setTitle, setMessage and setConfirmButton before building.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(context, confirmText, title, message, confirmListener, closeListener);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The listener given here is the one onCloseClick calls when the close icon is tapped.
         */
        public Builder setCloseButton(String closeText, OnCloseListener listener) {
            this.closeText = closeText;
            this.closeListener = listener;
            return this;
        }

        public Builder setConfirmButton(String confirmText, OnConfirmListener listener) {
            this.confirmText = confirmText;
            this.confirmListener = listener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Private, so only Builder.build creates instances.
     */
    private ConfirmDialog(@NonNull Context context, String confirmText, String title, String message, OnConfirmListener confirmListener, OnCloseListener closeListener) {
        super(context, R.style.dialog);
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.closeListener = closeListener;
        this.confirmListener = confirmListener;
    }
}
