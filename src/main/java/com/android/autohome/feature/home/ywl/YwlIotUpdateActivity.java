/*
 * Shows a device's current and newest firmware, starts an over-the-air update and polls until the
 * device reports the new version. getData posts the device id, model and version to an OTA query
 * endpoint, keeps the first offered version and binary list, and fills the version labels. Tapping
 * the update button compares versions, checks a start timestamp stored under "ywl_update", posts a
 * YwlUpdateEvent on EventBus and starts runnableSocket, which calls ywlInfo every 10 seconds.
 * ywlInfo copies fresh device fields into dataBean and stops polling once the reported version
 * equals newVersion. A nonzero error in a YwlReceiveMsgEvent also stops polling and clears the
 * timestamp.
 */
package com.android.autohome.feature.home.ywl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.ywl.event.BinListDTO;
import com.android.autohome.feature.home.ywl.event.YwlListBean;
import com.android.autohome.feature.home.ywl.event.YwlOtaInfoBean;
import com.android.autohome.feature.home.ywl.event.YwlReceiveBean;
import com.android.autohome.feature.home.ywl.event.YwlReceiveMsgEvent;
import com.android.autohome.feature.home.ywl.event.YwlUpdateEvent;
import com.android.autohome.http.InterfaceUrl;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 易微联-Iot升级界面
 */
public class YwlIotUpdateActivity extends BaseActivity {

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
    @BindView(R.id.tv_now_version)
    TextView tvNowVersion;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.rt_update)
    RoundTextView rtUpdate;
    /**
     * Read from the "data" extra in initView; ywlInfo writes the polled firmware, password,
     * serial, model and status back into its device.
     */
    private Dev4gListData dataBean;
    /**
     * Current firmware version, first taken from dataBean and then overwritten by each matching
     * poll result.
     */
    private String ywlFwVersion;
    private String ywlModel;

    /**
     * The bean travels as a serializable extra under "data", the same key initView reads back.
     */
    public static void Launch(Context context, Dev4gListData dataBean) {
        Intent intent = new Intent(context, YwlIotUpdateActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ywl_iot_update;
    }

    @Override
    protected void getData() {
        // Builds {"deviceInfoList":[{"deviceid","model","version"}]}; dataBean must already be set
        // by initView, or this throws a NullPointerException.
        Dev4gListData.DeviceBean device = dataBean.getDevice();
        ywlFwVersion = device.getYwl_fwVersion();
        ywlModel = device.getYwl_model();
        String ywl_deviceId = device.getYwl_deviceId();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        // A failed put is only logged, so the request may go out with a partial device entry; the
        // outer put below rethrows instead.
        try {
            jsonObject.put("deviceid", ywl_deviceId);
            jsonObject.put("model", ywlModel);
            jsonObject.put("version", ywlFwVersion);
            jsonArray.put(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonRoot = new JSONObject();
        try {
            jsonRoot.put("deviceInfoList", jsonArray);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), String.valueOf(jsonRoot));
        PostRequest<String> postResquest = OkGo.<String>post(InterfaceUrl.queryYwlOta).tag(this);
        PostRequest<String> postRequestBody = postResquest.upRequestBody(body);
        // The bearer token comes from the "YWL_AT" preference; if it is missing, the header holds
        // "Bearer " with no token.
        PostRequest<String> permission_header = postRequestBody.headers("authorization", "Bearer " + PreferenceUtil.getPreference_String("YWL_AT", ""));
        permission_header.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    KLog.e("易微联", json);
                    YwlOtaInfoBean otaInfoBean = JSON.parseObject(json, YwlOtaInfoBean.class);
                    // A missing data object or list throws here, and the catch below shows the
                    // unknown-error toast.
                    List<YwlOtaInfoBean.DataDTO.OtaInfoListDTO> otaInfoList = otaInfoBean.getData().getOtaInfoList();
                    if (!otaInfoList.isEmpty()) {
                        YwlOtaInfoBean.DataDTO.OtaInfoListDTO otaInfoListDTO = otaInfoList.get(0);
                        binList = otaInfoListDTO.getBinList();
                        newVersion = otaInfoListDTO.getVersion();

                        tvNewVersion.setText(getString(R.string.zuixingujianbanben_) + newVersion);
                    } else {
                        tvNewVersion.setText(getString(R.string.zuixingujianbanben_) + ywlFwVersion);
                        handlerMain.removeCallbacks(runnableSocket);
                        rtUpdate.setText(R.string.gujianshengji);
                    }
                    tvNowVersion.setText(getString(R.string.dangqiangujianbanben_) + ywlFwVersion);
                    // The update button becomes visible only after a successful response, so no
                    // tap can run before newVersion has had a chance to be set.
                    rtUpdate.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mActivity.getString(R.string.unknown_error));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Throwable exception = response.getException();
                if (exception != null) {
                    if (exception instanceof SocketTimeoutException) {
                        ToastUtil.showToast(mActivity.getString(R.string.time_out_error));
                    } else if (exception instanceof ConnectException) {
                        ToastUtil.showToast(mActivity.getString(R.string.ner_error));
                    } else if (exception instanceof JsonSyntaxException) {
                        ToastUtil.showToast(mActivity.getString(R.string.json_error));
                    } else if (exception instanceof HttpException) {
                        ToastUtil.showToast(mActivity.getString(R.string.service_error));
                    } else {
                        ToastUtil.showToast(mActivity.getString(R.string.unknown_error));
                    }
                } else {
                    ToastUtil.showToast(mActivity.getString(R.string.unknown_error));
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dataBean = (Dev4gListData) getIntent().getSerializableExtra("data");

        titleBarTitle.setText(R.string.gujianshengji);
        // Passing false only reads the timestamp. If a start was stored less than 120 000 ms ago,
        // the page treats the update as still running and resumes polling. If no timestamp exists,
        // isCanUpdate returns true and nothing is resumed.
        if (!isCanUpdate("ywl_update", false)) {
            rtUpdate.setText("升级中...");
            // Removing before posting keeps at most one pending copy of the poll loop on the
            // handler.
            if (runnableSocket != null) {
                handlerMain.removeCallbacks(runnableSocket);
            }
            handlerMain.postDelayed(runnableSocket, 10);
        }

    }

    @OnClick({R.id.ll_left, R.id.rt_update})
    public void onBindClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_left) {
            baseFinish();
        } else if (id == R.id.rt_update) {
            // newVersion is empty before the OTA query answers or when it offered no entry, so
            // there is nothing to install.
            if (TextUtils.isEmpty(newVersion)) {
                ToastUtil.showToast("当前已是最新版本");
            } else {
                try {
                    // Example: newVersion "1.10" against ywlFwVersion "1.9" compares 10 with 9 and
                    // returns positive, so the update starts; equal or older versions show the
                    // up-to-date toast.
                    if (compareVersions(newVersion, ywlFwVersion) > 0) {
                        // Passing true stores the current time when the update is allowed, so a
                        // second tap within 120 000 ms shows the in-progress toast instead of
                        // posting another event.
                        if (isCanUpdate("ywl_update", true)) {
                            YwlUpdateEvent ywlUpdateEvent = new YwlUpdateEvent(newVersion, binList, ywlModel);
                            EventBus.getDefault().post(ywlUpdateEvent);
                            rtUpdate.setText("升级中...");
                            if (runnableSocket != null) {
                                handlerMain.removeCallbacks(runnableSocket);
                            }
                            handlerMain.postDelayed(runnableSocket, 10);
                        } else {
                            ToastUtil.showToast("升级中...");
                        }
                    } else {
                        ToastUtil.showToast("当前已是最新版本");
                    }
                } catch (NumberFormatException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Splits both strings on dots and compares the segments as integers, padding the shorter one
     * with zeros. For example, "2.1" and "2.1.0" return 0, and "2.10" and "2.9" return a positive
     * value. A non-numeric segment throws NumberFormatException.
     */
    public static int compareVersions(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        int length = Math.max(parts1.length, parts2.length);

        for (int i = 0; i < length; i++) {
            int number1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int number2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;

            if (number1 != number2) {
                return Integer.compare(number1, number2);
            }
        }

        return 0;
    }

    /**
     * The parameter is the preference key. Returns true when no timestamp is stored or the stored
     * one is older than the threshold, and in that case also stores the current time if isResult
     * is true. An unparsable stored value counts as 0, which gives a huge difference and therefore
     * true.
     */
    public boolean isCanUpdate(String date, boolean isResult) {
        boolean isUpdate = false;
        long currentTime = System.currentTimeMillis();
        String lastTime = PreferenceUtil.getString(this, date, "");
        if (TextUtils.isEmpty(lastTime)) {
            isUpdate = true;
            if (isResult) {
                PreferenceUtil.putString(this, date, currentTime + "");
            }
        } else {
            Long last = 0L;
            try {
                last = Long.valueOf(lastTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            boolean moreThanOneDay = isMoreThanOneDay(last, currentTime);
            if (moreThanOneDay) {
                isUpdate = true;
                if (isResult) {
                    PreferenceUtil.putString(this, date, currentTime + "");
                }
            } else {
                isUpdate = false;
            }
        }
        return isUpdate;
    }

    /**
     * Threshold is 120 000 ms. Example: last 1 000 000 and now 1 130 000 give a difference of 130
     * 000, which exceeds it and returns true; a stored time in the future gives a negative
     * difference and returns false.
     */
    public static boolean isMoreThanOneDay(long last, long now) {
        long differenceInMillis = now - last;
        KLog.e("易微联", differenceInMillis + "");

        long twoMinutesInMillis = 120 * 1000;
        return differenceInMillis > twoMinutesInMillis;
    }

    /**
     * Binary list from the first OTA entry, sent with the update event.
     */
    private List<BinListDTO> binList;
    /**
     * Target version from the OTA query. Null until a non-empty list arrives, and ywlInfo stops
     * short of the completion check while it is empty.
     */
    private String newVersion;
    /**
     * Bound to the thread that constructs the activity; onDestroy sets it to null.
     */
    private Handler handlerMain = new Handler();

    // Polls the device list every 10 seconds while an update is running
    Runnable runnableSocket = new Runnable() {
        @Override
        public void run() {
            // Reschedules itself before doing the work, so polling continues until some path calls
            // removeCallbacks; callers post the first run after 10 ms.
            handlerMain.postDelayed(this, 10 * 1000);
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ywlInfo();
                }
            });
        }
    };

    /**
     * Fetches the device list and picks the entry whose deviceid equals dataBean's
     * ctwing_device_id. It copies that entry's fields into dataBean, then decides whether the
     * update has finished.
     */
    private void ywlInfo() {
        GetRequest<String> get = OkGo.<String>get(InterfaceUrl.ywlList).tag(this);
        GetRequest<String> header = get.headers("Content-Type", "application/json; charset=utf-8");
        GetRequest<String> permission_header = header.headers("authorization", "Bearer " + PreferenceUtil.getPreference_String("YWL_AT", ""));
        permission_header.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                try {
                    YwlListBean ywlListBean = JSON.parseObject(json, YwlListBean.class);
                    List<YwlListBean.DataDTO.ThingListDTO> thingList = ywlListBean.getData().getThingList();
                    for (int i = 0; i < thingList.size(); i++) {
                        YwlListBean.DataDTO.ThingListDTO thingListDTO = thingList.get(i);
                        YwlListBean.DataDTO.ThingListDTO.ItemDataDTO itemData = thingListDTO.getItemData();
                        String deviceid = itemData.getDeviceid();
                        if (deviceid.equals(dataBean.getDevice_info().getCtwing_device_id())) {
                            YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO params = itemData.getParams();
                            YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO partnerDevice = params.getPartnerDevice();
                            String ezVedioSerial = partnerDevice.getEzVedioSerial();
                            String p2pPasswd = partnerDevice.getP2pPasswd();
                            List<YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO.PartnerInfoDTO> partnerInfo = partnerDevice.getPartnerInfo();
                            // A null online value throws on unboxing below and is swallowed by the
                            // catch, skipping the rest of this poll.
                            Boolean online = itemData.getOnline();
                            boolean infrared = params.isInfrared();
                            ywlFwVersion = params.getFwVersion();
                            KLog.e("易微联", "ywlFwVersion:" + ywlFwVersion);
                            if (dataBean != null) {
                                Dev4gListData.DeviceBean device = dataBean.getDevice();
                                device.setYwl_fwVersion(ywlFwVersion);
                                device.setYwl_p2pPasswd(p2pPasswd);
                                device.setYwl_ezVideoSerial(ezVedioSerial);
                                device.setYwl_infrared(infrared);
                                device.setYwl_deviceId(deviceid);
                                // The model is updated only when at least one partner entry
                                // exists, and only the first entry is used.
                                if (partnerInfo.size() > 0) {
                                    YwlListBean.DataDTO.ThingListDTO.ItemDataDTO.ParamsDTO.PartnerDeviceDTO.PartnerInfoDTO partnerInfoDTO = partnerInfo.get(0);
                                    device.setYwl_model(partnerInfoDTO.getModel());
                                }
                                // Only sets status "1"; an offline report leaves the stored status
                                // unchanged.
                                if (online) {
                                    device.setDevice_status("1");
                                }
                                // Without a target version the fields are still refreshed, but the
                                // return ends this callback and skips any remaining entries.
                                if (TextUtils.isEmpty(newVersion)) {
                                    return;
                                }
                                // Completion: refresh other screens, show the new version, stop
                                // polling, and store the finish time.
                                if (newVersion.equals(ywlFwVersion)) {
                                    EventBus.getDefault().post("Refresh_HomeFragment");
                                    EventBus.getDefault().post("Refresh_DeviceInfo");
                                    tvNowVersion.setText(getString(R.string.dangqiangujianbanben_) + ywlFwVersion);
                                    ToastUtil.showToast("升级完成");
                                    handlerMain.removeCallbacks(runnableSocket);
                                    long currentTime = System.currentTimeMillis();
                                    // Storing the finish time makes isCanUpdate refuse a new start
                                    // for the next 120 000 ms.
                                    PreferenceUtil.putString(mActivity, "ywl_update", currentTime + "");
                                    rtUpdate.setText(R.string.gujianshengji);
                                } else {
                                    // Still updating: once 120 000 ms have passed since the stored
                                    // start, the button label is reset, but polling goes on. An
                                    // empty timestamp parses as 0 and resets the label at once.
                                    long currentTime = System.currentTimeMillis();
                                    Long last = 0L;
                                    String lastTime = PreferenceUtil.getString(mActivity, "ywl_update", "");
                                    try {
                                        last = Long.valueOf(lastTime);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    boolean moreThanOneDay = isMoreThanOneDay(last, currentTime);
                                    if (moreThanOneDay) {
                                        rtUpdate.setText(R.string.gujianshengji);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Throwable exception = response.getException();
                if (exception != null) {
                    if (exception instanceof SocketTimeoutException) {
                        ToastUtil.showToast(mActivity.getString(R.string.time_out_error));
                    } else if (exception instanceof ConnectException) {
                        ToastUtil.showToast(mActivity.getString(R.string.ner_error));
                    } else if (exception instanceof JsonSyntaxException) {
                        ToastUtil.showToast(mActivity.getString(R.string.json_error));
                    } else if (exception instanceof HttpException) {
                        ToastUtil.showToast(mActivity.getString(R.string.service_error));
                    } else {
                        ToastUtil.showToast(mActivity.getString(R.string.unknown_error));
                    }
                } else {
                    ToastUtil.showToast(mActivity.getString(R.string.unknown_error));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (runnableSocket != null) {
            handlerMain.removeCallbacks(runnableSocket);
            handlerMain = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YwlReceiveMsgEvent event) {
        if (event != null) {
            String msg = event.getMsg();
            Gson gson = new Gson();
            YwlReceiveBean ywlReceiveBean = gson.fromJson(msg, YwlReceiveBean.class);
            int error = ywlReceiveBean.getError();
            KLog.e("易微联", error + "");
            if (error != 0) {
                ToastUtil.showToast(getString(R.string.shengjishibai));
                PreferenceUtil.putString(this, "ywl_update", "");
                rtUpdate.setText(getString(R.string.gujianshengji));
                if (runnableSocket != null) {
                    handlerMain.removeCallbacks(runnableSocket);
                }
            }
        }
    }
}
