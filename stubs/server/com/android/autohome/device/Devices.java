// The BLE devices the start puts in range of the phone (see Air): a key-writing handle.
package com.android.autohome.device;

public final class Devices {
    private Devices() {
    }

    public static Air install() {
        Air air = Air.install();
        air.add(new HandleDevice("C8:47:8C:10:20:30", "YHD-2030", 200));
        return air;
    }
}
