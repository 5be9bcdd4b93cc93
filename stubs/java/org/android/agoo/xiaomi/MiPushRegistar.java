// Stand-in for the Umeng Xiaomi push channel: no vendor service here, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
