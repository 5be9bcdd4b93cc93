package com.android.autohome.common.event;

/**
 * Text read by GeneralScannerActivity, for screens that wait on EventBus instead of a result.
 */
public class ScannerResultEvent {
    private String result;

    public ScannerResultEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
