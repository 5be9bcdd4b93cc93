package com.android.autohome.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 版本检查：线上版本号（如 1.2.10）逐段比较，大于当前安装版本即有新版本
 */
public class UpdateManager {
    private final Context context;
    private final String serverVersion;

    private UpdateManager(Context context, String serverVersion) {
        this.context = context.getApplicationContext();
        this.serverVersion = serverVersion;
    }

    public static UpdateManager getInstance(Context context, String serverVersion) {
        return new UpdateManager(context, serverVersion);
    }

    public boolean hasNewVersion() {
        return compareVersion(serverVersion, getVersionName()) > 0;
    }

    private String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    static int compareVersion(String v1, String v2) {
        if (TextUtils.isEmpty(v1)) {
            return TextUtils.isEmpty(v2) ? 0 : -1;
        }
        String[] a = v1.trim().split("\\.");
        String[] b = TextUtils.isEmpty(v2) ? new String[0] : v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
