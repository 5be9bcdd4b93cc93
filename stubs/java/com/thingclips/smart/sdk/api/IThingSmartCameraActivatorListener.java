// Stand-in for the Tuya (Thing) smart-home SDK: QR-code camera activation listener.
package com.thingclips.smart.sdk.api;

import com.thingclips.smart.sdk.bean.DeviceBean;

public interface IThingSmartCameraActivatorListener {
    void onQRCodeSuccess(String qrcodeUrl);

    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);
}
