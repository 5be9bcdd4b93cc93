// Stand-in for the Tuya (Thing) smart-home SDK: result callback.
package com.thingclips.smart.sdk.api;

public interface IResultCallback {
    void onSuccess();

    void onError(String code, String error);
}
