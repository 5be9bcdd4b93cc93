// Stand-in for the zbar scanner library (cn.bertsir.zbar): no camera scan screen here; startScan keeps the config and the callback for whoever reports a result.
package cn.bertsir.zbar;

import android.app.Activity;
import cn.bertsir.zbar.Qr.ScanResult;

public class QrManager {
    private static QrManager instance;

    private QrConfig options;
    private OnScanResultCallback resultCallback;

    public static synchronized QrManager getInstance() {
        if (instance == null) {
            instance = new QrManager();
        }
        return instance;
    }

    public QrManager init(QrConfig options) {
        this.options = options;
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback resultCallback) {
        if (options == null) {
            options = new QrConfig.Builder().create();
        }
        this.resultCallback = resultCallback;
    }

    public OnScanResultCallback getResultCallback() {
        return resultCallback;
    }

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }
}
