/*
 * Collects a debtor's name, mobile and address and registers a debt device with the server. When a
 * Bluetooth MAC was passed in, submitting first posts a DebtNewDevEvent carrying two random hex
 * values and then waits. The DebtNewDevSuccessEvent handler then calls submit with the two values
 * joined. Without a MAC, submit runs at once with an empty pass. A successful registration posts
 * DebtSearchEvent, sets RESULT_OK for the caller of Launch and finishes.
 */
package com.android.autohome.feature.mine.debt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.debt.event.DebtNewDevEvent;
import com.android.autohome.feature.mine.debt.event.DebtNewDevSuccessEvent;
import com.android.autohome.feature.mine.debt.event.DebtSearchEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.security.SecureRandom;

/**
 * 新增债务设备: 填写欠款人信息; 已连上的连把先经蓝牙写入锁车密码, 成功后登记到服务器
 */
public class CreatNewDebtDevActivity extends BaseActivity implements View.OnClickListener {

    private EditText etName;
    private EditText etMobile;
    private EditText etAzdz;

    /**
     * Read once from the Launch intent in initView. Any value that was not supplied is null.
     */
    private String qrCode;
    private String keyhash;
    private String keyEnd;
    private String macAddress;
    private String bleType;

    /**
     * Starts the screen with request code 100, so the caller's onActivityResult sees 100 with
     * RESULT_OK only after a successful registration.
     */
    public static void Launch(Activity activity, String did_id, String qrCode, String keyhash, String keyEnd, String macAddress, String bleType) {
        Intent intent = new Intent(activity, CreatNewDebtDevActivity.class);
        intent.putExtra("did_id", did_id);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("keyEnd", keyEnd);
        intent.putExtra("macAddress", macAddress);
        intent.putExtra("bleType", bleType);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_creat_new_debt_dev;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        qrCode = intent.getStringExtra("qrCode");
        keyhash = intent.getStringExtra("keyhash");
        keyEnd = intent.getStringExtra("keyEnd");
        macAddress = intent.getStringExtra("macAddress");
        bleType = intent.getStringExtra("bleType");
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.debt_new_dev);
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etAzdz = findViewById(R.id.et_azdz);
        findViewById(R.id.ll_left).setOnClickListener(this);
        findViewById(R.id.rtv_submit).setOnClickListener(this);
    }

    @Override
    protected void getData() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_submit:
                // Checks run name, then mobile, then address. Because of trim, a field of only
                // spaces counts as empty, and the first empty field shows its toast and stops the
                // submit.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.qingshuruxingming));
                    return;
                }
                if (TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.qingshurushoujihao));
                    return;
                }
                if (TextUtils.isEmpty(etAzdz.getText().toString().trim())) {
                    ToastUtil.showToast(getString(R.string.qingshurudizhi));
                    return;
                }
                // TextUtils.isEmpty treats null as empty, so a missing macAddress extra also takes
                // the register-only path.
                if (TextUtils.isEmpty(macAddress)) {
                    // 扫码绑定: 没有蓝牙连接, 只登记
                    submit("");
                } else {
                    // 写入锁车密码, 连把确认后 (DebtNewDevSuccessEvent) 再登记
                    showLoadingDialog();
                    // The loading dialog stays up until the success event arrives and onEvent
                    // dismisses it.
                    EventBus.getDefault().post(new DebtNewDevEvent("newDebt", "04", randomHex(), randomHex(), macAddress, keyEnd));
                }
                break;
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and is reached only while this object is
     * registered with the default EventBus. For example, pass1 "3a" and pass2 "c7" give the pass
     * "3a,c7".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DebtNewDevSuccessEvent event) {
        dismissDialog();
        submit(event.getPass1() + "," + event.getPass2());
    }

    private void submit(String pass) {
        String macAndKey4 = "";
        if (!TextUtils.isEmpty(macAddress)) {
            // Removes the colons, appends keyEnd and bleType, then lowercases. For example,
            // "AA:BB:CC:DD:EE:FF" with keyEnd "12AB" and bleType "1" gives "aabbccddeeff12ab1".
            macAndKey4 = (macAddress.replace(":", "") + keyEnd + bleType).toLowerCase();
        }
        // Arguments go as name, address, mobile, which is not the order the fields are validated
        // in.
        new OkgoNetwork(this).editDebtDevice(etName.getText().toString().trim(), etAzdz.getText().toString().trim(),
                etMobile.getText().toString().trim(), "", qrCode, keyhash, macAndKey4, pass,
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        ToastUtil.showToast(bean.getMsg());
                        // Posted before finishing, so subscribers to DebtSearchEvent are told of
                        // the new device.
                        EventBus.getDefault().post(new DebtSearchEvent(""));
                        setResult(RESULT_OK);
                        baseFinish();
                    }
                });
    }

    /**
     * 两位十六进制随机数 (10..ff)
     */
    private String randomHex() {
        // 16 plus a value in 0..239 gives 16..255, which always prints as two hex digits: 0 gives
        // "10", 42 gives "3a", and 239 gives "ff".
        return Integer.toHexString(16 + new SecureRandom().nextInt(240));
    }
}
