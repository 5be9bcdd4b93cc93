/*
 * Holds one shared scan setup (a QrConfig, a background color and a result callback) and launches
 * GeneralQrActivity once the camera and storage permission groups are granted. Callers may chain
 * init and setbackgroundColor before startScan. Those values stay on the single instance and apply
 * to every later scan until they are replaced. startScan stores the caller's callback so that
 * getResultCallback can hand it out afterwards.
 */
package com.android.autohome.common;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.utils.PermissionUtils;

import java.util.List;

public class GeneralQrManager {
    private QrConfig options;

    private static GeneralQrManager instance;

    /**
     * Creates the single instance on first use. The method is synchronized so that two threads
     * calling it for the first time get the same object.
     */
    public static synchronized GeneralQrManager getInstance() {
        if (instance == null) {
            instance = new GeneralQrManager();
        }
        return instance;
    }

    /**
     * Replaced on each startScan, so a later scan overwrites the callback of an earlier one.
     */
    public MyScanCallback resultCallback;

    /**
     * 这里是用于回调 数据，将着保存会有泄露的可能 注意释放
     */
    public MyScanCallback getResultCallback() {
        return resultCallback;
    }

    public interface MyScanCallback {
         void onScanSuccess(ScanResult result);
    }

    public GeneralQrManager init(QrConfig options) {
        this.options = options;
        return this;
    }

    /**
     * Passed to the scan screen under the COLOR key. It stays 0 unless setbackgroundColor was
     * called.
     */
    private int bgColor=0;
    public static final String COLOR = "color";

    public GeneralQrManager setbackgroundColor(int  color){
        this.bgColor=color;
        return this;
    }

/**
 * 跳转到扫码界面扫码
 */

    public void startScan(final Activity activity, MyScanCallback resultCallback) {
        // A default config built here is kept in options, so later scans reuse it unless init
        // replaces it.
        if (options == null) {
            options = new QrConfig.Builder().create();
        }
        PermissionUtils.permission(activity, "android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        // After a rationale, the permissions are requested again instead of the
                        // request being dropped.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {

                        Intent intent = new Intent(activity, GeneralQrActivity.class);

                        intent.putExtra("extra_this_config", options);
                        intent.putExtra(COLOR,bgColor );
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        Toast.makeText(activity, "摄像头权限被拒绝！", Toast.LENGTH_SHORT).show();
                    }
                })
                .request();
        // Assigned after request() has been issued, on every call, whether or not permission ends
        // up granted.
        this.resultCallback = resultCallback;
    }
}
