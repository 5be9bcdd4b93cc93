// Stand-in for the EZVIZ Open SDK log helper (com.videogo.util.LogUtil), on android.util.Log.
package com.videogo.util;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
