/*
 * Shows the outcome of scanning a 4G device's QR code and, on request, adds that device to the
 * user's account. `initView` reads the scan values from the launching Intent and immediately
 * queries the device. A successful query enables the next button, and a status-400 failure reports
 * the account that already owns the device. Pressing the button takes the type id from the QR code
 * and calls the add request. Depending on that type id, the add result routes to a remote-control
 * registration step, a network-setup screen, a setup-message screen or a naming screen. A
 * `RESULT_SUCCESS` from any screen it opens is passed back to this screen's own caller.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.Dev4gSetNameActivity;
import com.android.autohome.feature.home.bean.AddDev4gBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.Query4gDevBean;
import com.android.autohome.feature.home.blue.ScanBleResultActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class Dev4gScanResultActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_sult)
    TextView tvSult;
    @BindView(R.id.rt_btn)
    RoundTextView rtBtn;

    /**
     * Scan values copied from the launching Intent in `initView`; every network call below sends
     * `keyhash` and `vercode`, so they must be set before `query4gDev` runs.
     */
    private String keyhash;
    private String vercode;
    private String device_type_id;
    /**
     * Starts at 2 and is replaced by the queried device's status once the query succeeds.
     */
    private int device_status = 2;

    /**
     * `status` holds a label for the query outcome, "4gCanAdd" or "otherAdd", set by the two
     * callbacks of `query4gDev`.
     */
    private String qrCode, status;

    /**
     * Result code that tells the previous screen the device was added; `onActivityResult` relays
     * it further back when a screen opened from here returns it.
     */
    public static final int RESULT_SUCCESS = 200;


    /**
     * Starts this screen for a result with request code 100; this overload sends no bluetooth_pwd,
     * so `initView` falls back to an empty string.
     */
    public static void Launch(Activity activity, String keyhash, String vercode, String dev_type_id,String qrCode) {
        Intent intent = new Intent(activity, Dev4gScanResultActivity.class);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("vercode", vercode);
        intent.putExtra("device_type_id", dev_type_id);
        intent.putExtra("qrCode", qrCode);
        activity.startActivityForResult(intent, 100);
    }
    public static void Launch(Activity activity, String keyhash, String vercode,
                              String dev_type_id,String qrCode,String bluetooth_pwd) {
        Intent intent = new Intent(activity, Dev4gScanResultActivity.class);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("vercode", vercode);
        intent.putExtra("device_type_id", dev_type_id);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("bluetooth_pwd", bluetooth_pwd);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev4g_scan_result;
    }

    /**
     * Normalised to "" in `initView` when missing or empty, so the add request and the failure
     * screen never receive null for it.
     */
    private String bluetooth_pwd;

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.xinzengshebei);
        Intent intent = getIntent();
        keyhash = intent.getStringExtra("keyhash");
        vercode = intent.getStringExtra("vercode");
        device_type_id = intent.getStringExtra("device_type_id");
        qrCode = intent.getStringExtra("qrCode");
        bluetooth_pwd = intent.getStringExtra("bluetooth_pwd");
        if (TextUtils.isEmpty(bluetooth_pwd))
            bluetooth_pwd = "";
        // The query runs only after every extra has been read, because its callbacks and the
        // button handler rely on these fields.
        query4gDev();
    }

    private void query4gDev() {
        KLog.e("vercode", vercode);
        KLog.e("keyhash", keyhash);
        KLog.e("qrCode", qrCode);
        OkgoNetwork network = new OkgoNetwork(this);
        // The final true is passed to the callback base class unchanged; its meaning is defined
        // there.
        network.query4GDev(keyhash, vercode, new BeanCallback<Query4gDevBean>(this, Query4gDevBean.class, true) {
            @Override
            public void onSuccess(Query4gDevBean bean, String response) {
                Query4gDevBean.ResultBean result = bean.getResult();
                // Reaching `onSuccess` means the device is not bound yet, so the button is turned
                // into an enabled "next" action in the theme colour.
                tvSult.setText(getString(R.string.door_shebeiweitianjia));
                rtBtn.setVisibility(View.VISIBLE);
                rtBtn.setClickable(true);
                rtBtn.setText(R.string.next_button_txt);
                status = "4gCanAdd";
                rtBtn.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color));
                rtBtn.setClickable(true);
                Query4gDevBean.ResultBean.DeviceInfoBean device_info = result.getDevice_info();
                // Assumes that the result and its `device_info` are both present in a successful
                // response.
                device_status = device_info.getDevice_status();
            }

            @Override
            public void onDefeat(Query4gDevBean bean, String errorMsg, String response) {
                // The base handling runs first; afterwards, the raw JSON is inspected only to
                // recognise the "already bound" case, and any other status keeps the base
                // behaviour alone.
                super.onDefeat(bean, errorMsg, response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int status = jsonObject.optInt("status");
                        if (status == 400) {  // device already bound to another user

                            Query4gDevBean parse = JSON.parseObject(response, Query4gDevBean.class);
                            Query4gDevBean.ResultBean result = parse.getResult();
                            result.getDevice_info();
                            Query4gDevBean.ResultBean.DeviceUserBean device_user = result.getDevice_user();
                            // Shows the owner's phone number, or their email when the phone field
                            // is empty. For example, "13812345678" becomes "138****5678". An email
                            // or a number of any other length is shown unchanged.
                            String phone = TextUtils.isEmpty(device_user.getPhone()) ? device_user.getEmail() : device_user.getPhone();
                            // mask the middle digits of an 11-digit phone number
                            if (phone.length() == 11) {
                                phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                            }
                            Dev4gScanResultActivity.this.status = "otherAdd";
                            tvSult.setText("该设备已被" + phone + "用户绑定");
                            // With the button hidden, the user cannot try to add a device that
                            // another account already owns.
                            rtBtn.setVisibility(View.GONE);

                        }
                    } catch (JSONException e) {
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.ll_left, R.id.rt_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // The type id is cut from the scanned QR code rather than taken from the
            // `device_type_id` extra.
            case R.id.rt_btn:
                // device type id sits between the first and second '_' of the QR code
                int index1 = getPosition(qrCode, 1);
                int index2 = getPosition(qrCode, 2);
                // For a qrCode of "ab_70_x", `index1` is 3 and `index2` is 6, so `substring(3, 5)`
                // gives "70". The `- 1` leaves out the second underscore.
                String devTypeId = qrCode.substring(index1, index2 - 1);
                KLog.e("devTypeId", devTypeId);
                addDev4g(devTypeId);
                break;
        }
    }


    /**
     * Sends the add request, passing the QR code, the type id taken from it and the Bluetooth
     * password, with empty strings in the last three text slots.
     */
    private void addDev4g(String dev_type_id) {
        OkgoNetwork network = new OkgoNetwork(this);
        network.addLianba4G(keyhash, vercode, getString(R.string.lianba),
                "http://cdn.example/public/system/images/icon/20180417/ghtb_two.png",
                qrCode, dev_type_id, bluetooth_pwd, "", "", "", new BeanCallback<AddDev4gBean>(this, AddDev4gBean.class, true) {
                    @Override
                    public void onSuccess(AddDev4gBean bean, String response) {
                        Dev4gListData result = bean.getResult();
                        String id = result.getRelation_id();
                        String device_id = result.getDevice_id();
                        // Posted before any branching, so listeners learn of the add even when the
                        // remote-control step below runs next.
                        EventBus.getDefault().post("finish_4GAdd");
                        // Types for which `noPairYk` is true first go through `addYK`, which shows
                        // its own toast and posts its own refresh. In that case, this branch does
                        // neither.
                        if (BleTypeUtils.noPairYk(dev_type_id)) {
                            addYK(dev_type_id, id, device_id, result);
                        } else {
                            if (dev_type_id.equalsIgnoreCase("70") ||
                                    dev_type_id.equalsIgnoreCase("73") ||
                                    dev_type_id.equalsIgnoreCase("74") ||
                                    dev_type_id.equalsIgnoreCase("76") ||
                                    dev_type_id.equalsIgnoreCase("77") ) {
                                // For types 70, 73, 74, 76 and 77, `isPriorityBle` decides between
                                // Bluetooth network setup and the setup-message screen. Every
                                // other type goes straight to naming with mode "2".
                                if(BleTypeUtils.isPriorityBle(dev_type_id)){
                                    BleConfigNetActivity.Launch(mActivity,id,device_id,result,dev_type_id,false);
                                }else{
                                    InitDev4gMessageActivity.Launch(mActivity, id,
                                            device_id, result, dev_type_id);
                                }
                            } else {
                                Dev4gSetNameActivity.Launch(mActivity, "2", id, device_id, result);
                            }
                            ToastUtil.showLongToast(bean.getMsg());
                            EventBus.getDefault().post("Refresh_HomeFragment");
                        }
                    }

                    @Override
                    public void onDefeat(AddDev4gBean bean, String errorMsg, String response) {
                        // An add failure with a body opens the Bluetooth scan-result screen and
                        // shows it the server's message. The numeric status is read but plays no
                        // part in that choice.
                        super.onDefeat(bean, errorMsg, response);
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                jsonObject.optInt("status");
                                AddDev4gBean parse = JSON.parseObject(response, AddDev4gBean.class);
                                String msg = parse.getMsg();
                                ScanBleResultActivity.Launch(vercode, Dev4gScanResultActivity.this,
                                        keyhash, msg, bluetooth_pwd, dev_type_id, "", "", 0);
                            } catch (JSONException e) {
                            }
                        }
                    }
                });
    }

    /**
     * Registers the remote control for the newly added device, then routes by type: 75 and 79 go
     * to Bluetooth network setup, and 78 goes to naming. Type 78 is the only type that also
     * refreshes device info and closes this screen with `RESULT_SUCCESS`. Every other type goes to
     * the setup-message screen.
     */
    private void addYK(String devTypeId, String relationid, String deviceId, Dev4gListData result) {
        new OkgoNetwork(this).addTelecontrol4g(relationid, deviceId, "1",
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String response) {
                        if (devTypeId.equalsIgnoreCase("75") ||
                                devTypeId.equalsIgnoreCase("79")) {
                            BleConfigNetActivity.Launch(mActivity, relationid, deviceId, result, devTypeId,false);
                        } else if (devTypeId.equalsIgnoreCase("78")) {
                            Dev4gSetNameActivity.Launch(mActivity, "2", relationid, deviceId, result);
                            EventBus.getDefault().post("Refresh_DeviceInfo");
                            setResult(RESULT_SUCCESS);
                            baseFinish();
                        } else {
                            InitDev4gMessageActivity.Launch(mActivity, relationid, deviceId, result, devTypeId);
                        }
                        ToastUtil.showLongToast(bean.getMsg());
                        EventBus.getDefault().post("Refresh_HomeFragment");
                    }

                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so a `RESULT_SUCCESS` from any child screen closes this
        // screen and passes the same result to its caller.
        if (resultCode == RESULT_SUCCESS) {
            setResult(RESULT_SUCCESS);
            baseFinish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the index just after the `time`-th underscore in `str`, or 1 when there are fewer
     * underscores. For example, in "ab_70_x", a `time` of 1 gives 3 and a `time` of 2 gives 6.
     */
    public int getPosition(String str, int time) {
        int count = 0;
        int tFlag = 1;
        int posit = 0;
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '_') {
                count++;
                posit = i;
            }
            // This check also runs on characters that are not underscores, but `count` can only
            // reach `time` on an underscore, so the method returns on the underscore itself.
            if (count == time)
                return posit + 1;
        }
        return tFlag;
    }
}
