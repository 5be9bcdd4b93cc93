/*
 * Dialog fragment that starts AP Wi-Fi provisioning as soon as its view is created, using the ssid
 * and pwd passed to newInstance. startAp first registers a fixed device-name prefix with the SDK
 * and then starts provisioning. Each reported message and code is appended as a line in the test
 * TextView, with toasts for codes 3 and 4 and on success. startAp must run after test is looked up
 * in onCreateView, because the callbacks write to that view.
 */
package com.android.autohome.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.utils.ToastUtil;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.APConfigWifiListener;

/**
 * AP配网进度
 *
 */
public class WifiProgressDialog extends DialogFragment {

    /**
     * ssid and pwd are copied from the arguments bundle in onCreateView and read by startAp.
     */
    private String ssid;
    private String pwd;
    private TextView test;
    /**
     * Shared by every instance and set only in newInstance. startAp builds the SDK wrapper from
     * the host activity and falls back to this one only when the host is not a BaseActivity.
     */
    private static BaseActivity mActivity;

    public static WifiProgressDialog newInstance(BaseActivity activity, String ssid, String pwd) {
        WifiProgressDialog dialog = new WifiProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ssid", ssid);
        bundle.putString("pwd", pwd);
        dialog.setArguments(bundle);
        mActivity = activity;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_white_co20);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //  设置宽度
            int dialogWidth = (int) (dm.widthPixels * 0.8);
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches do not dismiss, so the log view stays on screen while provisioning
            // runs.
            getDialog().setCanceledOnTouchOutside(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle = this.getArguments();
        ssid = bundle.getString("ssid");
        pwd = bundle.getString("pwd");
        View dialogView = inflater.inflate(R.layout.dialog_wifi_progress, container, false);
        test = dialogView.findViewById(R.id.test);
        startAp();
        return dialogView;
    }

    private void startAp() {
        KLog.e("startAp1", ssid + "s");
        // Created once per startAp and captured by the listener, so the text grows across
        // callbacks instead of showing only the latest message.
        final StringBuffer stringBuffer = new StringBuffer();
        BaseActivity activity = getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : mActivity;
        // Two separate wrappers are built from the same activity, and the device info is
        // registered before provisioning starts.
        new ZYSDKManage(activity).setDevAPInfo("anlin_ap", null);
        new ZYSDKManage(activity).startAPConfigWifi(ssid, pwd, new APConfigWifiListener() {
            @Override
            public void on(int code, String message) {
                KLog.e("AP配网on", code + "i");
                KLog.e("AP配网on", message + "s");
                // Codes 3 and 4 each show their own string resource; any other code is only logged
                // to the view.
                if (code == 3) {
                    ToastUtil.showToast(getString(R.string.lianjieshibai));
                } else if (code == 4) {
                    ToastUtil.showToast(getString(R.string.lianjiechaoshi));
                }
                // Each line has the form message + "i=" + code; for example, message "x" with code
                // 2 gives "xi=2".
                stringBuffer.append(message + "i=" + code + "\n");
                test.setText(stringBuffer.toString());
            }

            @Override
            public void onSuccess(String account, int userId, int isBind) {
                // Only shows a toast; nothing here closes the dialog.
                ToastUtil.showToast(getString(R.string.link_success));
            }
        });
    }
}
