// Stand-in for the hjq XToast library (com.hjq.xtoast): a toast-like view added to the activity's
// window through its WindowManager, removed after the duration or on cancel().
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class XToast<X extends XToast<?>> {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private CharSequence text;
    private int duration;
    private boolean showing;
    private final Runnable cancelTask = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public XToast(Activity activity) {
        this.activity = activity;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    /** The view shown; without one a rounded dark TextView holding the text is used. */
    public X setView(View view) {
        contentView = view;
        return self();
    }

    public X setText(CharSequence text) {
        this.text = text;
        if (contentView instanceof TextView) {
            ((TextView) contentView).setText(text);
        }
        return self();
    }

    /** Milliseconds before it goes away by itself; 0 keeps it until cancel(). */
    public X setDuration(int duration) {
        this.duration = duration;
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return self();
    }

    public X show() {
        if (showing || activity.isFinishing()) {
            return self();
        }
        if (contentView == null) {
            float density = activity.getResources().getDisplayMetrics().density;
            TextView tv = new TextView(activity);
            tv.setText(text);
            tv.setTextColor(0xFFFFFFFF);
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xCC000000);
            bg.setCornerRadius(8 * density);
            tv.setBackground(bg);
            contentView = tv;
        }
        activity.getWindowManager().addView(contentView, params);
        showing = true;
        if (duration > 0) {
            handler.postDelayed(cancelTask, duration);
        }
        return self();
    }

    public boolean isShow() {
        return showing;
    }

    public void cancel() {
        handler.removeCallbacks(cancelTask);
        if (showing) {
            showing = false;
            activity.getWindowManager().removeViewImmediate(contentView);
        }
    }
}
