package com.android.autohome.manage.scaner;

import android.content.Context;
import android.os.Vibrator;

public class RxVibrateTool {

    /**
     * Holds the last Vibrator fetched, so vibrateStop does nothing unless a vibrate method ran
     * first.
     */
    private static Vibrator vibrator;

    /**
     * 震动一次
     * 需添加权限 {@code <uses-permission android:name="android.permission.VIBRATE"/>}
     *
     * @param context      上下文
     * @param milliseconds 震动的时长，单位是毫秒
     */
    public static void vibrateOnce(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    /**
     * 按照指定的模式去震动
     * 需添加权限 {@code <uses-permission android:name="android.permission.VIBRATE"/>}
     *
     * @param pattern  震动的模式，数组中数字的含义依次是（等待多久开始震动，震动时长，等待时长，震动时长，。。。。。。），时长的单位是毫秒
     * @param isRepeat 从模式数组中哪个下标开始重复震动，-1表示只震动一次
     */
    public static void vibrateComplicated(Context context, long[] pattern, int isRepeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // With isRepeat at 0 or higher the pattern loops until vibrateStop is called.
        vibrator.vibrate(pattern, isRepeat);
    }

    /**
     * 使手机停止震动
     */
    public static void vibrateStop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
