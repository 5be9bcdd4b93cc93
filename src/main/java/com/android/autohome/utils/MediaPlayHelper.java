package com.android.autohome.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 播放页全屏切换
 */
public class MediaPlayHelper {

    private MediaPlayHelper() {
    }

    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void quitFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
