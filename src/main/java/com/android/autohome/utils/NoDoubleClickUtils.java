package com.android.autohome.utils;

/**
 * 防止重复点击：两次点击间隔小于 1 秒视为重复
 */
public class NoDoubleClickUtils {
    private static final int SPACE_TIME = 1000;
    private static long lastClickTime;

    private NoDoubleClickUtils() {
    }

    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < SPACE_TIME;
        if (!isDouble) {
            lastClickTime = now;
        }
        return isDouble;
    }
}
