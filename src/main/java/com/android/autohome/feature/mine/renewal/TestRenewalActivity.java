/*
 * Lists the renewal packages for one device, lets the user pick one, and pays for it. getData asks
 * ZYSDKManage for all charge entries and keeps those whose devTypeId matches the one passed at
 * launch. It wraps them as selectable beans with the first one checked and feeds them to a
 * two-column grid. Tapping an item moves the check and updates the total. Pay copies the checked
 * entry into a RenewalInfoBean and calls buyDevChargeNo with the device serial and charge id, then
 * closes the screen on success. Pull-to-refresh and the status layout's retry views both rerun
 * getData.
 */
package com.android.autohome.feature.mine.renewal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.TestRenewalAdapter;
import com.android.autohome.feature.mine.bean.RenewalInfoBean;
import com.android.autohome.feature.mine.bean.TestRenewalTaocanBean;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.ChargeInfoDev;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;

public class TestRenewalActivity extends BaseActivity {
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
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_taocan)
    RecyclerView rcvTaocan;
    /**
     * Only the first load shows the loading dialog; later loads come from pull-to-refresh, which
     * has its own indicator.
     */
    private boolean isFirst = true;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Charge entries for this device type. An empty list makes the pay click do nothing.
     */
    private List<ChargeInfoDev> mRenewalData = new ArrayList<>();
    /**
     * Backing list for the adapter, in the same order as mRenewalData; after a load only the first
     * item is checked.
     */
    private List<TestRenewalTaocanBean> mTestData = new ArrayList<>();
    private TestRenewalAdapter testRenewalAdapter;
    /**
     * Holds the device serial from the intent; the pay click sends it as device_serial.
     */
    private String data;
    private String devTypeId;
    /**
     * Display text for the total; it stays "0.00" until an item is tapped.
     */
    private String totalMoney = "0.00";


    /**
     * Starts with request code 100; onActivityResult returns RESULT_OK to this caller when a
     * screen opened from here reports success.
     */
    public static void Launch(Activity context, String data, String devTypeId) {
        Intent intent = new Intent(context, TestRenewalActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("devTypeId", devTypeId);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
        if (isFirst) {
            showLoadingDialog();
        }
        new ZYSDKManage(this).getDevChargeInfos(new ZYListener.getChargeInfoList() {
            @Override
            public void callBackChargeInfoList(List<ChargeInfoDev> list, int i, String s) {
                // The dialog and the refresh animation are ended before the error check, so they
                // also stop when the call fails.
                if (isFirst) {
                    dismissDialog();
                }
                isFirst = false;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // On failure isSuccess handles the error and the method returns here, leaving the
                // current list untouched.
                if (!ZYerrorCodeUtils.isSuccess(TestRenewalActivity.this, i, s))
                    return;
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                // The old lists are cleared only after this check, so an empty reply keeps
                // whatever was shown before.
                if (list == null || list.size() == 0) {
                    ToastUtil.showToast(getString(R.string.huoqutaocanshibai));
                    return;
                }
                mRenewalData.clear();
                mTestData.clear();
                KLog.e("数据", new Gson().toJson(list));
                for (int j = 0; j < list.size(); j++) {
                    // Both sides are compared as strings, so the match works whether getDevTypeId
                    // returns a number or text. A null devTypeId extra never matches, so every
                    // entry is skipped.
                    if (("" + list.get(j).getDevTypeId()).equals(devTypeId)) {
                        mRenewalData.add(list.get(j));
                    }
                }
                KLog.e("套餐数量", "" + mRenewalData.size());
                // No package for this device type closes the screen.
                if (mRenewalData.size() == 0) {
                    ToastUtil.showToast("暂无套餐信息");
                    baseFinish();
                    return;
                }
                for (int j = 0; j < mRenewalData.size(); j++) {
                    TestRenewalTaocanBean bean;
                    // Checking the first item means pay works without a tap; every other item
                    // starts unchecked.
                    if (j == 0) {
                        bean = new TestRenewalTaocanBean(true, mRenewalData.get(j));
                    } else {
                        bean = new TestRenewalTaocanBean(false, mRenewalData.get(j));
                    }
                    mTestData.add(bean);
                }
                // Replaces the adapter's contents with the freshly built list.
                testRenewalAdapter.setNewData(mTestData);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.shebeixufei));
        titleBarRight.setVisibility(View.VISIBLE);
        // The right area is hidden even though its text is set, so the record link in
        // onViewClicked is not reachable from here.
        llRight.setVisibility(View.GONE);
        titleBarRight.setText(getString(R.string.jiaofeijilu));
        Intent intent = getIntent();
        // The extras are read before getData can run, since the filter in getData compares against
        // devTypeId.
        data = intent.getStringExtra("data");
        devTypeId = intent.getStringExtra("devTypeId");
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        testRenewalAdapter = new TestRenewalAdapter();
        // Lays the packages out in a two-column grid.
        RecycleViewUtil.setGridView(this, rcvTaocan, 2, testRenewalAdapter);
        testRenewalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Acts as single choice. With three items, tapping position 1 checks item 1,
                // unchecks items 0 and 2, and sets totalMoney from item 1's price divided by 100.
                for (int j = 0; j < mTestData.size(); j++) {
                    if (j == position) {
                        mTestData.get(j).setCheck(true);
                        totalMoney = mTestData.get(position).getData().getPrice() / 100 + "";
                    } else {
                        mTestData.get(j).setCheck(false);
                    }
                }
                tvTotalMoney.setText("合计：¥" + totalMoney);
                // A full refresh is used because the check may move on any item, not just the
                // tapped one.
                testRenewalAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_test_renewal;
    }


    /**
     * One handler serves the title-bar back area, the right area and the pay button, told apart by
     * view id.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                RenewalRecordActivity.Launch(this);
                break;
            case R.id.tv_pay:
                // Nothing has loaded yet, so there is no package to pay for.
                if (mRenewalData.size() == 0) return;
                List<RenewalInfoBean> list = new ArrayList<>();
                RenewalInfoBean bean = new RenewalInfoBean();
                // Name, image and aging are sent blank; only the serial comes from the intent.
                bean.setEquipment_aging("");
                bean.setDevice_name("");
                bean.setDevice_img("");
                bean.setDevice_serial(data);
                // Copies the fields of the checked entry. If no item is checked, the charge fields
                // stay unset.
                for (int j = 0; j < mTestData.size(); j++) {
                    if (mTestData.get(j).isCheck()) {
                        ChargeInfoDev data = mTestData.get(j).getData();
                        bean.setActiveTime(data.getActiveTime());
                        bean.setChargeId(data.getChargeId());
                        bean.setDevTypeId(data.getDevTypeId());
                        bean.setDiscountInfo(data.getDiscountInfo());
                        bean.setSaveTime(data.getSaveTime());
                        bean.setPrice(data.getPrice());
                        // Maps the charge mark to a label: 1 gives "Recorder", 2 gives "Operater",
                        // and any other value is kept as its number, so 3 gives "3".
                        int mark = data.getChargeMark();
                        if (mark == 1) {
                            bean.setMark("Recorder");
                        } else if (mark == 2) {
                            bean.setMark("Operater");
                        } else {
                            bean.setMark("" + mark);
                        }
                    }
                }
                list.add(bean);
                // A one-element list serializes as "[{...}]"; buyDevChargeNo relies on that shape.
                String s = new Gson().toJson(list);
                buyDevChargeNo(s);
                break;
        }
    }

    /**
     * 续费接口
     */
    private void buyDevChargeNo(String s) {
        // Strips the first and last characters, turning "[{...}]" into "{...}" so it parses back
        // as a single bean. This holds only while the list has exactly one element.
        s = s.substring(1, s.length() - 1);
        RenewalInfoBean activationInfo = new Gson().fromJson(s, RenewalInfoBean.class);
        KLog.e("toJson", activationInfo.getDevice_serial());
        KLog.e("toJson", activationInfo.getChargeId());
        // The dialog is closed in the callback whatever the outcome.
        showLoadingDialog();
        new ZYSDKManage(this).buyDevChargeNo(activationInfo.getDevice_serial(), activationInfo.getChargeId(), new ZYListener() {
            @Override
            public void callBackRetcode(int errorCode, String msg) {
                dismissDialog();
                // On success the screen closes; on failure isSuccess reports the error and the
                // screen stays open.
                if (ZYerrorCodeUtils.isSuccess(TestRenewalActivity.this, errorCode, msg)) {
                    ToastUtil.showToast("续费成功");
                    baseFinish();
                }
            }
        });
    }


    /**
     * The status layout wraps refreshLayout. Taps on the empty image or the error text rerun
     * getData, and the custom child click does nothing.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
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
     * Creates the inflater on first use and inflates with no parent, so the status layout manager
     * decides where the view is placed.
     */
    private View inflate(int layoutId) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        View root = inflater.inflate(layoutId, null);
        tvErrorMessage = root.findViewById(R.id.tv_error_message);
        return root;
    }

    /**
     * Message view from the error layout, set by inflate.
     */
    private TextView tvErrorMessage;
    private LayoutInflater inflater;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK from a screen started here posts
        // "Refresh_DeviceInfo", passes RESULT_OK back to the caller and closes this screen.
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post("Refresh_DeviceInfo");
            setResult(RESULT_OK);
            baseFinish();
        }
    }
}
