// Stand-in for the Umeng Huawei push channel: no vendor service here, so registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
