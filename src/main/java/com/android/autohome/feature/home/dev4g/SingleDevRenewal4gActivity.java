/*
 * Shows one 4G device's icon, name and expiry from the bean passed in the launch intent, loads the
 * renewal plans from the network, keeps only those whose type id matches the device's, and lets
 * the user pick one in a two-column grid. A tap on a plan leaves exactly one plan checked, and
 * each successful load checks the first kept plan. updateRtv derives the shown total from
 * whichever plan is checked. Tapping pay packs the device details and the checked plan into a
 * one-element JSON list and opens the payment screen with that total. When a screen started for a
 * result returns RESULT_OK, this screen posts a refresh event, reports OK to its own caller and
 * closes.
 */
package com.android.autohome.feature.home.dev4g;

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
import com.android.autohome.feature.home.adapter.Dev4gRenewalTaocanAdapter;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Dev4gRenewalListBean;
import com.android.autohome.feature.mine.bean.RenewalInfoBean;
import com.android.autohome.feature.mine.renewal.RenewalRecordActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单个设备续费
 */

public class SingleDevRenewal4gActivity extends BaseActivity {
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
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcv_taocan)
    RecyclerView rcvTaocan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Switches the area around refreshLayout between loading, error, empty and content views;
     * getData checks it for null only before sending the request, and the callbacks assume it was
     * built.
     */
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Message view inside the error layout, captured by inflate() when the status manager is
     * built; onDefeat writes the server message into it.
     */
    private TextView tvErrorMessage;


    private String mYearStatus = "1";
    /**
     * Stays true until the first successful load, so the full-screen loading view shows only then
     * and not on later pull-to-refresh; a failed load leaves it true, so a retry shows the loading
     * view again.
     */
    private boolean isFirst = true;

    private Dev4gRenewalTaocanAdapter dev4gRenewalTaocanAdapter;
    private Dev4gDetailBean.ResultBean resultBean;

    /**
     * Holds only plans for this device's type; the adapter is given this same list, so item click
     * positions index straight into it.
     */
    private List<Dev4gRenewalListBean.ResultBean> mRenewalData = new ArrayList<>();

    /**
     * Checked plan's price divided by 100, as text; keeps its previous value (initially "0.00")
     * when no plan is checked, and is passed to the payment screen as is.
     */
    private String totalMoney = "0.00";
    private String devTypeId;

    /**
     * Passes the device bean as a serializable extra under "resultBean" and starts this screen for
     * a result with request code 100, so the caller can learn of a finished payment through
     * RESULT_OK.
     */
    public static void Launch(Activity activity, Dev4gDetailBean.ResultBean resultBean) {
        Intent intent = new Intent(activity, SingleDevRenewal4gActivity.class);
        intent.putExtra("resultBean", resultBean);
        activity.startActivityForResult(intent, 100);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_single_dev_renewal4g;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.shebeixufei));
        titleBarRight.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(getString(R.string.jiaofeijilu));

        // Without the bean the device cannot be shown, so the screen finishes at once with a
        // toast; the setup below still runs.
        resultBean = (Dev4gDetailBean.ResultBean) getIntent().getSerializableExtra("resultBean");
        if (resultBean != null) {
            devTypeId = resultBean.getZy_type_id();

            ImageUtil.loadImage(resultBean.getDevice_icon(), ivLogo, R.mipmap.xh_add_door);
            tvName.setText(resultBean.getDevice_name());
            // Expiry comes from the nested device info and is formatted by TimeUtil; the same text
            // is later sent to payment as the equipment aging.
            String strTime31000 = TimeUtil.getStrTime31000(resultBean.getDevice_info().getExpiration_time());
            tvTime.setText(strTime31000);
        } else {
            baseFinish();
            ToastUtil.showToast("获取数据异常");
        }

        dev4gRenewalTaocanAdapter = new Dev4gRenewalTaocanAdapter();
        RecycleViewUtil.setGridView(this, rcvTaocan, 2, dev4gRenewalTaocanAdapter);

        // Unchecks every plan, checks the tapped one, redraws the grid and recomputes the total,
        // so exactly one plan is checked afterward.
        dev4gRenewalTaocanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < mRenewalData.size(); i++) {
                    mRenewalData.get(i).setCheck(false);
                }
                mRenewalData.get(position).setCheck(true);
                dev4gRenewalTaocanAdapter.notifyDataSetChanged();
                updateRtv();
            }
        });

        // Must run before any network failure is reported, since it creates the error view that
        // onDefeat writes to.
        setupStatusLayoutManager();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Fetches the full plan list; invoked on pull-to-refresh and from the retry taps in the empty
     * and error layouts.
     */
    @Override
    protected void getData() {
        if (isFirst) {
            if (statusLayoutManager != null)
                statusLayoutManager.showLoadingLayout();
        }


        new OkgoNetwork(this).dev4gRenewalList(new BeanCallback<Dev4gRenewalListBean>(this, Dev4gRenewalListBean.class, false) {

            @Override
            public void onSuccess(Dev4gRenewalListBean bean, String message) {
                List<Dev4gRenewalListBean.ResultBean> result = bean.getResult();
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                // An empty list only shows a toast; the plans and total already shown stay as they
                // were.
                if (result == null || result.size() == 0) {
                    ToastUtil.showToast(getString(R.string.huoqutaocanshibai));
                } else {
                    // Refills the same list object the adapter holds, dropping plans for other
                    // device types; with devTypeId "3", only entries whose getDevTypeId() equals
                    // "3" are kept.
                    mRenewalData.clear();
                    KLog.e("devTypeId", devTypeId);
                    //只保留当前设备类型的套餐
                    for (int i = 0; i < result.size(); i++) {
                        if (result.get(i).getDevTypeId().equals(devTypeId)) {
                            mRenewalData.add(result.get(i));
                        }
                    }
                    // With no matching plan the screen closes with a toast; otherwise the first
                    // kept plan becomes the default choice, so the total and the pay action have a
                    // plan to use.
                    if (mRenewalData.size() == 0) {
                        ToastUtil.showToast("暂无套餐信息");
                        baseFinish();
                    } else {
                        //默认选中第一个
                        mRenewalData.get(0).setCheck(true);
                    }
                    dev4gRenewalTaocanAdapter.setNewData(mRenewalData);
                    updateRtv();
                }
            }

            @Override
            public void onDefeat(Dev4gRenewalListBean bean, String message, String rawResponse) {
                super.onDefeat(bean, message, rawResponse);
                // Prefers the "msg" field of a JSON body; a body that is not JSON is shown raw,
                // and a missing field gives an empty string from optString.
                if (rawResponse != null) {
                    try {
                        String msg = new JSONObject(rawResponse).optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(rawResponse);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 刷新总金额
     */
    private void updateRtv() {
        // Walks all plans and takes the checked one's price divided by 100; if several were
        // checked the last one wins, and if none is checked totalMoney is left unchanged.
        for (int i = 0; i < mRenewalData.size(); i++) {
            if (mRenewalData.get(i).isCheck()) {
                totalMoney = mRenewalData.get(i).getPrice() / 100 + "";
            }
        }
        // Guards against a call after the bound views have been cleared.
        if (tvTotalMoney != null) {
            tvTotalMoney.setText("合计：¥" + totalMoney);
        }

    }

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
                // The payment screen takes a JSON array, so the single device is wrapped in a
                // one-element list.
                List<RenewalInfoBean> list = new ArrayList<>();
                RenewalInfoBean renewalInfoBean = new RenewalInfoBean();
                renewalInfoBean.setDevice_type("2");
                // Expiry is read from the displayed text, so the formatted string is sent rather
                // than the raw time.
                renewalInfoBean.setEquipment_aging(tvTime.getText().toString());
                renewalInfoBean.setDevice_img(resultBean.getDevice_icon());
                renewalInfoBean.setDevice_name(resultBean.getDevice_name());
                renewalInfoBean.setDevice_serial(resultBean.getDevice_seria());
                //获取选中套餐
                for (int i = 0; i < mRenewalData.size(); i++) {
                    if (mRenewalData.get(i).isCheck()) {
                        Dev4gRenewalListBean.ResultBean dev4gRenewalListBean = mRenewalData.get(i);
                        renewalInfoBean.setActiveTime(dev4gRenewalListBean.getActiveTime());
                        renewalInfoBean.setChargeId(dev4gRenewalListBean.getChargeId());
                        renewalInfoBean.setDevTypeId(Integer.valueOf(dev4gRenewalListBean.getDevTypeId()));
                        renewalInfoBean.setDiscountInfo(dev4gRenewalListBean.getDiscountInfo());
                        renewalInfoBean.setSaveTime(dev4gRenewalListBean.getSaveTime());
                        renewalInfoBean.setPrice(dev4gRenewalListBean.getPrice());
                        renewalInfoBean.setMark(dev4gRenewalListBean.getMark());
                    }
                }
                list.add(renewalInfoBean);
                Dev4gPayActivity.Launch(this, new Gson().toJson(list), totalMoney);

                break;
            default:
                break;
        }
    }

    /**
     * Loading and empty layouts are given by resource id, but the error layout is inflated here so
     * its message view can be kept; taps on the empty image or on the error text both reload.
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
                        // 点击了空布局中的 view
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // 点击了错误布局中的 view
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                        // 点击了自定义布局中的 view
                    }
                }).build();
    }

    /**
     * Reuses one LayoutInflater and inflates without a parent; as a side effect it stores the
     * layout's tv_error_message view in tvErrorMessage, which is why it is used for the error
     * layout.
     */
    private View inflate(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = this.inflater.inflate(layout, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;

    }

    /**
     * Any request code counts: on RESULT_OK it posts "Refresh_DeviceInfo" over EventBus, passes
     * RESULT_OK to its own caller and closes; other results leave the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            EventBus.getDefault().post("Refresh_DeviceInfo");
            setResult(RESULT_OK);
            baseFinish();
        }
    }
}
