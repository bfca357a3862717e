/*
 * Shows a centered modal message with a single confirm button, built through a Builder that
 * collects the message, the button label and the click listener and passes them to a private
 * constructor. onCreate inflates the layout and then calls bindViews, which fills in the text,
 * applies optional centering and bold styling, and wires the button. Tapping confirm forwards the
 * click to the listener. The dialog does not dismiss itself, so the listener must do that. Touches
 * outside the dialog do not cancel it.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;

import java.util.Objects;

public class ConfirmDialog2
        extends Dialog
{
    private final ConfirmListener confirmListener;
    private final String buttonText;
    private final String message;
    private int textColor;
    private boolean centered;
    private boolean bold;

    /**
     * Private, so instances come only from Builder.build.
     */
    private ConfirmDialog2(@NonNull Context context, String content, String buttonText, ConfirmListener confirmListener, Integer textColor, boolean centered, boolean bold)
    {
        super(context, R.style.CenterDialogStyle);
        this.buttonText = buttonText;
        this.message = content;
        this.confirmListener = confirmListener;
        this.textColor = textColor;
        this.centered = centered;
        this.bold = bold;
    }

    public static Builder builder(Context context)
    {
        return new Builder(context);
    }

    /**
     * Must run after setContentView in onCreate, because findViewById needs the inflated layout.
     * Both buttonText and message are read with isEmpty, so setMessage and setButton must have
     * been called with non-null strings before show. An empty string keeps whatever text the
     * layout defines.
     */
    private void bindViews()
    {
        Button confirm = findViewById(R.id.confirm);
        TextView title = findViewById(R.id.title_view);
        TextView message = findViewById(R.id.content);
        if (!this.buttonText.isEmpty()) {
            confirm.setText(this.buttonText);
        }
        if (!this.message.isEmpty()) {
            message.setText(this.message);
        }
        confirm.setOnClickListener((v) -> onConfirmClick(v));
        if (this.centered) {
            // 17 is Gravity.CENTER, which centers the message both horizontally and vertically.
            message.setGravity(17);
        }
        if (this.bold)
        {
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            message.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            confirm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Throws a NullPointerException with a fixed message if setButton got no listener. The dialog
     * stays open after the listener returns.
     */
    private void onConfirmClick(View v)
    {
        ConfirmListener listener = this.confirmListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(v);
    }

    public boolean isDialogShowing()
    {
        return isShowing() ? true : false;
    }

    /**
     * Returns this, so a caller can build, show and keep the reference in one chain.
     */
    public ConfirmDialog2 showDialog()
    {
        show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm2);
        // Outside touches are ignored, so the user has to use the confirm button, or back, which
        // Dialog still treats as cancel by default.
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    /**
     * Collects values through chained setters. Any field that is never set reaches the constructor
     * as null, false or zero.
     */
    public static class Builder
    {
        private Context context;
        private String content;
        private String buttonText;
        private ConfirmListener confirmListener;
        private int textColor;
        private boolean centered;
        private boolean bold;

        private Builder(Context context)
        {
            this.context = context;
        }

        public ConfirmDialog2 build()
        {
            return new ConfirmDialog2(this.context, this.content, this.buttonText, this.confirmListener, Integer.valueOf(this.textColor), this.centered, this.bold);
        }

        public Builder setMessage(String content)
        {
            this.content = content;
            return this;
        }

        public Builder setButton(String buttonText, ConfirmListener confirmListener)
        {
            this.buttonText = buttonText;
            this.confirmListener = confirmListener;
            return this;
        }
    }

    public static abstract interface ConfirmListener
    {
        public abstract void onClick(View paramView);
    }
}
