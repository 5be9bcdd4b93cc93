package com.android.autohome.widget.yingshi;

import android.app.Activity;

import com.android.autohome.R;
import com.android.autohome.feature.login.LoginActivity;
import com.android.autohome.utils.ToastUtil;

/**
 * What the camera screens do when the camera cloud says the session is no longer valid: tell the
 * user and send them to sign in again.
 */
public class ActivityUtils {

    public static void handleSessionException(Activity activity) {
        goToLoginAgain(activity);
    }

    public static void goToLoginAgain(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ToastUtil.showToast(activity.getString(R.string.widget_session_expired));
        LoginActivity.Launch(activity, "lock");
        activity.finish();
    }
}
