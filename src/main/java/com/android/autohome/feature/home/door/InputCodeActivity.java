/*
 * Collects a device serial number and verification code, optionally prefilled from the launching
 * intent, and asks the SDK manager to bind that device when the search button is pressed. Launch
 * packs the three values into extras, initView reads them back into fields, and getData copies the
 * non-empty ones into the two input boxes. When the bind result counts as a success, the click
 * handler requests the device's attribute list and records the bind time in preferences under a
 * key built from the serial number.
 */
package com.android.autohome.feature.home.door;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceInfoEntity;

public class InputCodeActivity extends BaseActivity {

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
    @BindView(R.id.seriesNumberEt)
    EditText seriesNumberEt;
    @BindView(R.id.searchEditTextContainer)
    RelativeLayout searchEditTextContainer;
    @BindView(R.id.verifycodeEt)
    EditText verifycodeEt;
    @BindView(R.id.verifycodeEditTextContainer)
    RelativeLayout verifycodeEditTextContainer;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    /**
     * Filled from the launching intent in initView; each one is null when its extra was absent.
     */
    private String device_type_id;
    private String seriesNumber;
    private String verifycode;

    /**
     * The extra keys written here must match the ones initView reads, or the screen opens with
     * empty fields.
     */
    public static void Launch(Context context, String device_type_id, String seriesNumber, String verifycode) {
        Intent intent = new Intent(context, InputCodeActivity.class);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriesNumber", seriesNumber);
        intent.putExtra("verifycode", verifycode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_input_code2;
    }

    @Override
    protected void getData() {
        // Relies on initView having filled the fields first; a null or empty value leaves its box
        // as the layout defines it, so a launch without a code shows an empty code input.
        if (!TextUtils.isEmpty(seriesNumber))
            seriesNumberEt.setText(seriesNumber);
        if (!TextUtils.isEmpty(verifycode))
            verifycodeEt.setText(verifycode);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.add_device);


        Intent intent = getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        seriesNumber = intent.getStringExtra("seriesNumber");
        verifycode = intent.getStringExtra("verifycode");

    }

    @OnClick({R.id.ll_left, R.id.searchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.searchBtn:
                // Only the serial number is trimmed; the verification code is sent exactly as
                // typed, surrounding spaces included.
                String seriseNum = seriesNumberEt.getText().toString().trim();
                String vercode = verifycodeEt.getText().toString();

                // An empty serial number or code ends the click silently, with no request and no
                // message.
                if (TextUtils.isEmpty(seriseNum)) {
                    return;
                }
                if (TextUtils.isEmpty(vercode)) {
                    return;
                }

                ZYSDKManage zySDKManage = new ZYSDKManage(InputCodeActivity.this);
                zySDKManage.bindDev(seriseNum, vercode, new ZYListener() {
                    @Override
                    public void callBackRetcode(int retcode, String msg) {
                        // ZYerrorCodeUtils judges the return code and message; any result it does
                        // not count as a success leads to no further step here.
                        boolean isSuccess = ZYerrorCodeUtils.isSuccess(InputCodeActivity.this, retcode, msg);
                        if (isSuccess) {
                            getDeviceStatus(seriseNum, vercode);
                            // For serial "AB12" the key is "DEV_ADD_TIMEAB12" and the value is the
                            // current epoch milliseconds as text; a later successful bind of the
                            // same serial overwrites it.
                            PreferenceUtil.putString(AppApplication.getInstances(), "DEV_ADD_TIME" + seriseNum, "" + System.currentTimeMillis());
                        }

                    }
                });
                break;
        }
    }

    /**
     * Requests the attribute list for the given serial number through a fresh SDK manager
     * instance.
     */
    private void getDeviceStatus(String seriesNumber, String verifycode) {
        ZYSDKManage zySDKManage = new ZYSDKManage(InputCodeActivity.this);
        zySDKManage.getDevAttrList(seriesNumber, new ZYListener.getDevInfo() {

            @Override
            public void callBackDevInfo(DeviceInfoEntity data, int retcode, String msg) {

            }
        });
    }
}
