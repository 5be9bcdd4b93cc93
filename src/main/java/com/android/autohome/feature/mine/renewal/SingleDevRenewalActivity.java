/*
 * Shows the renewal packages for one device and hands the chosen package to the payment screen.
 * initView reads the device entity and an optional second key hash from the intent. getData loads
 * all charge packages, keeps those matching the device's type and lasting at least 365 days, and
 * offers the first one or two as buttons. When a key hash was given, getBleInfo also loads that
 * second device's attributes and its type-25 packages, so paying can append zero-price entries for
 * it. A RESULT_OK coming back to this screen posts a refresh event and finishes it with RESULT_OK.
 */
package com.android.autohome.feature.mine.renewal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.dev4g.Dev4gPayActivity;
import com.android.autohome.feature.mine.bean.RenewalInfoBean;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.ChargeInfoDev;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 单设备续费须知
 */

public class SingleDevRenewalActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rtv_1year)
    RoundTextView rtv1;
    @BindView(R.id.rtv_5year)
    RoundTextView rtv5;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.ll_right)
    LinearLayout llRight;

    private StatusLayoutManager statusLayoutManager;
    private RoundViewDelegate delegate1, delegate5;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    /**
     * Only the first load shows the loading dialog; later loads come from pull-to-refresh or the
     * retry views, which show their own progress.
     */
    private boolean isFirst = true;  //第一次调接口
    /**
     * Holds "1" or "5" and selects index 0 or 1 of mRenewalData, whatever the real lengths of
     * those packages are.
     */
    private String mYearStatus = "1";  // 续费的年份    1年   5年
    private DeviceInfoEntity data;
    private List<ChargeInfoDev> mRenewalData = new ArrayList<>();
    /**
     * Filled by getBleInfo from the unfiltered package list, so it holds type-25 packages whatever
     * this device's type is.
     */
    private List<ChargeInfoDev> mBleRenewalData = new ArrayList<>(); // 支持蓝牙的设备的   套餐
    /**
     * Stays null until getBleInfo succeeds; the pay handler only appends the second device's
     * entries when it is set.
     */
    private HashMap<String, DeviceAttr> a4BleAttrs;  //  支持蓝牙的属性
    /**
     * Copied from the intent's device in initView and used as the package filter in getData.
     */
    private int devTypeId;
    private String a4BleKeyHash;

    /**
     * @param activity    Activity  本activity
     * @param data        Serializable   设备的信息
     * @param a4BleKeyHash String   要修改时间的设备的KeyHash
     */
    public static void Launch(Activity activity, DeviceInfoEntity data,String a4BleKeyHash) {
        // Uses request code 100 so the caller can receive the RESULT_OK that onActivityResult sets
        // after a successful payment.
        Intent intent = new Intent(activity, SingleDevRenewalActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("a4BleKeyHash",a4BleKeyHash);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
        // Pull-to-refresh shows its own header, so the dialog is only needed before the first
        // response.
        if (isFirst) {
            showLoadingDialog();
        }

        new ZYSDKManage(this).getDevChargeInfos(new ZYListener.getChargeInfoList() {
            @Override
            public void callBackChargeInfoList(List<ChargeInfoDev> list, int erroCode, String erromsg) {
                if (isFirst) {
                    dismissDialog();
                }
                // Cleared on failure too, so a retry never shows the dialog again.
                isFirst = false;
                if (refreshLayout != null) {
                    // Ends the pull animation whether or not the request succeeded.
                    refreshLayout.finishRefresh();
                }
                if (ZYerrorCodeUtils.isSuccess(SingleDevRenewalActivity.this, erroCode, erromsg)) {
                    isFirst = false;
                    statusLayoutManager.showSuccessLayout();
                    // A null or empty response skips all UI updates and only shows the failure
                    // toast below.
                    if (list!=null&&list.size() != 0) {
                        // Cleared only when new packages arrived, so a refresh replaces the list
                        // rather than appending to it.
                        mRenewalData.clear();
                        KLog.e("数据", new Gson().toJson(list));
                        for (int i = 0; i < list.size(); i++) {
                            // Keeps server order. Example with devTypeId 3 and packages (3, 365
                            // days), (3, 1825), (3, 30), (25, 365): mRenewalData becomes the first
                            // two.
                            if (list.get(i).getDevTypeId() == devTypeId
                                    && list.get(i).getActiveTime() >= 365) {
                                mRenewalData.add(list.get(i));
                            }
                        }
                        // The second device's packages are picked from the full list, because the
                        // type filter above would drop type 25. That request runs alongside this
                        // one and may finish after the UI below is drawn.
                        if(!TextUtils.isEmpty(a4BleKeyHash)) {
                            getBleInfo(list);
                        }
                        // With no package for this device type, the screen cannot offer anything,
                        // so it closes after the toast.
                        if (mRenewalData.size() == 0) {
                            ToastUtil.showToast("暂无套餐信息");
                            baseFinish();
                            return;
                        } else if (mRenewalData.size() == 1) {
                            // Forced back to "1" because only index 0 exists. A "5" left from an
                            // earlier refresh would otherwise make updataRtv and the pay handler
                            // read index 1.
                            mYearStatus = "1";
                            rtv5.setVisibility(View.GONE);
                            rtv1.setVisibility(View.VISIBLE);
                            // Days become whole years by integer division, for example 365 / 365 =
                            // 1. The price is shown in yuan after dividing by 100.
                            int year = mRenewalData.get(0).getActiveTime() / 365;
                            rtv1.setText("￥" + mRenewalData.get(0).getPrice() / 100 +
                                    "元/" + year+"年");
                        } else {
                            // Only the first two packages are shown. The second button's label
                            // comes from that package's own length, for example 1825 / 365 = 5,
                            // not from the button's name.
                            rtv1.setVisibility(View.VISIBLE);
                            rtv5.setVisibility(View.VISIBLE);
                            int year1 = mRenewalData.get(0).getActiveTime() / 365;
                            rtv1.setText("￥" + mRenewalData.get(0).getPrice() / 100 +
                                    "元/" + year1+"年");
                            int year5 = mRenewalData.get(1).getActiveTime() / 365;
                            rtv5.setText("￥" + mRenewalData.get(1).getPrice() / 100 +
                                    "元/" + year5+"年");
                        }
                        // Runs after the labels are set, so the highlight and total match the
                        // current mYearStatus, which on a refresh keeps the user's earlier choice.
                        updataRtv();


                        // The header is filled only on a successful, non-empty response. data
                        // comes from the intent, so it is always set by now.
                        HashMap<String, DeviceAttr> attrs = data.getAttrs();
                        DeviceAttr devicePicAttr = attrs.get("dev_head_protrait@zot");
                        DeviceAttr deviceName = attrs.get("devname@zot");
                        DeviceAttr deviceTime = attrs.get("expire_time@zot");
                        if (devicePicAttr != null) {
                            if (!TextUtils.isEmpty(devicePicAttr.getValue())) {
                                // The values "undefined" and "null;" are treated like an empty
                                // value and get the default icon. If the attribute is missing
                                // altogether, the image is left as it is.
                                if (devicePicAttr.getValue().equals("undefined")) {
                                    ivLogo.setImageResource(R.mipmap.xh_add_door);
                                } else if (devicePicAttr.getValue().equals("null;")) {
                                    ivLogo.setImageResource(R.mipmap.xh_add_door);
                                } else {
                                    ImageUtil.loadImage(devicePicAttr.getValue(), ivLogo, R.mipmap.xh_add_door);
                                }
                            } else {
                                ivLogo.setImageResource(R.mipmap.xh_add_door);
                            }
                        }
                        if (deviceName != null) {
                            tvName.setText("" + deviceName.getValue());
                        }
                        if (deviceTime != null) {
                            // The raw expiry value is formatted by TimeUtil.getStrTime3 before
                            // display.
                            String strTime = TimeUtil.getStrTime3(deviceTime.getValue());
                            tvTime.setText("" + strTime);
                        }
                    }else{
                        ToastUtil.showToast(getString(R.string.huoqutaocanshibai));
                    }
                }
            }
        });
    }

    /**
     * Makes a second request for the device named by a4BleKeyHash and collects type-25 packages of
     * at least 365 days from the list getData already received.
     */
    private void getBleInfo(List<ChargeInfoDev> result) {
        // Repeats the caller's check, so calling it without a key hash does nothing.
        if (!TextUtils.isEmpty(a4BleKeyHash)) {
            new ZYSDKManage(mActivity).getDevAttrList(a4BleKeyHash, new ZYListener.getDevInfo() {
                @Override
                public void callBackDevInfo(DeviceInfoEntity deviceInfo, int errorCode, String errorMessage) {
                    if (ZYerrorCodeUtils.isSuccess(mActivity, errorCode, errorMessage)) {
                        // Set before filtering, because this field, not mBleRenewalData, is what
                        // the pay handler checks. On failure both keep their previous values,
                        // which are null and empty on the first load.
                        a4BleAttrs = deviceInfo.getAttrs();
                        // Cleared so a refresh does not duplicate entries.
                        mBleRenewalData.clear();
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).getDevTypeId() == 25
                                    && result.get(i).getActiveTime() >= 365) {
                                mBleRenewalData.add(result.get(i));
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_dev_renewal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.shebeixufei));
        // The right title text is the entry to the payment record screen opened by the ll_right
        // click.
        titleBarRight.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(getString(R.string.jiaofeijilu));

        Intent intent = getIntent();
        // The device extra is required: devTypeId is read from it at once, and getData and the pay
        // handler read its attributes.
        data = (DeviceInfoEntity) intent.getSerializableExtra("data");
        // May be null or empty, in which case no second device is loaded or billed.
        a4BleKeyHash = intent.getStringExtra("a4BleKeyHash");
        devTypeId = data.getDevTypeId();
        KLog.e("a4BleKeyHash", "" + a4BleKeyHash);
        // The delegates are cached here so updataRtv can recolor the two buttons' background and
        // stroke.
        delegate1 = rtv1.getDelegate();
        delegate5 = rtv5.getDelegate();

        // The status layout wraps refreshLayout, so the success, empty and error views replace the
        // list area.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * Highlights the selected package button and recomputes totalMoney from it. With an empty
     * status both buttons are greyed and totalMoney keeps its previous value.
     */
    private void updataRtv() {
        if (TextUtils.isEmpty(mYearStatus)) {
            delegate1.setBackgroundColor(getResources().getColor(R.color.color_ececec));
            delegate5.setBackgroundColor(getResources().getColor(R.color.color_ececec));
            delegate1.setStrokeColor(getResources().getColor(R.color.color_ececec));
            delegate5.setStrokeColor(getResources().getColor(R.color.color_ececec));
            rtv1.setTextColor(getResources().getColor(R.color.text_black));
            rtv5.setTextColor(getResources().getColor(R.color.text_black));
        } else if (mYearStatus.equals("1")) {
            delegate1.setBackgroundColor(getResources().getColor(R.color.white));
            delegate5.setBackgroundColor(getResources().getColor(R.color.color_ececec));
            delegate1.setStrokeColor(getResources().getColor(R.color.theme_color));
            delegate5.setStrokeColor(getResources().getColor(R.color.color_ececec));
            rtv1.setTextColor(getResources().getColor(R.color.theme_color));
            rtv5.setTextColor(getResources().getColor(R.color.text_black));
            // Uses the price of mRenewalData index 0, divided by 100.
            totalMoney = mRenewalData.get(0).getPrice() / 100 + "";
        } else if (mYearStatus.equals("5")) {
            delegate1.setBackgroundColor(getResources().getColor(R.color.color_ececec));
            delegate5.setBackgroundColor(getResources().getColor(R.color.white));
            delegate1.setStrokeColor(getResources().getColor(R.color.color_ececec));
            delegate5.setStrokeColor(getResources().getColor(R.color.theme_color));
            rtv1.setTextColor(getResources().getColor(R.color.text_black));
            rtv5.setTextColor(getResources().getColor(R.color.theme_color));
            // Needs a second package; with only one, the 5-year button is hidden and getData
            // resets the status to "1".
            totalMoney = mRenewalData.get(1).getPrice() / 100 + "";
        }

        tvTotalMoney.setText("合计：¥" + totalMoney);
    }

    /**
     * Starts as "0.00" and is replaced by updataRtv with the selected package's price in yuan. It
     * covers only the main device, since the second device's entries are priced at zero.
     */
    private String totalMoney = "0.00";

    @OnClick({R.id.ll_left, R.id.rtv_1year, R.id.rtv_5year, R.id.tv_pay,R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_1year:
                mYearStatus = "1";
                updataRtv();
                break;
            case R.id.rtv_5year:
                mYearStatus = "5";
                updataRtv();
                break;
            case R.id.tv_pay:
                // 跳转支付界面
                if (mRenewalData.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.huoqutaocanshibai));
                    break;
                }
                List<RenewalInfoBean> renewalInfoBeans = new ArrayList<>();
                RenewalInfoBean bean = new RenewalInfoBean();
                // Both the main device entry and the second device entry use device type "1".
                bean.setDevice_type("1");
                HashMap<String, DeviceAttr> mAttrs = data.getAttrs();
                // 到期时间
                DeviceAttr time = mAttrs.get("expire_time@zot");
                // 设备对应的图片
                DeviceAttr devicePicAttr = mAttrs.get("dev_head_protrait@zot");
                // 设备对应的名字
                DeviceAttr deviceName = mAttrs.get("devname@zot");
                // The expiry is only set when the attribute exists; otherwise that field is not
                // set on the bean.
                if (time != null) {
                    bean.setEquipment_aging(TimeUtil.getStrTime3(time.getValue()));
                }
                if (devicePicAttr != null) {
                    bean.setDevice_img(devicePicAttr.getValue());
                } else {
                    bean.setDevice_img("");
                }
                if (deviceName != null) {
                    bean.setDevice_name(deviceName.getValue() + "");
                } else {
                    bean.setDevice_name("");
                }
                // The main device's own key hash, distinct from a4BleKeyHash used for the second
                // entry.
                bean.setDevice_serial(data.getKeyhash());  // 配置时间的设备的KeyHash
                // Copies the selected package into the bean. chargeMark 1 becomes "Recorder", 2
                // becomes "Operater", and any other value is sent as its number as text.
                if (mYearStatus.equals("1")) {
                    ChargeInfoDev chargeInfoDev = mRenewalData.get(0);       // 1年     给套餐选项
                    bean.setActiveTime(chargeInfoDev.getActiveTime());
                    bean.setChargeId(chargeInfoDev.getChargeId());
                    bean.setDevTypeId(chargeInfoDev.getDevTypeId());
                    bean.setDiscountInfo(chargeInfoDev.getDiscountInfo());
                    bean.setSaveTime(chargeInfoDev.getSaveTime());
                    bean.setPrice(chargeInfoDev.getPrice());
                    int chargeMark = chargeInfoDev.getChargeMark();
                    if (chargeMark == 1) {
                        bean.setMark("Recorder");
                    } else if (chargeMark == 2) {
                        bean.setMark("Operater");
                    } else {
                        bean.setMark(chargeMark + "");
                    }
                } else if (mYearStatus.equals("5")) {
                    // Index 1 exists here, because "5" can only be chosen while the second button
                    // is visible.
                    ChargeInfoDev chargeInfoDev = mRenewalData.get(1);       // 5年     给套餐选项
                    bean.setActiveTime(chargeInfoDev.getActiveTime());
                    bean.setChargeId(chargeInfoDev.getChargeId());
                    bean.setDevTypeId(chargeInfoDev.getDevTypeId());
                    bean.setDiscountInfo(chargeInfoDev.getDiscountInfo());
                    bean.setSaveTime(chargeInfoDev.getSaveTime());
                    bean.setPrice(chargeInfoDev.getPrice());
                    int chargeMark = chargeInfoDev.getChargeMark();
                    if (chargeMark == 1) {
                        bean.setMark("Recorder");
                    } else if (chargeMark == 2) {
                        bean.setMark("Operater");
                    } else {
                        bean.setMark(chargeMark + "");
                    }
                }
                renewalInfoBeans.add(bean);
                // Entries for the second device are added only if its attributes have loaded. If
                // the user pays before getBleInfo returns, only the main entry is sent.
                if(a4BleAttrs!=null){
                    RenewalInfoBean bleRenewalInfo = new RenewalInfoBean();
                    DeviceAttr bleTime = a4BleAttrs.get("expire_time@zot");
                    DeviceAttr bleDevicePicAttr = a4BleAttrs.get("dev_head_protrait@zot");
                    DeviceAttr bleDeviceName = a4BleAttrs.get("devname@zot");
                    bleRenewalInfo.setDevice_type("1");
                    if (bleTime != null) {
                        bleRenewalInfo.setEquipment_aging(TimeUtil.getStrTime3(bleTime.getValue()));
                    }
                    if (bleDevicePicAttr != null) {
                        bleRenewalInfo.setDevice_img(bleDevicePicAttr.getValue());
                    } else {
                        bleRenewalInfo.setDevice_img("");
                    }
                    if (bleDeviceName != null) {
                        bleRenewalInfo.setDevice_name(bleDeviceName.getValue() + "");
                    } else {
                        bleRenewalInfo.setDevice_name("");
                    }
                    // Identifies the second device by the key hash passed to Launch.
                    bleRenewalInfo.setDevice_serial(a4BleKeyHash);  // 配置时间的设备的KeyHash
                    // The paid package's length decides how many free 365-day entries the second
                    // device receives.
                    int activeTime = renewalInfoBeans.get(0).getActiveTime();
                    // For a 365-day purchase, the first second-device package of exactly 365 days
                    // is added once. If none exists, nothing is added.
                    if(activeTime==365){     // 买了一年的套餐，蓝牙设备附带一年的免费套餐
                        for (int i = 0; i <mBleRenewalData.size() ; i++) {
                            if(mBleRenewalData.get(i).getActiveTime()==activeTime){
                                int activeTime1 = mBleRenewalData.get(i).getActiveTime();
                                bleRenewalInfo.setActiveTime(activeTime1);
                                int chargeId = mBleRenewalData.get(i).getChargeId();
                                bleRenewalInfo.setChargeId(chargeId);
                                int devTypeId = mBleRenewalData.get(i).getDevTypeId();
                                bleRenewalInfo.setDevTypeId(devTypeId);
                                String discountInfo = mBleRenewalData.get(i).getDiscountInfo();
                                bleRenewalInfo.setDiscountInfo(discountInfo);
                                int saveTime = mBleRenewalData.get(i).getSaveTime();
                                bleRenewalInfo.setSaveTime(saveTime);
                                // A zero price keeps the bundled entry free, and it adds nothing
                                // to totalMoney.
                                int price = 0;
                                bleRenewalInfo.setPrice(price);
                                int chargeMark = mBleRenewalData.get(i).getChargeMark();
                                if (chargeMark == 1) {
                                    bleRenewalInfo.setMark("Recorder");
                                } else if (chargeMark == 2) {
                                    bleRenewalInfo.setMark("Operater");
                                } else {
                                    bleRenewalInfo.setMark(chargeMark + "");
                                }
                                renewalInfoBeans.add(bleRenewalInfo);
                                break;
                            }
                        }

                    }else if(activeTime>365){
                           int years = activeTime/365;
                        for (int j = 0; j <years ; j++) {
                            for (int i = 0; i <mBleRenewalData.size() ; i++) {
                                  // Only a package of exactly 365 days qualifies. If there is
                                  // none, the inner loop adds nothing for any year.
                                  if(mBleRenewalData.get(i).getActiveTime()==365){
                                      int activeTime1 = mBleRenewalData.get(i).getActiveTime();
                                      bleRenewalInfo.setActiveTime(activeTime1);
                                      int chargeId = mBleRenewalData.get(i).getChargeId();
                                      bleRenewalInfo.setChargeId(chargeId);
                                      int devTypeId = mBleRenewalData.get(i).getDevTypeId();
                                      bleRenewalInfo.setDevTypeId(devTypeId);
                                      String discountInfo = mBleRenewalData.get(i).getDiscountInfo();
                                      bleRenewalInfo.setDiscountInfo(discountInfo);
                                      int saveTime = mBleRenewalData.get(i).getSaveTime();
                                      bleRenewalInfo.setSaveTime(saveTime);
                                      int price = 0;
                                      bleRenewalInfo.setPrice(price);
                                      int chargeMark = mBleRenewalData.get(i).getChargeMark();
                                      if (chargeMark == 1) {
                                          bleRenewalInfo.setMark("Recorder");
                                      } else if (chargeMark == 2) {
                                          bleRenewalInfo.setMark("Operater");
                                      } else {
                                          bleRenewalInfo.setMark(chargeMark + "");
                                      }
                                      renewalInfoBeans.add(bleRenewalInfo);
                                      break;
                                  }
                            }
                        }
                    }
                }

                // The bean list goes to the payment screen as JSON, with totalMoney as the amount.
                Dev4gPayActivity.Launch(this, new Gson().toJson(renewalInfoBeans), totalMoney);

                break;
            case R.id.ll_right:  //跳转缴费记录
                // Opens the payment record screen announced by the right title text.
                RenewalRecordActivity.Launch(this);
                break;
            default:
                break;
        }
    }


    private void setupStatusLayoutManager() {
        // Both retry views re-run getData; the customer view click does nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                // 设置加载中布局
                .setLoadingLayout(R.layout.layout_loading)
                // 设置空数据布局
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                // 设置空布局及出错布局中点击事件的 id
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();

                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    /**
     * Creates the inflater on first use and keeps the error layout's message TextView in
     * tvErrorMessage.
     */
    private View inflate(int layoutId) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        View inflate = inflater.inflate(layoutId, null);
        tvErrorMessage = (TextView) inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is handled, whatever the request code. It posts "Refresh_DeviceInfo" so
        // subscribers reload device info, then returns RESULT_OK to the screen that started this
        // one with request code 100.
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post("Refresh_DeviceInfo");
            setResult(RESULT_OK);
            baseFinish();
        }
    }
}
