// The BLE devices the start puts in range of the phone (see Air): a key-writing handle, an
// advertising lock box, a 4G controller's Bluetooth side and a ZY door.
package com.android.autohome.device;

public final class Devices {
    private Devices() {
    }

    public static Air install() {
        Air air = Air.install();
        air.add(new HandleDevice("C8:47:8C:10:20:30", "YHD-2030", 200));
        air.add(new ControllerDevice("A4:C1:38:5E:71:03", "AL02-7103", "20261217-LB-A4C1385E71", new byte[]{0x12, 0x34, 0x56, 0x78}, 60));
        air.add(new AnlinDevice("A4:C1:38:5E:71:02", "ZY26A1B2C3D4E5F60718293A4B5C", new byte[]{0x12, 0x34, 0x56, 0x78}));
        air.add(new ZyDoorDevice("C0:FF:EE:5A:59:01", "ZD1A2B3C4D5E6F708192A3B4C5D6", 23, 2));
        return air;
    }
}
