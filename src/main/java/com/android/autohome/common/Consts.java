package com.android.autohome.common;

public class Consts {
    /**
     * Domain of the EZVIZ open API (the area the account belongs to).
     */
    public static String USER_AREADOMAIN = System.getProperty("autohome.ezviz.url", "https://open.ys7.com");
}
