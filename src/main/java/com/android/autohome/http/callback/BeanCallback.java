/*
 * Turns a raw HTTP response string into a typed bean and sends it to onSuccess or onDefeat, while
 * driving a loading dialog on the owning BaseActivity. Callers call start() to show the dialog,
 * then the HTTP layer calls getResult. The JSON field "status" picks the branch: the token-expired
 * code logs the user out, the success code parses the whole body into clazz with fastjson, and any
 * other value hands the parsed body and its "msg" to onDefeat. Every branch ends by hiding the
 * dialog, and a result that arrives after the activity is finishing is dropped.
 */
package com.android.autohome.http.callback;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.InterfaceUrl;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.ToastUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.socks.library.KLog;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BeanCallback<T> implements StringTypeCallback {

    private Class<T> clazz;
    private BaseActivity mActivity;
    private boolean isShowDialog;

    public BeanCallback(Activity activity, Class<T> clazz, boolean isShowDialog) {
        Objects.requireNonNull(activity, "在fragment中作为变量使用时,由于初始化过快,会引起空指针异常,需要在init方法或者之后的方法new出来");
        this.clazz = clazz;
        // The cast throws ClassCastException unless the activity extends BaseActivity, which
        // supplies the dialog methods used below.
        this.mActivity = (BaseActivity) activity;
        this.isShowDialog = isShowDialog;
    }

    @Override
    public void getResult(boolean success, String path, String result) {
        if (!check()){//存在activity已经被干掉的情况，为了保证稳定性，抛弃请求结果
            return;
        }
        if (!success) {
            onDefeat(null, path, result);
            onOver();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt returns 0 when "status" is missing or not a number, so such a body falls
            // through to the else branch unless one of the two codes is 0.
            if (jsonObject.optInt("status") == InterfaceUrl.code_1001) {
                ToastUtils.showToast(mActivity, mActivity.getString(R.string.token_out));
                AccUtils.logout(mActivity);
            } else if (jsonObject.optInt("status") == InterfaceUrl.success_result) {
                try {
                    onSuccess(JSON.parseObject(result, clazz), path);
                } catch (Exception e) {
                    KLog.e("json转换异常", "路径：" + path + "返回数据" + result);
                    onDefeat(null, path, mActivity.getString(R.string.json_error));
                }
            } else {
                // The error body is still parsed into clazz so subclasses can read its fields; the
                // default onDefeat uses only the message.
                onDefeat(JSON.parseObject(result, clazz), path, jsonObject.optString("msg"));
            }
            //防止回调里将activity干掉
            if (check()) {
                onOver();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            KLog.e("json转换异常", "路径：" + path + "返回数据" + result);
            onDefeat(null, path, mActivity.getString(R.string.json_error));
            onOver();
        }
        hideDialog();
    }

    public abstract void onSuccess(T bean, String path);

    public void onDefeat(T bean, String path, String result) {
        if (result != null) {
            try {
                // result is either a whole JSON body from a failed request, whose "msg" is shown,
                // or a plain message, which fails to parse and is shown as it is.
                ToastUtil.showToast(new JSONObject(result).optString("msg"));
            } catch (JSONException e) {
                ToastUtil.showToast(result);
            }
        }
        hideDialog();
    }

    public void start() {
        showDialog();
    }

    public void onOver() {
        hideDialog();
    }

    private boolean check() {
        if (mActivity == null||mActivity.isFinishing()){
            hideDialog();
            return false;
        }
        return true;
    }

    private void showDialog() {
        if (isShowDialog)  {
            mActivity.showLoadingDialog();
        }
    }

    public void hideDialog() {
        mActivity.dismissDialog();
    }
}
