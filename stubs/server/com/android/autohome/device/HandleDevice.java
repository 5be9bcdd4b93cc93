// Stand-in for the key-writing handle ("YHD…"): a GATT device with service ff00, notify ff01 and
// write ff02. It echoes a key frame (AA type no[3] key[8] BB) and keeps the key, switches the lock
// state on 11 11 key 22 (unlock) and 11 12 key 22 (lock), and answers 55 01 66 with its door count
// (55 01 count[4] 66).
package com.android.autohome.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class HandleDevice extends BleDevice {
    static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    static final UUID READ = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final List<String> keys = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean locked;
    public volatile int openings;

    public HandleDevice(String address, String name, int openings) {
        super(address, name);
        this.openings = openings;
    }

    @Override
    protected byte[] advertising() {
        return join(ad(0x01, new byte[]{0x06}), ad(0x09, name.getBytes(StandardCharsets.US_ASCII)));
    }

    @Override
    protected List<BluetoothGattService> services() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic read = new BluetoothGattCharacteristic(READ,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        read.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        // Read before any reply, it holds nothing yet.
        read.setValue(new byte[0]);
        service.addCharacteristic(read);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        return Collections.singletonList(service);
    }

    @Override
    protected BluetoothGattCharacteristic notifying(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(SERVICE);
        return service == null ? null : service.getCharacteristic(READ);
    }

    @Override
    protected byte[] written(UUID characteristic, byte[] v) {
        if (!WRITE.equals(characteristic)) {
            return null;
        }
        if (v.length == 14 && (v[0] & 0xFF) == 0xAA && (v[13] & 0xFF) == 0xBB) {
            keys.add(hex(java.util.Arrays.copyOfRange(v, 5, 13)));
            return v;
        }
        if (v.length == 11 && v[0] == 0x11 && v[10] == 0x22 && (v[1] == 0x11 || v[1] == 0x12)) {
            boolean lock = v[1] == 0x12;
            if (lock != locked) {
                locked = lock;
                openings++;
            }
            return v;
        }
        if (v.length == 3 && v[0] == 0x55 && v[1] == 0x01 && v[2] == 0x66) {
            int n = openings;
            return new byte[]{0x55, 0x01, (byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n, 0x66};
        }
        return null;
    }
}
