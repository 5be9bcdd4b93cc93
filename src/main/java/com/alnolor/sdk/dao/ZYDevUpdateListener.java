/*
 * Callbacks for a device firmware update: the update-check result, progress in percent, and the
 * closing of the FOTA connection.
 */
package com.alnolor.sdk.dao;

/**
 * 设备FOTA升级回调
 */
public interface ZYDevUpdateListener {
    void callCheckDevUpdate(int retcode, String keyhash, boolean isNewest, boolean isForce, String currentVersion, String newestVersion);

    void callGetDevUpdateProgress(int retcode, String keyhash, int percent);

    void onCloseConnectToFota();
}
