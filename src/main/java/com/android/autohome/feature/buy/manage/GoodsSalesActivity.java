/*
 * Lets the user review a list of goods prices for a group, select rows, raise the selected prices
 * by a percentage, and then either hand the edited list back to an earlier screen or save it on
 * the server. Launch passes groupId and a status of "group" or "detail". initView reads both, and
 * status picks which list getData requests and what confirm does. Every load replaces mList, the
 * shared list that the adapter, the select-all box, row taps and the percentage button all read
 * and change in place. Price edits stay local until confirm, and reset reloads them from the
 * server.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.GoodsSalesAdapter;
import com.android.autohome.feature.buy.bean.GoodsSalesBean;
import com.android.autohome.feature.buy.event.AddGroupEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.Arith;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsSalesActivity extends BaseActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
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
    @BindView(R.id.tv_init)
    TextView tvInit;
    @BindView(R.id.et_percent)
    EditText etPercent;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * True for the first load and again after the reset button. It is passed to each load's
     * BeanCallback and cleared on the first successful load, so later pull-to-refresh loads and
     * retries pass false.
     */
    private boolean isFirst = true;
    private GoodsSalesAdapter goodsSalesAdapter;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private String groupId;
    private String status;
    /**
     * Working copy of the loaded rows. Its check, editor and price fields are changed in place by
     * the UI and serialized as they stand on confirm.
     */
    private List<GoodsSalesBean.ResultBean> mList = new ArrayList<>();

    /**
     * status should be "group" or "detail"; with any other value getData sends no request and the
     * confirm button does nothing.
     */
    public static void Launch(Context context, String groupId, String status) {
        Intent intent = new Intent(context, GoodsSalesActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {

        // status comes from the intent in initView and must be non-null here. Both branches load
        // by groupId from different endpoints but handle the response the same way.
        if (status.equals("group")) {
            new OkgoNetwork(this).customerGroupPriceList(groupId, new BeanCallback<GoodsSalesBean>(GoodsSalesActivity.this, GoodsSalesBean.class, isFirst) {
                @Override
                public void onSuccess(GoodsSalesBean goodsSalesBean, String msg) {
                    isFirst = false;
                    // Each reload resets select-all. Unchecking fires its listener only if
                    // the box was checked.
                    checkboxAll.setChecked(false);
                    statusLayoutManager.showSuccessLayout();
                    List<GoodsSalesBean.ResultBean> result = goodsSalesBean.getResult();

                    // On an empty result mList stays cleared and the adapter is switched to its
                    // empty view instead of receiving new data; the redraw below runs in either
                    // case.
                    mList.clear();
                    if (result.size() == 0) {
                        goodsSalesAdapter.isUseEmpty(true);
                    } else {
                        mList.addAll(result);
                        goodsSalesAdapter.setNewData(mList);
                    }
                    goodsSalesAdapter.notifyDataSetChanged();
                }

                @Override
                public void onDefeat(GoodsSalesBean stringBean, String code, String body) {
                    super.onDefeat(stringBean, code, body);
                    // A JSON body shows its msg field, which is blank if the field is missing. A
                    // body that is not JSON is shown raw, and a null body leaves the previous
                    // message in place.
                    if (body != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String msg = jsonObject.optString("msg");
                            tvErrorMessage.setText(msg);
                        } catch (JSONException e) {
                            tvErrorMessage.setText(body);
                        }
                    }
                    statusLayoutManager.showErrorLayout();
                }

                @Override
                public void onOver() {
                    super.onOver();
                    // Stops the pull-to-refresh indicator once the request is over.
                    refreshLayout.finishRefresh();
                }
            });
        } else if (status.equals("detail")) {
            new OkgoNetwork(this).agentProductsList(groupId, new BeanCallback<GoodsSalesBean>(GoodsSalesActivity.this, GoodsSalesBean.class, isFirst) {
                @Override
                public void onSuccess(GoodsSalesBean goodsSalesBean, String msg) {
                    isFirst = false;
                    checkboxAll.setChecked(false);
                    statusLayoutManager.showSuccessLayout();
                    List<GoodsSalesBean.ResultBean> result = goodsSalesBean.getResult();

                    mList.clear();
                    if (result.size() == 0) {
                        goodsSalesAdapter.isUseEmpty(true);
                    } else {
                        mList.addAll(result);
                        goodsSalesAdapter.setNewData(mList);
                    }
                    goodsSalesAdapter.notifyDataSetChanged();


                }

                @Override
                public void onDefeat(GoodsSalesBean stringBean, String code, String body) {
                    super.onDefeat(stringBean, code, body);


                    if (body != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String msg = jsonObject.optString("msg");
                            tvErrorMessage.setText(msg);
                        } catch (JSONException e) {
                            tvErrorMessage.setText(body);
                        }
                    }
                    statusLayoutManager.showErrorLayout();
                }

                @Override
                public void onOver() {
                    super.onOver();
                    refreshLayout.finishRefresh();
                }
            });
        }
    }


    /**
     * Row child taps put at most one row in edit mode. Every row's editor flag is cleared first,
     * and only a tap on ll_before sets it again on the tapped row, so a tap on any other child
     * view ends editing everywhere.
     */
    private void initList() {
        goodsSalesAdapter = new GoodsSalesAdapter();
        RecycleViewUtil.bindRecycleview(GoodsSalesActivity.this, rcv, goodsSalesAdapter);
        goodsSalesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setEditor(false);
                }
                int id = view.getId();
                if (id == R.id.ll_before) {
                    mList.get(position).setEditor(true);
                }

                goodsSalesAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * groupId and status are read before any load needs them. setupStatusLayoutManager runs before
     * initList and before any callback, so statusLayoutManager and tvErrorMessage exist when a
     * load finishes.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        titleBarTitle.setText(getString(R.string.goods_sales));

        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);

        Intent intent = getIntent();
        groupId = intent.getStringExtra("groupId");
        status = intent.getStringExtra("status");

        titleBarRight.setText(getString(R.string.confirm));
        titleBarRight.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);
        setupStatusLayoutManager();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

        // Sets every row's check flag to match the box, which overrides any per-row choice.
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(isChecked);
                }
                goodsSalesAdapter.notifyDataSetChanged();

            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_add, R.id.tv_init})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:

                // In group mode the whole list, checked or not, is serialized to JSON and posted
                // as an AddGroupEvent, and the screen closes without a request.
                if (status.equals("group")) {
                    List<GoodsSalesBean.ResultBean> list = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        list.add(mList.get(i));
                    }
                    String customer_group_price_list = new Gson().toJson(list);
                    EventBus.getDefault().post(new AddGroupEvent(customer_group_price_list));

                    baseFinish();
                } else if (status.equals("detail")) {
                    List<GoodsSalesBean.ResultBean> list = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        list.add(mList.get(i));
                    }
                    String customer_group_price_list = new Gson().toJson(list);
                    CustomupdatePrice(customer_group_price_list);

                }


                break;
            case R.id.tv_add:

                String et_percent = etPercent.getText().toString();
                if (TextUtils.isEmpty(et_percent)) {

                    return;
                }

                try {
                    // The scale keeps every digit of the input after dividing by 100, with at
                    // least 2 places. For "5" the input scale is 0, so the scale is 2 and the
                    // result is 0.05. For "12.5" the input scale is 1, so the scale is 3 and the
                    // result is 0.125.
                    int scale = Math.max(2, new BigDecimal(et_percent.trim()).scale() + 2);
                    double div = Arith.div(et_percent, "100", scale);
                    for (int i = 0; i < mList.size(); i++) {
                        String product_price = mList.get(i).getProduct_price();
                        boolean aCheck = mList.get(i).isCheck();
                        // Only checked rows with a non-empty price change. The price becomes price
                        // × (1 + percent/100), so 200 at 5% becomes 200 × 1.05 = 210. Repeated
                        // taps compound: two taps of 5% give a factor of 1.1025.
                        if (aCheck && !TextUtils.isEmpty(product_price)) {

                            String add = Arith.add(div + "", "1");
                            String mul = Arith.mul(add, product_price);
                            mList.get(i).setProduct_price(mul);
                        }


                    }
                    goodsSalesAdapter.notifyDataSetChanged();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

                break;

            case R.id.tv_init:
                // Resetting isFirst makes this reload pass true like the first load did; the
                // reload replaces mList and discards any unsaved price changes.
                isFirst = true;
                getData();
                break;
        }
    }

    /**
     * Wraps rcv so it can be swapped for the loading, empty or error layouts. Tapping imgEmpty or
     * tv_error retries getData with the current isFirst.
     */
    private void setupStatusLayoutManager() {
        // 设置重试点击事件
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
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
     * Creates the inflater on first use and, as a side effect, stores the inflated error layout's
     * message view in tvErrorMessage for the onDefeat handlers.
     */
    private View inflate(int resId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(resId, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_sales;
    }


    /**
     * Sends the edited list for groupId. On success it shows the server's message and reloads,
     * which unchecks select-all and replaces the local rows with the server's.
     */
    private void CustomupdatePrice(String customer_group_price_list) {
        new OkgoNetwork(this).CustomupdatePrice(groupId, customer_group_price_list, new BeanCallback<StringBean>(GoodsSalesActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {

                ToastUtil.showToast(stringBean.getMsg());

                getData();

            }


        });
    }
}
