/*
 * Form for applying to become an installer. Tapping the address row first explains why location is
 * needed, then asks for the location permissions, then opens a map screen to pick a place. That
 * screen's result fills the location fields. Two checkboxes act as a yes/no pair for the installer
 * type. Submit is refused until a longitude and latitude have come back from the map screen.
 * Otherwise it posts the address, the coordinates, the service text, the years text and the type
 * code, then closes the screen.
 */
package com.android.autohome.feature.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.other.LocationMapActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ApplyInstallerActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_get_address)
    TextView tvGetAddress;
    @BindView(R.id.tv_address_installer)
    TextView tvAddressInstaller;
    @BindView(R.id.line_dizhi)
    View lineDizhi;
    @BindView(R.id.checkbox_yes)
    CheckBox checkboxYes;
    @BindView(R.id.checkbox_false)
    CheckBox checkboxFalse;
    @BindView(R.id.ll_installer_weixiu)
    LinearLayout llInstallerWeixiu;
    @BindView(R.id.line_weixiu)
    View lineWeixiu;
    @BindView(R.id.et_service)
    EditText etService;
    @BindView(R.id.ll_installer_fuwudian)
    LinearLayout llInstallerFuwudian;
    @BindView(R.id.ll_installer_address)
    LinearLayout llInstallerAddress;
    @BindView(R.id.ll_installer_experience)
    LinearLayout llInstallerExperience;
    @BindView(R.id.line_jingyan)
    View lineJingyan;
    @BindView(R.id.et_years)
    EditText etYears;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private String provinceName;//省份
    private String cityName;//城市
    private String adName;//区域
    private String snippet;//地址标题
    private String title;
    /**
     * Longitude and latitude stay null until onActivityResult receives a location, and apply uses
     * that null check to block submission.
     */
    private String lng;
    private String lat;

    /**
     * Starts the form empty. Nothing is passed in, and getData loads nothing.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, ApplyInstallerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.apply_installer));

        // Gives a white status bar with dark icons and fits the layout inside the system bars. The
        // toolbar is then made white to match.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);

        // Each box sets the other to the opposite state, so changing one always flips the other.
        // Unchecking "yes" checks "no", so the user cannot leave both unchecked. The other box's
        // listener then sets this box to the value it already has, and CheckBox does not fire a
        // listener for an unchanged state, so the two listeners do not loop.
        checkboxYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxFalse.setChecked(false);
                } else {
                    checkboxFalse.setChecked(true);
                }
            }
        });
        checkboxFalse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkboxYes.setChecked(false);
                } else {
                    checkboxYes.setChecked(true);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_installer;
    }

    /**
     * Nothing is loaded up front, because every field is filled by the user or by the map result.
     */
    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.tv_get_address, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_get_address:
                checkPermission();
                break;
            case R.id.tv_ok:
                apply();
                break;
        }
    }

    private void apply() {
        // Without a picked location, the toast repeats the address prompt's own text and no
        // request is made.
        if (lng == null || lat == null) {
            ToastUtil.showToast(tvGetAddress.getText().toString());
            return;
        }
        // Province, city and district joined by commas, for example "A,B,C". Nothing is posted
        // before a location is picked.
        String address = provinceName + "," + cityName + "," + adName;
        // A checked "yes" box sends "1". Anything else sends "2", including a starting state where
        // neither box has been touched.
        String installerType = checkboxYes.isChecked() ? "1" : "2";
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // The detailed address is the snippet and the title joined with no separator. The service
        // and years texts are sent as typed, even when empty.
        okgoNetwork.applyForInstaller(address, snippet + title, lng, lat, etService.getText().toString(), etYears.getText().toString(), installerType, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean o, String result) {
                ToastUtil.showToast(o.getMsg());
                baseFinish();
            }
        });
    }
    private void checkPermission() {
        // The explanation dialog is shown first, and the system request only starts from its
        // confirm action.
        mActivity.showPermissionDescription(getString(R.string.dingweiquanxianshuoming), getString(R.string.dingweianzhuangweizhi), v -> {
            RxPermissions rxPermissions = new RxPermissions(this);
            // requestEachCombined emits one combined Permission, which counts as granted only when
            // all three location permissions are granted.
            rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    String name = permission.name;
                    if (permission.granted) {
                        // The map screen's result comes back through onActivityResult, where it is
                        // matched on the result code.
                        LocationMapActivity.Launch(ApplyInstallerActivity.this);
                    } else {
                        // If any of the permissions is refused, a warning dialog is shown whose
                        // confirm button opens the app's permission settings page.
                        new MessageDialog(getString(R.string.warning), getString(R.string.cant_allow_permission_message), getString(R.string.to_setting_permission), getString(R.string.cancel))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        new PermissionPageUtils(ApplyInstallerActivity.this).jumpPermissionPage();
                                        return false;
                                    }
                                }).show();
                    }
                }
            });

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any screen that returns RESULT_LOCATION fills these
        // fields.
        if (resultCode == LocationMapActivity.RESULT_LOCATION) {
            provinceName = data.getStringExtra("provinceName");//省份
            cityName = data.getStringExtra("cityName");//城市
            adName = data.getStringExtra("adName");//区域
            snippet = data.getStringExtra("snippet");//地址标题
            title = data.getStringExtra("title");
            lng = data.getStringExtra("lng");//经度
            lat = data.getStringExtra("lat");//纬度
            // The displayed address joins all five parts with no separators, unlike the
            // comma-joined address that apply sends.
            tvAddressInstaller.setText(provinceName + cityName + adName + snippet + title);
        }
    }
}
