// Stand-in for the Umeng Honor push channel: no vendor service here, so registering does nothing.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}
