/*
 * Handles responses in the same way as the other bean callback, but reads the JSON field "code"
 * instead of "status" and uses its own token-expired constant. start() shows the dialog, and
 * getResult then parses the body with fastjson into clazz for onSuccess, or passes the parsed body
 * and its "msg" to onDefeat. Every branch ends by hiding the dialog. A result that arrives after
 * the activity is finishing is dropped. onDefeat prefixes each message with a localized string and
 * suppresses one fixed server message.
 */
package com.android.autohome.http.callback;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.InterfaceUrl;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.ToastUtil;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EZBeanCallback<T> implements StringTypeCallback {

    private         Class<T> clazz;
    /**
     * Public, so other code can reach the owning activity directly; check() still treats a null
     * value as a finished activity.
     */
    public          BaseActivity mActivity;
    private boolean isShowDialog;

    public EZBeanCallback(Activity activity, Class<T> clazz, boolean isShowDialog) {
        Objects.requireNonNull(activity, "在fragment中作为变量使用时,由于初始化过快,会引起空指针异常,需要在init方法或者之后的方法new出来");
        this.clazz = clazz;
        this.mActivity = (BaseActivity) activity;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void getResult(boolean success, String path, String result) {
        if (!check()) {//存在activity已经被干掉的情况，为了保证稳定性，抛弃请求结果
            return;
        }
        if (!success) {
            onDefeat(null, path, result);
            onOver();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing or non-numeric "code" reads as 0 and falls through to the failure branch
            // unless one of the codes is 0.
            if (jsonObject.optInt("code") == InterfaceUrl.ez_access_token) {
                ToastUtil.showToast(mActivity.getString(R.string.token_out));
                AccUtils.logout(mActivity);
            } else if (jsonObject.optInt("code") == InterfaceUrl.success_result) {
                try {
                    onSuccess(JSON.parseObject(result, clazz), path);
                } catch (Exception e) {
                    onDefeat(null, path, mActivity.getString(R.string.json_error));
                }
            } else {
                // The body is parsed into a bean even on failure, so an override of onDefeat can
                // inspect the error fields.
                onDefeat(JSON.parseObject(result, clazz), path,
                         jsonObject.optString("msg"));
            }
            //防止回调里将activity干掉
            if (check()) {
                onOver();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onDefeat(null, path, mActivity.getString(R.string.json_error));
            onOver();
        }
        hideDialog();
    }

    public abstract void onSuccess(T bean, String path);

    public void onDefeat(T bean, String path, String result) {
        hideDialog();
        // No toast appears for a null message or for the exact text "server error!"; any other
        // text, including a raw JSON body from a failed request, is shown after the
        // R.string.yingshi_ prefix.
        if (result != null && !result.equals("server error!")) {
            ToastUtil.showToast(mActivity.getString(R.string.yingshi_) + result);
        }
    }

    public void start() {
        showDialog();
    }

    public void onOver() {
        hideDialog();
    }

    private boolean check() {
        if (mActivity == null || mActivity.isFinishing()) {
            hideDialog();
            return false;
        }
        return true;
    }

    private void showDialog() {
        if (isShowDialog) {
            mActivity.showLoadingDialog();
        }

    }

    public void hideDialog() {
        mActivity.dismissDialog();
    }

}
