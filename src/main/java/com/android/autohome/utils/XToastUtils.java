package com.android.autohome.utils;

import android.app.Activity;
import android.content.Context;

import com.hjq.xtoast.XToast;

/**
 * 页面内的提示，可在显示时长内主动 cancel()
 */
public class XToastUtils {

    private XToastUtils() {
    }

    public static XToast showToast(Context context, String text, int duration) {
        return new XToast<>((Activity) context)
                .setText(text)
                .setDuration(duration)
                .show();
    }
}
