/*
 * Shows the user's invoice entries as a paged list from the server and lets them tap one to apply
 * it to the order whose id came in the launch intent. initView reads that id and sets up the
 * status layout, the list and pull-to-refresh. getData then fetches the page held in the shared
 * page field and merges the rows into mList, which backs the adapter. Refresh, retry and a
 * RESULT_OK return reset page to 1, and load-more increments it. A successful application posts a
 * refresh event, shows the server message and closes the screen.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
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
import com.android.autohome.feature.buy.adapter.InvoiceListAdapter;
import com.android.autohome.feature.buy.bean.ApplyInvoiceBean;
import com.android.autohome.feature.buy.bean.InvoiceListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceListActivity extends BaseActivity {
    /**
     * One-based number of the page being requested. It is shared by refresh, retry and load-more,
     * and the response callback reads it to spot replies that arrive too late.
     */
    private int page = 1;
    /**
     * Filled from the "order_Id" extra in initView and sent with every invoice application.
     */
    private String order_id;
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
    @BindView(R.id.tv_add_fapiao)
    TextView tvAddFapiao;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private InvoiceListAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * Passed as the third BeanCallback argument. It is cleared on the first successful load, so
     * later reloads pass false.
     */
    private boolean isFirstEnter = true;

    @Override
    protected int getLayout() {
        return R.layout.activity_invoice_list;
    }

    /**
     * The extra key "order_Id" must match the key initView reads back, or order_id ends up null.
     */
    public static void Launch(Context mContext, String order_id) {
        Intent intent = new Intent(mContext, InvoiceListActivity.class);
        intent.putExtra("order_Id", order_id);
        mContext.startActivity(intent);
    }

    @Override
    protected void getData() {
        // The page is captured when the request is sent. Example: page 2 is in flight when a
        // pull-to-refresh sets page to 1; the page 2 reply then has requestPage 2, which differs
        // from page 1, so it is dropped.
        final int requestPage = page;
        new OkgoNetwork(this).getInvoiceList(page, new BeanCallback<InvoiceListBean>(this, InvoiceListBean.class, isFirstEnter) {
            @Override
            public void onSuccess(InvoiceListBean bean, String message) {
                if (requestPage != page) {
                    return;
                }
                List<InvoiceListBean.ResultBean> result = bean.getResult();
                isFirstEnter = false;
                statusLayoutManager.showSuccessLayout();
                // Page 1 replaces the accumulated rows, and later pages append to them.
                if (page == 1) {
                    mList.clear();
                }

                // The load-more listener is attached only when the server reports more than one
                // page in total. Each trigger bumps page and calls getData again.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page ends load-more and steps page back by one. It also turns the
                // adapter's empty view into an "add invoice" prompt whose button opens the blank
                // detail form.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyView = mAdapter.getEmptyView();
                    ImageView nodata = emptyView.findViewById(R.id.imgEmpty);
                    TextView toast = emptyView.findViewById(R.id.tvEmtyHit);
                    TextView add = emptyView.findViewById(R.id.tv_btn);
                    add.setText(getString(R.string.add_invoice_info));
                    add.setVisibility(View.VISIBLE);
                    nodata.setImageResource(R.mipmap.fapiao_bg_kongbai);
                    toast.setText(getString(R.string.no_fapiao));
                    mAdapter.isUseEmpty(true);
                    add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InvoiceDetailActivity.Launch(InvoiceListActivity.this, "", null);
                        }
                    });
                } else {
                    // The adapter is handed the same mList instance, so it shows every page loaded
                    // so far.
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                }

                // The title-bar add entry appears only when at least one row exists. With no rows,
                // the empty view's button offers the same action.
                if (mList.size() != 0) {
                    llRight.setVisibility(View.VISIBLE);
                    titleBarRight.setVisibility(View.VISIBLE);
                } else {
                    llRight.setVisibility(View.GONE);
                    titleBarRight.setVisibility(View.GONE);
                }

                mAdapter.notifyDataSetChanged();

            }

            // Stops the pull-to-refresh animation when BeanCallback reports the request is over.
            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }

            // The error text is read as JSON and its "msg" field is shown. If the text is not
            // JSON, it is shown as is. A null error text keeps the previous message, and the error
            // layout is shown in every case.
            @Override
            public void onDefeat(InvoiceListBean bean, String message, String errorMessage) {
                super.onDefeat(bean, message, errorMessage);
                if (errorMessage != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorMessage);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException v) {
                        tvErrorMessage.setText(errorMessage);
                    }
                }
                statusLayoutManager.showErrorLayout();

            }
        });
    }

    /**
     * Holds every row loaded since the last page-1 load. It is cleared only when page is 1.
     */
    private List<InvoiceListBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.open_invoice_title));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        refreshLayout.setBackgroundResource(R.color.title_bar);
        order_id = getIntent().getStringExtra("order_Id");
        titleBarRight.setText(R.string.add);
        // This must run before any getData callback, because those callbacks use
        // statusLayoutManager and tvErrorMessage, which are set up here.
        setupStatusLayoutManager();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling to refresh always restarts from the first page.
                page = 1;
                getData();
            }
        });
    }

    private void initList() {
        mAdapter = new InvoiceListAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_bianji child is handled. It opens the detail screen with the row's
                // invoice id and the row itself, so the entry can be edited.
                switch (view.getId()) {
                    case R.id.ll_bianji:
                        InvoiceListBean.ResultBean item = (InvoiceListBean.ResultBean) adapter.getItem(position);
                        InvoiceDetailActivity.Launch(InvoiceListActivity.this, item.getInvoice_id(), item);
                        break;
                }
            }
        });

        //发票列表点击，申请开票
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's body applies that invoice to this screen's order.
                InvoiceListBean.ResultBean item = (InvoiceListBean.ResultBean) adapter.getItem(position);
                applyInvoice(item.getInvoice_id());
            }
        });
    }

    private void applyInvoice(String invoice_id) {
        // The third argument is true here, unlike later list reloads. On success, the string event
        // "refresh_OrderList" is posted on the default EventBus before the screen finishes.
        new OkgoNetwork(this).invoiceApplication(order_id,invoice_id, new BeanCallback<ApplyInvoiceBean>(this, ApplyInvoiceBean.class,true) {
            @Override
            public void onSuccess(ApplyInvoiceBean bean, String message) {
                EventBus.getDefault().post("refresh_OrderList");
                ToastUtil.showToast(bean.getMsg());
                baseFinish();
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_add_fapiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // The title-bar entry and tv_add_fapiao both open the detail screen with an empty id
            // and a null item, which is the form for a new entry.
            case R.id.ll_right:
                InvoiceDetailActivity.Launch(this, "", null);
                break;
            case R.id.tv_add_fapiao:
                InvoiceDetailActivity.Launch(this, "", null);
                break;
        }
    }

    //各种状态的界面
    private View inflate(int layoutId) {
        // The inflater is created once and reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        // Each call repoints tvErrorMessage at the freshly inflated view. Since only the error
        // layout is built this way, onDefeat writes into that layout.
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    private void setupStatusLayoutManager() {
        // The status views wrap refreshLayout. Tapping the empty image or the error button
        // restarts from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return reloads the list from the first page. Other result codes leave the
        // list unchanged.
        if (resultCode == RESULT_OK) {
            page = 1;
            getData();
        }
    }
}
