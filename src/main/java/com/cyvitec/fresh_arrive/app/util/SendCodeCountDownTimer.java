package com.cyvitec.fresh_arrive.app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Drives the send-code button: while counting it shows the seconds left (digits only, which the
 * screens test for) and takes no clicks; at the end it offers a resend.
 */
public class SendCodeCountDownTimer extends CountDownTimer {
    private final TextView button;

    public SendCodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setSelected(false);
        // Integer division truncates: 59,999 ms left shows 59.
        button.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // Restores the click and selected state that onTick turned off.
        button.setText("重新获取");
        button.setClickable(true);
        button.setSelected(true);
    }
}
