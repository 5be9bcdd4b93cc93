/*
 * Shows a paged list of a user's past paid product orders. The user can reload it by pulling, or
 * by tapping the empty or error view, and can extend it by scrolling. The uid passed to Launch is
 * read in initView and sent with every page request. getData fetches the page held in the shared
 * page field, and its callback appends rows to mList, updates the adapter and switches the status
 * layout. initView must run before getData, because it builds the status layout manager and the
 * adapter that the callback uses. Every refresh path sets page back to 1, so the next success
 * clears mList.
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
import com.android.autohome.feature.buy.adapter.HistoryMenuAdapter;
import com.android.autohome.feature.buy.bean.HistoryMenuBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class ProductHisMenuActivity extends BaseActivity {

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
    private HistoryMenuAdapter goodsSalesAdapter;
    private String uid;
    /**
     * The 1-based page for the next request. It is reset to 1 on refresh, incremented by load-more
     * and decremented when a page comes back empty.
     */
    private int page = 1;
    /**
     * Passed into each request's callback, and set to false after the first successful response.
     */
    private boolean isFirst = true;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * The message text inside the error layout, captured when that layout is inflated. onDefeat
     * writes into it.
     */
    private TextView tvErrorMessage;
    /**
     * Rows accumulated across pages. The adapter is handed this same list on every non-empty page.
     */
    private List<HistoryMenuBean.ResultBean> mList = new ArrayList<>();

    /**
     * Starts the screen with the uid that every page request sends.
     */
    public static void Launch(Context context, String uid){
        Intent intent = new Intent(context, ProductHisMenuActivity.class);
        intent.putExtra("uid",uid);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Captures the page this request is for. A response that arrives after page has moved on,
        // such as a refresh during load-more, is then ignored.
        final int requestPage = page;
        new OkgoNetwork(this).productPaidList(page,uid, new BeanCallback<HistoryMenuBean>(this, HistoryMenuBean.class,isFirst) {
            @Override
            public void onSuccess(HistoryMenuBean historyMenuBean, String msg) {
                if (requestPage != page) {
                    return;
                }
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                List<HistoryMenuBean.ResultBean> listBeans = historyMenuBean.getResult();
                // Only a first-page response replaces the earlier rows; later pages append to
                // them.
                if (page == 1){
                    mList.clear();
                }
                // Load-more is attached only when the server reports more than one page. With a
                // single page, scrolling to the end never requests page 2.
                if (historyMenuBean.getPage_total() > 1) {
                    goodsSalesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    },rcv);
                }
                // An empty page ends load-more and rolls page back; for example, page 3 returning
                // nothing leaves page at 2. The empty view is then filled with the no-order image
                // and text.
                if (listBeans.size() == 0) {
                    goodsSalesAdapter.loadMoreEnd(true);
                    goodsSalesAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyview = goodsSalesAdapter.getEmptyView();
                    ImageView imgEmpty = emptyview.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = emptyview.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.dingdankongbaiye);
                    tvEmtyHit.setText(getString(R.string.no_order));
                    goodsSalesAdapter.isUseEmpty(true);
                } else {
                    mList.addAll(listBeans);
                    goodsSalesAdapter.setNewData(mList);
                }
                goodsSalesAdapter.notifyDataSetChanged();
            }
            @Override
            public void onDefeat(HistoryMenuBean historyMenuBean, String msg, String errorBody) {
                super.onDefeat(historyMenuBean, msg, errorBody);
                // Shows the msg field of a JSON error body, or the raw body if it is not valid
                // JSON. With no body, the error layout keeps whatever text it had.
                if (errorBody != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(errorBody);
                        String message = jsonObject.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorBody);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                // Stops the pull-to-refresh indicator when the callback reports that the request
                // is over.
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initList() {
        goodsSalesAdapter = new HistoryMenuAdapter();
        // Attaches the adapter to rcv through the shared RecyclerView helper.
        RecycleViewUtil.bindRecycleview(this, rcv, goodsSalesAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_his_menu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.product_history_menu));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        // Read here, before any request is sent, because getData sends uid.
        uid = getIntent().getStringExtra("uid");
        setupStatusLayoutManager();
        initList();
        // Pull-to-refresh restarts from the first page, so the next successful response clears the
        // old rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.ll_left})
    public void onViewClicked() {
        baseFinish();
    }

    private void setupStatusLayoutManager() {
        // Wraps rcv so the loading, empty and error layouts can replace it. Tapping the empty
        // image or the error button reloads from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page=1;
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

    /**
     * Lazily creates the inflater on first use. Every call also records tv_error_message from the
     * inflated view, so inflating another layout through it would overwrite tvErrorMessage.
     */
    private View inflate(int layout) {
        if ( inflater == null ) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layout, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

}
