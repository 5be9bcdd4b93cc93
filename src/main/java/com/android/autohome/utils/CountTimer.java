/*
 * Counts down for a fixed time and, at the end, posts the string "TimeOutEvent" on the default
 * EventBus, unless the activity is missing or finishing. Ticks do nothing, so callers cancel or
 * restart the timer to hold the event back.
 */
package com.android.autohome.utils;

import android.app.Activity;
import android.os.CountDownTimer;

import org.greenrobot.eventbus.EventBus;

/**
 * 蓝牙广播超时：计时内没有重新 start 则发出 "TimeOutEvent"（搜索不到设备）
 */
public class CountTimer extends CountDownTimer {
    private final Activity activity;

    public CountTimer(long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Skips the post so no listener reacts on behalf of a screen that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EventBus.getDefault().post("TimeOutEvent");
    }
}
