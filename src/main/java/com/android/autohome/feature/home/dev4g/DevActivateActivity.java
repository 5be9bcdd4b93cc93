/*
 * Runs the region activation screen for a device: it shows the device's link state, a repeating 30
 * minute countdown, and the supplier and service area the server returns for the device's region.
 * Launch puts the device and region values in the intent, and initView reads them back, resets the
 * link display and starts the timer once. LocationEvent replaces the region and calls getData,
 * whose server check either enables the activate button or locks it and shows the address warning.
 * BleMacEvent marks the link as made when its address matches the one passed in, and the activate
 * button posts a BleNewArgsSetEvent on EventBus.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.event.BleNewArgsSetEvent;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.feature.main.event.LocationEvent;
import com.android.autohome.feature.mine.bean.DebtCheckLoactionBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地区激活
 */
public class DevActivateActivity extends BaseActivity {


    private String TAG = "ActiveLOG";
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
    @BindView(R.id.tv_gys)
    TextView tvGys;
    @BindView(R.id.tv_fwfw)
    TextView tvFwfw;
    @BindView(R.id.tv_azdz)
    TextView tvAzdz;
    @BindView(R.id.iv_address_status)
    ImageView ivAddressStatus;
    @BindView(R.id.tv_cxdw)
    TextView tvCxdw;
    @BindView(R.id.ll_address_status)
    LinearLayout llAddressStatus;
    @BindView(R.id.rtv_status)
    RoundTextView rtvStatus;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.iv_link_status)
    ImageView ivLinkStatus;
    @BindView(R.id.tv_link_message)
    TextView tvLinkMessage;
    @BindView(R.id.ll_link_type)
    LinearLayout llLinkType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rtv_active)
    RoundTextView rtvActive;
    @BindView(R.id.rtv_dingwei)
    RoundTextView rtvDingwei;
    @BindView(R.id.tv_scan_retry)
    TextView tvScanRetry;
    /**
     * Filled from the intent extras in initView; province, city and district are also overwritten
     * by each LocationEvent.
     */
    private String qrCode, device_seria, macAddress, province, city, district;
    /**
     * Only LocationEvent sets longitude and latitude, so they stay null until the first location
     * arrives.
     */
    private String longitude;
    private String latitude;
    /**
     * Created once by initTime. The timers restarted in onFinish replace it here.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept so the BleLinkEvent handler can run initView again with the same bundle.
     */
    private Bundle savedInstanceState;

    /**
     * 打开页面
     *
     * @param context
     * @param qrCode
     * @param device_seria
     */
    public static void Launch(Context context, String qrCode, String device_seria, String macAddress, String province, String city, String district) {
        // The extra keys here must match the ones initView reads back; any value passed as null is
        // read back as null.
        Intent intent = new Intent(context, DevActivateActivity.class);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("device_seria", device_seria);
        intent.putExtra("macAddress", macAddress);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev_activite;
    }

    @Override
    protected void getData() {
        // No request is made until a province is known, either from the intent or from a
        // LocationEvent.
        if (TextUtils.isEmpty(province)) return;
        dismissDialog();
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        // The server checks the region against the device's QR code and serial and answers through
        // onSuccess or onDefeat below.
        okgoNetwork.checkRight(province, city, district, qrCode, device_seria, new BeanCallback<DebtCheckLoactionBean>(this, DebtCheckLoactionBean.class, true) {
            @Override
            public void onSuccess(DebtCheckLoactionBean responseBean, String message) {
                DebtCheckLoactionBean.ResultBean result = responseBean.getResult();
                DebtCheckLoactionBean.ResultBean.AgentAreaBean agent_area = result.getAgent_area();
                if (agent_area != null) {
                    String province = agent_area.getProvince().getName();
                    String city = agent_area.getCity().getName();
                    String district = agent_area.getDistrict().getName();
                    // Names are joined with no separator, so province "A", city "B" and district
                    // "C" show as "ABC".
                    tvAzdz.setText(province + city + district);
                }
                DebtCheckLoactionBean.ResultBean.AgentInfoBean agent_info = result.getAgent_info();
                tvGys.setText(agent_info.getAgent_name());
                List<DebtCheckLoactionBean.ResultBean.AllAgentAreaBean> all_agent_area = result.getAll_agent_area();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < all_agent_area.size(); i++) {
                    stringBuffer.append(all_agent_area.get(i).getProvince().getName() + all_agent_area.get(i).getCity().getName() + all_agent_area.get(i).getDistrict().getName() + ",");
                }
                // Each area adds its joined names plus a comma; the substring drops the final
                // comma, so "ABC,DEF," becomes "ABC,DEF". An empty list leaves the old text.
                if (stringBuffer.toString().length() != 0) {
                    tvFwfw.setText(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                }
                llAddressStatus.setVisibility(View.INVISIBLE);
                rtvStatus.setVisibility(View.INVISIBLE);
                // Success is the only path here that unlocks the activate button and gives it the
                // theme color.
                rtvActive.setClickable(true);
                rtvActive.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color));
            }

            @Override
            public void onDefeat(DebtCheckLoactionBean responseBean, String message, String originalResponse) {
                super.onDefeat(responseBean, message, originalResponse);
                // Any failure locks the activate button; only the status 400 case below fills in
                // the region details.
                rtvActive.setClickable(false);
                rtvActive.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                if (originalResponse != null) {
                    try {
                        KLog.e("onDefeat", originalResponse);
                        JSONObject object = new JSONObject(originalResponse);
                        int status = object.optInt("status");
                        // For status 400 the body still holds agent data, so it is parsed again
                        // with Gson to fill the supplier and service range, while the address
                        // shows the region this screen last knew rather than the server's.
                        if (status == 400) {
                            llAddressStatus.setVisibility(View.VISIBLE);
                            rtvStatus.setVisibility(View.VISIBLE);
                            tvAzdz.setText(DevActivateActivity.this.province + DevActivateActivity.this.city + DevActivateActivity.this.district);
                            Gson gson = new Gson();
                            DebtCheckLoactionBean debtCheckLoactionBean = gson.fromJson(originalResponse, DebtCheckLoactionBean.class);
                            DebtCheckLoactionBean.ResultBean result = debtCheckLoactionBean.getResult();
                            DebtCheckLoactionBean.ResultBean.AgentInfoBean agent_info = result.getAgent_info();
                            tvGys.setText(agent_info.getAgent_name());
                            List<DebtCheckLoactionBean.ResultBean.AllAgentAreaBean> all_agent_area = result.getAll_agent_area();
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < all_agent_area.size(); i++) {
                                stringBuffer.append(all_agent_area.get(i).getProvince().getName() + all_agent_area.get(i).getCity().getName() + all_agent_area.get(i).getDistrict().getName() + ",");
                            }
                            if (stringBuffer.toString().length() != 0) {
                                tvFwfw.setText(stringBuffer.toString().substring(0, stringBuffer.length() - 1));
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Also re-run on BleLinkEvent, which reads the intent extras again, so the region goes
        // back to the values given to Launch until the next LocationEvent.
        this.savedInstanceState = savedInstanceState;
        titleBarTitle.setText(R.string.quyujihuo);
        Intent intent = getIntent();
        qrCode = intent.getStringExtra("qrCode");
        device_seria = intent.getStringExtra("device_seria");
        macAddress = intent.getStringExtra("macAddress");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        district = intent.getStringExtra("district");
        llLinkType.setVisibility(View.VISIBLE);
        tvLinkMessage.setText(R.string.dengdaishebeilianjie);
        ivLinkStatus.setVisibility(View.GONE);
        progress1.setVisibility(View.VISIBLE);
        tvScanRetry.setVisibility(View.INVISIBLE);
        initTime();
    }

    private void initTime() {
        // The null check keeps a second initView call from starting another timer.
        if (countDownTimer == null) {
            // 30 × 60 × 1000 = 1,800,000 ms, ticking once a second.
            countDownTimer = new TimeCount30(30 * 60 * 1000, 1000).start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever timer is current, since onFinish stores each new one in this field.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(BleLinkEvent bleLinkEvent) {
        // Any linked event resets the link display to waiting; the green tick only comes from a
        // matching BleMacEvent.
        if (bleLinkEvent != null && bleLinkEvent.isLink()) {
            //刷新界面
            initView(savedInstanceState);
        }
    }

    @Override
    @OnClick({R.id.ll_left, R.id.rtv_active, R.id.rtv_dingwei, R.id.tv_scan_retry, R.id.ll_address_status})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_active:
                // 激活
                sendActiveCode("01", "52", "52");
                break;
            case R.id.ll_address_status:
            case R.id.rtv_dingwei:
                // 定位
                EventBus.getDefault().post("Refresh_HomeFragmentLocation");
                break;
            case R.id.tv_scan_retry:
                // Resets the link display to the same waiting state initView sets, without reading
                // the extras again or touching the timer.
                llLinkType.setVisibility(View.VISIBLE);
                tvLinkMessage.setText(R.string.dengdaishebeilianjie);
                ivLinkStatus.setVisibility(View.GONE);
                progress1.setVisibility(View.VISIBLE);
                tvScanRetry.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void checkActive(String type, String status) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.createActiveRecord(province, city, district, qrCode, type, status, longitude, latitude, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean responseBean, String message) {
                //发送数据
                sendActiveCode("01", "52", "52");
            }
        });
    }

    /**
     * 发送激活指令
     */
    private void sendActiveCode(String args1, String args2, String args3) {
        EventBus.getDefault().post(new BleNewArgsSetEvent(args1, args2, args3));
        ToastUtil.showToast(getString(R.string.jihuozhilingyifasong));
    }


    @Subscribe
    public void onEvent(LocationEvent event) {
        // Each location replaces the whole region and then asks the server again, so the supplier
        // and range fields follow the newest location.
        if (event != null) {
            KLog.e("获取定位数据", new Gson().toJson(event));
            latitude = event.getLatitude();
            longitude = event.getLongitude();
            province = event.getProvince();
            city = event.getCity();
            district = event.getDistrict();
            getData();
        }
    }

    /**
     * MAIN thread mode lets the handler change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BleMacEvent event) {
        if (event != null) {
            String macAddressEvent = event.getMacAddress();

            // With no MAC address from the intent, no event can mark the link as made.
            if (!TextUtils.isEmpty(macAddress)) {
                // The match ignores case, so "aa:bb" and "AA:BB" count as the same device.
                if (macAddressEvent.equalsIgnoreCase(macAddress)) {
                    ivLinkStatus.setImageResource(R.mipmap.icon_zhengque);
                    ivLinkStatus.setVisibility(View.VISIBLE);
                     tvLinkMessage.setText(R.string.lianjiechenggong);
                     progress1.setVisibility(View.GONE);
                     tvScanRetry.setVisibility(View.INVISIBLE);

                }
            }
        }
    }

    public class TimeCount30 extends CountDownTimer {

        public TimeCount30(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The cast binds to millisUntilFinished before the division; 1,799,000 ms gives 1799
            // seconds.
            String s = TimeUtil.secondsToTime2((int) millisUntilFinished / 1000);
            tvTime.setText(s);
        }

        @Override
        public void onFinish() {
            // This new timer is kept in countDownTimer, so it can be cancelled with the screen.
            TimeCount30 t = new TimeCount30(30 * 60 * 1000, 1000);
            // Each finish starts another 30 minute run and asks for a location refresh, so the
            // region is checked again every half hour while the screen is open.
            countDownTimer = t.start();
            //启动定位
            EventBus.getDefault().post("Refresh_HomeFragmentLocation");
        }
    }
}
