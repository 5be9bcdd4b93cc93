/*
 * Lets the user drive a Bluetooth device from a screen of buttons by posting command events on the
 * default EventBus; nothing here talks to the device directly. initView reads the launch extras,
 * starts a Handler loop that reschedules itself, and wires two hold-to-repeat buttons that only
 * set the shared status field, which the loop reads every 10 ms to decide what to post. The other
 * buttons post one command per click. The rll_jihuo button first records an activation through
 * OkgoNetwork using the location cached by onEvent, and posts its command only on success. Each
 * command choice first asks BleTypeUtils.argsSetting about zy_type_id and, for the older event
 * types, also checks whether bleType is A1.
 */
package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.event.BleArgsSetEvent;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.home.event.RealBleArgsSetEvent;
import com.android.autohome.feature.main.event.LocationEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.flyco.roundview.RoundLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BleSettingA1Activity extends BaseActivity {
    /**
     * Created along with the activity, so it is bound to the main thread; the touch listeners and
     * repeatCommandRunnable therefore read and write status on that one thread.
     */
    Handler handler = new Handler();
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
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.rll_shang_yun)
    RoundLinearLayout rllShangYun;
    @BindView(R.id.rll_xia_yun)
    RoundLinearLayout rllXiaYun;
    @BindView(R.id.rll_shangxian)
    RoundLinearLayout rllShangxian;
    @BindView(R.id.rll_xiaxian)
    RoundLinearLayout rllXiaxian;
    @BindView(R.id.rll_jihuo)
    RoundLinearLayout rllJihuo;

    private String bleType;
    private String keyhash;
    /**
     * The "" start value is replaced in initView, which puts "" back if the extra is missing.
     */
    private String keyEnd = "";
    private String zy_type_id = "";

    /**
     * These stay null until a LocationEvent arrives, and checkActive sends whatever they hold at
     * that moment.
     */
    private String latitude, longitude;
    private String province, city, district;
    /**
     * Holds "shang", "xia" or "". The touch listeners set it, repeatCommandRunnable reads it and
     * onDestroy clears it.
     */
    private String status="";


    /**
     * initView reads these back under the same keys; a null argument comes back as null there, and
     * only bleType and keyEnd are then replaced with "".
     */
    public static void Launch(Activity activity, String bleType, String keyhash,String keyEnd,String zy_type_id) {
        Intent intent = new Intent(activity, BleSettingA1Activity.class);
        intent.putExtra("bleType", bleType);
        intent.putExtra("keyhash", keyhash);
        intent.putExtra("keyEnd", keyEnd);
        intent.putExtra("zy_type_id", zy_type_id);
        activity.startActivity(intent);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ble_setting_a1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        bleType = intent.getStringExtra("bleType");
        keyhash = intent.getStringExtra("keyhash");
        keyEnd = intent.getStringExtra("keyEnd");
        zy_type_id = intent.getStringExtra("zy_type_id");
        // Defaulting to "" lets the equalsIgnoreCase calls below and in onViewClicked run without
        // a null check.
        if (TextUtils.isEmpty(bleType)) {
            bleType = "";
        }
        if (TextUtils.isEmpty(keyEnd)) {
            keyEnd = "";
        }
        titleBarTitle.setText(getString(R.string.shezhixianwei));
        // Starts the repeat loop in repeatCommandRunnable. It runs for the whole life of the screen but only
        // sends while a shang or xia button is held.
        handler.postDelayed(repeatCommandRunnable, 20);
        // Posts a plain String event; this screen itself takes location only from the
        // LocationEvent handled in onEvent.
        EventBus.getDefault().post("Refresh_HomeFragmentLocation");
        // For A1 the rll_jihuo button is hidden, so checkActive can only be reached for other
        // types.
        if (bleType.equalsIgnoreCase("A1")) {
            rllJihuo.setVisibility(View.GONE);
        }
        // Returning true consumes ACTION_DOWN, which lets this view receive the later ACTION_UP or
        // ACTION_CANCEL that clears status; ACTION_MOVE leaves status unchanged.
        rllShangYun.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        status="shang";
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        status="";
                        break;
                }
                return true;
            }
        });
        // Shares status with the other hold button, so the most recent ACTION_DOWN wins and
        // releasing either button stops both.
        rllXiaYun.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        status="xia";
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        status="";
                        break;
                }
                return true;
            }
        });
    }

    @Subscribe
    public void onEvent(LocationEvent event) {
        // Null events are ignored; a non-null event overwrites all five location fields, with
        // nulls too if the event carries them.
        if (event != null) {
            latitude = event.getLatitude();
            longitude = event.getLongitude();
            province = event.getProvince();
            city = event.getCity();
            district = event.getDistrict();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        status="";
        if (handler != null) {
            // Removing the callback ends the loop; otherwise the Handler would keep rescheduling
            // the runnable after the screen is gone.
            handler.removeCallbacks(repeatCommandRunnable);
        }
    }


    /**
     * Rescheduling first keeps the 10 ms cadence whatever branch runs, so holding a button posts
     * about 100 events per second (1000 ms / 10 ms). With status "" it posts nothing but keeps
     * ticking.
     */
    Runnable repeatCommandRunnable =new Runnable(){
        @Override
        public void run() {
            handler.postDelayed(this, 10);
            if (status.equals("shang")) {
                if (BleTypeUtils.argsSetting(zy_type_id)) {//新蓝牙
                    EventBus.getDefault().post(new RealBleArgsSetEvent("3535", "01"));
                } else {//22蓝牙
                    EventBus.getDefault().post(new BleArgsSetEvent("0035"));
                }
            } else if (status.equals("xia")) {
                if (BleTypeUtils.argsSetting(zy_type_id)) {//新蓝牙
                    EventBus.getDefault().post(new RealBleArgsSetEvent("3636", "01"));
                } else {//22蓝牙
                    EventBus.getDefault().post(new BleArgsSetEvent("0036"));
                }
            }
        }
    };

    /**
     * Reached through the four click listeners installed by the binding class; rll_shang_yun and
     * rll_xia_yun are not routed here.
     */
    @OnClick({R.id.ll_left, R.id.rll_shangxian, R.id.rll_xiaxian, R.id.rll_jihuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Example: with argsSetting false and bleType "a1", the case-insensitive check picks
            // BleArgsSetEvent("0042"), and any other type gets BleNewArgsSetEvent("01", "00",
            // "42"). rll_xiaxian follows the same pattern with 43.
            case R.id.rll_shangxian:
                if (BleTypeUtils.argsSetting(zy_type_id)) {//新蓝牙
                    EventBus.getDefault().post(new RealBleArgsSetEvent("4242", "01"));
                } else {//22蓝牙
                    if (bleType.equalsIgnoreCase("A1")) {
                        EventBus.getDefault().post(new BleArgsSetEvent("0042"));
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "42"));
                    }
                }
                break;
            case R.id.rll_xiaxian:
                if (BleTypeUtils.argsSetting(zy_type_id)) {//新蓝牙
                    EventBus.getDefault().post(new RealBleArgsSetEvent("4343", "01"));
                } else {//22蓝牙
                    if (bleType.equalsIgnoreCase("A1")) {
                        EventBus.getDefault().post(new BleArgsSetEvent("0043"));
                    } else {
                        EventBus.getDefault().post(new BleNewArgsSetEvent("01", "00", "43"));
                    }
                }
                break;
            case R.id.rll_jihuo:
                checkActive(keyhash,keyEnd);
                break;
        }
    }

    /**
     * Sends the cached location, an empty fourth argument, the key hash and the key end to
     * createActiveRecord. The activation command is posted only from onSuccess, so a failed
     * request sends nothing to the device.
     */
    private void checkActive(String keyHash,String keyEnd) {
        OkgoNetwork okGoNetwork = new OkgoNetwork(this);
        okGoNetwork.createActiveRecord(province, city, district, "", keyHash, keyEnd, longitude, latitude, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
                if (BleTypeUtils.argsSetting(zy_type_id)) {//新蓝牙
                    EventBus.getDefault().post(new RealBleArgsSetEvent("5252", "01"));
                } else {//22蓝牙
                    EventBus.getDefault().post(new BleNewArgsSetEvent("01", "52", "52"));
                }
            }
        });
    }
}
