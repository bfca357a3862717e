/*
 * Builds and shows a two-button confirm dialog. ConfirmDialogBuilder collects the title, content,
 * button labels and listeners, and build() passes them to the private constructor. onCreate
 * inflates the layout and then calls bindViews, which copies each non-empty string and non-zero
 * color onto the views and wires both buttons to the caller's listeners. Whether confirm text is
 * set decides if the content appears as read-only text or in an editable field. A button click
 * never dismisses the dialog by itself; the listeners have to do that.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;

import java.util.Objects;

/**
 * @Description 确定取消通用弹框
 */
public class ConfirmDialog3 extends Dialog {

    /**
     * Never null when built through the builder, which defaults it to "". An empty title keeps the
     * layout's own text.
     */
    private final String title;
    private final String content;
    private final String cancelText;
    private final CancelDialogListener cancelListener;
    private final String confirmText;
    private final ConfirmDialogListener confirmListener;
    private final Integer iconResId;
    /**
     * Zero means leave the layout's color in place. Any other value is applied as an ARGB color.
     */
    private int titleColor,contentColor,confirmColor;
    /**
     * centerText centers only the content TextView. boldText switches all five views to the
     * default bold typeface.
     */
    private boolean centerText,boldText;

    public static ConfirmDialogBuilder builder(Context context) {
        return new ConfirmDialogBuilder(context);
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     * onCreate calls it in that order.
     */
    private void bindViews() {
        TextView cancel = findViewById(R.id.tv_cancel);
        TextView confirm = findViewById(R.id.tv_confirm);
        TextView titleTextView = findViewById(R.id.tv_title);
        EditText contentEdit = findViewById(R.id.contentEdit);
        TextView contentTextView = findViewById(R.id.tv_content);
        if (!this.title.isEmpty()) {
            titleTextView.setText(this.title);
        }

        if (!this.title.isEmpty()) {
            titleTextView.setText(this.title);
        }
        if (!this.cancelText.isEmpty()) {
            cancel.setText(this.cancelText);
        }
        if (!this.confirmText.isEmpty()) {
            confirm.setText(this.confirmText);
        }
        // The confirm text picks the content mode. For example, setConfirm("OK", l) shows the
        // content as plain text and hides the EditText, while setConfirm("", l) shows an EditText
        // prefilled with the content.
        if (!this.confirmText.isEmpty()) {
            if (!this.content.isEmpty()) {
                contentTextView.setText(content);
            }
            contentEdit.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);
        } else {
            if (!this.content.isEmpty()) {
                contentEdit.setText(content);
            }
            contentEdit.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.GONE);
        }
        // Each click is only forwarded to its listener. Close the dialog from the listener if it
        // should go away.
        cancel.setOnClickListener(view -> {
            onCancelClick(view);
        });
        confirm.setOnClickListener(view -> {
            onConfirmClick(view);
        });
        if (titleColor!=0){
            titleTextView.setTextColor(titleColor);
        }
        if (contentColor!=0){
            // Affects only the read-only TextView, not the EditText used when the confirm text is
            // empty.
            contentTextView.setTextColor(contentColor);
        }
        if (confirmColor!=0){
            confirm.setTextColor(confirmColor);
        }
        if (centerText){
            contentTextView.setGravity(Gravity.CENTER);
        }
        if (boldText){
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            confirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            cancel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * If no cancel listener was given, clicking cancel throws NullPointerException with the
     * message below.
     */
    private void onCancelClick(View view) {
        CancelDialogListener listener = this.cancelListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(view);
    }

    private void onConfirmClick(View view) {
        ConfirmDialogListener listener = this.confirmListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(view);
    }

    public interface CancelDialogListener {
        void onClick(View view);
    }

    public interface ConfirmDialogListener {
        void onClick(View view);
    }

    public boolean isDialogShowing(){
        if (isShowing()){
            return true;
        }
        return false;
    }

    /**
     * Returns this for chaining, e.g. ConfirmDialog3.builder(ctx).setTitle(t).setConfirm(c,
     * l).build().showDialog().
     */
    public ConfirmDialog3 showDialog() {
        show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_ui_dialog_confirm_3);
        // Outside taps are ignored. The back key can still cancel, since cancelable is left
        // unchanged, and no listener is called then.
        setCanceledOnTouchOutside(false);
        bindViews();
    }


    private ConfirmDialog3(@NonNull Context context, String title, String content, String cancelText,
                           CancelDialogListener cancelListener, String confirmText,
                           ConfirmDialogListener confirmListener, Integer iconResId,
                           Integer titleColor, Integer contentColor,Integer confirmColor,
                           boolean centerText,boolean boldText) {
        super(context, R.style.commonDialogStyle);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.iconResId = iconResId;
        // The Integer color arguments are unboxed here, so a null argument throws
        // NullPointerException. build() always passes ints.
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.confirmColor = confirmColor;
        this.centerText = centerText;
        this.boldText = boldText;
    }

    public static class ConfirmDialogBuilder {

        private Context context;
        /**
         * Only the title has a default. The other strings start as null until their setter is
         * called.
         */
        private String title = "";
        private String content;
        private String cancelText;
        private CancelDialogListener cancelListener;
        private String confirmText;
        private ConfirmDialogListener confirmListener;
        private Integer iconResId;
        private int titleColor,contentColor,confirmColor;
        private boolean centerText,boldText;

        private ConfirmDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Each call creates a new dialog from the current builder values. A title never set stays
         * empty (the layout's own); other strings never set stay null, which bindViews does not accept.
         */
        public ConfirmDialog3 build() {
            return new ConfirmDialog3(context, title, content, cancelText, cancelListener,
                    confirmText, confirmListener, iconResId,titleColor,contentColor,confirmColor
                    ,centerText,boldText);
        }

        public ConfirmDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Stores its argument as the content text. It goes to the TextView or the EditText
         * depending on the confirm text.
         */
        public ConfirmDialogBuilder setContent(String cancelText) {
            this.content = cancelText;
            return this;
        }

        public ConfirmDialogBuilder setBold(boolean cancelText) {
            this.boldText = cancelText;
            return this;
        }

        /**
         * Sets label and listener together. A null listener makes a later cancel click throw.
         */
        public ConfirmDialogBuilder setCancel(String cancelText, CancelDialogListener cancelListener) {
            this.cancelText = cancelText;
            this.cancelListener = cancelListener;
            return this;
        }

        public ConfirmDialogBuilder setConfirm(String confirmText, ConfirmDialogListener confirmDialogListener) {
            this.confirmText = confirmText;
            this.confirmListener = confirmDialogListener;
            return this;
        }

        public ConfirmDialogBuilder setIconResId(Integer iconResId) {
            this.iconResId = iconResId;
            return this;
        }


    }
}
