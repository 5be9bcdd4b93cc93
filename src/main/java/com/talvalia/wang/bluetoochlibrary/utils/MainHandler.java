package com.talvalia.wang.bluetoochlibrary.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One Handler on the main looper, for posting work from GATT callback threads.
 */
public class MainHandler extends Handler {
    private static MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainHandler getInstance() {
        if (instance == null) {
            instance = new MainHandler();
        }
        return instance;
    }
}
