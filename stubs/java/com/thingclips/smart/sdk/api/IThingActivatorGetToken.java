// Stand-in for the Tuya (Thing) smart-home SDK: activation token callback.
package com.thingclips.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
