/*
 * Screen for typing a device serial number and verify code by hand. Launch starts it with the
 * device type id as an extra, and initView stores that id. The search button checks that both
 * trimmed inputs are non-empty, showing a toast for the first empty one, before closing the
 * screen. A child result of 200 is passed back to this screen's caller, and this screen then
 * closes too.
 */
package com.android.autohome.feature.home.camera;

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
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.ToastUtil;

/**
 * 手动输入设备序列号
 */

public class InputCodeActivity extends BaseActivity {

  /**
   * Only the device type id travels as an extra.
   */
  public static void Launch(Context mContext, String device_type_id) {
    Intent intent = new Intent(mContext, InputCodeActivity.class);
    intent.putExtra("device_type_id", device_type_id);
    mContext.startActivity(intent);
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

  private String device_type_id;

  @Override
  protected int getLayout() {
    return R.layout.activity_input_code;
  }

  @Override
  protected void getData() {

  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    titleBarTitle.setText(getString(R.string.input_hand));
    Intent intent = getIntent();
    // This is null when the screen is started without the extra.
    device_type_id = intent.getStringExtra("device_type_id");
  }

  /**
   * 返回，或校验序列号和验证码非空后关闭页面
   *
   * @param view 被点击的视图
   */
  @OnClick({R.id.ll_left, R.id.searchBtn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_left:
        baseFinish();
        break;
      case R.id.searchBtn:
        // Trimming first means input of only spaces, such as "   ", counts as empty and triggers
        // the toast.
        String serialNO = seriesNumberEt.getText().toString().trim();
        String verifyCode = verifycodeEt.getText().toString().trim();
        // The serial number is checked first, so when both fields are empty only its message
        // shows.
        if (TextUtils.isEmpty(serialNO)) {
          ToastUtil.showToast(getString(R.string.xulie_nonull));
          return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
          ToastUtil.showToast(getString(R.string.code_nonull));
          return;
        }
        baseFinish();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 200 is the same value as InitYsDeviceActivity.RESULT_SUCCESS; any other code leaves this
    // screen open.
    if (resultCode == 200) {
      setResult(200);
      baseFinish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
