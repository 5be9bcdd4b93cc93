/*
 * Shows a paged list of BaoDanFinishBean results fetched with OkgoNetwork.getFinishList, with
 * pull-to-refresh and adapter load-more. The callbacks in getData use statusLayoutManager,
 * tvErrorMessage and mAdapter, and initView sets up all three. The page field is shared state:
 * refresh, the status-view retry clicks and load-more each change it and then call getData. The
 * success callback reads page to decide whether to clear mList, and steps it back when a page
 * comes back empty. isFirst is handed to BeanCallback until the first success and then cleared.
 */
package com.android.autohome.feature.mine.baoxian;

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
import com.android.autohome.feature.mine.adapter.BaoDanHistoryAdapter;
import com.android.autohome.feature.mine.bean.BaoDanFinishBean;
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

public class BaoDanHistoryActivity extends BaseActivity {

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

    /**
     * Wraps refreshLayout and swaps between loading, empty, error and content views; the getData
     * callbacks choose between content and error.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Text view inside the inflated error layout; only inflate() assigns it, so it stays null
     * until setupStatusLayoutManager has run.
     */
    private TextView tvErrorMessage;
    /**
     * Created on first use in inflate() and reused afterwards.
     */
    private LayoutInflater inflater;

    private BaoDanHistoryAdapter mAdapter;
    /**
     * 1-based number of the page last requested; the response callback compares against it and may
     * step it back.
     */
    private int page = 1;
    /**
     * Passed to every BeanCallback built in getData; true only until the first response that is
     * not dropped.
     */
    private boolean isFirst = true;

    /**
     * Rows from every page loaded so far; setNewData is given this same list, so clearing it also
     * empties the adapter's data.
     */
    private List<BaoDanFinishBean.ResultBean> mList = new ArrayList<>();

    /**
     * Starts the screen with no extras; it needs no input to load its list.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, BaoDanHistoryActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bao_dan_history;
    }

    @Override
    protected void getData() {
        final int requestPage = page;
        // A response for a page that is no longer current (e.g. after a refresh) is dropped;
        // otherwise the callback decides between replacing and appending by reading page.
        new OkgoNetwork(this).getFinishList(page, new BeanCallback<BaoDanFinishBean>(this,
                BaoDanFinishBean.class, isFirst) {
            @Override
            public void onSuccess(BaoDanFinishBean bean, String msg) {
                // Example: a load-more for page 3 is still in flight when the user pulls to
                // refresh, so page becomes 1; the page 3 response then sees requestPage 3 != 1 and
                // returns without touching mList.
                if (requestPage != page) {
                    return;
                }
                // Any accepted response shows the content view, which replaces a loading or error
                // view left from an earlier attempt.
                statusLayoutManager.showSuccessLayout();
                List<BaoDanFinishBean.ResultBean> result = bean.getResult();
                // Later requests pass false to BeanCallback once this is cleared.
                isFirst = false;
                // Page 1 comes from the first load, a refresh or a retry, so old rows are dropped
                // before the new ones are added; higher pages append.
                if (page == 1) {
                    mList.clear();
                }

                // With a page_total of 1 no listener is set, so scrolling to the end never asks
                // for page 2.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // page is raised before getData so the request captures the new number
                            // in requestPage and its response passes the check.
                            page += 1;
                            getData();
                        }
                    }, rcv);
                }

                // An empty page ends and disables load-more and steps page back one, so an empty
                // page 3 leaves page at 2; isUseEmpty(true) lets the adapter show its empty view
                // when mList holds no rows.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page -= 1;
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // The list is made visible and the new rows are appended to mList, which is
                    // then passed back to the adapter.
                    rcv.setVisibility(View.VISIBLE);
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh animation once BeanCallback reports that the request
                // is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BaoDanFinishBean bean, String message, String response) {
                super.onDefeat(bean, message, response);
                // A JSON body shows its msg field (optString gives an empty string if the field is
                // absent), a body that is not JSON is shown as is, and a null body keeps the
                // previous text; the error view is shown in every case.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        titleBarTitle.setText(R.string.lishibaodan);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);

        refreshLayout.setBackgroundColor(getResources().getColor(R.color.title_bar));
        // Must run before any response arrives, since both the success and failure callbacks call
        // statusLayoutManager.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace mList instead of appending to it.
                page = 1;
                getData();
            }
        });
        initList();
    }

    private void initList() {
        // The adapter is created here, and the success callback calls it on every page.
        mAdapter = new BaoDanHistoryAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        // The back area in the title bar closes the screen through BaseActivity.
        baseFinish();
    }


    /**
     * Retry taps on the empty view's imgEmpty and the error view's tv_error both reload from page
     * 1.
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

    /**
     * Inflates with a null parent and captures tvErrorMessage as a side effect, so the error text
     * follows whichever view this call returned last.
     */
    private View inflate(int errorLayout) {

        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(errorLayout, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);

        return view;
    }
}
