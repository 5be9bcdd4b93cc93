// Stand-in for an advertising-only lock box ("AL02", type A1): it talks by advertising, no GATT.
// Its manufacturer-data advert (after the flags) carries type, command, its MAC and a part:
//   02 / 03: the two halves of its 28-character keyhash; 04: keyEnd[4], unbind flag[2], device type
//   (ff0065ff0065: type 101); 01: its 7-byte sync code and whether it is activated.
// It hears the phone's 128-bit service UUIDs addressed to its MAC: 000000ff (call: it adds 01 to its
// adverts), 00000031 (stop: it sends 01 only) and, once called or linked, e2 VV VV NN commands (value,
// number: activation with two pass codes and the age, limits and parameters). It keeps each command and
// rolls its sync code after it, which is how the phone sees it was handled. When no advertising of the
// phone's is addressed to it any more (the screen that called it closed), it goes back to advertising
// its keyhash, so the next screen can call it again.
package com.android.autohome.device;

import android.bluetooth.le.AdvertiseData;
import android.os.ParcelUuid;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.Locale;

public class AnlinDevice extends BleDevice {
    public final String keyhash;
    public final byte[] keyEnd;
    public volatile boolean called;
    public volatile boolean linked;
    public volatile boolean activated;
    public volatile String passCodes = "";
    public final java.util.List<String> commands = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final byte[] code = {0x11, 0x22, 0x33, 0x44, 0x55, 0x66, 0x77};
    private int turn;
    /** When (the phone's clock) the phone last advertised to the box; 2 s after it, the box drops its link and advertises its keyhash again. */
    private volatile long lastCalled;

    public AnlinDevice(String address, String keyhash, byte[] keyEnd) {
        super(address, "AL02");
        this.keyhash = keyhash;
        this.keyEnd = keyEnd;
    }

    @Override
    protected byte[] advertising() {
        int[] rotation = linked ? new int[]{1} : called ? new int[]{2, 3, 4, 1} : new int[]{2, 3, 4};
        int command = rotation[turn++ % rotation.length];
        byte[] data = keyhashFrame(0xA1, command, keyhash, keyEnd);
        if (command == 4) {
            System.arraycopy(bytes("0000ff0065ff0065"), 0, data, 12, 8);
        } else if (command == 1) {
            System.arraycopy(code, 0, data, 8, code.length);
            data[20] = (byte) (activated ? 1 : 0);
        }
        return join(ad(0x01, new byte[]{0x06}), ad(0xFF, data));
    }

    @Override
    protected void heard(AdvertiseData data) {
        for (ParcelUuid id : data.getServiceUuids()) {
            String u = id.getUuid().toString().replace("-", "").toLowerCase(Locale.ROOT);
            if (!u.substring(16, 28).equals(mac())) {
                continue;
            }
            lastCalled = SystemClock.uptimeMillis();
            if (u.startsWith("000000ff")) {
                called = true;
            } else if (u.startsWith("00000031") && called) {
                linked = true;
            } else if (u.startsWith("e2") && (linked || called) && (commands.isEmpty() || !commands.get(commands.size() - 1).equals(u.substring(0, 8)))) {
                commands.add(u.substring(0, 8));
                if (u.startsWith("01", 6) || u.startsWith("04", 6)) {
                    passCodes = u.substring(2, 6);
                    activated = true;
                }
                for (int i = 0; i < code.length; i++) {
                    code[i] = (byte) (code[i] + 0x11);
                }
            }
        }
    }

    @Override
    protected void hearing(java.util.Collection<AdvertiseData> sets) {
        for (AdvertiseData data : sets) {
            for (ParcelUuid id : data.getServiceUuids()) {
                String u = id.getUuid().toString().replace("-", "").toLowerCase(Locale.ROOT);
                if (u.substring(16, 28).equals(mac())) {
                    lastCalled = SystemClock.uptimeMillis();
                    return;
                }
            }
        }
        if (SystemClock.uptimeMillis() - lastCalled >= 2000) {
            called = false;
            linked = false;
        }
    }

    @Override
    public String toString() {
        return name + " " + address + " " + Arrays.toString(code);
    }
}
