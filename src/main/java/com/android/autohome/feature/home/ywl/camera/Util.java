/*
 * Reads the device's free memory through ActivityManager, and reads and writes string values in
 * one private preferences file named by PREFS.
 */
package com.android.autohome.feature.home.ywl.camera;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Small helpers of the eWeLink camera view: free memory (frame buffer size) and its preferences.
 */
public class Util {
    private static final String PREFS = "ywl_camera";

    /**
     * If the system service is null, getMemoryInfo is skipped and the fresh MemoryInfo's availMem
     * is returned, which is 0.
     */
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info.availMem;
    }

    /**
     * Returns null for a key that was never written.
     */
    public static String getSharedPre(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setSharedPre(Context context, String key, String value) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a following getSharedPre in the same process sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
