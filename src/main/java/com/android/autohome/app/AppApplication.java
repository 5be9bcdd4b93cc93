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
    private final HashMap<String, String> myMap = new HashMap<>();
    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        context = getApplicationContext();
        com.android.autohome.utils.PreferenceUtil.init(this);
        com.android.autohome.utils.language.MultiLanguageUtil.init(this);
        com.hjq.toast.ToastUtils.init(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "autohome.db").getWritableDb()).newSession();
    }

    public static AppApplication getInstances() {
        return instances;
    }

    public static Context getContext() {
        return context;
    }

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
