// Stand-in for the Tuya (Thing) smart-home SDK: timer status updates.
package com.thingclips.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    OPEN, CLOSE, DELETE
}
