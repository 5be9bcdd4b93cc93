/*
 * Shows the stock list and lets the user set low-stock warning levels. getData loads the agent
 * products and marks them as agent. It then calls getUnAgentList, which appends the un-agent
 * products page by page to the same mList. The search box filters only the agent products. Checked
 * items, or a single item confirmed in a row, are serialized to JSON and sent by saveWarming, and
 * a successful save reloads everything through getData. The status layout wraps the RecyclerView,
 * shows the error layout when a request fails, and retries getData when its empty or error view is
 * tapped.
 */
package com.android.autohome.feature.buy.manage.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.android.autohome.feature.buy.adapter.StockListAdapter;
import com.android.autohome.feature.buy.bean.StockListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class InventoryActivity extends BaseActivity {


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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.et_new_stock)
    EditText etNewStock;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_setting_new_stock)
    LinearLayout llSettingNewStock;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    /**
     * The full displayed list: agent products first, then each loaded page of un-agent products.
     */
    private List<StockListBean.ResultBean> mList = new ArrayList<>();
    /**
     * Holds only the agent products, and is what the search filter scans.
     */
    private List<StockListBean.ResultBean> mAgentList = new ArrayList<>();
    private StockListAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    /**
     * The page of un-agent products to request next. It is reset to 1 on each reload and moved
     * back when a page comes back empty.
     */
    private int page = 1;
    /**
     * Passed to the first getData request's callback and set to false after the first success, so
     * later reloads pass false.
     */
    private boolean isFirst = true;
    /**
     * True means editing is off and the next ll_setting tap turns it on. False means editing is
     * on.
     */
    private boolean isEditor = true;

    /**
     * Starts the screen without extras; nothing else has to be set up first.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, InventoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Each successful load resets the search text, editing mode, the new-stock panel and the
        // paging before it replaces the list contents.
        new OkgoNetwork(this).stockGetAgentProducts(new BeanCallback<StockListBean>(InventoryActivity.this, StockListBean.class, isFirst) {
            @Override
            public void onSuccess(StockListBean bean, String msg) {
                //已经代理的商品不需要分页
                etSearch.setText("");
                KeyboardUtil.hideKeyboard(InventoryActivity.this);
                isEditor = true;
                llSettingNewStock.setVisibility(View.GONE);
                page = 1;
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                List<StockListBean.ResultBean> result = bean.getResult();
                // Agent items are flagged before they are copied into the lists, so both mList and
                // mAgentList hold the flagged objects.
                for (int i = 0; i < result.size(); i++) {
                    result.get(i).setAgent(true);
                }
                // Both lists are cleared before the refill, so pull-to-refresh replaces the data
                // instead of adding to it.
                mList.clear();
                mAgentList.clear();
                mAgentList.addAll(result);
                mList.addAll(result);
                mAdapter.setNewData(mList);
                mAdapter.notifyDataSetChanged();
                // Un-agent products are requested only after the agent list has been set, so they
                // always come after the agent items in mList.
                getUnAgentList();
                initSearchEditText();
            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(StockListBean bean, String msg, String body) {
                super.onDefeat(bean, msg, body);
                // Shows the response body's msg field, or the raw body if it is not JSON. A null
                // body leaves whatever message is already showing.
                if (body != null) {
                    try {
                        JSONObject object = new JSONObject(body);
                        String msgStr = object.optString("msg");
                        tvErrorMessage.setText(msgStr);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    private void getUnAgentList() {
        // Passes false to the callback for every page, including page 1.
        new OkgoNetwork(this).stockGetUnAgentProducts(page, new BeanCallback<StockListBean>(InventoryActivity.this, StockListBean.class, false) {
            @Override
            public void onSuccess(StockListBean bean, String msg) {
                List<StockListBean.ResultBean> result = bean.getResult();
                // The load-more listener is set only when the server reports more than one page,
                // so a single page never triggers loading more.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // Each load-more request moves page forward before the call. If that
                            // page comes back empty, the decrement below moves it back.
                            page++;
                            getUnAgentList();
                        }
                    }, rcv);
                }
                // An empty page ends paging. For example, with 3 pages, a request for page 4
                // returns nothing, load-more is turned off and page goes back to 3.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                } else {
                    // Pages are appended to mList, which still holds the agent items, so the shown
                    // list keeps growing.
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(StockListBean bean, String msg, String body) {
                super.onDefeat(bean, msg, body);
                // Handles errors the same way getData does; a failed page swaps the whole list
                // area for the error layout.
                if (body != null) {
                    try {
                        JSONObject object = new JSONObject(body);
                        String msgStr = object.optString("msg");
                        tvErrorMessage.setText(msgStr);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.kucun_title));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        // Must run before any request can fail, because tvErrorMessage is only set while the error
        // layout is being inflated.
        setupStatusLayoutManager();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Checks or unchecks every item in mList, un-agent ones included. A search filter does not
        // limit which items this changes.
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(isChecked);
                }
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    private void initList() {
        mAdapter = new StockListAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        // Confirming a single row sends only that row. mWarmList is cleared first so that no
        // earlier selection goes with it.
        mAdapter.setOnSureClickListener(new StockListAdapter.OnSureListener() {
            @Override
            public void OnSureClick(View view, StockListBean.ResultBean bean) {
                mWarmList.clear();
                mWarmList.add(bean);
                String json = new Gson().toJson(mWarmList);
                saveWarming(json);
            }
        });
    }

    private void initSearchEditText() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each keystroke, using the whole current text.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private List<StockListBean.ResultBean> filterDateList;

    /**
     * An empty query shows mList again. Any other query matches agent products whose name contains
     * it, with matching case sensitive. For example, "oil" matches "Engine oil" but not "Oil
     * filter", and un-agent products never match.
     */
    private void filterData(String filterStr) {
        filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            //还原
            mAdapter.setNewData(mList);
            mAdapter.notifyDataSetChanged();
            return;
        } else {
            filterDateList.clear();
            if (mAgentList.size() != 0) {
                for (StockListBean.ResultBean info : mAgentList) {
                    if (info.getProduct_name().indexOf(filterStr.toString()) != -1) {
                        filterDateList.add(info);
                    }
                }
            }
        }
        mAdapter.setNewData(filterDateList);
        // Load-more is turned off while filtered results are shown, so scrolling to the end of the
        // results does not fetch un-agent pages.
        mAdapter.setEnableLoadMore(false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Default warning level, used when the new-stock field is empty.
     */
    private String stockWarm = "10";
    /**
     * The batch of items for the next save. Each action clears it before filling it, and a
     * successful save clears it again.
     */
    private List<StockListBean.ResultBean> mWarmList = new ArrayList<>();

    @OnClick({R.id.ll_left, R.id.ll_setting, R.id.tv_stock, R.id.tv_ok, R.id.titleBar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_setting:
                // Every item gets the same editor flag as isEditor before the toggle. The flag
                // then flips and the new-stock panel is shown or hidden to match.
                if (isEditor) {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setEditor(isEditor);
                    }
                    isEditor = false;
                    llSettingNewStock.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setEditor(isEditor);
                    }
                    isEditor = true;
                    llSettingNewStock.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_ok:
                // The typed value is sent as the user entered it, with no numeric check; an empty
                // field falls back to "10".
                String newStockStr = etNewStock.getText().toString();
                if (TextUtils.isEmpty(newStockStr)) {
                    stockWarm = "10";
                } else {
                    stockWarm = newStockStr;
                }
                mWarmList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    // Only checked items that have a stock value are sent. For example, with A
                    // checked and stock "5", B checked and stock null, and C unchecked, only A is
                    // sent. Its warming_stock is set on the mList object itself before the request
                    // goes out.
                    if (mList.get(i).isCheck()) {
                        StockListBean.ResultBean resultBean = mList.get(i);
                        if (resultBean.getStock() != null) {
                            resultBean.setWarming_stock(stockWarm);
                            mWarmList.add(resultBean);
                        }
                    }
                }
                // When nothing qualifies, a toast is shown and no request is sent.
                if (mWarmList.size() == 0) {
                    ToastUtil.showToast(getString(R.string.qingxuanzeyaoshezhiyujing));
                    return;
                }
                String js = new Gson().toJson(mWarmList);
                saveWarming(js);
                break;
            case R.id.tv_stock:
                // Same selection as tv_ok, but every selected item is set to the fixed level "10"
                // and the new-stock field is ignored.
                mWarmList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        StockListBean.ResultBean resultBean = mList.get(i);
                        if (resultBean.getStock() != null) {
                            resultBean.setWarming_stock("10");
                            mWarmList.add(resultBean);
                        }
                    }
                }
                if (mWarmList.size() == 0) {
                    ToastUtil.showToast(getString(R.string.qingxuanzeyaoshezhiyujing));
                    return;
                }
                String json = new Gson().toJson(mWarmList);
                saveWarming(json);
                break;
        }
    }

    /**
     * Sends the JSON array of items. On success it shows the server's message and calls getData,
     * which rebuilds both lists and resets editing mode.
     */
    private void saveWarming(String json) {
        new OkgoNetwork(this).updateWarmingStock(json, new BeanCallback<StringBean>(InventoryActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                mWarmList.clear();
                ToastUtil.showToast(bean.getMsg());
                getData();
            }
        });
    }

    private void setupStatusLayoutManager() {
        // Empty and error taps both call getData again. onCustomerChildClick does nothing.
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
     * Creates the inflater once and inflates with no parent. Each call points tvErrorMessage at
     * the text view in the layout just inflated.
     */
    private View inflate(int id) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(id, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_inventory;
    }
}
