// Stand-in for the radio between the phone and its BLE devices, on Robolectric's Bluetooth shadows:
// it carries each device's advertising to the phone's scans, the phone's advertising to the devices,
// and a GATT connection to the device it was opened to. Callbacks reach the app on the main looper.
// As on Android, a connection takes one read or descriptor write at a time: one asked for before the
// last one's callback is refused. A device notifies its replies only once the app enabled them in
// the characteristic's configuration descriptor on this connection.
package com.android.autohome.device;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Air {
    private static volatile Air current;

    private final List<BleDevice> devices = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Object, AdvertiseData> phone = new ConcurrentHashMap<>();
    /** Sets the phone started since the last pulse, heard once even when stopped before it. */
    private final List<AdvertiseData> started = new CopyOnWriteArrayList<>();

    private Air() {
    }

    /** Switches the phone's Bluetooth on and starts carrying advertising (every 300 ms) to the phone's scans. */
    public static Air install() {
        Air air = new Air();
        ShadowBluetoothAdapter shadow = Shadow.extract(air.adapter);
        shadow.setEnabled(true);
        shadow.setIsMultipleAdvertisementSupported(true);
        air.hearPhone(shadow);
        current = air;
        Thread pulse = new Thread(() -> {
            while (air.alive()) {
                air.main.post(air::pulse);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "ble-air");
        pulse.setDaemon(true);
        pulse.start();
        return air;
    }

    public static Air current() {
        return current;
    }

    /** Puts a device in range: it advertises and accepts connections from now on. */
    public <T extends BleDevice> T add(T device) {
        BluetoothDevice remote = adapter.getRemoteDevice(device.address);
        ShadowBluetoothDevice shadow = Shadow.extract(remote);
        shadow.setName(device.name);
        shadow.setGattConnectionInterceptor(gatt -> connect(device, gatt));
        device.remote = remote;
        devices.add(device);
        return device;
    }

    public <T extends BleDevice> T find(Class<T> type) {
        for (BleDevice d : devices) {
            if (type.isInstance(d)) {
                return type.cast(d);
            }
        }
        return null;
    }

    /** Runs a callback to the app on the main looper, unless its test has ended meanwhile. */
    private void deliver(Runnable callback) {
        main.post(() -> {
            if (alive()) {
                callback.run();
            }
        });
    }

    /** Until another start puts up a new air, or the app it was put up for is gone (the test ended). */
    private boolean alive() {
        return current == this && RuntimeEnvironment.getApplication() == app;
    }

    private void pulse() {
        if (!alive()) {
            return;
        }
        listen();
        for (BleDevice device : devices) {
            byte[] record = device.advertising();
            if (record == null) {
                continue;
            }
            ShadowBluetoothAdapter shadow = Shadow.extract(adapter);
            for (BluetoothAdapter.LeScanCallback callback : new ArrayList<>(shadow.getLeScanCallbacks())) {
                callback.onLeScan(device.remote, device.rssi, record);
            }
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner == null) {
                continue;
            }
            ScanResult result = new ScanResult(device.remote, ScanRecord.parseFromBytes(record), device.rssi, SystemClock.elapsedRealtimeNanos());
            ShadowBluetoothLeScanner scans = Shadow.extract(scanner);
            for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(scans.getActiveScans())) {
                if (scan.scanCallback() != null && matches(scan.scanFilters(), result)) {
                    scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                }
            }
        }
    }

    /**
     * The phone's advertising goes through the adapter's GATT binder (Robolectric's proxy, which
     * only reports it started): this puts a listener in front of it that keeps the latest data.
     */
    private void hearPhone(ShadowBluetoothAdapter shadow) {
        try {
            Class<?> binder = Class.forName("android.bluetooth.IBluetoothGatt");
            Object robolectric = ReflectionHelpers.callInstanceMethod(shadow, "getBluetoothGatt");
            Object listening = Proxy.newProxyInstance(binder.getClassLoader(), new Class<?>[]{binder}, (proxy, method, args) -> {
                if (method.getName().equals("startAdvertisingSet") && args[1] instanceof AdvertiseData) {
                    phone.put(callbackOf(args), (AdvertiseData) args[1]);
                    started.add((AdvertiseData) args[1]);
                } else if (method.getName().equals("stopAdvertisingSet")) {
                    phone.remove(args[0]);
                }
                try {
                    return method.invoke(robolectric, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
            ReflectionHelpers.setField(shadow, "ibluetoothGatt", listening);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object callbackOf(Object[] args) throws ClassNotFoundException {
        Class<?> callback = Class.forName("android.bluetooth.le.IAdvertisingSetCallback");
        for (Object a : args) {
            if (callback.isInstance(a)) {
                return a;
            }
        }
        return args[1];
    }

    /** Hands each advertising set the phone started to every device once. */
    private void listen() {
        for (AdvertiseData data : started) {
            started.remove(data);
            for (BleDevice device : devices) {
                device.heard(data);
            }
        }
        for (BleDevice device : devices) {
            device.hearing(phone.values());
        }
    }

    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    private void connect(BleDevice device, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);
        for (BluetoothGattService service : device.services()) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                if ((c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    shadow.allowCharacteristicNotification(c);
                }
            }
        }
        device.subscribed = false;
        shadow.setGattCallback(new Link(device, shadow.getGattCallback()));
        deliver(gatt::connect);
    }

    /** The device's end of a GATT connection: hears each write and notifies its reply. */
    private final class Link extends BluetoothGattCallback {
        private final BleDevice device;
        private final BluetoothGattCallback app;
        /** A read or descriptor write is out, until its callback reaches the app. */
        private volatile boolean busy;

        Link(BleDevice device, BluetoothGattCallback app) {
            this.device = device;
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            device.connected = newState == BluetoothProfile.STATE_CONNECTED;
            deliver(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            deliver(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (busy) {
                return;
            }
            busy = true;
            deliver(() -> {
                busy = false;
                app.onCharacteristicRead(gatt, characteristic, status);
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] written = characteristic.getValue().clone();
            deliver(() -> {
                app.onCharacteristicWrite(gatt, characteristic, status);
                byte[] reply = device.written(characteristic.getUuid(), written);
                BluetoothGattCharacteristic notify = device.notifying(gatt);
                if (reply != null && notify != null && device.subscribed) {
                    notify.setValue(reply);
                    app.onCharacteristicChanged(gatt, notify);
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (busy) {
                return;
            }
            busy = true;
            BluetoothGattCharacteristic notify = device.notifying(gatt);
            if (notify != null && notify.getUuid().equals(descriptor.getCharacteristic().getUuid())) {
                device.subscribed = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        || Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            }
            deliver(() -> {
                busy = false;
                app.onDescriptorWrite(gatt, descriptor, status);
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            ShadowBluetoothGatt shadow = Shadow.extract(gatt);
            if (!shadow.isClosed() && alive()) {
                deliver(() -> app.onReadRemoteRssi(gatt, device.rssi, status));
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            deliver(() -> app.onMtuChanged(gatt, mtu, status));
        }
    }
}
