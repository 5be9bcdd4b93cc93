/*
 * Screen in the add-camera flow that asks the user to confirm the device is initialized before
 * moving on to network setup. Launch passes the serial number, verify code, device type id and
 * device type as extras and starts the screen for a result. initView reads these values back, and
 * the confirm button passes them on to MyWifiNetConfigActivity. When a child screen returns
 * RESULT_SUCCESS, this screen forwards the same code to its own caller and closes.
 */
package com.android.autohome.feature.home.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.flyco.roundview.RoundTextView;

/**
 * 增加摄像头-初始化萤石设备
 */

public class InitYsDeviceActivity extends BaseActivity {

  /**
   * The extra keys must match the ones read in initView; request code 100 is not checked in
   * onActivityResult here.
   */
  public static void Launch(Activity mActivity, String mSerialNoStr, String mSerialVeryCodeStr,
      String device_type_id, String ysdeviceType) {
    Intent intent = new Intent(mActivity, InitYsDeviceActivity.class);
    intent.putExtra("mSerialNoStr", mSerialNoStr);
    intent.putExtra("mSerialVeryCodeStr", mSerialVeryCodeStr);
    intent.putExtra("device_type_id", device_type_id);
    intent.putExtra("ysdeviceType", ysdeviceType);
    mActivity.startActivityForResult(intent, 100);
  }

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
  @BindView(R.id.checkbox)
  CheckBox checkbox;
  @BindView(R.id.ll_check)
  LinearLayout llCheck;
  @BindView(R.id.rt_btn)
  RoundTextView rtBtn;

  private String mSerialNoStr, mSerialVeryCodeStr; //设备序列号和验证码
  private String device_type_id, ysdeviceType;

  /**
   * Used both as the code expected from the next screen and as the code this screen returns on
   * success.
   */
  public static final int RESULT_SUCCESS = 200;

  @Override
  protected int getLayout() {
    return R.layout.activity_init_ys_device;
  }

  @Override
  protected void getData() {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    titleBarTitle.setText(getString(R.string.chushihua_shebei));
    Intent intent = getIntent();
    mSerialNoStr = intent.getStringExtra("mSerialNoStr");
    mSerialVeryCodeStr = intent.getStringExtra("mSerialVeryCodeStr");
    device_type_id = intent.getStringExtra("device_type_id");
    ysdeviceType = intent.getStringExtra("ysdeviceType");
    // The button starts locked, and only checking the box makes it tappable.
    rtBtn.setClickable(false);
    //如何设备已经初始化，点击按钮，跳转到网络配置界面
    checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box gives the button the theme color and enables it; unchecking restores
        // the locked color and disables it, so the button state always follows the box.
        if (isChecked) {
          rtBtn.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color));
          rtBtn.setClickable(true);
        } else {
          rtBtn.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
          rtBtn.setClickable(false);
        }
      }
    });

  }

  @OnClick({R.id.ll_left, R.id.rt_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_left:
        baseFinish();
        break;
      case R.id.rt_btn:
        // Passes the four values received at launch on unchanged.
        MyWifiNetConfigActivity
            .Launch(this, mSerialNoStr, mSerialVeryCodeStr, device_type_id, ysdeviceType);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other result code, including a cancel (0), leaves this screen open; requestCode is not
    // looked at.
    if (resultCode == RESULT_SUCCESS) {
      setResult(RESULT_SUCCESS);
      baseFinish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
