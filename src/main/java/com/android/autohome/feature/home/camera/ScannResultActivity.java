/*
 * Screen that sends a scanned camera to the server through addEZDevice and shows the outcome.
 * Launch passes the serial, the verification code, device_type_id and ysdeviceType as extras and
 * starts the screen for result with request code 100. initView reads the extras back, and getData
 * sends the add request using them. The server's answer sets addStatus, which decides what the
 * rt_btn button opens: SetCameraNameActivity for "setName", and InitYsDeviceActivity for anything
 * else. When a child screen returns RESULT_SUCCESS, this screen passes the same code on to its
 * caller and closes.
 */
package com.android.autohome.feature.home.camera;

import am.widget.multiactiontextview.MultiActionTextView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.bean.GetRelationIdBean;
import com.android.autohome.bean.StringBean;
import com.android.autohome.bean.YsCodeBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.AddYsDevBean;
import com.android.autohome.feature.home.bean.EZDeviceDetailBean;
import com.android.autohome.feature.home.bean.IsArrowAddCamera;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.YSerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.http.callback.StringTypeCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ScannResultActivity extends BaseActivity {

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
    @BindView(R.id.tv_sult)
    TextView tvSult;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.mat_tv_content)
    MultiActionTextView matTvContent;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.card_message)
    CardView cardMessage;
    @BindView(R.id.rt_btn)
    RoundTextView rtBtn;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    /**
     * Filled from the intent in initView and reused for the add request and for every screen
     * launched from here.
     */
    private String mSerialNoStr;
    private String mSerialVeryCodeStr;
    private String device_type_id;
    private String ysdeviceType;
    /**
     * Result code passed up the chain. When a child finishes with it, onActivityResult forwards it
     * and closes this screen too.
     */
    public static final int RESULT_SUCCESS = 200;
    /**
     * Set only in the success branch of addEZDevice, so SetCameraNameActivity would receive null
     * if it were launched without that success.
     */
    private String device_id;
    /**
     * Starts empty instead of null, so the equals calls in onViewClicked work before any response
     * arrives.
     */
    private String addStatus = "";

    /**
     * The caller's onActivityResult gets RESULT_SUCCESS when the setup chain started here
     * completes.
     */
    public static void Launch(Activity mActivity, String serialNo, String serialVeryCode, String device_type_id, String ysdeviceType) {
        Intent intent = new Intent(mActivity, ScannResultActivity.class);
        intent.putExtra("mSerialNoStr", serialNo);
        intent.putExtra("mSerialVeryCodeStr", serialVeryCode);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("ysdeviceType", ysdeviceType);
        mActivity.startActivityForResult(intent, 100);
    }

    /**
     * Uses the serial, code and type fields that initView reads, so it must run after initView.
     */
    @Override
    protected void getData() {
        // The verification code comes first and the serial second, with the shexiangtou string as
        // the name and an empty fourth argument.
        OkgoNetwork.getStatic(this).addEZDevice(mSerialVeryCodeStr, mSerialNoStr, getString(R.string.shexiangtou), "", device_type_id, new BeanCallback<AddYsDevBean>(this, AddYsDevBean.class, true) {
            @Override
            public void onSuccess(AddYsDevBean addYsDevBean, String msg) {
                // A successful add enables the button in the theme colour straight away, without
                // the checkbox being ticked.
                device_id = addYsDevBean.getResult().getDevice_id();
                addStatus = "setName";
                tvSult.setText(addYsDevBean.getMsg());
                rtBtn.setVisibility(View.VISIBLE);
                rtBtn.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color));
                rtBtn.setClickable(true);
                EventBus.getDefault().post("Refresh_HomeFragment");
            }

            @Override
            public void onDefeat(AddYsDevBean bean, String path, String data) {
                // The failure body is parsed by hand to read status, msg and result. A null body
                // only dismisses the dialog and leaves the screen as it was.
                ScannResultActivity.this.dismissDialog();
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        String result = jsonObject.optString("result");
                        KLog.e("添加失败", status + "");
                        KLog.e("添加失败", msg);
                        KLog.e("添加失败", result);
                        KLog.e("添加失败", path);
                        // Status 8860 parses result as IsArrowAddCamera.ResultBean and hands its
                        // fee and fee description to NoWhiteListCameraActivity, together with the
                        // serial and verification code.
                        if (status == 8860) {
                            IsArrowAddCamera.ResultBean payBean = JSON.parseObject(result, IsArrowAddCamera.ResultBean.class);
                            String camera_white_list_fee = payBean.getCamera_white_list_fee();
                            String camera_white_list_fee_description = payBean.getCamera_white_list_fee_description();
                            NoWhiteListCameraActivity.Launch(ScannResultActivity.this.mActivity, camera_white_list_fee, camera_white_list_fee_description, mSerialNoStr, mSerialVeryCodeStr);
                            tvSult.setText(msg);
                        } else {
                            // Any other status is passed to YSerrorCodeUtils with the result
                            // string. A non-empty message from it replaces msg in front of result;
                            // for example, message "X" with result "20" shows "X20".
                            YsCodeBean modeye = YSerrorCodeUtils.isSuccess(ScannResultActivity.this.mActivity, result);
                            boolean success = modeye.isSuccess();

                            if (!TextUtils.isEmpty(modeye.getMessage())) {
                                tvSult.setText(modeye.getMessage() + result);
                            } else {
                                tvSult.setText(msg + result);
                            }
                            // With a success flag, the checkbox row, the card and the button
                            // appear and llMessage is hidden; otherwise only llMessage is shown.
                            // addStatus stays empty here, so the button leads to
                            // InitYsDeviceActivity, and it stays unclickable until the box is
                            // ticked.
                            if (success) {
                                llCheck.setVisibility(View.VISIBLE);
                                cardMessage.setVisibility(View.VISIBLE);
                                rtBtn.setVisibility(View.VISIBLE);
                                llMessage.setVisibility(View.GONE);
                            } else {
                                llMessage.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is shown as it came.
                        tvSult.setText(data);
                    }
                }
            }

            @Override
            public void onOver() {
                // Shows the scanned serial before the base callback's own handling.
                tvSerial.setText(mSerialNoStr);
                super.onOver();
            }
        });
    }

    /**
     * 查询设备状态，状态为1时可设置名称，否则删除该设备
     */
    private void GetEzDeviceInfo(String message) {
        new OkgoNetwork(this).getysSingleDeviceInfo(mSerialNoStr, new StringTypeCallback() {
            @Override
            public void getResult(boolean isSuccess, String path, String data) {
                if (isSuccess) {
                    try {
                        KLog.e("GetEzDeviceInfo", data);
                        EZDeviceDetailBean info = JSON.parseObject(data, EZDeviceDetailBean.class);
                        int status = info.getData().getStatus();
                        if (status == 1) {
                            addStatus = "setName";
                            tvSult.setText(message);
                            rtBtn.setVisibility(View.VISIBLE);
                            rtBtn.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color));
                            rtBtn.setClickable(true);
                        } else {
                            getRelation_id(mSerialNoStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getRelation_id(String serialNo) {
        String USER_MOBILE = PreferenceUtil.getPreference_String("USER_MOBILE", "");
        new OkgoNetwork(this).getDeviceUserId(USER_MOBILE, serialNo, new BeanCallback<GetRelationIdBean>(this, GetRelationIdBean.class, true) {
            @Override
            public void onSuccess(GetRelationIdBean getRelationIdBean, String msg) {
                String relation_id = getRelationIdBean.getResult().getRelation_id();
                deleteDevice(relation_id);
            }
        });
    }

    private void deleteDevice(String relationid) {
        new OkgoNetwork(this).deleteYs(relationid, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
                EventBus.getDefault().post("Refresh_HomeFragment");
                addStatus = "resetWifi";
                tvSult.setText(getString(R.string.camera_not_online));
                llCheck.setVisibility(View.VISIBLE);
                cardMessage.setVisibility(View.VISIBLE);
                rtBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scann_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the four extras and starts the button disabled. The checkbox listener then ties
        // both the button's colour and its clickability to the tick.
        titleBarTitle.setText(R.string.add_device);
        Intent intent = getIntent();
        mSerialNoStr = intent.getStringExtra("mSerialNoStr");
        mSerialVeryCodeStr = intent.getStringExtra("mSerialVeryCodeStr");
        device_type_id = intent.getStringExtra("device_type_id");
        ysdeviceType = intent.getStringExtra("ysdeviceType");
        rtBtn.setClickable(false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking restores the theme colour and makes the button clickable. Unticking
                // greys it with theme_color_lock and disables it, which also overrides the state
                // set after a successful add.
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
                // Every button press posts the refresh event before it navigates, whatever
                // addStatus holds.
                EventBus.getDefault().post("Refresh_HomeFragment");
                // "setName" opens naming with device_id. "resetWifi" and the initial empty value
                // both open InitYsDeviceActivity with the original scan data.
                if (addStatus.equals("setName")) {
                    SetCameraNameActivity.Launch(this, device_id);
                } else if (addStatus.equals("resetWifi")) {
                    InitYsDeviceActivity.Launch(this, mSerialNoStr, mSerialVeryCodeStr, device_type_id, ysdeviceType);
                } else {
                    InitYsDeviceActivity.Launch(this, mSerialNoStr, mSerialVeryCodeStr, device_type_id, ysdeviceType);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_SUCCESS is acted on, and the request code is not checked, so success from
        // either launched screen closes this one. Any other result, such as a cancelled child,
        // leaves this screen open.
        if (resultCode == RESULT_SUCCESS) {
            setResult(RESULT_SUCCESS);
            baseFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
