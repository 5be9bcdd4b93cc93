/*
 * Lets the user type a group name and sends it through OkgoNetwork.editGroup in one of two modes.
 * The mode is chosen by whether the "debtId" argument is empty. In create mode, the title reads as
 * new and a default-name request may fill the field. In edit mode, the given name is shown. On
 * success, the server's message is shown, the events are posted and the dialog closes.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.buy.manage.handleshank.debt.event.EditorDebtNameEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Name a group of a debt project. newInstance(activity, projectId, "", "") creates a group in
 * the project, pre-filled with the server's default name; newInstance(activity, groupId,
 * projectId, name) renames that group. On success it posts "refresh_Debt", and for a rename an
 * EditorDebtNameEvent with the new name.
 */
public class DebtGroupDialog extends DialogFragment {

    /**
     * The caller's activity, kept in a field because it is not saved in the arguments;
     * onCreateView replaces null with the host activity.
     */
    private Activity mActivity;

    /**
     * pid, debtId and name go into the Bundle so they survive recreation; only the activity is
     * held in a field.
     */
    public static DebtGroupDialog newInstance(Activity activity, String pid, String debtId, String name) {
        DebtGroupDialog dialog = new DebtGroupDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pid", pid);
        bundle.putString("debtId", debtId);
        bundle.putString("name", name);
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
        // Fallback for a recreated fragment, whose field is null; both network calls and their
        // callbacks need this context.
        if (mActivity == null) {
            mActivity = getActivity();
        }
        // Missing arguments act as empty strings, which selects create mode.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        final String pid = args.getString("pid", "");
        final String debtId = args.getString("debtId", "");
        View view = inflater.inflate(R.layout.dialog_debt_group, container, false);
        final EditText etName = view.findViewById(R.id.et_group_name);
        ((TextView) view.findViewById(R.id.tv_group_title)).setText(
                TextUtils.isEmpty(debtId) ? R.string.widget_group_new : R.string.widget_group_edit);
        etName.setText(args.getString("name", ""));
        if (TextUtils.isEmpty(debtId)) {
            new OkgoNetwork(mActivity).getDefaultName("1", new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                @Override
                public void onSuccess(StringBean bean, String path) {
                    try {
                        // Checked when the reply arrives, not when the request is sent, so text
                        // the user typed while waiting is not overwritten.
                        if (TextUtils.isEmpty(etName.getText())) {
                            // A result that is not JSON is caught below and leaves the field
                            // unchanged; a missing key gives optString's empty string.
                            etName.setText(new JSONObject(bean.getResult()).optString("default_name"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        view.findViewById(R.id.tv_group_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_group_ok).setOnClickListener(v -> {
            // Trimmed, so a name of only spaces counts as empty and is rejected with a toast
            // before any request is made.
            final String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast(getString(R.string.widget_group_name_empty));
                return;
            }
            boolean isNew = TextUtils.isEmpty(debtId);
            // Example: creating in project "12" sends (name, "", "12"), and renaming group "7" of
            // project "12" sends (name, "7", "12").
            new OkgoNetwork(mActivity).editGroup(name, isNew ? "" : pid, isNew ? pid : debtId, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean bean, String path) {
                    ToastUtil.showToast(bean.getMsg());
                    EventBus.getDefault().post("refresh_Debt");
                    // The name event is posted only in edit mode and carries the trimmed name.
                    if (!TextUtils.isEmpty(debtId)) {
                        EventBus.getDefault().post(new EditorDebtNameEvent(name));
                    }
                    // Allowing state loss avoids an exception when the reply arrives after the
                    // host activity has saved its state.
                    dismissAllowingStateLoss();
                }
            });
        });
        return view;
    }
}
