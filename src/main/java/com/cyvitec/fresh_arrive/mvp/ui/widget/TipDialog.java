/*
 * Shows a tip dialog with a title, subtitle, one button and a close icon, configured through
 * TipDialogBuilder. build() hands the collected strings and listeners to the private constructor.
 * onCreate inflates the layout, and bindViews copies each non-empty string onto its view and
 * routes the button and close-icon clicks to their listeners. Neither click dismisses the dialog
 * by itself.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;

import java.util.Objects;

/**
 * @Description 提示弹框，带按钮与关闭图标
 */
public class TipDialog extends Dialog {

    /**
     * A null or empty string keeps the layout text.
     */
    private final String titleText;
    private final String subtitleText;
    private final String buttonText;
    /**
     * Both listeners must be set before their view is clicked. A missing one makes the click throw
     * NullPointerException with the message given.
     */
    private final TipButtonListener buttonListener;
    private final TipImageListener imageListener;

    public static TipDialogBuilder builder(Context context) {
        return new TipDialogBuilder(context);
    }

    private void bindViews() {
        // Runs after setContentView in onCreate. The confirm id is bound as a Button, so the
        // layout must declare a Button or subclass there or the cast fails.
        Button okBtn = findViewById(R.id.tv_confirm);
        ImageView closeImg = findViewById(R.id.img_close);
        TextView titleTextView = findViewById(R.id.tv_title);
        TextView subtitleTextView = findViewById(R.id.tv_content);
        // TextUtils.isEmpty accepts null, so builder values that were never set simply keep the
        // layout text.
        if (!TextUtils.isEmpty(this.titleText)) {
            titleTextView.setText(this.titleText);
        }
        if (!TextUtils.isEmpty(this.subtitleText)) {
            subtitleTextView.setText(this.subtitleText);
        }
        if (!TextUtils.isEmpty(this.buttonText)) {
            okBtn.setText(this.buttonText);
        }
        okBtn.setOnClickListener(view -> {
            onButtonClick(view);
        });
        closeImg.setOnClickListener(view -> {
            onImageClick(view);
        });
    }

    private void onButtonClick(View view) {
        TipButtonListener listener = this.buttonListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(view);
    }

    private void onImageClick(View view) {
        TipImageListener listener = this.imageListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(view);
    }

    public interface TipImageListener {
        void onClick(View view);
    }

    public interface TipButtonListener {
        void onClick(View view);
    }

    public boolean isDialogShowing() {
        if (isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Shows the dialog and returns this for chaining, e.g.
     * TipDialog.builder(ctx).setTitle(t).setButton(b, l).build().showDialog().
     */
    public TipDialog showDialog() {
        show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_ui_dialog_tip);
        // Outside taps are ignored. The back key still cancels, and neither listener is called
        // then.
        setCanceledOnTouchOutside(false);
        bindViews();
    }


    /**
     * The button text comes first in the parameters, and build() passes values in that same order.
     * Keep the two in step when adding fields.
     */
    private TipDialog(@NonNull Context context, String buttonText, String titleText, String subtitleText,
                      TipButtonListener buttonListener, TipImageListener imageListener) {
        super(context, R.style.commonDialogStyle);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.buttonText = buttonText;
        this.imageListener = imageListener;
        this.buttonListener = buttonListener;
    }

    public static class TipDialogBuilder {

        private Context context;
        private String buttonText;
        private String titleText;
        private String imageText;
        private TipButtonListener buttonListener;
        private String subtitleText;
        private TipImageListener imageListener;

        private TipDialogBuilder(Context context) {
            this.context = context;
        }

        public TipDialog build() {
            return new TipDialog(context, buttonText, titleText, subtitleText, buttonListener, imageListener);
        }

        public TipDialogBuilder setTitle(String cancelText) {
            this.titleText = cancelText;
            return this;
        }

        public TipDialogBuilder setSubtitle(String cancelText) {
            this.subtitleText = cancelText;
            return this;
        }

        /**
         * Sets label and listener together. A null or empty label keeps the layout's button text.
         */
        public TipDialogBuilder setButton(String okText, TipButtonListener clickListener) {
            this.buttonText = okText;
            this.buttonListener = clickListener;
            return this;
        }

        public TipDialogBuilder setImage(String okText, TipImageListener clickListener) {
            this.imageText = okText;
            this.imageListener = clickListener;
            return this;
        }
    }
}
