package com.android.autohome.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Two preference files. The context-free statics hold the logged-in session (token, user info)
 * and clean() wipes them on logout. The (Context, ...) family holds what must outlive a logout:
 * the remembered mobile and password, gesture passwords, device settings.
 */
public class PreferenceUtil {
    private static final String USER_FILE = "autohome_user";
    private static final String APP_FILE = "autohome_app";

    private static Context appContext;

    private PreferenceUtil() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences user() {
        return appContext.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
    }

    private static SharedPreferences app(Context context) {
        return context.getApplicationContext().getSharedPreferences(APP_FILE, Context.MODE_PRIVATE);
    }

    public static String getPreference_String(String key, String defValue) {
        return user().getString(key, defValue);
    }

    public static void setPreference_String(String key, String value) {
        user().edit().putString(key, value).apply();
    }

    public static void setPreference_Boolean(String key, boolean value) {
        user().edit().putBoolean(key, value).apply();
    }

    //退出登录清空会话数据
    public static void clean() {
        user().edit().clear().commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return app(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        app(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return app(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        app(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return app(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        app(context).edit().putBoolean(key, value).apply();
    }
}
