/*
 * Shows one tab of a customer list, sorted by a field and direction that the server applies, and
 * reloads it on pull-to-refresh, on a tap on the empty or error placeholder, or when a sort event
 * names this tab. newInstance stores the tab position in the arguments. initView turns that
 * position into the sort field, then builds the status layout and the adapter. onLazyAfterView
 * sends the first request. Every getData call fetches the whole list and replaces what is shown; a
 * failure shows the error layout with the server's message.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.adapter.CustomerNoLatterAdapter;
import com.android.autohome.feature.buy.bean.CustomerListBean;
import com.android.autohome.feature.buy.event.CustomListEvent;
import com.android.autohome.feature.buy.manage.CustomDetailActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CutomListFragment extends BaseFragment {
    /**
     * Tab position read from the arguments. It is given to the adapter, and sort events are
     * matched against it as text.
     */
    private String Thisposition;
    /**
     * Sort field code sent with each request. initView sets it from the position and sort events
     * overwrite it; for positions other than "1", "2" and "4" it stays null until an event sets
     * it.
     */
    private String order_by;
    /**
     * Sort direction sent with each request. It starts as "asc" and is replaced by the value
     * carried by a matching sort event.
     */
    private String order_type = "asc";
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LayoutInflater inflater;
    private StatusLayoutManager statusLayoutManager;
    private CustomerNoLatterAdapter customerNoLatterAdapter;
    /**
     * Passed to every BeanCallback and cleared only after the first successful load, so it stays
     * true for every request until one succeeds.
     */
    private boolean isFirst = true;
    /**
     * Captured when the error layout is inflated; onDefeat writes the server's message into it.
     */
    private TextView tvErrorMessage;

    /**
     * initView reads "position" with getString and calls equals on it, so the fragment must be
     * created here with a non-null position.
     */
    public static CutomListFragment newInstance(String position) {
        CutomListFragment listFragment = new CutomListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    private List<CustomerListBean.ResultBean>mList=new ArrayList<>();
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_cutom_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Building the status layout inflates the error view and sets tvErrorMessage, so it has to
        // run before any request can fail.
        setupStatusLayoutManager();
        Bundle bundle = getArguments();
        Thisposition = bundle.getString("position");
        // For example, position "1" sorts by "2", position "2" by "3" and position "4" by "4".
        if (Thisposition.equals("1")) {
            order_by = "2";
        } else if (Thisposition.equals("2")) {
            order_by = "3";
        } else if (Thisposition.equals("4")) {
            order_by = "4";
        }

        // The adapter must exist before any response arrives, because the success callback writes
        // into customerNoLatterAdapter.
        initNoLatterList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    /**
     * Acts only on events for position 1 or 2 whose number, as text, equals this tab's position.
     * For example, an event for position 2 reaching tab "2" takes the event's direction, sets the
     * field to "3" and reloads. Events for other positions, or for another tab, are ignored.
     */
    @Subscribe
    public void onEvent(CustomListEvent customListEvent) {
        if (customListEvent != null) {
            int position = customListEvent.getPosition();
            if (position == 1) {
                String positionText = position + "";
                if (positionText.equals(Thisposition)) {
                    order_type = customListEvent.getOrder_type();
                    order_by = "2";
                    getData();
                }
            } else if (position == 2) {
                String positionText = position + "";
                if (positionText.equals(Thisposition)) {
                    order_type = customListEvent.getOrder_type();
                    order_by = "3";
                    getData();
                }
            }
        }
    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        // The first fetch runs from this hook rather than from initView.
        getData();
    }

    /**
     * There is no paging: each call requests the full list with the current order_by and
     * order_type.
     */
    private void getData() {
        new OkgoNetwork(mActivity)
                .getCustomerList(order_by, order_type, new BeanCallback<CustomerListBean>(mActivity, CustomerListBean.class, isFirst) {
                    @Override
                    public void onSuccess(CustomerListBean data, String msg) {
                        isFirst = false;
                        List<CustomerListBean.ResultBean> result = data.getResult();
                        // Clearing before adding makes each load replace the list instead of
                        // adding to it, so repeated refreshes never duplicate rows.
                        mList.clear();
                        mList.addAll(result);

                        statusLayoutManager.showSuccessLayout();
                        // An empty result turns on the adapter's empty view instead of handing it
                        // new data; both branches then redraw.
                        if (mList.size() == 0) {
                            customerNoLatterAdapter.isUseEmpty(true);
                        } else {
                            customerNoLatterAdapter.setNewData(mList);
                        }
                        customerNoLatterAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onDefeat(CustomerListBean data, String msg, String originStr) {
                        super.onDefeat(data, msg, originStr);
                        // The raw body is read as JSON and its "msg" field is shown, or an empty
                        // string if the field is absent. A body that is not JSON is shown as it
                        // is, and a null body leaves the old text. The error layout is shown in
                        // every case.
                        if (originStr != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(originStr);
                                String message = jsonObject.optString("msg");
                                tvErrorMessage.setText(message);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(originStr);
                            }
                        }
                        statusLayoutManager.showErrorLayout();

                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the pull-to-refresh indicator once the request has finished.
                        refreshLayout.finishRefresh();
                    }
                });


    }

    private void initNoLatterList() {
        customerNoLatterAdapter = new CustomerNoLatterAdapter(Thisposition);
        RecycleViewUtil.bindRecycleview(mActivity, mRecyclerView2, customerNoLatterAdapter);
        customerNoLatterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped customer's uid.
                CustomerListBean.ResultBean item = (CustomerListBean.ResultBean) adapter.getItem(position);
                CustomDetailActivity.Launch(mActivity, item.getUid());
            }
        });
    }
    /**
     * The placeholders wrap the refresh layout. Tapping imgEmpty on the empty view or tv_error on
     * the error view sends the request again with the current sort.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                // 设置占位布局
                .setLoadingLayout(R.layout.layout_loading)
                // 设置空数据布局
                .setEmptyLayout(R.layout.view_empty_layout)
                // 设置错误布局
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
     * The inflater is created on first use. Each call also points tvErrorMessage at that layout's
     * tv_error_message; here it is called only for the error layout.
     */
    private View inflate(int layoutRes) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View inflate = inflater.inflate(layoutRes, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }


}
