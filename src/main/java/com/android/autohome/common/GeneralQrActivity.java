package com.android.autohome.common;

import cn.bertsir.zbar.Qr.ScanResult;

/**
 * Scan screen opened by GeneralQrManager.startScan: the same scanner, but the text goes to the
 * manager's callback instead of an activity result.
 */
public class GeneralQrActivity extends GeneralScannerActivity {

    @Override
    protected void onScanned(String text) {
        GeneralQrManager.MyScanCallback callback = GeneralQrManager.getInstance().getResultCallback();
        if (callback != null) {
            ScanResult result = new ScanResult();
            result.setContent(text);
            callback.onScanSuccess(result);
        }
        finish();
    }
}
