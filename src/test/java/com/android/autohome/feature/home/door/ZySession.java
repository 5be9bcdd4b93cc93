package com.android.autohome.feature.home.door;

import android.app.Application;

import com.alnolor.sdk.ZYAccountSDK;
import com.android.autohome.server.ZyArea;
import com.android.autohome.utils.PreferenceUtil;

import org.robolectric.RuntimeEnvironment;

/** The phone of a signed-in ZY user: the ZY settings WelComeActivity stores, and the user's session kept by the SDK. */
public final class ZySession {

    private ZySession() {
    }

    public static void start(ZyArea.User user) {
        start(user, "127.0.0.1");
    }

    /** Starts the SDK afresh, as a new app process would, with the user's refresh token stored (none for null). */
    public static void start(ZyArea.User user, String iotServer) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceUtil.init(app);
        PreferenceUtil.putInt(app, "ZY_TenantId_", 2);
        PreferenceUtil.putString(app, "ZY_ZotDomain_", "127.0.0.1");
        PreferenceUtil.putString(app, "ZY_IOTServer_", iotServer);
        ZYAccountSDK.instance = null;
        if (user != null) {
            PreferenceUtil.setPreference_String("ZY_USERID", user.userId);
            ZYAccountSDK.getZYAccountSDKInstance(app).setZotRefreshToken(user.refreshToken);
        }
    }
}
