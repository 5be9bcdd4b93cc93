// Stand-in for a ZY door's Bluetooth side, as the ZY SDK's scan and ConnectManager see it. It advertises
// under the name "ZY_" + the first two characters of its 28-character keyhash: its service fff0 with the
// service data 5A 59 ("ZY"), its device type (2 bytes) and flags (bit 0: no connect password, bit 1:
// offline, bit 2: no BLE OTA), and manufacturer data carrying the keyhash (the id's two bytes, low first,
// are its first two characters) followed by its tenant id. Over GATT (service fff0, write fff2, notify
// fff1) it takes frames [cmd][id][lenHi][lenLo][payload], in 20-byte writes, and answers each with the
// same cmd and id and [status 0][fields] (texts as [length][UTF-8], ints as 4 bytes): 01 device info
// (its keyhash, type and tenant id), 02 the Wi-Fi name and password to join, which it keeps; it then joins
// that network (it is online) and reports so on its own (cmd 02, id FF, status FF).
package com.android.autohome.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class ZyDoorDevice extends BleDevice {
    static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    public final String keyhash;
    private final int type;
    private final int tenant;
    public volatile String ssid = "";
    public volatile String password = "";
    /** The commands it answered, in order. */
    public final List<Integer> answered = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public ZyDoorDevice(String address, String keyhash, int type, int tenant) {
        super(address, "ZY_" + keyhash.substring(0, 2));
        this.keyhash = keyhash;
        this.type = type;
        this.tenant = tenant;
    }

    public boolean online() {
        return !ssid.isEmpty();
    }

    @Override
    protected byte[] advertising() {
        byte[] hash = keyhash.getBytes(StandardCharsets.US_ASCII);
        byte[] service = {(byte) 0xF0, (byte) 0xFF, 0x5A, 0x59, (byte) (type >> 8), (byte) type, (byte) (online() ? 0x01 : 0x03), 0};
        byte[] maker = Arrays.copyOf(hash, hash.length + 1);
        maker[hash.length] = (byte) tenant;
        return join(ad(0x01, new byte[]{0x06}), ad(0x03, new byte[]{(byte) 0xF0, (byte) 0xFF}), ad(0x16, service),
                ad(0xFF, maker), ad(0x09, name.getBytes(StandardCharsets.US_ASCII)));
    }

    @Override
    protected List<BluetoothGattService> services() {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(HandleDevice.CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        return Collections.singletonList(service);
    }

    @Override
    protected BluetoothGattCharacteristic notifying(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(SERVICE);
        return service == null ? null : service.getCharacteristic(NOTIFY);
    }

    @Override
    protected synchronized byte[] written(UUID characteristic, byte[] v) {
        if (!WRITE.equals(characteristic)) {
            return null;
        }
        pending.write(v, 0, v.length);
        byte[] buf = pending.toByteArray();
        if (buf.length < 4 || buf.length < 4 + (((buf[2] & 0xFF) << 8) | (buf[3] & 0xFF))) {
            return null;
        }
        pending.reset();
        int cmd = buf[0] & 0xFF;
        byte id = buf[1];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        if (cmd == 1) {
            text(out, keyhash);
            number(out, type);
            number(out, tenant);
        } else if (cmd == 2) {
            int n = buf[4] & 0xFF;
            ssid = new String(buf, 5, n, StandardCharsets.UTF_8);
            password = new String(buf, 6 + n, buf[5 + n] & 0xFF, StandardCharsets.UTF_8);
        } else {
            return null;
        }
        answered.add(cmd);
        byte[] reply = frame(cmd, id, out.toByteArray());
        return cmd == 2 ? join(reply, frame(2, (byte) 0xFF, new byte[]{(byte) 0xFF})) : reply;
    }

    private static byte[] frame(int cmd, byte id, byte[] payload) {
        return join(new byte[]{(byte) cmd, id, (byte) (payload.length >> 8), (byte) payload.length}, payload);
    }

    private static void text(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b.length);
        out.write(b, 0, b.length);
    }

    private static void number(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
