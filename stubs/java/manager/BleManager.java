// Stand-in for the vendor BLE SDK's BleManager: knows whether ConnectManager holds a ready GATT link and runs a BLE
// OTA over it, sending the image in CMD_OTA frames of 16 bytes (one GATT write each), one after the other.
package manager;

import android.content.Context;

import com.norterix.ble.base.ExtendedBluetoothDevice;

import common.OtaStatusCallback;

public class BleManager {
    private static final int OTA_CHUNK = 16;

    private ExtendedBluetoothDevice device;
    private ConnectManager.Writer writer;
    private OtaStatusCallback otaCallback;
    private byte[] otaData;
    private int otaOffset;

    public BleManager(Context context) {
    }

    synchronized void onLinkUp(ExtendedBluetoothDevice device, ConnectManager.Writer writer) {
        this.device = device;
        this.writer = writer;
    }

    void onLinkDown() {
        boolean otaRunning;
        synchronized (this) {
            otaRunning = otaData != null;
            device = null;
            writer = null;
        }
        if (otaRunning) finishOta(false);
    }

    public synchronized boolean isConnected() {
        return writer != null;
    }

    public synchronized boolean isOtaSupported() {
        return writer != null && device != null && device.isSupportedBleOTA();
    }

    public synchronized void setOtaStatusCallback(OtaStatusCallback callback) {
        this.otaCallback = callback;
    }

    public void startOta(byte[] data) {
        boolean ok;
        synchronized (this) {
            ok = writer != null && data != null && data.length > 0;
            otaData = ok ? data : null;
            otaOffset = 0;
        }
        if (ok) {
            sendNextChunk(data);
        } else {
            finishOta(false);
        }
    }

    public synchronized void stopOta() {
        otaData = null;
    }

    private void sendNextChunk(final byte[] image) {
        final int n;
        byte[] frame;
        ConnectManager.Writer w;
        synchronized (this) {
            if (otaData != image) return;
            if (otaOffset >= image.length) {
                otaData = null;
                frame = null;
                n = 0;
            } else {
                n = Math.min(OTA_CHUNK, image.length - otaOffset);
                byte[] chunk = new byte[n];
                System.arraycopy(image, otaOffset, chunk, 0, n);
                frame = ConnectManager.frame(ConnectManager.CMD_OTA, (byte) (otaOffset / OTA_CHUNK), chunk);
            }
            w = writer;
        }
        if (frame == null) {
            finishOta(true);
            return;
        }
        boolean queued = w != null && w.write(frame, () -> {
            int percent;
            OtaStatusCallback cb;
            synchronized (BleManager.this) {
                if (otaData != image) return;
                otaOffset += n;
                percent = (int) (otaOffset * 100L / image.length);
                cb = otaCallback;
            }
            if (cb != null) cb.onOtaProgress(percent);
            sendNextChunk(image);
        });
        if (!queued) {
            synchronized (this) {
                otaData = null;
            }
            finishOta(false);
        }
    }

    private void finishOta(boolean success) {
        OtaStatusCallback cb;
        synchronized (this) {
            cb = otaCallback;
        }
        if (cb != null) cb.onOtaFinished(success);
    }
}
