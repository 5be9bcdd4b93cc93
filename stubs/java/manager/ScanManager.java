// Stand-in for the vendor BLE SDK's ScanManager: scans through Nordic's scanner compat (which runs on Android's
// BluetoothLeScanner), keeps the devices found by keyhash5 (or address) and reports them to its listeners on the
// main thread. With filter service UUIDs set, only devices advertising one of them (as UUID or service data) count.
package manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.norterix.ble.base.ExtendedBluetoothDevice;
import com.norterix.ble.dao.ScanBleResultListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import common.LogUtil;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanRecord;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class ScanManager {
    private static final String TAG = "ScanManager";
    private static ScanManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ScanBleResultListener> listeners = new CopyOnWriteArrayList<>();
    private final List<UUID> filterUuids = new CopyOnWriteArrayList<>();
    private final Map<String, ExtendedBluetoothDevice> devices = new LinkedHashMap<>();
    private volatile boolean scanning;
    private volatile long lastScanTime;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onResults(Collections.singletonList(result));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            onResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            scanning = false;
            LogUtil.i(TAG, "scan failed: " + errorCode);
        }
    };

    private ScanManager() {
    }

    public static synchronized ScanManager getInstance(Context context) {
        if (instance == null) instance = new ScanManager();
        return instance;
    }

    public void init() {
        synchronized (devices) {
            devices.clear();
        }
    }

    public synchronized void startScan() {
        lastScanTime = System.currentTimeMillis();
        if (scanning) return;
        try {
            ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
            BluetoothLeScannerCompat.getScanner().startScan(new ArrayList<ScanFilter>(), settings, callback);
            scanning = true;
        } catch (RuntimeException e) {
            LogUtil.i(TAG, "scan not started: " + e);
        }
    }

    public synchronized void stopScan() {
        if (!scanning) return;
        scanning = false;
        try {
            BluetoothLeScannerCompat.getScanner().stopScan(callback);
        } catch (RuntimeException e) {
            LogUtil.i(TAG, "scan not stopped: " + e);
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    public long getLastScanTime() {
        return lastScanTime;
    }

    public int getScanDeviceCount() {
        synchronized (devices) {
            return devices.size();
        }
    }

    public ExtendedBluetoothDevice getDevice(String keyhash5) {
        if (keyhash5 == null) return null;
        synchronized (devices) {
            return devices.get(keyhash5);
        }
    }

    /** By keyhash5 first, then by address or full keyhash. */
    public ExtendedBluetoothDevice findDevice(String key) {
        ExtendedBluetoothDevice d = getDevice(key);
        if (d != null || key == null) return d;
        synchronized (devices) {
            for (ExtendedBluetoothDevice e : devices.values()) {
                if (key.equals(e.getAddress()) || key.equals(e.getKeyhash())) return e;
            }
        }
        return null;
    }

    public void addScanResultListener(ScanBleResultListener l) {
        if (l != null && !listeners.contains(l)) listeners.add(l);
    }

    public void removeScanResultListener(ScanBleResultListener l) {
        listeners.remove(l);
    }

    public void addFilterServiceUuid(UUID uuid) {
        if (uuid != null && !filterUuids.contains(uuid)) filterUuids.add(uuid);
    }

    public void addFilterServiceUuids(List<UUID> uuids) {
        if (uuids == null) return;
        for (UUID u : uuids) addFilterServiceUuid(u);
    }

    public void removeFilterServiceUuid(UUID uuid) {
        filterUuids.remove(uuid);
    }

    public void removeFilterServiceUuids(List<UUID> uuids) {
        if (uuids != null) filterUuids.removeAll(uuids);
    }

    public void setFilterServiceUuids(List<UUID> uuids) {
        filterUuids.clear();
        addFilterServiceUuids(uuids);
    }

    private boolean matchesFilter(ScanResult r) {
        if (filterUuids.isEmpty()) return true;
        ScanRecord rec = r.getScanRecord();
        if (rec == null) return false;
        for (UUID u : filterUuids) {
            ParcelUuid p = new ParcelUuid(u);
            if ((rec.getServiceUuids() != null && rec.getServiceUuids().contains(p)) || rec.getServiceData(p) != null) {
                return true;
            }
        }
        return false;
    }

    private void onResults(List<ScanResult> results) {
        final List<ExtendedBluetoothDevice> found;
        synchronized (devices) {
            for (ScanResult r : results) {
                if (r == null || r.getDevice() == null || !matchesFilter(r)) continue;
                ExtendedBluetoothDevice d = new ExtendedBluetoothDevice(r, new ArrayList<>(filterUuids));
                devices.put(d.getKeyhash5() != null ? d.getKeyhash5() : d.getAddress(), d);
            }
            found = new ArrayList<>(devices.values());
        }
        lastScanTime = System.currentTimeMillis();
        handler.post(() -> {
            for (ScanBleResultListener l : listeners) {
                List<ExtendedBluetoothDevice> mine = new ArrayList<>();
                for (ExtendedBluetoothDevice d : found) {
                    // A listener's filter answers non-zero to leave a device out.
                    if (l.fileterScanResult(d.getKeyhash5(), d) == 0) mine.add(d);
                }
                l.onScanBleResult(mine);
            }
        });
    }
}
