package com.android.autohome.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时：计时中显示剩余秒数且不可点击，结束后恢复原文字
 */
public class TimeCount extends CountDownTimer {
    private final TextView textView;
    private final CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setClickable(true);
    }
}
