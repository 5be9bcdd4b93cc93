/*
 * Collects a motor's code and owner details from six text fields and sends them in one save call
 * through OkgoNetwork. initView wires the title, the back button and the confirm button, and the
 * confirm button runs submit. submit only checks that the code and the name are non-empty before
 * sending. On a successful answer the server's message is shown and the screen closes. Nothing is
 * loaded up front, so getData stays empty.
 */
package com.android.autohome.feature.home.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;

/**
 * Binds a scanned motor to its owner: unique code, name, phone, address and what it drives.
 */
public class BindMotorActivity extends BaseActivity {

    /**
     * Filled in initView. submit reads them, and it is reachable only through the click listener
     * set there, so the fields are never read before they are assigned.
     */
    private EditText etCode, etName, etPhone, etAddress, etDetail, etUse;

    /**
     * The intent carries no extras, so the screen always opens with empty fields.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, BindMotorActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_motor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.titleBar_title)).setText(R.string.bind_motor_title);
        // Closes without sending anything. Typed values are dropped.
        findViewById(R.id.ll_left).setOnClickListener(v -> baseFinish());
        etCode = findViewById(R.id.et_code);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        etDetail = findViewById(R.id.et_detail);
        etUse = findViewById(R.id.et_yongtu);
        findViewById(R.id.rtv_ok).setOnClickListener(v -> submit());
    }

    @Override
    protected void getData() {
    }

    /**
     * Each field is trimmed before use. The code is checked first and the name second, and the
     * first empty one shows its toast and stops before any request. For example, a code of three
     * spaces trims to "" and never reaches the network. Phone, address, detail and the last field
     * may be empty and are then sent as empty strings.
     */
    private void submit() {
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(getString(R.string.bind_motor_code_empty));
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtil.showToast(getString(R.string.qingshurunindexingming));
            return;
        }
        // The two "" arguments are always fixed. The answer is parsed into a StringBean, and only
        // the success path is handled here.
        new OkgoNetwork(this).saveBindingMotor(code, etName.getText().toString().trim(), etPhone.getText().toString().trim(),
                etAddress.getText().toString().trim(), etDetail.getText().toString().trim(), etUse.getText().toString().trim(),
                "", "", new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String path) {
                        // The server's message is shown before the screen closes, so it stays
                        // visible after the close.
                        ToastUtil.showToast(bean.getMsg());
                        baseFinish();
                    }
                });
    }
}
