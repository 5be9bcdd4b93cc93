// Stand-in for KLog (com.socks.library): logging on android.util.Log.
package com.socks.library;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KLog {
    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    /**
     * The library adds the caller's class, method and line to each message; this stub logs the
     * message alone.
     */
    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag(tag), String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    /** Logs the JSON text indented; text that is not JSON is logged as it is. */
    public static void json(String tag, String json) {
        String text = String.valueOf(json);
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException ignored) {
        }
        Log.d(tag(tag), text);
    }

    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? DEFAULT_TAG : tag;
    }
}
