/*
 * Signs the user out in one of two ways. The full logout clears preferences, logs out of
 * EZOpenSDK, posts "Finish_Activity", and after a 100 ms delay finishes all activities and opens
 * the login screen. The two-argument overload only clears preferences.
 */
package com.android.autohome.utils;

import android.os.Handler;

import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.login.LoginActivity;
import com.videogo.openapi.EZOpenSDK;

import org.greenrobot.eventbus.EventBus;

public class AccUtils {

    public static void logout(final BaseActivity context) {
        PreferenceUtil.clean();
        EZOpenSDK.getInstance().logout();
        EventBus.getDefault().post("Finish_Activity");
        // new Handler() binds to the calling thread's looper, so the full logout must be called on
        // a thread that has one, such as the UI thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                context.finishAllActivity();
                LoginActivity.Launch(context);
            }
        };
        // The delay lets "Finish_Activity" subscribers run before the activity stack is finished
        // and login is launched.
        handler.postDelayed(runnable, 100);
    }

    public static void logout(final BaseActivity context,boolean flag) {
        PreferenceUtil.clean();
    }
}
