// Stand-in for the hjq Toast library (com.hjq.toast): shows android.widget.Toast from any thread,
// one at a time, at the gravity set globally.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Toast toast;
    private static int gravity;
    private static int xOffset;
    private static int yOffset;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void show(final CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                // Shows the system's plain toast look, while the library draws its own styled
                // toast view by default.
                toast = Toast.makeText(application, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                if (gravity != 0) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
            }
        });
    }
}
