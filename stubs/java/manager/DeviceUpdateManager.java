// Stand-in for the vendor BLE SDK's DeviceUpdateManager. The stand-in has no firmware catalogue, so every device
// counts as up to date and an update only records what was asked until it is stopped.
package manager;

import android.content.Context;
import android.os.Handler;

import com.alnolor.sdk.dao.ZYUpdateProgressListener;
import com.norterix.ble.base.ExtendedBluetoothDevice;

public class DeviceUpdateManager {
    private String updatingKeyhash;
    private ZYUpdateProgressListener progressListener;

    public DeviceUpdateManager(BleApi bleApi, Context context, Handler handler,
                               ConnectManager.DataHandler dataHandler, ConnectManager connectManager) {
    }

    public boolean isFirmwareUpToDate(ExtendedBluetoothDevice device) {
        return true;
    }

    public synchronized void startUpdate(String keyhash, ZYUpdateProgressListener listener) {
        updatingKeyhash = keyhash;
        progressListener = listener;
    }

    public synchronized void stopUpdate() {
        updatingKeyhash = null;
        progressListener = null;
    }
}
