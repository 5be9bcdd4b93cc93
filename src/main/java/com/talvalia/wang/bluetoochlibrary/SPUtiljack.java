/*
 * Static helpers that read and write string and boolean values in one private SharedPreferences
 * file. Each call looks up the file through the context it is given.
 */
package com.talvalia.wang.bluetoochlibrary;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small preference store of the bluetooth library (saved address, auto-connect flag).
 */
public class SPUtiljack {
    private static final String NAME = "bluetoochlibrary";

    /**
     * The file name is fixed, so every key written through this class shares one namespace.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after a set sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
