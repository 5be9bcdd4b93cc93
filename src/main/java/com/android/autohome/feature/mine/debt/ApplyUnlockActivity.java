/*
 * Shows the user tied to one device debt record and lets the screen send an unlock request or call
 * that user. Launch passes the record as a Serializable extra; initView reads it back, keeps
 * did_id and controller_sncode for apply(), and fills the name and phone fields. The title-bar
 * right button opens ApplyDebtRecordActivity. The apply button calls applyForUnlock and toasts the
 * server message, and the call button dials the number shown in tvMobile after a permission check.
 * getData does nothing here.
 */
package com.android.autohome.feature.mine.debt;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ApplyUnlockActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.rtv_apply)
    RoundTextView rtvApply;
    /**
     * Debt record taken from the launching Intent; null when the extra is absent.
     */
    private Dev4gDetailBean.ResultBean.DeviceInstallDebtBean debtBean;
    /**
     * did_id and controller_sncode are set only from debtBean. If it is missing, both stay null
     * and apply() sends them as null.
     */
    private String did_id;
    private String controller_sncode;

    public static void Launch(Context context, Dev4gDetailBean.ResultBean.DeviceInstallDebtBean debtBean) {
        Intent intent = new Intent(context, ApplyUnlockActivity.class);
        // The "debtBean" key must match the one read by getSerializableExtra in initView.
        intent.putExtra("debtBean", debtBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_unlock;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.shenqingjiesuo);
        // Both the container and the text are made visible so the entry that opens the record list
        // shows in the title bar.
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(getString(R.string.shenqingjilu));
        debtBean = (Dev4gDetailBean.ResultBean.DeviceInstallDebtBean) getIntent().getSerializableExtra("debtBean");
        if (debtBean != null) {
            did_id = debtBean.getDid_id();
            controller_sncode = debtBean.getController_sncode();


            Dev4gDetailBean.ResultBean.DeviceInstallDebtBean.UserBean user = debtBean.getUser();
            // Name and phone are filled only when the record carries a user; otherwise the
            // layout's default text stays.
            if (user != null) {
                String phone = user.getPhone();
                String nickname = user.getNickname();
                tvMobile.setText(phone);
                tvName.setText(nickname);
            }
        }
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_right,R.id.rtv_apply,R.id.tv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                ApplyDebtRecordActivity.Launch(this);
                break;
            case R.id.rtv_apply:
                apply();
                break;
            case R.id.tv_call:
                // Dials whatever text tvMobile shows, which is the user phone set in initView.
                telPhone(tvMobile.getText().toString());
                break;
        }
    }

    private void apply() {
        // Sends the identifiers kept from debtBean; on success the server's message is shown as a
        // toast.
        new OkgoNetwork(this).applyForUnlock(did_id, controller_sncode, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
            }
        });
    }

    private void telPhone(final String phone) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Same check as in ApplyDebtRecordActivity.telPhone: a denied but still
                        // askable permission leads to toasts and the permission page, and any
                        // other result opens the dialer with phone.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            new PermissionPageUtils(mActivity).jumpPermissionPage();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }
                });
    }
}
