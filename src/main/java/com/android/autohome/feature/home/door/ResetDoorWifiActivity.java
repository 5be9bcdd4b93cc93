/*
 * Shows a step in adding a door device: when the user presses next, it makes sure the app may
 * write system settings before handing over to DoorWifiActivity. Launch puts three strings into
 * intent extras. initView reads them once, and every path out of the next button passes them on
 * unchanged to DoorWifiActivity.Launch. A result code of 200 from any activity started here is
 * passed back to this screen's own caller and ends the screen, so a success further down the flow
 * unwinds through it.
 */
package com.android.autohome.feature.home.door;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public class ResetDoorWifiActivity extends BaseActivity {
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
    @BindView(R.id.rt_next)
    RoundTextView rtNext;
    /**
     * Set in initView from the extras. It is null if the caller did not put that extra.
     */
    private String keyhash;
    private String vercode;
    private String device_type_id;
    /**
     * Custom success code that onActivityResult checks and passes back to the caller. It differs
     * from Activity.RESULT_OK, so a child that finishes with RESULT_OK does not end this screen.
     */
    public static final int RESULT_SUCCESS = 200;

    /**
     * Starts this screen for a result with request code 100. The caller sees RESULT_SUCCESS in its
     * own onActivityResult once the flow completes.
     */
    public static void Launch(Activity activity, String keyhash, String vercode, String device_type_id) {
        Intent intent = new Intent(activity, ResetDoorWifiActivity.class);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("vercode", vercode);
        intent.putExtra("device_type_id", device_type_id);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_door_wifi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.add_device);
        Intent intent = getIntent();
        keyhash = intent.getStringExtra("keyhash");
        vercode = intent.getStringExtra("vercode");
        device_type_id = intent.getStringExtra("device_type_id");
    }

    @OnClick({R.id.ll_left, R.id.rt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_next:
                // Settings.System.canWrite exists only from API 23, so older systems skip the
                // check and go straight on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断当前系统是否已经获得了该权限
                    if (!Settings.System.canWrite(this)) {
                        // OK sends the user to the system page that grants write-settings to this
                        // package. Cancel carries on to DoorWifiActivity without the permission.
                        new MessageDialog(getString(R.string.prompt),
                                getString(R.string.peizhi_xitongshezhi),
                                getString(R.string.confirm),
                                getString(R.string.cancel))
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        //若没有权限，申请权限
                                        Intent intent2 = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                                        // Coming back from the settings page does not move the
                                        // flow on by itself. Unless that page reports 200, the
                                        // user stays here and must tap next again.
                                        startActivityForResult(intent2, 101);//101，自定义的请求常量
                                        return false;
                                    }
                                }).setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                DoorWifiActivity.Launch(ResetDoorWifiActivity.this, keyhash, vercode, device_type_id);
                                return false;
                            }
                        }).show();
                    } else {
                        DoorWifiActivity.Launch(this, keyhash, vercode, device_type_id);
                    }
                } else {
                    DoorWifiActivity.Launch(this, keyhash, vercode, device_type_id);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so 200 from either the settings page or
        // DoorWifiActivity finishes this screen. Any other result code leaves it open.
        if (resultCode == RESULT_SUCCESS) {
            setResult(RESULT_SUCCESS);
            baseFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
