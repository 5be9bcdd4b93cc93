/*
 * Shows a payment breakdown and takes a six-digit password before paying. newInstance stores the
 * amount due, the amount to pay and a uid in the arguments. onCreateView shows the two amounts and
 * the result of Arith.sub on them, and the OK button opens a PasswordKeypad as a child fragment.
 * Completing the password sends confirmPay, whose callback tells the keypad whether the password
 * was accepted and, on success, closes this dialog too. The forget-password action opens
 * VerifyLoginInfoActivity with "pay".
 */
package com.android.autohome.widget.dialog;

import android.app.Dialog;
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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.VerifyLoginInfoActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.NoDoubleClickUtils;
import com.android.autohome.widget.password.Callback;
import com.android.autohome.widget.password.PasswordKeypad;

//支付明细弹框
public class PayDetailDialog extends DialogFragment {
    private static BaseActivity mActivity;
    private String payMoney;
    private String uid;
    private PasswordKeypad mKeypad;

    public static PayDetailDialog newInstance(BaseActivity activity, String waitMoney, String payMoney, String uid) {
        PayDetailDialog fragment = new PayDetailDialog();
        Bundle args = new Bundle();
        // The key is spelled "waitMoeny" here and must match the read in onCreateView.
        args.putString("waitMoeny", waitMoney);
        args.putString("payMoney", payMoney);
        args.putString("uid", uid);
        fragment.setArguments(args);
        mActivity = activity;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_white_co20);//设置弹窗背景
            //距离四边的距离
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            double w = dm.widthPixels * 0.7;
            dialog.getWindow().setLayout((int) w, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击外部消失
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle mBundle = getArguments();
        // Kept local rather than as a field because it is only needed to fill the text views.
        String waitMoeny = mBundle.getString("waitMoeny");
        payMoney = mBundle.getString("payMoney");
        uid = mBundle.getString("uid");

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_pay_detail, container, false);
        TextView tv_wait_money = view.findViewById(R.id.tv_wait_money);
        TextView tv_pay_money = view.findViewById(R.id.tv_pay_money);
        TextView tv_no_money = view.findViewById(R.id.tv_no_money);
        tv_wait_money.setText("￥" + waitMoeny);
        tv_pay_money.setText("￥" + payMoney);
        // The third line shows Arith.sub of the due and pay strings, in that argument order.
        tv_no_money.setText("￥" + Arith.sub(waitMoeny, payMoney));

        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(CharSequence text) {        //输入密码的回调
                // The entered text is sent as the password together with the uid and pay amount
                // from the arguments; each completed entry sends a new request.
                confirmPay(uid, payMoney, text.toString());
            }

            @Override
            public void onPasswordCorrectly() {                     //密码输入正确的回调
                // Only the keypad is closed here; this dialog is closed in the success callback of
                // confirmPay.
                mKeypad.dismiss();
            }

            @Override
            public void onForgetPassword() {                       //忘记密码的回调
                VerifyLoginInfoActivity.Launch(getActivity(), "pay");
            }

            // Cancelling the keypad does nothing, which leaves this dialog open so OK can be
            // tapped again.
            @Override
            public void onCancel() {                                //关闭键盘的回调
            }
        });

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The double-click guard keeps a quick second tap from showing the keypad twice
                // under the same tag; using the child fragment manager ties the keypad to this
                // dialog.
                if (!NoDoubleClickUtils.isDoubleClick())
                    mKeypad.show(getChildFragmentManager(), "PasswordKeypad");
            }
        });
        return view;
    }

    /**
     * 确认支付
     */
    private void confirmPay(String uid, String payMoney, String payPassword) {
        BaseActivity activity = (BaseActivity) getActivity();
        new OkgoNetwork(activity).confirmPay(uid, payMoney, payPassword, new BeanCallback<StringBean>(activity, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                // Success is reported to the keypad before dismissing, while this dialog and its
                // child keypad still exist.
                mKeypad.setPasswordState(true);
                PayDetailDialog.this.dismiss();
            }

            @Override
            public void onDefeat(StringBean bean, String msg, String code) {
                // The base failure handling runs first, then the keypad is told the password
                // failed, along with the server code.
                super.onDefeat(bean, msg, code);
                mKeypad.setPasswordState(false, code);
            }
        });
    }
}
