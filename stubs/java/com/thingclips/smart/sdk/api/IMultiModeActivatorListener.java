// Stand-in for the Tuya (Thing) smart-home SDK: multi-mode (BLE + Wi-Fi) activation listener.
package com.thingclips.smart.sdk.api;

import com.thingclips.smart.sdk.bean.DeviceBean;

public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean deviceBean);

    void onFailure(int code, String msg, Object handle);
}
