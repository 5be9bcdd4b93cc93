/*
 * Checks a scanned door device's bind state and, when the device is free, binds it to the current
 * account. initView reads keyhash, vercode and device_type_id from the intent and either sends a
 * user whose IS_ZY_USER is "2" to RegisterZyActivity or asks ZYSDKManage for the bind state, then
 * shows text and views to match. getData, separately, counts the devices from two lists to build
 * defaultName. A successful bindDev triggers several follow-up calls: it stores a timestamp, opens
 * InitDoorDevActivity, names the device, which then sets its icon, and sends its expire time to
 * the server through OkgoNetwork. A child returning RESULT_SUCCESS makes this screen pass that
 * result up and close.
 */
package com.android.autohome.feature.home.camera;

import am.widget.multiactiontextview.MultiActionTextView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.Dev4gListBean;
import com.android.autohome.feature.home.door.InitDoorDevActivity;
import com.android.autohome.feature.login.RegisterZyActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.List;

public class DoorScanResultActivity extends BaseActivity {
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
    private String vercode;
    /**
     * The result code that, coming back from a child, this activity forwards to its own caller
     * before finishing.
     */
    public static final int RESULT_SUCCESS = 200;

    @BindView(R.id.rt_btn)
    RoundTextView rtBtn;
    @BindView(R.id.tv_serial)
    TextView tvSerial;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.ll_message)
    LinearLayout llMessage;
    @BindView(R.id.mat_tv_content)
    MultiActionTextView matTvContent;
    @BindView(R.id.card_message)
    CardView cardMessage;
    private String device_type_id;
    private int device_status = 2;
    private String keyhash;
    /**
     * Stays empty until getData's nested callbacks both succeed; addZyDev passes whatever value it
     * holds at that moment as the device name.
     */
    private String defaultName = "";

    /**
     * Both overloads start for a result with request code 100; this one leaves qrCode unset, so
     * getStringExtra returns null for it.
     */
    public static void Launch(Activity mActivity, String keyhash, String vercode, String device_type_id) {
        Intent intent = new Intent(mActivity, DoorScanResultActivity.class);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("vercode", vercode);
        intent.putExtra("device_type_id", device_type_id);
        mActivity.startActivityForResult(intent, 100);
    }

    public static void Launch(Activity mActivity, String keyhash, String vercode, String device_type_id, String qrCode) {
        Intent intent = new Intent(mActivity, DoorScanResultActivity.class);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("vercode", vercode);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("qrCode", qrCode);
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_door_scan_result;
    }

    @Override
    protected void getData() {
        // The SDK list is fetched only inside the success of the 4G list call, so both sizes are
        // known together; a failure of either leaves defaultName empty.
        new OkgoNetwork(mActivity).Dev4GList(new BeanCallback<Dev4gListBean>(this, Dev4gListBean.class, false) {
            @Override
            public void onSuccess(Dev4gListBean bean, String toastStr) {
                List result = bean.getResult();
                new ZYSDKManage(mActivity).getDevList(new ZYListener.getDevList() {
                    @Override
                    public void callBackDevList(List<DeviceInfoEntity> list, int retcode, String retmsg) {
                        boolean success = ZYerrorCodeUtils.isSuccess(DoorScanResultActivity.this, retcode, retmsg);
                        if (success) {
                            KLog.e("设备数量2", "" + list.size());
                            // Example: 2 entries from Dev4GList and 3 from getDevList store "5",
                            // read back as 5, so defaultName is the lianba string followed by 6.
                            PreferenceUtil.setPreference_String("DEVICE_COUNT", "" + (list.size() + result.size()));
                            Integer DEVICE_COUNT = Integer.valueOf(PreferenceUtil.getPreference_String("DEVICE_COUNT", "0"));
                            defaultName = getString(R.string.lianba) + (DEVICE_COUNT + 1);


                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        keyhash = intent.getStringExtra("keyhash");
        vercode = intent.getStringExtra("vercode");
        device_type_id = intent.getStringExtra("device_type_id");
        qrCode = intent.getStringExtra("qrCode");
        titleBarTitle.setText(R.string.add_device);
        // A missing preference reads as "1" and goes on to the bind check; only "2" redirects to
        // registration, and then the bind check never runs.
        String is_zy_user = PreferenceUtil.getPreference_String("IS_ZY_USER", "1");
        if (is_zy_user.equals("2")) {
            RegisterZyActivity.Launch(mActivity);
            ToastUtil.showToast(getString(R.string.zhanghaoweijihuo));
        } else {
            getMyDevice(keyhash);
        }

    }

    private String qrCode;

    private void getMyDevice(String keyhash) {

        // The dialog is shown before the asynchronous call and dismissed first thing in its
        // callback, whether or not the call succeeded.
        showLoadingDialog();
        new ZYSDKManage(DoorScanResultActivity.this).getDevBindState(keyhash, vercode, new ZYListener.getBindAndOnlineState() {
            @Override
            public void callBackState(boolean isBind, boolean isOnline, boolean isBindBySelf, String phone, int retcode, String retmsg) {

                dismissDialog();

                boolean success = ZYerrorCodeUtils.isSuccess(mActivity, retcode, retmsg);
                // On failure nothing below runs and the views keep their layout state; showing the
                // error is left to ZYerrorCodeUtils.isSuccess.
                if (success) {
                    // Bound by the current user only changes the text; the views keep the
                    // visibility the layout gives them.
                    if (isBind) {
                        //设备已绑定
                        if (isBindBySelf) {
                            //被自己绑定
                            tvSult.setText(getString(R.string.door_shebeiyibeizijitianjia));

                        } else {
                            //被他人绑定
                            String string_home = phone;
                            // Only an 11-character phone is masked, keeping the first 3 and last
                            // 4: "12345678901" becomes "123****8901"; other lengths are shown as
                            // they are.
                            if (phone.length() == 11) {
                                string_home = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                            }
                            tvSult.setText("该设备已被" + string_home + "用户绑定");


                            // Bound by someone else: the checkbox row, button and card are hidden
                            // and only the message row remains, so the user cannot attempt a bind.
                            llCheck.setVisibility(View.GONE);
                            rtBtn.setVisibility(View.GONE);
                            cardMessage.setVisibility(View.GONE);
                            llMessage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //设备未绑定
                        tvSult.setText(getString(R.string.door_shebeiweitianjia));


                        // Unbound: the button is shown, made clickable and labelled add_device,
                        // with no checkbox gate on this screen, since llCheck is hidden.
                        llCheck.setVisibility(View.GONE);
                        rtBtn.setVisibility(View.VISIBLE);
                        cardMessage.setVisibility(View.GONE);
                        llMessage.setVisibility(View.GONE);
                        rtBtn.setClickable(true);
                        rtBtn.setText(getString(R.string.add_device));

                    }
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
                addZyDev();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so RESULT_SUCCESS from any child started for a result,
        // request code 100 included, closes this screen as well.
        if (resultCode == RESULT_SUCCESS) {

            setResult(RESULT_SUCCESS);
            baseFinish();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the index just after the count-th underscore: for "a_b_c" and 2 the second
     * underscore is at 3, so it returns 4. With count 0, an empty string or fewer underscores than
     * count it returns 1.
     */
    public int getPosition(String str, int count) {

        char[] chars = str.toCharArray();
        int index = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '_') {
                index++;
            }
            if (index == count) {
                return i + 1;
            }
        }
        return 1;
    }

    private void addZyDev() {

        // All follow-up work runs only on a successful bind, so a rejected bind changes no stored
        // state.
        new ZYSDKManage(this).bindDev(keyhash, vercode, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                boolean isSuccess = ZYerrorCodeUtils.isSuccess(DoorScanResultActivity.this, retcode, retmsg);
                if (isSuccess) {


                    // Stores the bind time in milliseconds as a string under a key unique to this
                    // device.
                    PreferenceUtil.putString(AppApplication.getInstances(), "DEV_ADD_TIME" + keyhash, System.currentTimeMillis() + "");
                    ToastUtil.showToast(getString(R.string.add_success));
                    // The next screen is launched before the attribute and server calls below,
                    // which run on and finish on their own.
                    InitDoorDevActivity.Launch(DoorScanResultActivity.this, keyhash, vercode, device_type_id);
                    // addDevice and addLianBa are started one after the other but do not wait for
                    // each other; their callbacks may arrive in either order.
                    addDevice(keyhash, vercode, defaultName);
                    addLianBa(keyhash, device_type_id);
                }
            }
        });

    }


    private void addDevice(final String keyhash, final String vercode, final String defaultName) {

        // Writes the name to the devname@zot attribute; the icon is set only after this write
        // succeeds, so a failed rename also skips the icon.
        new ZYSDKManage(this).setDevAttrs(keyhash, "devname@zot", defaultName, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                boolean success = ZYerrorCodeUtils.isSuccess(DoorScanResultActivity.this, retcode, retmsg);
                if (success) {
                    setDefaultIcon(keyhash);
                }
            }
        });

    }

    private void setDefaultIcon(String keyhash) {
        // The outcome of this write is ignored; nothing shown reacts if setting the icon attribute
        // fails.
        new ZYSDKManage(this).setDevAttrs(keyhash, "dev_head_protrait@zot", "http://assets.example/public/system/images/icon/20180417/ghtb_two.png", new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {

            }
        });

    }

    private void addLianBa(String keyhash, String device_type_id) {
        // The server call needs the device's expire_time@zot attribute; a null entity or a missing
        // attribute ends here without contacting the server.
        new ZYSDKManage(mActivity).getDevAttrList(keyhash, new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity entity, int retcode, String retmsg) {
                boolean success = ZYerrorCodeUtils.isSuccess(mActivity, retcode, retmsg);
                if (success) {
                    if (entity != null) {
                        DeviceAttr expireAttr = entity.getAttrs().get("expire_time@zot");
                        if (expireAttr != null) {
                            String expire_time = expireAttr.getValue();
                            // The server reply is not used; any message shown on failure comes
                            // from BeanCallback.
                            new OkgoNetwork(mActivity).AddLianBa(keyhash, "", device_type_id, expire_time, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                                @Override
                                public void onSuccess(StringBean bean, String toastStr) {

                                }
                            });
                        }

                    }
                }
            }
        });


    }

}
