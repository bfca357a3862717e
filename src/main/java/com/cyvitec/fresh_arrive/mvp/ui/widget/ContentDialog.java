/*
 * Shows a message with confirm and cancel buttons. Confirm forwards the click to the listener
 * passed to the constructor, while cancel just dismisses the dialog. The views are bound in
 * onCreate once the layout is inflated.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;

import java.util.Objects;

/**
 * @Description 内容展示，带确定与取消按钮
 */
public class ContentDialog extends Dialog {
    private String message;
    private Context context;
    /**
     * Must be non-null when confirm is clicked, or the click throws NullPointerException. Its
     * dialog is not dismissed for it.
     */
    private final MessageDialogListener confirmListener;

    public interface MessageDialogListener {
        void onClick(View view);
    }

    public ContentDialog(@NonNull Context context,String message, MessageDialogListener confirmListener) {
        super(context, R.style.commonDialogStyle);
        this.context = context;
        this.message = message;
        this.confirmListener = confirmListener;
    }

    private void bindViews() {
        TextView contextTv = findViewById(R.id.tv_content);
        contextTv.setText(message);

        TextView confirm = findViewById(R.id.tv_confirm);
        TextView cancel = findViewById(R.id.tv_cancel);
        confirm.setOnClickListener(view -> {
            onConfirmClick(view);
        });
        cancel.setOnClickListener(view -> {
            onCancelClick(view);
        });
    }

    private void onConfirmClick(View view) {
        MessageDialogListener listener = this.confirmListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(view);
    }

    /**
     * Closes the dialog without calling any listener.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_ui_dialog_content);
        // Outside taps are ignored. The back key still cancels, since cancelable stays at its
        // default.
        setCanceledOnTouchOutside(false);
        bindViews();
    }


}
