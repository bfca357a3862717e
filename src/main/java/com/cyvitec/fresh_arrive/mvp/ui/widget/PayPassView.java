/*
 * Builds its own child views in code, stacked from top to bottom as close mark, title, message,
 * password field, hidden error line and forget link. It forwards taps and the completed password
 * to one PayListener. Callers fill it through the chaining setters, and setErrorState then shows
 * the error and empties the field for another try.
 */
package com.cyvitec.fresh_arrive.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pay-password entry: title (amount), message (balance), a six-digit password field, a
 * forget-password link and a back button. The sixth digit reports the password.
 */
public class PayPassView extends LinearLayout {
    private static final int LENGTH = 6;
    private final TextView titleView;
    private final TextView messageView;
    private final EditText passwordView;
    private final TextView errorView;
    private PayListener payListener;

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView backView = addText("×");
        titleView = addText(null);
        messageView = addText(null);
        passwordView = new EditText(context);
        // Numeric password input, so the digits are masked and a number keypad is requested.
        passwordView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter stops input at six characters, so the text can never exceed LENGTH and
        // the check below fires when the sixth digit arrives.
        passwordView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addView(passwordView);
        errorView = addText("支付密码错误，请重新输入");
        errorView.setVisibility(GONE);
        TextView forgetView = addText("忘记密码?");
        // Every callback checks for a listener, since none has to be set before the view is used.
        backView.setOnClickListener(v -> {
            if (payListener != null) payListener.onBack();
        });
        forgetView.setOnClickListener(v -> {
            if (payListener != null) payListener.onForgetPassword();
        });
        passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text reaches six digits, so deleting one digit and typing it
                // again reports the password again. Clearing the field to empty in setErrorState
                // does not report.
                if (s.length() == LENGTH && payListener != null) {
                    payListener.onPasswordComplete(s.toString());
                }
            }
        });
    }

    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view);
        return view;
    }

    /**
     * Setters return the view so that calls can be chained.
     */
    public PayPassView setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public PayPassView setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public PayPassView setPayClickListener(PayListener payListener) {
        this.payListener = payListener;
        return this;
    }

    /**
     * An error clears the entered password so it can be typed again.
     */
    public void setErrorState(boolean error) {
        errorView.setVisibility(error ? View.VISIBLE : View.GONE);
        if (error) {
            passwordView.setText("");
        }
    }

    public interface PayListener {
        void onForgetPassword();

        void onPasswordComplete(String password);

        void onBack();
    }
}
