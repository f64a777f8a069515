package com.ixrivel.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The countdown on a get-code button: while it runs the button shows the seconds left and takes
 * no clicks; at the end its own text and clicks come back.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView button;
    private final CharSequence text;

    public CountDownTimerUtils(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setClickable(true);
    }
}
