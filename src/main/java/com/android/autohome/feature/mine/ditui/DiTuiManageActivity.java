/*
 * Screen that lists push records page by page, shows their total, and on identity "4" offers a
 * promote button that opens a QR popup. initView sets up the status layout, refresh listener and
 * adapter; getData then reads the page counter, and its callback fills mList, the adapter and the
 * total, or shows an error page. Pull-to-refresh, the empty and error retry views, and the
 * "refresh_Promote" event all restart at page 1, while load-more moves one page forward. The page,
 * isFirst and mList fields are shared by every one of these paths, all of which end in getData.
 */
package com.android.autohome.feature.mine.ditui;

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
import com.android.autohome.feature.mine.adapter.DiTuiListAdapter;
import com.android.autohome.feature.mine.bean.PushBeanListBean;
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

public class DiTuiManageActivity extends BaseActivity {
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_view)
    View topView;
    /**
     * 1-based page number of the next request; set to 1 to reload, raised by load-more, and
     * stepped back when a page comes back empty.
     */
    private int page = 1;
    private DiTuiListAdapter mAdapter;
    /**
     * Passed to each new BeanCallback and set false after the first successful response.
     */
    private boolean isFirst = true;
    /**
     * Rows from every page loaded since the last page-1 response; the adapter is handed this same
     * list.
     */
    private List<PushBeanListBean.ResultBean.ListBean> mList = new ArrayList<>();
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Message view in the error layout, captured by inflate when setupStatusLayoutManager builds
     * that layout, and written by onDefeat.
     */
    private TextView tvErrorMessage;

    /**
     * The index travels as the "push_identity" extra; initView compares it with "4" to decide
     * whether the promote button is shown.
     */
    public static void Launch(Context context, String index) {
        Intent intent = new Intent(context, DiTuiManageActivity.class);
        intent.putExtra("push_identity", index);
        context.startActivity(intent);
    }

    /**
     * Relies on initView having created statusLayoutManager and mAdapter, since the success and
     * failure paths use both.
     */
    @Override
    protected void getData() {
        // Records which page this request was for, so a reply can be matched to the current page
        // counter.
        final int requestPage = page;
        OkgoNetwork.getStatic(this)
                .pushList(page, new BeanCallback<PushBeanListBean>(this, PushBeanListBean.class, isFirst) {
                    @Override
                    public void onSuccess(PushBeanListBean pushBeanListBean, String s) {
                        // A reply whose page no longer matches is dropped. Example: page 2 is in
                        // flight, the user pulls to refresh and page becomes 1; the page-2 reply
                        // has requestPage 2 ≠ 1, so it cannot append stale rows to the fresh list.
                        if (requestPage != page) {
                            return;
                        }
                        statusLayoutManager.showSuccessLayout();
                        PushBeanListBean.ResultBean ret = pushBeanListBean.getResult();
                        List<PushBeanListBean.ResultBean.ListBean> list = ret.getList();
                        isFirst = false;
                        // Only a page-1 reply clears mList; later pages append to it.
                        if (page == 1) {
                            mList.clear();
                        }
                        // A new load-more listener is registered on each successful reply that
                        // reports more than one page; each one raises page by one and requests
                        // again.
                        if (pushBeanListBean.getPage_total() > 1) {
                            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    page = page + 1;
                                    getData();
                                }
                            }, rcv);
                        }
                        // An empty page ends load-more and steps page back, so the counter points
                        // at the last page that had rows. Example: page 3 comes back empty, so
                        // page becomes 2.
                        if (list.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                            page = page - 1;

                            // The adapter's empty view is given the blank-list image and hint
                            // text, and turned on.
                            View noDataView = mAdapter.getEmptyView();
                            ImageView imgEmpty = noDataView.findViewById(R.id.imgEmpty);
                            TextView tvEmtyHit = noDataView.findViewById(R.id.tvEmtyHit);
                            imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                            tvEmtyHit.setText(getString(R.string.no_fapiao));
                            mAdapter.isUseEmpty(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // The same mList instance is handed to the adapter every time, so its
                            // view shows the accumulated pages.
                            mList.addAll(list);
                            mAdapter.setNewData(mList);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Appending "" turns the total into a String for display.
                        tvTotal.setText(ret.getPush_total()+"");
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the pull-to-refresh animation when the callback reports that the
                        // request is over.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onDefeat(PushBeanListBean pushBeanListBean, String code, String msg) {
                        super.onDefeat(pushBeanListBean, code, msg);
                        // msg is read as JSON and its "msg" field is shown (optString gives "" if
                        // the field is absent); text that is not JSON is shown as it is.
                        if (msg != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                String errorMessage = jsonObject.optString("msg");
                                tvErrorMessage.setText(errorMessage);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(msg);
                            }

                        }
                        // The error layout's retry view resets page to 1 and reloads.
                        statusLayoutManager.showErrorLayout();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_di_tui_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets the status bar area come from top_view, with dark status bar icons.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("Promote").statusBarDarkFont(true).init();
        String index = getIntent().getStringExtra("push_identity");
        // Only identity "4" shows the promote button; every other value hides it.
        if (index.equals("4")) {
            tvTuiguang.setVisibility(View.VISIBLE);
        } else {
            tvTuiguang.setVisibility(View.GONE);
        }

        // Must come before the first getData, since getData uses statusLayoutManager in both
        // callbacks.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from the first page, and the page-1 reply then
                // clears mList.
                page = 1;
                getData();
            }
        });
        mAdapter = new DiTuiListAdapter();
        // The adapter is created after the status layout and refresh listener are set, and getData
        // needs it before any reply arrives.
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
    }


    @OnClick({R.id.ll_left, R.id.tv_tuiguang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_tuiguang:
                // Opens the promote QR popup centred on screen, passing the constant 2 to the
                // view.
                new XPopup.Builder(this).asCustom(new CenterPopupQRView(mActivity, 2)).show();

                break;
        }
    }

    private void setupStatusLayoutManager() {
        // Wraps refreshLayout so it can be swapped for the loading, empty or error layout. The
        // error layout goes through inflate so that its message view is captured.
        statusLayoutManager =
                new StatusLayoutManager.Builder(refreshLayout)
                        .setLoadingLayout(R.layout.layout_loading)
                        .setEmptyLayout(R.layout.view_empty_layout)
                        .setErrorLayout(inflate(R.layout.layout_error))
                        .setEmptyClickViewID(R.id.imgEmpty)
                        .setErrorClickViewID(R.id.tv_error)
                        .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                            // Tapping the empty image or the error retry view both reload from
                            // page 1.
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
     * Creates the inflater on first use and inflates without a parent. It also overwrites
     * tvErrorMessage with the inflated view's tv_error_message, which is null when that layout has
     * none.
     */
    private View inflate(int id) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        View view = inflater.inflate(id, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    /**
     * EventBus delivers string flags here; only "refresh_Promote" acts, and autoRefresh fires the
     * refresh listener, which resets page to 1 and reloads.
     */
    @Subscribe
    @Override
    public void onEvent(String flag) {
        switch (flag) {
            case "refresh_Promote":
                refreshLayout.autoRefresh();
                break;
        }
    }
}
