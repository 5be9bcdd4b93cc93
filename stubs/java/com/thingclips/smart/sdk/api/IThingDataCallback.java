// Stand-in for the Tuya (Thing) smart-home SDK: data callback.
package com.thingclips.smart.sdk.api;

public interface IThingDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
