/*
 * Lets the user enter a new price for an order and submits it. newInstance packs the order id, the
 * current amount and a status string into the fragment arguments. onCreateView reads them back,
 * shows the current amount and wires the OK button to modifyPrice. The status picks which request
 * is sent and which string event is posted on EventBus once the server reports success, after
 * which the dialog dismisses itself. onStart then sizes the window to 70% of the screen width.
 */
package com.android.autohome.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

//修改价格弹框
public class ModifyPriceDialog extends DialogFragment {
    /**
     * Static, so it is shared by every instance: each newInstance call replaces it. Requests
     * use the activity currently hosting the dialog instead.
     */
    private static BaseActivity mActivity;
    private String oldmoney, order_id, status;

    /**
     * Values go through the Bundle rather than instance fields so they survive the fragment being
     * recreated; status is expected to be "confirm" or "shipment".
     */
    public static ModifyPriceDialog newInstance(BaseActivity activity, String order_id, String oldmoney, String status) {
        ModifyPriceDialog fragment = new ModifyPriceDialog();
        Bundle args = new Bundle();
        args.putString("order_id", order_id);
        args.putString("oldmoney", oldmoney);
        args.putString("status", status);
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
            // The width is 70% of the screen: on a 1080-pixel-wide display w is 756.0, cast to
            // 756, while the height follows the content.
            double w = dm.widthPixels * 0.7;
            dialog.getWindow().setLayout((int) w, ViewGroup.LayoutParams.WRAP_CONTENT);
            //点击外部消失
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both calls run before the view is returned, because a window feature has to be requested
        // before the dialog's content is set; the transparent background set here is replaced by
        // the rounded white shape in onStart.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Bundle mBundle = getArguments();
        order_id = mBundle.getString("order_id");
        oldmoney = mBundle.getString("oldmoney");
        status = mBundle.getString("status");

        View view = inflater.inflate(R.layout.dialog_modify_price, container, false);
        TextView tv_old_money = view.findViewById(R.id.tv_old_money);
        EditText et_new_money = view.findViewById(R.id.et_new_money);
        tv_old_money.setText("￥" + oldmoney);
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newmoney = et_new_money.getText().toString();
                // An empty field sends nothing and shows no message; any other text is passed on
                // as typed, with no numeric check.
                if (!TextUtils.isEmpty(newmoney)) {
                    modifyPrice(newmoney);
                }
            }
        });
        return view;
    }

    /**
     * 修改价格，确认按钮
     */
    private void modifyPrice(String newmoney) {
        BaseActivity mActivity = (BaseActivity) getActivity();
        // status must be non-null here; a value other than the two handled ones makes the click do
        // nothing.
        if (status.equals("confirm")) {
            new OkgoNetwork(mActivity).editOrderPayPrice(order_id, newmoney, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean bean, String msg) {
                    // The posted string must match exactly what subscribers compare against.
                    // Dismissal happens only on success, so a failed request leaves the dialog
                    // open with its input for another try.
                    EventBus.getDefault().post("refresh_ConfirmOrder");
                    ToastUtil.showToast(bean.getMsg());
                    ModifyPriceDialog.this.dismiss();
                }
            });
        } else if (status.equals("shipment")) {
            new OkgoNetwork(mActivity).ShipmenteditOrderPayPrice(order_id, newmoney, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                @Override
                public void onSuccess(StringBean bean, String msg) {
                    EventBus.getDefault().post("refresh_ToSendGoods");
                    ToastUtil.showToast(bean.getMsg());
                    ModifyPriceDialog.this.dismiss();
                }
            });
        }


    }

}
