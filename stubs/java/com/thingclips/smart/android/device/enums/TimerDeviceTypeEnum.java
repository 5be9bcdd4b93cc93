// Stand-in for the Tuya (Thing) smart-home SDK: timer owner types.
package com.thingclips.smart.android.device.enums;

public enum TimerDeviceTypeEnum {
    DEVICE, GROUP
}
