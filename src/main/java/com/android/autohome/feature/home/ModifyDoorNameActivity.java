/*
 * Lets the user rename a 4G device and saves the new name to the server. Launch passes the current
 * name plus the device and relation ids, and initView puts the name into the EditText and shows a
 * confirm label in the title bar. Confirming sends the text as typed through editLianba4G. On
 * success it posts two refresh events on the default EventBus and closes the screen.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class ModifyDoorNameActivity extends BaseActivity {
    private String name;
    private String a4BleKeyHash;
    private String device_id;
    private String relation_id;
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
    @BindView(R.id.et_devicename)
    EditText etDevicename;

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_door_name;
    }


    /**
     * The screen is started with startActivity, not for a result, so callers learn of the change
     * only through the EventBus posts in editor4Gdev.
     */
    public static void Launch(Context context, String name, String device_id, String relation_id) {
        Intent intent = new Intent(context, ModifyDoorNameActivity.class);
        intent.putExtra("device_id", device_id);
        intent.putExtra("name", name);
        intent.putExtra("relation_id", relation_id);
        context.startActivity(intent);
    }


    @Override
    protected void initView(Bundle bundle) {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        a4BleKeyHash = intent.getStringExtra("a4BleKeyHash");
        device_id = intent.getStringExtra("device_id");
        relation_id = intent.getStringExtra("relation_id");

        titleBarTitle.setText(getString(R.string.modify_device_name));
        // ll_right is the click target that onViewClicked handles as confirm, so both it and its
        // label must be made visible.
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.confirm);
        etDevicename.setText(name);

    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Empty text shows a toast and stops here. Text made only of spaces is not empty,
                // so it is sent as it is.
                String device_name = etDevicename.getText().toString();
                if (TextUtils.isEmpty(device_name)) {
                    ToastUtil.showToast(getString(R.string.qingshurushebeiming));
                    return;
                }
                // Without a device_id the click does nothing: no request is sent, no toast
                // appears, and the screen stays open.
                if (!TextUtils.isEmpty(device_id)) {
                    editor4Gdev(device_name);
                }
                break;
        }
    }

    private void editor4Gdev(String device_name) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // Only onSuccess is overridden here, so only a successful reply closes the screen. The "3"
        // and null arguments are the same for every rename.
        okgoNetwork.editLianba4G(relation_id, device_id, "3", device_name, null, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                // Subscribers must match the exact string "Refresh_HomeFragment" and the
                // RefreshDevceEvent type, which carries an empty first value and the new name.
                EventBus.getDefault().post("Refresh_HomeFragment");
                EventBus.getDefault().post(new RefreshDevceEvent("", device_name));
                baseFinish();
            }
        });
    }


}
