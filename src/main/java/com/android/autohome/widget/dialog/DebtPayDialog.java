/*
 * Holds every device field in its arguments but shows only the name, and on confirm passes the
 * fields unchanged to OkgoNetwork.editDevice. A successful reply first posts "refresh_Debt" and
 * dismisses the dialog, then chooses the next step. With isActivation set, it reads the new debt
 * id from the result and posts it with pid and json in an AddActivationEvent. Otherwise it
 * launches the success activity. Cancel only dismisses, so no request is sent.
 */
package com.android.autohome.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.buy.manage.handleshank.debt.DebtSuccessActivity;
import com.android.autohome.feature.buy.manage.handleshank.debt.event.AddActivationEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shown before a device is entered for the first time: the entry carries a deposit. Confirming
 * saves the device as WriteDevInfoActivity does for later entries (refresh, then activation or
 * the success screen); cancelling saves nothing.
 */
public class DebtPayDialog extends DialogFragment {

    /**
     * The caller's activity, not saved with the arguments; onCreateView falls back to the host
     * activity when it is null.
     */
    private Activity mActivity;

    /**
     * Every value is put in the Bundle, so the save can still be made after the fragment is
     * recreated; isActivation picks the step taken after a successful save.
     */
    public static DebtPayDialog newInstance(Activity activity, String name, String remark, String json,
                                            String qrCode, String pid, String debtId, String deviceStatus,
                                            boolean isActivation) {
        DebtPayDialog dialog = new DebtPayDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("remark", remark);
        bundle.putString("json", json);
        bundle.putString("qrCode", qrCode);
        bundle.putString("pid", pid);
        bundle.putString("debtId", debtId);
        bundle.putString("deviceStatus", deviceStatus);
        bundle.putBoolean("isActivation", isActivation);
        dialog.setArguments(bundle);
        dialog.mActivity = activity;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.widget_dialog_bg);
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (mActivity == null) {
            mActivity = getActivity();
        }
        // Final so the confirm listener can pass this same Bundle to save; a missing Bundle gives
        // null strings and false for isActivation.
        final Bundle a = getArguments() == null ? new Bundle() : getArguments();
        View view = inflater.inflate(R.layout.dialog_debt_pay, container, false);
        ((TextView) view.findViewById(R.id.tv_debt_pay_name)).setText(a.getString("name"));
        view.findViewById(R.id.tv_debt_pay_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_debt_pay_ok).setOnClickListener(v -> save(a));
        return view;
    }

    /**
     * Reads the fields from the arguments when the button is tapped and sends one editDevice
     * request. Dismissal happens only in onSuccess, so the dialog stays on screen until a
     * successful reply.
     */
    private void save(final Bundle a) {
        final String pid = a.getString("pid");
        final String json = a.getString("json");
        // Copied into finals because the success callback runs after the request returns and still
        // needs them.
        final boolean isActivation = a.getBoolean("isActivation");
        new OkgoNetwork(mActivity).editDevice(a.getString("name"), a.getString("remark"), json,
                a.getString("qrCode"), pid, a.getString("debtId"), a.getString("deviceStatus"),
                new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String s) {
                        ToastUtil.showToast(bean.getMsg());
                        EventBus.getDefault().post("refresh_Debt");
                        // Dismissed before the next step so the dialog is already gone when the
                        // activation flow or success screen takes over; state loss is allowed
                        // because the reply can come late.
                        dismissAllowingStateLoss();
                        if (isActivation) {
                            // Stays empty if the result is empty or not JSON, and the event is
                            // posted anyway with "" as the id.
                            String debtId = "";
                            try {
                                if (!TextUtils.isEmpty(bean.getResult())) {
                                    // For example, a result of {"debt_id":"42"} gives "42", and a
                                    // result without that key gives "".
                                    debtId = new JSONObject(bean.getResult()).optString("debt_id");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            EventBus.getDefault().post(new AddActivationEvent(debtId, pid, json));
                        } else {
                            // Launched from mActivity, the same activity that made the request.
                            DebtSuccessActivity.Launch(mActivity, false, "");
                        }
                    }
                });
    }
}
