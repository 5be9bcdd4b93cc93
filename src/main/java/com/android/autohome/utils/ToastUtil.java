/*
 * Shows toast messages with the application context, through the com.hjq ToastUtils library or a
 * second toast utility from cc.shinichi. The text "成功" is replaced with wording chosen by the
 * "language" preference ("ch", "en" or "vi"), and any other code shows the original text. Messages
 * containing "不在线" or "离线" post "Refresh_HomeFragment" on the default EventBus before the toast
 * shows. Exceptions inside the try blocks are caught and printed.
 */
package com.android.autohome.utils;

import android.content.Context;
import android.view.Gravity;

import com.android.autohome.app.AppApplication;
import com.android.autohome.utils.language.SpUtil;
import com.android.autohome.widget.bluescan.DensityUtil;
import com.hjq.toast.ToastUtils;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: 弹出提示语工具栏
 */

public class ToastUtil {

    /**
     * The private constructor stops instantiation, since every method is static.
     */
    private ToastUtil() {
    }


    public static void showToast(Context context, int res) {
        try {
            // A failed resource lookup, such as an unknown id, is caught and printed, so no toast
            // appears.
            ToastUtils.show(context.getString(res));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(int res) {
        showToast(AppApplication.getContext(), res);
    }

    public static void showToast(String content) {
        // Puts com.hjq ToastUtils at the bottom, 80dp converted to pixels for the current density,
        // on every call.
        ToastUtils.setGravity(Gravity.BOTTOM, 0, DensityUtil.dip2px(AppApplication.getContext(), 80));
        try {
            // Null content throws inside the try, so the exception is printed and nothing is
            // shown.
            if (content.equals("成功")) {
                SpUtil spUtil = SpUtil.getInstance(AppApplication.getInstances());
                // A missing "language" value that comes back null makes equals throw, and the
                // catch swallows it without a toast.
                String language = spUtil.getString("language");
                if (language.equals("ch")) {
                    cc.shinichi.library.tool.ui.ToastUtil.getInstance()._short(AppApplication.getContext(), content);
                } else if (language.equals("en")) {
                    cc.shinichi.library.tool.ui.ToastUtil.getInstance()._short(AppApplication.getContext(), "success");
                } else if (language.equals("vi")) {
                    cc.shinichi.library.tool.ui.ToastUtil.getInstance()._short(AppApplication.getContext(), "Thành công");
                } else {
                    cc.shinichi.library.tool.ui.ToastUtil.getInstance()._short(AppApplication.getContext(), content);
                }
            } else {
                if (content.contains("不在线") || content.contains("离线")) {
                    //刷新列表数据
                    KLog.e("设备不在线", "刷新首页列表数据");
                    // The refresh event is posted before the toast, so subscribers to this string
                    // react whether or not the toast shows.
                    EventBus.getDefault().post("Refresh_HomeFragment");
                }
                cc.shinichi.library.tool.ui.ToastUtil.getInstance()._short(AppApplication.getContext(), content);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showLongToast(String content) {
        // Same branching as showToast(String), but the text goes to com.hjq ToastUtils.show
        // instead of the cc.shinichi short toast.
        ToastUtils.setGravity(Gravity.BOTTOM, 0, DensityUtil.dip2px(AppApplication.getContext(), 80));
        try {
            if (content.equals("成功")) {
                SpUtil spUtil = SpUtil.getInstance(AppApplication.getInstances());
                String language = spUtil.getString("language");
                if (language.equals("ch")) {
                    com.hjq.toast.ToastUtils.show(content);
                } else if (language.equals("en")) {
                    com.hjq.toast.ToastUtils.show("success");
                } else if (language.equals("vi")) {
                    com.hjq.toast.ToastUtils.show("Thành công");
                } else {
                    com.hjq.toast.ToastUtils.show(content);
                }
            } else {
                if (content.contains("不在线") || content.contains("离线")) {
                    //刷新列表数据
                    KLog.e("设备不在线", "刷新首页列表数据");
                    EventBus.getDefault().post("Refresh_HomeFragment");
                }
                com.hjq.toast.ToastUtils.show(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
