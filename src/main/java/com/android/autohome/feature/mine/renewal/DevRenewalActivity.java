/*
 * Shows the user's 4G devices, each paired with the renewal packages of its type, lets the user
 * tick devices and packages, keeps a running total, and hands the ticked choices to a payment
 * screen. getData fetches the package list, and only when that succeeds does it fetch the device
 * list, build m4GList from both and give it to the adapter. Checkbox taps, reloads and list
 * rebuilds all post the string event "Refresh_Renewal", and its handler recomputes totalMoney from
 * m4GList. The pay click reads that same list and total. A RESULT_OK from any screen started for a
 * result is passed back to the caller, and this screen then closes.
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
import com.android.autohome.feature.home.bean.Dev4gListBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.Dev4gRenewalListBean;
import com.android.autohome.feature.home.dev4g.Dev4gPayActivity;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.mine.adapter.DevRennwal4gAdapter;
import com.android.autohome.feature.mine.bean.Dev4gRenewalBean;
import com.android.autohome.feature.mine.bean.RenewalInfoBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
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
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <div>Description: 设备续费</div>
 */
public class DevRenewalActivity extends BaseActivity {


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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rcv4g)
    RecyclerView rcv4g;

    /**
     * Devices shown in rcv4g, each with its own package copies and check flags. It is rebuilt on
     * every load, and both the total and the pay click read it.
     */
    private List<Dev4gRenewalBean> m4GList = new ArrayList<>();
    /**
     * Built in setupStatusLayoutManager around refreshLayout, and used to switch between the
     * content and the error layout.
     */
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Message view inside the error layout, captured by inflate; onDefeat writes the server's
     * message into it.
     */
    private TextView tvErrorMessage;
    private boolean isFirst = true;
    private int page=1;
    private DevRennwal4gAdapter devRenewal4gAdapter;
    /**
     * Filled only from the sticky HomeBindA4ListEvent, together with bindMap.
     */
    private LinkedHashSet<String> bindA4List;
    private HashMap<String, String> bindMap;
    /**
     * Sum of the checked package prices after each is divided by 100 through Arith. It stays null
     * until the first "Refresh_Renewal" event is handled.
     */
    private String totalMoney;


    /**
     * Starts this screen with request code 100, so the caller gets RESULT_OK with code 100 once a
     * payment here has finished.
     */
    public static void Launch(Activity from) {
        Intent intent = new Intent(from, DevRenewalActivity.class);
        from.startActivityForResult(intent, 100);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_dev_renewal;
    }

    @Override
    protected void getData() {
        // This post recomputes the total from the list as it is now, before the new list arrives;
        // the total is recomputed again once the new list has been set.
        EventBus.getDefault().post("Refresh_Renewal");
        getGev4gTaoCan();
    }

    /**
     * Makes two chained requests, packages first and then devices. The device list is requested
     * only if the package request succeeds. If the package request fails, the error layout is
     * shown and the device list is never requested. onOver ends any pull-to-refresh.
     */
    private void getGev4gTaoCan() {

        new OkgoNetwork(DevRenewalActivity.this).dev4gRenewalList(new BeanCallback<Dev4gRenewalListBean>(DevRenewalActivity.this,Dev4gRenewalListBean.class,false) {
            @Override
            public void onSuccess(Dev4gRenewalListBean dev4gRenewalListBean, String msg) {
                List<Dev4gRenewalListBean.ResultBean> resultRenewal = dev4gRenewalListBean.getResult();
                // The content layout is shown as soon as packages arrive, before the device list
                // has loaded.
                statusLayoutManager.showSuccessLayout();
                // The device request is nested inside the package callback so that resultRenewal
                // is in scope when the devices arrive.
                new OkgoNetwork(mActivity).Dev4GList(new BeanCallback<Dev4gListBean>(mActivity, Dev4gListBean.class, false) {
                    @Override
                    public void onSuccess(Dev4gListBean dev4gListBean, String msg) {
                        List<Dev4gListData> result = dev4gListBean.getResult();
                        //按设备划分4G有的套餐
                        m4GList.clear();
                        // Packages are matched to devices by equal type id, so a device sees only
                        // the packages of its own type. Each device gets its own copy of every
                        // ResultBean of that type.
                        for (int i = 0; i < result.size(); i++) {
                            List<Dev4gRenewalListBean.ResultBean> list = new ArrayList<>();
                                for (int j = 0; j < resultRenewal.size(); j++) {
                                    if (result.get(i).getDevice().getZy_type_id().equals(resultRenewal.get(j).getDevTypeId())) {
                                        // The Gson round trip creates independent ResultBean
                                        // objects. Example: two devices of type 5 and packages A
                                        // and B of type 5 give each device its own A and B, so
                                        // ticking A under one device leaves A under the other
                                        // unticked.
                                        list.add(new Gson().fromJson(new Gson().toJson(resultRenewal.get(j)), Dev4gRenewalListBean.ResultBean.class));
                                    }
                                }
                                // A device with no package of its type is not shown at all.
                                if (list.size() == 0) {
                                    continue;
                                }

                            // use type "10" is only listed when buy_time is neither 0 nor 10
                            Dev4gListData.GroundPushInformationBean ground_push_information = result.get(i).getGround_push_information();
                            // A device with null ground push information is dropped. Example:
                            // use_type "10" with buy_time 0 is dropped, and buy_time 12 is kept.
                            // Any other use_type is kept whatever its buy_time.
                            if (ground_push_information!=null){
                                int buy_time =ground_push_information.getBuy_time();

                                if (ground_push_information.getUse_type().equals("10")){
                                    if (buy_time!=0&&buy_time!=10){
                                        m4GList.add(new Dev4gRenewalBean(result.get(i), list));
                                    }
                                }else {
                                    m4GList.add(new Dev4gRenewalBean(result.get(i), list));
                                }
                            }

                        }
                        // The checkbox handler toggles objects it gets back from the adapter,
                        // while the total and the pay click read m4GList, so both must hold the
                        // same Dev4gRenewalBean objects.
                        devRenewal4gAdapter.setNewData(m4GList);
                        devRenewal4gAdapter.notifyDataSetChanged();
                        // Recomputes the total for the new list; packages keep whatever check
                        // state they carried in the response.
                        EventBus.getDefault().post("Refresh_Renewal");
                    }
                });
            }

            @Override
            public void onDefeat(Dev4gRenewalListBean dev4gRenewalListBean, String msg, String respose) {
                super.onDefeat(dev4gRenewalListBean, msg, respose);
                // A JSON body shows its "msg" field, and a body that is not JSON is shown raw. A
                // null body leaves the previous text in place, and the error layout is shown in
                // every case.
                if (respose!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(respose);
                        String m = jsonObject.optString("msg");
                        tvErrorMessage.setText(m);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(respose);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                // refreshLayout is set to null when the bindings are cleared, so a callback that
                // arrives after that must not touch it.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                }

            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.shebeixufei));
        titleBarRight.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(getString(R.string.jiaofeijilu));
        // statusLayoutManager must exist before any callback from getGev4gTaoCan runs, because
        // both the success and the failure callbacks use it.
        setupStatusLayoutManager();
        devRenewal4gAdapter = new DevRennwal4gAdapter(DevRenewalActivity.this);
        RecycleViewUtil.bindRecycleview(DevRenewalActivity.this,rcv4g,devRenewal4gAdapter);
        devRenewal4gAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the device's check, then posts the event so the total adds or drops that
                // device's checked packages, then redraws only that row.
                if (view.getId()==R.id.checkbox){
                    Dev4gRenewalBean dev4gRenewalBean = (Dev4gRenewalBean) adapter.getItem(position);
                    dev4gRenewalBean.setCheck(!dev4gRenewalBean.isCheck());
                    EventBus.getDefault().post("Refresh_Renewal");
                    devRenewal4gAdapter.notifyItemChanged(position);
                }
            }
        });
        // Pull-to-refresh reruns the whole two-request load; onOver then ends the refresh
        // animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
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
                // Builds one RenewalInfoBean for each checked device, with device type fixed at
                // "2", and serialises the list to JSON for the pay screen.
                List<RenewalInfoBean> list = new ArrayList<>();
                boolean isSelect = false;
                for (int i = 0; i < m4GList.size(); i++) {
                    if (m4GList.get(i).isCheck()) {
                        isSelect =true;
                        RenewalInfoBean renewalInfoBean = new RenewalInfoBean();
                        renewalInfoBean.setDevice_type("2");
                        Dev4gListData data = m4GList.get(i).getData();
                        renewalInfoBean.setEquipment_aging(TimeUtil.getStrTime31000(data.getDevice_info().getExpiration_time()));
                        renewalInfoBean.setDevice_img(data.getDevice().getDevice_icon());
                        renewalInfoBean.setDevice_name(data.getDevice().getDevice_name());
                        renewalInfoBean.setDevice_serial(data.getDevice_info().getCtwing_device_id());
                        List<Dev4gRenewalListBean.ResultBean> renewalList = m4GList.get(i).getRenewalList();
                        // If several packages are checked under one device, each overwrites the
                        // previous one, so the last checked package in list order is the one sent.
                        // If none is checked, the package fields stay unset but the device is
                        // still sent.
                        for (int j = 0; j < renewalList.size(); j++) {
                            if (renewalList.get(j).isCheck()) {
                                Dev4gRenewalListBean.ResultBean resultBean = renewalList.get(j);
                                renewalInfoBean.setActiveTime(resultBean.getActiveTime());
                                renewalInfoBean.setChargeId(resultBean.getChargeId());
                                // Integer.valueOf throws NumberFormatException if the type id is
                                // not numeric.
                                renewalInfoBean.setDevTypeId(Integer.valueOf(resultBean.getDevTypeId()));
                                renewalInfoBean.setDiscountInfo(resultBean.getDiscountInfo());
                                renewalInfoBean.setSaveTime(resultBean.getSaveTime());
                                renewalInfoBean.setPrice(resultBean.getPrice());
                                renewalInfoBean.setMark(resultBean.getMark());
                            }
                        }
                        list.add(renewalInfoBean);
                    }
                }

                // isSelect is true if at least one device is checked. The total passed on is the
                // value last computed by the event handler.
                if (isSelect){
                    Dev4gPayActivity.Launch(this, new Gson().toJson(list), totalMoney);
                }else {
                    ToastUtil.showToast(getString(R.string.choose_xufei_dev));
                }
                break;
        }
    }

    /**
     * Tapping either the empty view or the error view reruns the full load; the custom child click
     * does nothing.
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
                }).build();

    }


    /**
     * Creates the inflater on first use. Each call also replaces tvErrorMessage with the message
     * view of the layout just inflated, which here is only the error layout.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layoutId, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only RESULT_OK is forwarded and closes this screen, and
        // any other result leaves it open.
        if (resultCode==RESULT_OK){
            setResult(RESULT_OK);
            baseFinish();
        }
    }


    /**
     * Handles only "Refresh_Renewal" and ignores other strings. Example: a checked device with
     * checked packages priced 1990 and 500 adds 19.9 and 5.0, a total of 24.9. Packages under an
     * unchecked device add nothing even if they are ticked.
     */
    @Override
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
           case "Refresh_Renewal":
               totalMoney="0.00";
                for (int i = 0; i < m4GList.size(); i++) {
                    // Only checked packages under checked devices count. Each checked device adds
                    // its own checked packages.
                    if (m4GList.get(i).isCheck()) {
                        List<Dev4gRenewalListBean.ResultBean> renewalList = m4GList.get(i).getRenewalList();
                        for (int j = 0; j < renewalList.size(); j++) {
                            if (renewalList.get(j).isCheck()) {
                                int price = renewalList.get(j).getPrice();
                                try {
                                    double div = Arith.div(price + "", "100", 2);
                                   totalMoney = Arith.add(totalMoney, div + "");
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                tvTotalMoney.setText("合计：¥" + totalMoney);
                break;

        }


    }

    /**
     * Being sticky, this receives the last posted event even if it was posted before this screen
     * registered, and it is delivered on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBindA4ListEvent event) {
        if (event != null) {
            bindA4List = event.getBindA4List();
            bindMap = event.getBindMap();
            KLog.e("HomeBindA4ListEvent", bindA4List.size() + "|" + bindMap.size());
        }
    }



}
