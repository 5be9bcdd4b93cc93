package com.android.autohome.feature.home.camera.tuya.utils;

import android.os.Message;

/**
 * Builds handler messages for the Tuya camera screens: what, arg1 (0 = success) and arg2.
 */
public class MessageUtil {

    public static Message getMessage(int what, int arg1) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        return msg;
    }

    public static Message getMessage(int what, int arg1, int arg2) {
        Message msg = getMessage(what, arg1);
        msg.arg2 = arg2;
        return msg;
    }
}
