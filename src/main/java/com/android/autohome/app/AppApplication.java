/*
 * Application entry point: on process start it stores itself and the application context in static
 * fields, sets up the preference, language, toast, HTTP, dialog, EZVIZ and push libraries,
 * installs a crash screen and opens the local database session. Other code reaches these through
 * the static getters and getDaoSession, so they return values only after onCreate has run; before
 * that they return null.
 */
package com.android.autohome.app;

import android.app.Application;
import android.content.Context;

import com.android.autohome.dao.DaoMaster;
import com.android.autohome.dao.DaoSession;

import java.util.HashMap;

public class AppApplication extends Application {
    private static AppApplication instances;
    private static Context context;
    public static boolean isScannerMore;
    /**
     * Static map shared across the whole process; it lives as long as the process does.
     */
    public static java.util.Map<String, com.android.autohome.feature.scenario.bean.AddScenarioRemark> scenarMap = new HashMap<>();
    private final HashMap<String, String> myMap = new HashMap<>();
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any library setup, so code running during the calls below can already
        // reach getInstances.
        instances = this;
        context = getApplicationContext();
        com.android.autohome.utils.PreferenceUtil.init(this);
        com.android.autohome.utils.language.MultiLanguageUtil.init(this);
        com.hjq.toast.ToastUtils.init(this);
        com.lzy.okgo.OkGo.getInstance().init(this);
        com.kongzue.dialogx.DialogX.init(this);
        com.videogo.openapi.EZOpenSDK.initLib(this, "YOUR_EZVIZ_APP_KEY");
        com.android.autohome.umeng.PushHelper.preInit(this);
        installCrashScreen();
        // The session sits on a writable handle to "autohome.db" and is opened last, after every
        // library above is set up.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "autohome.db").getWritableDb()).newSession();
    }

    /**
     * 崩溃后显示 CrashActivity. It is looked up by name, so the application class does not pull
     * every screen into its own compile.
     */
    private void installCrashScreen() {
        try {
            Class<? extends android.app.Activity> crash = Class.forName("com.android.autohome.feature.other.CrashActivity")
                    .asSubclass(android.app.Activity.class);
            cat.ereza.customactivityoncrash.config.CaocConfig.Builder.create()
                    .errorActivity(crash)
                    .apply();
            cat.ereza.customactivityoncrash.CustomActivityOnCrash.install(this);
        } catch (ClassNotFoundException e) {
            // If the crash screen class cannot be found, the error is only printed and startup
            // carries on without a custom crash screen.
            e.printStackTrace();
        }
    }

    public static AppApplication getInstances() {
        return instances;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Looks up the EZVIZ singleton on every call; it depends on initLib having run in onCreate.
     */
    public static com.videogo.openapi.EZOpenSDK getOpenSDK() {
        return com.videogo.openapi.EZOpenSDK.getInstance();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public HashMap<String, String> getMyMap() {
        return myMap;
    }
}
