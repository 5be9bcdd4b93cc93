/*
 * Wraps the platform BLE scanner for one listener: startScanBle starts an unfiltered scan and
 * posts a timeout, and when the timeout fires, finishScan stops the scan and calls onFinish.
 * mScanning and the single mStopRunnable are the shared state that lets stopScanBle cancel both
 * the scan and the pending timeout.
 */
package com.android.autohome.feature.home.blue.helper;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.autohome.feature.home.blue.bean.BleDevice;

/**
 * Runs a BLE scan for a given time and hands every result to the listener; onFinish when the
 * time is up (with Bluetooth off too, as for a scan that found nothing).
 */
@SuppressLint("MissingPermission")
public class BleScanHelper {

    public interface onScanListener {
        void onNext(BleDevice device);

        void onFinish();
    }

    private final BluetoothAdapter mAdapter;
    /**
     * A main-looper handler, so the timeout and onFinish run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private onScanListener mListener;
    private boolean mScanning;

    private final ScanCallback mCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // A result without a scan record still reaches the listener with a null record;
            // repeats from one device are not filtered.
            if (mListener != null && result != null) {
                byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
                mListener.onNext(new BleDevice(result.getDevice(), result.getRssi(), record));
            }
        }
    };

    /**
     * One shared instance, so removeCallbacks can find the posted timeout.
     */
    private final Runnable mStopRunnable = this::finishScan;

    public BleScanHelper(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mAdapter = manager == null ? null : manager.getAdapter();
    }

    public void setOnScanListener(onScanListener listener) {
        mListener = listener;
    }

    /** Scans for timeoutMs (0 or less: until stopScanBle); lowPower picks the low-power mode. */
    public void startScanBle(int timeoutMs, boolean lowPower) {
        BluetoothLeScanner scanner = scanner();
        if (scanner == null) {
            // With no usable scanner only the timeout is posted, so onFinish still comes, as for
            // an empty scan; with timeoutMs of 0 or less, nothing ever reaches the listener.
            if (timeoutMs > 0) mHandler.postDelayed(mStopRunnable, timeoutMs);
            return;
        }
        // Cancels the old scan and its pending timeout, so only the new timeout ends this scan.
        if (mScanning) stopScanBle();
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(lowPower ? ScanSettings.SCAN_MODE_LOW_POWER : ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        scanner.startScan(null, settings, mCallback);
        mScanning = true;
        if (timeoutMs > 0) mHandler.postDelayed(mStopRunnable, timeoutMs);
    }

    public void stopScanBle() {
        // A manual stop cancels the timeout and so never triggers onFinish.
        mHandler.removeCallbacks(mStopRunnable);
        BluetoothLeScanner scanner = scanner();
        if (mScanning && scanner != null) scanner.stopScan(mCallback);
        mScanning = false;
    }

    public void onDestroy() {
        stopScanBle();
        mListener = null;
    }

    private void finishScan() {
        // Stopping first lets onFinish start a new scan without that scan being stopped at once.
        stopScanBle();
        if (mListener != null) mListener.onFinish();
    }

    private BluetoothLeScanner scanner() {
        return mAdapter == null || !mAdapter.isEnabled() ? null : mAdapter.getBluetoothLeScanner();
    }
}
