/*
 * Wraps one private SharedPreferences file. Each getInstance call builds a new wrapper, and
 * building it writes the language taken from the system locale only when no language entry exists
 * yet, so a value stored earlier survives later constructions. Every write goes through apply,
 * which updates memory at once and writes to disk in the background.
 */
package com.android.autohome.utils.language;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Language settings. "language" is one of "ch", "en", "vi" and is seeded from the system locale
 * on first use, so getString("language") is never null.
 */
public class SpUtil {
    private static final String FILE = "autohome_language";
    public static final String LANGUAGE = "language";

    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // Testing contains, rather than checking for an empty value, keeps any value stored
        // earlier, even an empty string.
        if (!sp.contains(LANGUAGE)) {
            sp.edit().putString(LANGUAGE, systemLanguage()).apply();
        }
    }

    /**
     * Not a singleton: every call returns a fresh wrapper, and all wrappers read and write the
     * same file.
     */
    public static SpUtil getInstance(Context context) {
        return new SpUtil(context);
    }

    //系统语言：越南语、英语，其余按中文
    static String systemLanguage() {
        String lang = Locale.getDefault().getLanguage();
        if ("vi".equals(lang)) {
            return "vi";
        } else if ("en".equals(lang)) {
            return "en";
        }
        return "ch";
    }

    public String getString(String key) {
        // A missing key reads as the empty string, never null.
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
