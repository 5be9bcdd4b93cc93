/*
 * Dialog fragment that asks for a password and, on confirmation, calls moveDevToUser with that
 * password and the two strings stored by newInstance. The request can start from the keyboard's
 * Done action or from the OK button. Both paths show the host's loading dialog, and after a
 * successful return code they post an EventBus refresh event, toast the returned string, close the
 * dialog and launch MainActivity. The host must be a BaseActivity, because both paths cast
 * getActivity() to it.
 */
package com.android.autohome.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.ToastUtil;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 转让权限
 *
 */
public class TransferAuthorityDialog extends DialogFragment {

    /**
     * devname is stored under "keyhash" and stamp under "phoneNum". onCreateView passes them as
     * the second and third moveDevToUser arguments, so devname lands in the SDK's destuser slot
     * and stamp in its devname slot.
     */
    public static TransferAuthorityDialog newInstance(String devname, String stamp) {
        TransferAuthorityDialog dialog = new TransferAuthorityDialog();
        Bundle bundle = new Bundle();
        bundle.putString("keyhash", devname);
        bundle.putString("phoneNum", stamp);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, in which case no window
        // sizing is done.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_white_co20);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //  设置宽度
            int dialogWidth = (int) (dm.widthPixels * 0.85);
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Touching outside closes the dialog, unlike WifiProgressDialog, which disables this.
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        String keyhash = bundle.getString("keyhash");
        String phoneNum = bundle.getString("phoneNum");
        // onStart runs after this and replaces the transparent background with the
        // shape_white_co20 drawable.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This runs before DialogFragment sets the returned view as the dialog's content, which
        // requestWindowFeature requires.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = inflater.inflate(R.layout.item_custom_dialog, container, false);

        final EditText etPass = dialogView.findViewById(R.id.et_password);
        etPass.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts the transfer; any other action just reaches the
                // return below.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    KLog.e("keyhash", keyhash);
                    KLog.e("phoneNum", phoneNum);
                    BaseActivity activity = (BaseActivity) getActivity();
                    activity.showLoadingDialog();
                    new ZYSDKManage(getActivity()).moveDevToUser(etPass.getText().toString(), keyhash, phoneNum, new ZYListener() {
                        @Override
                        public void callBackRetcode(int retcode, String devname) {
                            // This path hides the loading dialog before checking the result, while
                            // the OK path hides it after; either way it is hidden on both success
                            // and failure.
                            activity.dismissDialog();
                            // Only a success result closes the dialog, so on failure it stays open
                            // with the typed password for another try.
                            if (ZYerrorCodeUtils.isSuccess(activity, retcode, devname)) {
                                // The event is a plain String, so subscribers must compare against
                                // this exact text.
                                EventBus.getDefault().post("Refresh_ScenarioFragment");
                                ToastUtil.showToast(devname);
                                dismiss();
                                MainActivity.Launch(activity);
                            }
                        }
                    });
                }
                // Returns true for every editor action, so the editor's default handling of Done
                // and any other action is consumed here.
                return true;
            }
        });
        //取消或确认按钮监听
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no SDK call is made.
                dismiss(); //对话框消失
            }
        });
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.e("keyhash", keyhash);
                KLog.e("phoneNum", phoneNum);
                BaseActivity activity = (BaseActivity) getActivity();
                activity.showLoadingDialog();
                new ZYSDKManage(getActivity()).moveDevToUser(etPass.getText().toString(), keyhash, phoneNum, new ZYListener() {
                    @Override
                    public void callBackRetcode(int retcode, String devname) {
                        if (ZYerrorCodeUtils.isSuccess(activity, retcode, devname)) {
                            EventBus.getDefault().post("Refresh_ScenarioFragment");
                            ToastUtil.showToast(devname);
                            dismiss();
                            MainActivity.Launch(activity);
                        }
                        // Runs after the result is handled, whether or not isSuccess returned
                        // true.
                        activity.dismissDialog();
                    }
                });
            }
        });
        return dialogView;
    }
}
