/*
 * Returns the absolute path of a Records folder under the app's external files directory, creating
 * it when it is absent; AppApplication must already hold its context.
 */
package com.android.autohome.utils;

import com.android.autohome.app.AppApplication;

import java.io.File;

/**
 * 录像文件目录
 */
public class DemoConfig {

    private DemoConfig() {
    }

    public static String getRecordsFolder() {
        File dir = new File(AppApplication.getContext().getExternalFilesDir(null), "Records");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
