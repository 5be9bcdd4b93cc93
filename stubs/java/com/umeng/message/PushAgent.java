// Stand-in for the Umeng SDK push agent: no push server; register answers with a device token made once per process, and the handlers are kept.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private String resourcePackageName;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private UPushThirdTokenCallback thirdTokenCallback;
    private String registrationId;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String name) {
        this.resourcePackageName = name;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
        this.thirdTokenCallback = callback;
    }

    /**
     * Always succeeds with a random hyphen-free UUID made once per process and posted on the main
     * looper; the real SDK gets its token from the push server and may call onFailure.
     */
    public void register(UPushRegisterCallback callback) {
        synchronized (this) {
            if (registrationId == null) {
                registrationId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        String token = registrationId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }
}
