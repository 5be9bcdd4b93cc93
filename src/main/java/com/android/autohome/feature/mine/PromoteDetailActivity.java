/*
 * Shows a paged list of promotion records and their total count, loaded page by page through
 * getSpreadList. initView sets up the status layouts, pull-to-refresh and the adapter. getData
 * requests the current page; on success it replaces mList or adds to it depending on whether page
 * is 1, and on failure it fills the error layout. Pull-to-refresh, the retry taps on the empty and
 * error layouts, and a "refresh_Promote" event all reset page to 1 and request again, while
 * load-more raises page before requesting. The header button opens a QR popup.
 */
package com.android.autohome.feature.mine;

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
import com.android.autohome.feature.mine.adapter.PromoteAdapter;
import com.android.autohome.feature.mine.bean.PromoteListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.pop.CenterPopupQRView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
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

public class PromoteDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_tuiguang)
    TextView tvTuiguang;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private LayoutInflater inflater;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    private PromoteAdapter mAdapter ;
    /**
     * Rows shown so far across all loaded pages. The adapter is handed this same list, so clearing
     * it or adding to it changes what is displayed.
     */
    private List<PromoteListBean.ResultBean.ListsBean> mList=new ArrayList<>();
    /**
     * One-based number of the page being requested. Every refresh path sets it back to 1, and
     * load-more raises it.
     */
    private int page=1;
    /**
     * Passed to the callback of each request. It stays true until the first successful response
     * and is false afterwards.
     */
    private boolean isFirst=true;


    /**
     * Starts the screen with no extras.
     */
    public static void Launch(Context context){
        Intent intent = new Intent(context, PromoteDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Keeps the page this request asked for, so the callback can tell whether a later action
        // has changed page since.
        final int requestPage = page;
        OkgoNetwork.getStatic(this).getSpreadList(page, new BeanCallback<PromoteListBean>(this,PromoteListBean.class,isFirst) {
            @Override
            public void onSuccess(PromoteListBean bean, String message) {
                // Drops a stale response. If page 3 was requested and a pull-to-refresh then set
                // page to 1, the page-3 result arrives with requestPage 3 and is ignored instead
                // of being appended to the fresh list.
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                PromoteListBean.ResultBean result = bean.getResult();
                List<PromoteListBean.ResultBean.ListsBean> lists = result.getLists();
                isFirst=false;
                // A first-page result replaces the rows, while later pages are appended after the
                // rows already shown.
                if (page==1){
                    mList.clear();
                }
                // Load-more is wired only when the server reports more than one page. Each trigger
                // advances page and calls getData again.
                if (bean.getPage_total()>1){
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    },rcv);
                }
                // An empty page ends load-more and steps page back. For example, if page 4 comes
                // back empty, page returns to 3, the last page that had rows. The adapter's empty
                // view is then given its image and text.
                if(lists.size()==0){
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmpty = emptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                    tvEmpty.setText(getString(R.string.no_fapiao));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                }else {
                    // The accumulated list, not just this page, is passed to the adapter each
                    // time.
                    mList.addAll(lists);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
                // The total comes from this response's spread_count and overwrites the earlier
                // value on every successful page.
                tvTotal.setText(result.getSpread_count());
            }

            @Override
            public void onOver() {
                // Stops the pull-to-refresh indicator when the callback reports that the request
                // is over.
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(PromoteListBean bean, String message, String response) {
                super.onDefeat(bean, message, response);
                // When the body parses as JSON, its "msg" field is shown; when it does not, the
                // raw body is shown. A null body leaves the earlier message in place.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.optString("msg");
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
        // Draws the status bar over top_view with dark icons.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("Promote")
                .statusBarDarkFont(true).init();
        // Must run before any failure is handled, because only the inflate call made from here
        // assigns tvErrorMessage.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the next success clears mList.
                page=1;
                getData();
            }
        });
        mAdapter = new PromoteAdapter();
        RecycleViewUtil.bindRecycleview(this,rcv,mAdapter);
    }
    @OnClick({R.id.ll_left, R.id.tv_tuiguang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_tuiguang:
                // Shows the centered QR popup, passing 1 to CenterPopupQRView.
                new XPopup.Builder(this)
                        .asCustom(new CenterPopupQRView(mActivity,1))
                        .show();
                break;
        }
    }

    private void setupStatusLayoutManager() {
        // The status layouts wrap refreshLayout. Tapping imgEmpty on the empty layout or tv_error
        // on the error layout restarts from page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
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
                        page=1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();

    }
    /**
     * Inflates a layout without a parent and keeps its tv_error_message view. It is used for the
     * error layout, so tvErrorMessage points into that layout for onDefeat to fill.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }
    @Subscribe
    @Override
    public void onEvent(String event) {
        // Only "refresh_Promote" is handled. autoRefresh shows the refresh header and fires the
        // refresh listener, which resets page to 1 and reloads.
        switch (event){
            case "refresh_Promote":
                refreshLayout.autoRefresh();
                break;
        }
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_promote_detail;
    }

}
