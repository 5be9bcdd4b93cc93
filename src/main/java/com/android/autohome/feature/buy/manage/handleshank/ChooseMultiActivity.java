/*
 * Shows three function entries and opens a different screen for each tap. getData fills mList with
 * fixed entries and hands it to the adapter. initView sets up the title bar, the list and the
 * listeners, and a pull to refresh reruns getData. The click positions depend on the order of
 * entries in getData, so the two must change together.
 */
package com.android.autohome.feature.buy.manage.handleshank;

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
import com.android.autohome.feature.buy.adapter.BlueToothDeviceAdapter;
import com.android.autohome.feature.buy.manage.handleshank.scan.bean.MultuFunctionBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能选择界面
 */
public class ChooseMultiActivity extends BaseActivity {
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
     * Cleared before each refill, so refreshing keeps exactly three entries.
     */
    private List<MultuFunctionBean> mList = new ArrayList<>();
    private BlueToothDeviceAdapter mAdapter;

    /**
     * Starts the screen with a plain Intent that carries no extras.
     */
    public static void Launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, ChooseMultiActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_multi;
    }

    @Override
    protected void getData() {
        mList.clear();
        mList.add(new MultuFunctionBean(getString(R.string.zengpeishoubing), R.mipmap.icon_zengpeishoub));
        mList.add(new MultuFunctionBean(getString(R.string.qiankuanzhuitao), R.mipmap.icon_qkzt));
        mList.add(new MultuFunctionBean(getString(R.string.kaiguanmencishu), R.mipmap.icon_kgmcs));
        mAdapter.setNewData(mList);
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        titleBarTitle.setText(getString(R.string.hongnengxuanze));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true)
                .fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        // Here the refresh layout, not the list, gets the page background colour.
        refreshLayout.setBackgroundResource(R.color.bg_color);
        mAdapter = new BlueToothDeviceAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        // Position 0, the first entry, opens ChooseDeviceActivity; 1 opens DebtMainActivity; 2
        // opens OpenNumberActivity; any other position does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    ChooseDeviceActivity.Launch(ChooseMultiActivity.this);
                    break;
                case 1:
                    DebtMainActivity.Launch(mActivity);
                    break;
                case 2:
                    OpenNumberActivity.Launch(mActivity);
                    break;

            }
        });

        // Rebuilds the list and ends the refresh animation right away, since getData fills the
        // list without waiting on anything.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
            refreshlayout.finishRefresh();
        });
    }

    /**
     * Tapping the back area closes the screen through baseFinish.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
