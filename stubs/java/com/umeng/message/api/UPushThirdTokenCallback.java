// Stand-in for the Umeng SDK push: vendor-channel token callback.
package com.umeng.message.api;

public interface UPushThirdTokenCallback {
    void onToken(String type, String token);
}
