/*
 * Lets the user enter a value in et_phone and either look it up or reach a support number. The
 * button_add path sends the et_phone text to getDeviceInfo. When the returned id or paid is "0",
 * it opens GoodsDetailActivity with a Buy26DevParam built from the same text. The button_service
 * path shows the number passed at launch in a one-item bottom menu and opens the dialer when it is
 * tapped. Without the call permission, it first shows an explanation and then requests CALL_PHONE.
 * platformPhone, read in initView from the launch intent, is the state the service path relies on.
 */
package com.android.autohome.feature.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.feature.buy.terminal.GoodsDetailActivity;
import com.android.autohome.feature.home.bean.DevBuyInfoBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.ToastUtil;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换设备
 */
public class ChangeDevActivity extends BaseActivity {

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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.button_add)
    Button buttonAdd;
    @BindView(R.id.button_service)
    Button buttonService;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Read from the platform_phone extra; null if the screen was started without it, which
     * showServiceDialog treats the same as empty.
     */
    private String platformPhone;
    /**
     * Reused for every service menu and cleared before each show, so repeated taps never list the
     * number twice.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Passes the support number through the intent extra that initView reads back.
     */
    public static void Launch(Context context, String platformPhone) {
        Intent intent = new Intent(context, ChangeDevActivity.class);
        intent.putExtra("platform_phone", platformPhone);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        titleBarTitle.setText("更换设备");

        // Read once here, so a later change to the intent extra does not reach the click handlers.
        platformPhone = getIntent().getStringExtra("platform_phone");

    }

    private void showServiceDialog(String platform_phone) {
        // TextUtils.isEmpty covers both null and "", so either case shows a toast and no menu.
        if (TextUtils.isEmpty(platform_phone)) {
            ToastUtil.showToast(getString(R.string.zhanwukehudianhua));
            return;
        }
        list.clear();
        list.add(platform_phone);
        // The menu has a single entry, so any tap dials the same platform_phone.
        BottomMenu.showStringList(list).setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
            @Override
            public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                telPhone(platform_phone);
                return false;
            }
        });

    }

    /*
        拨号
    */
    private void telPhone(String phone) {
        // With permission, ACTION_DIAL opens the dialer prefilled with tel: plus the number; the
        // user still places the call.
        if (mActivity.hasCallPhonePermissions()) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            // Without it, an explanation is shown first, and the system request is made only from
            // that dialog's button click.
            mActivity.showPermissionDescription(getString(R.string.bodadianhuaquanxianshuoming),
                    getString(R.string.bodadianhuaxinxi), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // requestEachCombined emits one combined Permission result for the
                            // listed permission.
                            new RxPermissions(mActivity).requestEachCombined(Manifest.permission.CALL_PHONE)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            // A denied request that can still be asked again sends
                                            // the user to the permission settings page; every
                                            // other outcome reaches the else branch and opens the
                                            // dialer.
                                            if (permission.shouldShowRequestPermissionRationale) {
                                                Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                                                new PermissionPageUtils(mActivity).jumpPermissionPage();
                                            } else {
                                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                                startActivity(intent);
                                            }

                                        }
                                    });
                        }
                    });
        }
    }

    @OnClick({R.id.button_add, R.id.button_service})
    public void onBindClick(View view) {

        // Dispatches on view id; only the two ids in @OnClick reach this method.
        switch (view.getId()) {
            case R.id.button_add:
                getInfo();
                break;
            case R.id.button_service:
                showServiceDialog(platformPhone);
                break;
            default:
                break;
        }

    }

    private void getInfo() {
        // The current et_phone text is sent as is, possibly empty; it is read again below when
        // building the purchase parameter.
        new OkgoNetwork(mActivity).getDeviceInfo(etPhone.getText().toString(), new BeanCallback<DevBuyInfoBean>(mActivity, DevBuyInfoBean.class, true) {
            @Override
            public void onSuccess(DevBuyInfoBean bean, String msg) {
                DevBuyInfoBean.ResultDTO result = bean.getResult();
                String id = result.getId();
                String paid = result.getPaid();
                KLog.e("购买新设备", new Gson().toJson(bean));

                // Either field equal to "0" opens the goods page, e.g. id "5" with paid "0" still
                // opens it; when both differ from "0", nothing visible happens.
                if (id.equals("0") || paid.equals("0")) {
                    Buy26DevParam buy26DevParam = new Buy26DevParam(etPhone.getText().toString(), "22", 0L,
                            0L);
                    GoodsDetailActivity.Launch(mActivity, "1", "ChangeDev", buy26DevParam, "22");
                }
            }
        });

    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_change_dev;
    }

}
