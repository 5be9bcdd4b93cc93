/*
 * Collects a contact name, phone, address and door number for activating a device, and either
 * submits the activation directly or passes the details on to a purchase screen. Launch passes
 * three strings through the intent, and initView reads them back. initView uses scanStatus to show
 * or hide the two activation-method rows and pre-fills name and phone from stored preferences.
 * Address text and coordinates arrive later through onEvent, while tv_get_address runs
 * checkPermission. Pressing rtv_ok goes through onViewClicked to acativeDev, which validates the
 * fields and, by the ticked checkbox, calls the network or launches GoodsDetail26Activity.
 */
package com.android.autohome.feature.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.feature.buy.bean.Dev26BuyParam;
import com.android.autohome.feature.buy.dev26.GoodsDetail26Activity;
import com.android.autohome.feature.main.event.LocationEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DevActive26Activity extends BaseActivity {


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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.et_menpai)
    EditText etMenpai;
    @BindView(R.id.rtv_ok)
    RoundTextView rtvOk;
    @BindView(R.id.checkbox_1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox_2)
    CheckBox checkbox2;
    @BindView(R.id.ll_check_1)
    LinearLayout llCheck1;
    @BindView(R.id.ll_check_2)
    LinearLayout llCheck2;


    /**
     * These come from the launching intent and are not changed afterwards; result and lianba_id go
     * unchanged into both the network call and the purchase parameters, while scanStatus selects
     * the screen's mode.
     */
    private String result;
    private String lianba_id;
    private String scanStatus;


    /**
     * The extra keys here must match those read in initView. scanStatus is later compared with "4"
     * and "8"; any other value leaves the method rows at their layout visibility and makes the
     * confirm button do nothing.
     */
    public static void Launch(Context context, String result,String lianba_id,String scanStatus) {
        Intent intent = new Intent(context, DevActive26Activity.class);
        intent.putExtra("result", result);
        intent.putExtra("lianba_id", lianba_id);
        intent.putExtra("scanStatus", scanStatus);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_dev_active26;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.jihuo));
        Intent intent = this.getIntent();
        result = intent.getStringExtra("result");
        lianba_id = intent.getStringExtra("lianba_id");
        scanStatus = intent.getStringExtra("scanStatus");
        // Status "8" hides the method rows (INVISIBLE keeps their space) because confirm then
        // always takes the direct activation path; status "4" shows them so the user picks one.
        if (scanStatus.equals("8")){
            llCheck1.setVisibility(View.INVISIBLE);
            llCheck2.setVisibility(View.INVISIBLE);
        }
        else if (scanStatus.equals("4")){
            llCheck1.setVisibility(View.VISIBLE);
            llCheck2.setVisibility(View.VISIBLE);
        }

        // Posts the same plain string event that checkPermission sends once location permission is
        // granted.
        EventBus.getDefault().post("Refresh_HomeFragmentLocation");
        // Name and phone start from stored user values and fall back to empty text, which
        // acativeDev then rejects.
        etPhone.setText(PreferenceUtil.getPreference_String("USER_MOBILE", ""));
        etName.setText(PreferenceUtil.getPreference_String("NICK_NAME", ""));
        // Both boxes start unticked, so in status "4" confirming needs an explicit choice.
        checkbox1.setChecked(false);
        checkbox2.setChecked(false);
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.tv_get_address, R.id.rtv_ok,R.id.ll_check_1,R.id.ll_check_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                this.baseFinish();
                break;
            case R.id.tv_get_address:
                checkPermission();
                break;
            case R.id.rtv_ok:
                // In status "4" at least one box must be ticked; the row handlers below keep at
                // most one ticked, so a single branch of acativeDev runs.
                if (scanStatus.equals("4")){
                    if (checkbox1.isChecked() || checkbox2.isChecked()) {
                        acativeDev();

                    } else {
                        ToastUtil.showToast(getString(R.string.qingxianxuanzejihuofangshi));
                    }
                }
                else if (scanStatus.equals("8")){
                    // Ticking box 1 before the call forces the direct activation branch in status
                    // "8", whatever the boxes held before.
                    checkbox1.setChecked(true);
                    acativeDev();

                }
                break;
            case R.id.ll_check_1:
                // The two rows act as a radio pair: choosing one unticks the other.
                checkbox1.setChecked(true);
                checkbox2.setChecked(false);
                break;
            case R.id.ll_check_2:
                checkbox1.setChecked(false);
                checkbox2.setChecked(true);
                break;
        }
    }

    /**
     * Coordinates from the last LocationEvent. They stay null until one arrives and are sent as
     * they are, null included.
     */
    private String latitude;
    private String longitude;

    /**
     * Each event replaces the address text and both coordinates, so a later location overwrites
     * whatever the user typed into the address field.
     */
    @Subscribe
    public void onEvent(LocationEvent locationEvent) {
        if (locationEvent != null) {
            String address = locationEvent.getAddress();
            latitude = locationEvent.getLatitude();
            longitude = locationEvent.getLongitude();

            etAddress.setText(address);
        }
    }


    /**
     * Box 1 selects direct activation over the network; otherwise the details are packed for the
     * purchase screen, which also requires the door-number field. Emptiness is checked on trimmed
     * text, but the raw text is sent, so "  abc  " passes and is sent with its spaces.
     */
    private void acativeDev() {
        if (checkbox1.isChecked()) {
            // Checks run in the order name, phone, address and stop at the first empty one with
            // its own toast, so only one message shows per tap.
            if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                ToastUtil.showToast(getString(R.string.qingshurunindexingming));
                return;
            }
            if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                ToastUtil.showToast(getString(R.string.login_for_phone_tipe));
                return;
            }
            if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                ToastUtil.showToast(getString(R.string.qingshurudizhi));
                return;
            }

            // In this branch the door-number field may be empty. On success the response message
            // is shown, two refresh string events are posted and the screen closes.
            new OkgoNetwork(this).activeLianba(result,lianba_id,
                   etName.getText().toString(),
                   etPhone.getText().toString(),
                   etAddress.getText().toString(),
                   etMenpai.getText().toString(),
                   longitude,
                   latitude,
                   new BeanCallback<StringBean>(this, StringBean.class, true) {
                       @Override
                       public void onSuccess(StringBean bean, String s) {
                           ToastUtil.showToast(bean.getMsg());
                           EventBus.getDefault().post("Refresh_HomeFragment");
                           EventBus.getDefault().post("Refresh_DeviceInfo");
                           DevActive26Activity.this.baseFinish();
                       }
                   });

        } else {
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.qingshurunindexingming));
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.login_for_phone_tipe));
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.qingshurudizhi));
                    return;
                }
                if (TextUtils.isEmpty(etMenpai.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.qingshurunindemenpai));
                    return;
                }

                // The purchase path needs a JSON snapshot of device parameters stored under
                // BUY26DEVPARAM and the current BLE type, both read again on each confirm.
                String buy26DevStr = PreferenceUtil.getPreference_String("BUY26DEVPARAM", "");
                String bleType = PreferenceUtil.getPreference_String("CURRENT_BLE_TYPE", "");
                Buy26DevParam buy26DevParam = new Gson().fromJson(buy26DevStr, Buy26DevParam.class);
                // Expiration and install times become strings through concatenation with an empty
                // string, so a numeric value such as 30 becomes "30".
                Dev26BuyParam buyParam = new Dev26BuyParam(result,lianba_id,
                        etName.getText().toString(),
                        etPhone.getText().toString(),
                        etAddress.getText().toString(),
                        etMenpai.getText().toString(),
                        longitude,
                        latitude,
                 buy26DevParam.getDevice_serial(),
                        buy26DevParam.getZy_type_id(),
                        "" + buy26DevParam.getExpiration_time(),
                        "" + buy26DevParam.getInstall_time());
                // This branch leaves the current screen open; only the direct activation path
                // finishes it.
                GoodsDetail26Activity.Launch(mActivity, "Buy26Dev", buyParam,bleType,"1");
        }
    }



    /**
     * requestEachCombined emits one Permission summarising all three location permissions. It is
     * granted only when every one is granted, and it carries shouldShowRequestPermissionRationale
     * when at least one was denied without the do-not-ask-again choice.
     */
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .subscribe(new Consumer<Permission>() {
                               @Override
                               public void accept(Permission permission) throws Exception {
                                   String permissions = permission.name;
                                   if (permission.granted) {  //权限开启了
                                       // No address is set here; the address field is filled only
                                       // when a LocationEvent reaches onEvent.
                                       EventBus.getDefault().post("Refresh_HomeFragmentLocation");
                                   } else if (permission.shouldShowRequestPermissionRationale) {  //标记为拒绝，没有选择不在提示
                                       // Both denial cases show the same dialog, whose confirm
                                       // button opens the system permission page so the user can
                                       // enable location there.
                                       new MessageDialog(getString(R.string.warning), getString(R.string.cant_allow_permission_message), getString(R.string.to_setting_permission), getString(R.string.cancel))
                                               .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                   @Override
                                                   public boolean onClick(MessageDialog baseDialog, View v) {
                                                       PermissionPageUtils permissionPageUtils = new PermissionPageUtils(DevActive26Activity.this);
                                                       permissionPageUtils.jumpPermissionPage();
                                                       return false;
                                                   }
                                               })
                                               .show();
                                   } else { //标记为拒绝并代表不再提示，以后不能请求权限
                                       new MessageDialog(getString(R.string.warning), getString(R.string.cant_allow_permission_message), getString(R.string.to_setting_permission), getString(R.string.cancel))
                                               .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                                   @Override
                                                   public boolean onClick(MessageDialog baseDialog, View v) {
                                                       PermissionPageUtils permissionPageUtils = new PermissionPageUtils(DevActive26Activity.this);
                                                       permissionPageUtils.jumpPermissionPage();
                                                       return false;
                                                   }
                                               })
                                               .show();
                                   }
                               }
                           }
                );
    }

}
