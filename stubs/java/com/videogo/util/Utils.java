// Stand-in for the EZVIZ Open SDK UI helpers (com.videogo.util.Utils): sizes, toasts, OSD times, play-view layout.
package com.videogo.util;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId, int errorCode) {
        Toast.makeText(context, getErrorTip(context, resId, errorCode), Toast.LENGTH_SHORT).show();
    }

    public static String getErrorTip(Context context, int resId, int errorCode) {
        String text = context.getString(resId);
        return errorCode != 0 ? text + " (" + errorCode + ")" : text;
    }

    public static String OSD2Time(Calendar calendar) {
        if (calendar == null) {
            return null;
        }
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
    }

    public static Calendar convert14Calender(String time) {
        if (time == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).parse(time));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }

    /** Fits a picture of the given height/width ratio into the box, keeping the ratio. */
    public static RelativeLayout.LayoutParams getPlayViewLp(double ratio, int orientation, int width, int height,
                                                            int screenWidth, int screenHeight) {
        int w = width;
        int h = (int) (width * ratio);
        if (height > 0 && h > height) {
            h = height;
            w = (int) (height / ratio);
        }
        return new RelativeLayout.LayoutParams(w, h);
    }
}
