/*
 * Shows a paged list of log entries for one device, loaded from the network into a RecyclerView
 * with pull-to-refresh and load-more. initView reads relation_id and device_id from the host
 * activity's intent and sets up the adapter and the refresh listener. initData requests the
 * current page and merges the reply into mList. The page field is shared by three parts: the
 * refresh listener resets it to 1, the load-more listener increments it, and the reply handler
 * drops stale replies and steps back after an empty page. The back button asks the host
 * Dev4GMainActivity to switch to position 0.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.DriveAttr4gAdapter;
import com.android.autohome.feature.home.bean.Dev4gLogBean;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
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

/**
 * 记录
 */
public class Dev4gThreeFragment extends BaseFragment {
    /**
     * Page number of the current request, starting at 1. When a successful reply arrives with page
     * still at 1, mList is cleared and rebuilt from scratch.
     */
    private int page = 1;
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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    private String relation_id;
    private String device_id;
    private boolean isFirstEnter = false;
    private DriveAttr4gAdapter mAdapter;
    private List<Dev4gLogBean.ResultBean> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    public static Dev4gThreeFragment newInstance() {
        Dev4gThreeFragment fragment = new Dev4gThreeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.title_bar)
                .fitsSystemWindows(true)
                .init();
    }


    @Override
    protected void initData() {
        // Captures the page this request is for, so the reply can be compared with page when it
        // arrives.
        final int requestPage = page;
        new OkgoNetwork(mActivity).dev4gLog(relation_id, device_id, page, new BeanCallback<Dev4gLogBean>(mActivity, Dev4gLogBean.class, isFirstEnter) {
            @Override
            public void onSuccess(Dev4gLogBean dev4gLogBean, String msg) {
                // Example: page 2 is in flight and the user pulls to refresh, setting page to 1.
                // The page-2 reply then has requestPage 2 against page 1 and is dropped, so stale
                // rows are not added to the fresh list.
                if (requestPage != page) {
                    return;
                }
                List<Dev4gLogBean.ResultBean> result = dev4gLogBean.getResult();
                isFirstEnter = false;
                if (page == 1) {
                    mList.clear();
                }
                // When the server reports more than one page in total, a load-more listener is
                // registered. It increments page and calls initData again.
                if (dev4gLogBean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            initData();
                        }
                    }, rcv);
                }
                // An empty page ends load-more and rolls page back, so an empty page 3 leaves page
                // at 2. The adapter's empty view is then filled with an image and text and
                // switched on.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = emptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                    tvEmtyHit.setText(getString(R.string.no_fapiao));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Rows are appended to mList, which was cleared above when page is 1, and the
                    // whole list is handed to the adapter.
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                    llRight.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the refresh animation. The null check covers the case where the bound
                // field has already been cleared.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.device_manager_thress_title);
        Intent intent = getActivity().getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        mAdapter = new DriveAttr4gAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_log_recordragment;
    }

    /**
     * The cast assumes the host activity is a Dev4GMainActivity; any other host makes this throw
     * ClassCastException.
     */
    @OnClick(R.id.ll_left)
    public void onClick() {
        ((Dev4GMainActivity) getActivity()).cutPos(0);
    }
}
