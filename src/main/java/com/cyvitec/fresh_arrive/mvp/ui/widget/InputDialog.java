/*
 * Shows a centered modal with a text field, a title, a confirm button and a close icon, configured
 * through a Builder whose values go to a private constructor. onCreate inflates the layout and
 * calls bindViews. bindViews stores the EditText, applies an input limit, sets the title and
 * button label, and routes both clicks to their listeners. Neither click dismisses the dialog; the
 * listeners decide, and the confirm listener can read the typed text through getInputText. Touches
 * outside the dialog do not cancel it.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.util.StringUtils;

import java.util.Objects;

public class InputDialog extends Dialog
{
    private final ConfirmListener confirmListener;
    private final CloseListener closeListener;
    private final String inputValue;
    private final String inputHint;
    private final String buttonText;
    private final String title;
    /**
     * Assigned only in bindViews, so it stays null until the dialog has been shown and onCreate
     * has run.
     */
    private EditText input;

    private InputDialog(@NonNull Context context, String title, String buttonText, String hint, String value, ConfirmListener confirmListener, CloseListener closeListener)
    {
        super(context, R.style.CenterDialogStyle);
        this.inputHint = hint;
        this.title = title;
        this.inputValue = value;
        this.buttonText = buttonText;
        this.closeListener = closeListener;
        this.confirmListener = confirmListener;
    }

    public static Builder builder(Context context)
    {
        return new Builder(context);
    }

    /**
     * buttonText and title are read with isEmpty, so setConfirmAction and setInputHint must both
     * have been called with non-null strings before show. An empty string keeps the layout's own
     * text.
     */
    private void bindViews()
    {
        Button confirm = findViewById(R.id.confirm);
        ImageView close = findViewById(R.id.image_close);
        TextView titleView = findViewById(R.id.title_view);

        input = findViewById(R.id.input);

        StringUtils.setInputLimit(input, 2, 100000);
        if (!this.buttonText.isEmpty()) {
            confirm.setText(this.buttonText);
        }
        if (!this.title.isEmpty()) {
            titleView.setText(this.title);
        }
        confirm.setOnClickListener((v) -> onConfirmClick(v));
        close.setOnClickListener((v) -> onCloseClick(v));
    }

    /**
     * Throws a NullPointerException with a fixed message if setConfirmAction got no listener.
     */
    private void onConfirmClick(View v)
    {
        ConfirmListener listener = this.confirmListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(v);
    }

    /**
     * Same contract for the close icon and the listener from setCloseAction.
     */
    private void onCloseClick(View v)
    {
        CloseListener listener = this.closeListener;
        Objects.requireNonNull(listener, "clicklistener is not null");
        listener.onClick(v);
    }

    /**
     * Valid only after onCreate has assigned input, that is, after the first show.
     */
    public String getInputText()
    {
        return input.getText().toString();
    }

    public boolean isDialogShowing()
    {
        return isShowing() ? true : false;
    }

    public InputDialog showDialog()
    {
        show();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    public static class Builder
    {
        private Context context;
        private String title;
        private String inputHint;
        private String inputValue;
        private String buttonText;
        private ConfirmListener confirmListener;
        private String closeButtonText;
        private CloseListener closeListener;

        private Builder(Context context)
        {
            this.context = context;
        }

        public InputDialog build()
        {
            return new InputDialog(this.context, this.title, this.buttonText, this.inputHint, this.inputValue, this.confirmListener, this.closeListener);
        }

        public Builder setCloseAction(String buttonText, CloseListener closeListener)
        {
            this.closeButtonText = buttonText;
            this.closeListener = closeListener;
            return this;
        }

        public Builder setConfirmAction(String buttonText, ConfirmListener confirmListener)
        {
            this.buttonText = buttonText;
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Stores the argument as the title, which bindViews shows in the title view.
         */
        public Builder setInputHint(String title)
        {
            this.title = title;
            return this;
        }
    }

    public static abstract interface CloseListener
    {
        public abstract void onClick(View paramView);
    }

    public static abstract interface ConfirmListener
    {
        public abstract void onClick(View paramView);
    }
}
