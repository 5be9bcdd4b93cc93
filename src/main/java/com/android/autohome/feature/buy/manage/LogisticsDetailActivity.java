/*
 * Shows a logistics screen with a title, a pull-to-refresh list and a back button. initView sets
 * the title, binds the adapter to the shared mList and wires refresh to getData, which pushes that
 * same list back into the adapter; onViewClicked closes the screen.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.LogisticsAdapter;
import com.android.autohome.utils.RecycleViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情: the logistics progress of an order. The backend has no tracking call yet (the order
 * lists say "开发中"), so the list stays empty.
 */
public class LogisticsDetailActivity extends BaseActivity {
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
     * mList is final and the adapter is built on it, so getData hands the adapter the same
     * instance each time rather than a fresh copy.
     */
    private final List<String> mList = new ArrayList<>();
    private LogisticsAdapter mAdapter;

    /**
     * Starts the screen with a bare Intent and no extras, so nothing passed in identifies which
     * order is shown.
     */
    public static void Launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, LogisticsDetailActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        titleBarTitle.setText(getString(R.string.chakanwuliu));
        mAdapter = new LogisticsAdapter(mList);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
            // finishRefresh runs right after getData returns, since getData works synchronously on
            // the local list.
            refreshlayout.finishRefresh();
        });
    }

    @Override
    protected void getData() {
        mAdapter.setNewData(mList);
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
