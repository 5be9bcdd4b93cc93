// Stand-in for FastBle 2.3.x BleManager: scan, connect, MTU, indicate and write on android.bluetooth; callbacks on the main thread.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"MissingPermission", "deprecation"})
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final long CONNECT_TIMEOUT = 10000;
    private static final int PACKET = 20;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new LinkedHashMap<>();
    private final Map<String, BleDevice> found = new LinkedHashMap<>();
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private ScanCallback leCallback;
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            BleScanCallback callback = scanCallback;
            scanCallback = null;
            stopScanner();
            if (callback != null) {
                callback.onScanFinished(new ArrayList<>(found.values()));
            }
        }
    };

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private static BluetoothAdapter adapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBlueEnable() {
        BluetoothAdapter a = adapter();
        return a != null && a.isEnabled();
    }

    public void enableBluetooth() {
        try {
            if (adapter() != null) {
                adapter().enable();
            }
        } catch (SecurityException ignored) {
        }
    }

    public void disableBluetooth() {
        try {
            if (adapter() != null) {
                adapter().disable();
            }
        } catch (SecurityException ignored) {
        }
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? adapter().getBluetoothLeScanner() : null;
        if (scanner == null || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        found.clear();
        ScanCallback le = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, final ScanResult result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onFound(result);
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                main.post(scanTimeout);
            }
        };
        try {
            // The scan starts with no filters, and onFound passes every result on; of the scan
            // rule only its timeout and auto-connect flag are used here. FastBle also filters
            // results by the rule's service UUIDs, names and MAC.
            scanner.startScan(le);
        } catch (RuntimeException e) {
            callback.onScanStarted(false);
            return;
        }
        leCallback = le;
        scanCallback = callback;
        scanState = BleScanState.STATE_SCANNING;
        callback.onScanStarted(true);
        if (rule.getScanTimeOut() > 0) {
            main.postDelayed(scanTimeout, rule.getScanTimeOut());
        }
    }

    private void onFound(ScanResult result) {
        if (scanCallback == null || result.getDevice() == null) {
            return;
        }
        byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
        BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), record);
        boolean first = !found.containsKey(device.getMac());
        found.put(device.getMac(), device);
        scanCallback.onLeScan(device);
        if (first && scanCallback != null) {
            scanCallback.onScanning(device);
        }
    }

    /** Stops the scan without calling onScanFinished. */
    public void cancelScan() {
        // This differs from FastBle, whose cancelScan still ends with onScanFinished carrying the
        // devices found so far.
        scanCallback = null;
        stopScanner();
    }

    private void stopScanner() {
        main.removeCallbacks(scanTimeout);
        ScanCallback le = leCallback;
        leCallback = null;
        scanState = BleScanState.STATE_IDLE;
        if (le != null && isBlueEnable() && adapter().getBluetoothLeScanner() != null) {
            try {
                adapter().getBluetoothLeScanner().stopScan(le);
            } catch (RuntimeException ignored) {
            }
        }
    }

    public void connect(String mac, BleGattCallback callback) {
        String address = mac == null ? "" : mac.toUpperCase();
        BluetoothAdapter a = adapter();
        if (a == null || !a.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            callback.onConnectFail(null, new BleException("Bluetooth not enabled or invalid mac"));
            return;
        }
        BleDevice device = new BleDevice(a.getRemoteDevice(address), 0, null);
        Link link = new Link(device, callback);
        callback.onStartConnect();
        try {
            link.gatt = device.getDevice().connectGatt(null, rule.isAutoConnect(), link, BluetoothDevice.TRANSPORT_LE);
        } catch (RuntimeException e) {
            link.gatt = null;
        }
        if (link.gatt == null) {
            callback.onConnectFail(device, new BleException("connectGatt failed"));
            return;
        }
        synchronized (links) {
            Link old = links.put(address, link);
            if (old != null && old.gatt != null) {
                old.gatt.close();
            }
        }
        main.postDelayed(link.timeout, CONNECT_TIMEOUT);
    }

    public boolean isConnected(String mac) {
        Link link = link(mac);
        return link != null && link.connected;
    }

    private Link link(String mac) {
        if (mac == null) {
            return null;
        }
        synchronized (links) {
            return links.get(mac.toUpperCase());
        }
    }

    private Link connected(BleDevice device) {
        Link link = device == null ? null : link(device.getMac());
        return link != null && link.connected ? link : null;
    }

    private static BleException notConnected() {
        return new BleException("This device is not connected");
    }

    private static BluetoothGattCharacteristic characteristic(Link link, String service, String characteristic) {
        try {
            BluetoothGattService s = link.gatt.getService(UUID.fromString(service));
            return s == null ? null : s.getCharacteristic(UUID.fromString(characteristic));
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        // This stub does no range check on mtu. FastBle rejects values above 512 or below 23
        // through onSetMTUFailure before asking the stack.
        Link link = connected(device);
        if (link == null) {
            callback.onSetMTUFailure(notConnected());
            return;
        }
        link.mtuCallback = callback;
        if (!link.gatt.requestMtu(mtu)) {
            link.mtuCallback = null;
            callback.onSetMTUFailure(new BleException("requestMtu failed"));
        }
    }

    public void indicate(BleDevice device, String service, String characteristic, BleIndicateCallback callback) {
        Link link = connected(device);
        BluetoothGattCharacteristic c = link == null ? null : characteristic(link, service, characteristic);
        BluetoothGattDescriptor d = c == null ? null : c.getDescriptor(CCCD);
        if (d == null || !link.gatt.setCharacteristicNotification(c, true)) {
            callback.onIndicateFailure(link == null ? notConnected() : new BleException("characteristic cannot indicate"));
            return;
        }
        link.indicates.put(c.getUuid(), callback);
        link.pendingIndicate = callback;
        d.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        if (!link.gatt.writeDescriptor(d)) {
            link.pendingIndicate = null;
            link.indicates.remove(c.getUuid());
            callback.onIndicateFailure(new BleException("writeDescriptor failed"));
        }
    }

    public boolean stopIndicate(BleDevice device, String service, String characteristic) {
        Link link = connected(device);
        BluetoothGattCharacteristic c = link == null ? null : characteristic(link, service, characteristic);
        if (c == null) {
            return false;
        }
        link.indicates.remove(c.getUuid());
        BluetoothGattDescriptor d = c.getDescriptor(CCCD);
        if (d != null) {
            d.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
            link.gatt.writeDescriptor(d);
        }
        return link.gatt.setCharacteristicNotification(c, false);
    }

    /** Writes data; with split, in packets of 20 bytes, one after the other. */
    public void write(BleDevice device, String service, String characteristic, byte[] data, boolean split, BleWriteCallback callback) {
        Link link = connected(device);
        BluetoothGattCharacteristic c = link == null ? null : characteristic(link, service, characteristic);
        if (c == null || data == null) {
            callback.onWriteFailure(link == null ? notConnected() : new BleException("characteristic or data missing"));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        int step = split ? PACKET : Math.max(1, data.length);
        for (int i = 0; i < data.length || packets.isEmpty(); i += step) {
            packets.add(Arrays.copyOfRange(data, i, Math.min(data.length, i + step)));
        }
        // No operation timeout is armed here for writes, indications or MTU requests, so a
        // callback the stack never answers leaves them pending. FastBle fails such operations with
        // a timeout exception after its operate timeout.
        link.writeCallback = callback;
        link.writeTarget = c;
        link.packets = packets;
        link.sent = 0;
        link.writeNext();
    }

    public void disconnectAllDevice() {
        List<Link> all;
        synchronized (links) {
            all = new ArrayList<>(links.values());
            links.clear();
        }
        for (final Link link : all) {
            main.removeCallbacks(link.timeout);
            link.gatt.disconnect();
            link.gatt.close();
            if (link.connected) {
                link.connected = false;
                link.callback.onDisConnected(true, link.device, link.gatt, 0);
            }
        }
    }

    public void destroy() {
        cancelScan();
        disconnectAllDevice();
    }

    private class Link extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleIndicateCallback> indicates = new ConcurrentHashMap<>();
        BluetoothGatt gatt;
        volatile boolean connected;
        BleMtuChangedCallback mtuCallback;
        BleIndicateCallback pendingIndicate;
        BleWriteCallback writeCallback;
        BluetoothGattCharacteristic writeTarget;
        List<byte[]> packets;
        int sent;
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                fail(new BleException("connect timeout"));
            }
        };

        Link(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        private boolean current() {
            synchronized (links) {
                return links.get(device.getMac()) == this;
            }
        }

        private void drop() {
            main.removeCallbacks(timeout);
            synchronized (links) {
                if (links.get(device.getMac()) == this) {
                    links.remove(device.getMac());
                }
            }
            gatt.close();
        }

        void fail(BleException e) {
            if (!current() || connected) {
                return;
            }
            gatt.disconnect();
            drop();
            callback.onConnectFail(device, e);
        }

        void writeNext() {
            byte[] packet = packets.get(sent);
            writeTarget.setValue(packet);
            if (!gatt.writeCharacteristic(writeTarget)) {
                BleWriteCallback cb = writeCallback;
                writeCallback = null;
                cb.onWriteFailure(new BleException("writeCharacteristic failed"));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, final int status, final int newState) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!current()) {
                        return;
                    }
                    if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                        if (!gatt.discoverServices()) {
                            fail(new BleException("discoverServices failed"));
                        }
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                        boolean wasConnected = connected;
                        connected = false;
                        if (wasConnected) {
                            drop();
                            callback.onDisConnected(false, device, gatt, status);
                        } else {
                            fail(new BleException("connect failed, gatt status " + status));
                        }
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, final int status) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!current() || connected) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        main.removeCallbacks(timeout);
                        connected = true;
                        callback.onConnectSuccess(device, gatt, status);
                    } else {
                        fail(new BleException("discover services failed, gatt status " + status));
                    }
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, final int mtu, final int status) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BleMtuChangedCallback cb = mtuCallback;
                    mtuCallback = null;
                    if (cb == null) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        cb.onMtuChanged(mtu);
                    } else {
                        cb.onSetMTUFailure(new BleException("set mtu failed, gatt status " + status));
                    }
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, final int status) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BleIndicateCallback cb = pendingIndicate;
                    pendingIndicate = null;
                    if (cb == null) {
                        return;
                    }
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        cb.onIndicateSuccess();
                    } else {
                        cb.onIndicateFailure(new BleException("indicate failed, gatt status " + status));
                    }
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, final int status) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BleWriteCallback cb = writeCallback;
                    if (cb == null) {
                        return;
                    }
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        writeCallback = null;
                        cb.onWriteFailure(new BleException("write failed, gatt status " + status));
                        return;
                    }
                    byte[] packet = packets.get(sent++);
                    if (sent >= packets.size()) {
                        writeCallback = null;
                    }
                    cb.onWriteSuccess(sent, packets.size(), packet);
                    if (writeCallback == cb) {
                        writeNext();
                    }
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            changed(c.getUuid(), c.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
            changed(c.getUuid(), value);
        }

        private void changed(UUID uuid, final byte[] value) {
            final BleIndicateCallback cb = indicates.get(uuid);
            if (cb != null && value != null) {
                final byte[] copy = value.clone();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onCharacteristicChanged(copy);
                    }
                });
            }
        }
    }
}
