/*
 * Adds BLE-specific results to the general FOTA callbacks: firmware and profile downloads, and the
 * server's answer to uploaded firmware and profile versions, each with a retcode and the device
 * keyhash.
 */
package com.alnolor.sdk.dao;

/**
 * BLE设备FOTA回调: 下载固件/profile, 上报固件和profile版本
 */
public interface ZYBleDevUpdateListener extends ZYDevUpdateListener {
    void callDownloadDevNewBinSoftware(int retcode, String keyhash, String version, long crc, int fileSize,
                                       byte[] data, int lenEncryptBefore, int progress, String message);

    void callDownloadDevNewProfileInfo(int retcode, String keyhash, String profile, String message);

    void callUploadDevBinVersion(int retcode, String keyhash, boolean isNewest, boolean isForce, String message);

    void callUploadDevProfileVersion(int retcode, String keyhash, boolean isNewest, String message);
}
