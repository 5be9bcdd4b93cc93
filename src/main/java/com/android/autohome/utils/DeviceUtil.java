/*
 * Reads the current screen width and height in pixels from the context's display metrics; both
 * values follow the present orientation.
 */
package com.android.autohome.utils;

import android.content.Context;

public class DeviceUtil {

    private DeviceUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
