/*
 * Lets the user pick one of two entries and then drives a chain of scans that ends in a burn.
 * Tapping an entry opens HandScannerActivity for a father scan. A 111 result stores the father's
 * secret key and SN code and opens a son scan. A 112 result reads the son's surplus count and
 * opens StartBuringActivity with both sets of data. When StartBuringActivity returns its own
 * result code, another son scan starts for the same entry, so several sons can follow one father
 * scan. The tab titles, the item flag and the father fields are shared state read across these
 * callbacks.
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

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.common.HandScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.BlueToothDeviceAdapter;
import com.android.autohome.feature.buy.bean.Bean_SCAN_Handle;
import com.android.autohome.feature.buy.manage.handleshank.scan.bean.MultuFunctionBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择烧录设备
 */
public class ChooseDeviceActivity extends BaseActivity {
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
     * Backs the adapter; it is cleared and refilled on each getData call, so a pull to refresh
     * never duplicates entries.
     */
    private List<MultuFunctionBean> mList = new ArrayList<>();
    private BlueToothDeviceAdapter mAdapter;

    public static void Launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, ChooseDeviceActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_device;
    }

    /**
     * Loads the four scanner titles before the list, because onActivityResult and startScanSon
     * compare against them. It calls mAdapter, so initView must have created the adapter before
     * this runs.
     */
    @Override
    protected void getData() {
        tab1 = this.getString(R.string.add_device_type1);
        tab2 = this.getString(R.string.add_devive_type2);
        tab1_parent = this.getString(R.string.add_device_type_f);
        tab2_parent = this.getString(R.string.add_devive_type2_f);

        mList.clear();
        mList.add(new MultuFunctionBean(getString(R.string.zengpeishoubing), R.mipmap.icon_zengpeishoub));
        mList.add(new MultuFunctionBean(getString(R.string.zengpeidianluban), R.mipmap.icon_zpdianlub));
        mAdapter.setNewData(mList);
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        titleBarTitle.setText(getString(R.string.choose_device_title));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).navigationBarDarkIcon(true)
                .fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        rcv.setBackgroundResource(R.color.bg_color);
        mAdapter = new BlueToothDeviceAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        // Positions follow the order of mList: 0 is the first entry and scans with tab1_parent and
        // doType 1, 1 is the second with tab2_parent and doType 2, and any other position does
        // nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    isClickItem0 = true;
                    startScanFather(tab1_parent, 1);
                    break;
                case 1:
                    isClickItem0 = false;
                    startScanFather(tab2_parent, 2);
                    break;
            }
        });


        refreshLayout.setOnRefreshListener(refreshlayout -> {
            getData();
            refreshlayout.finishRefresh();
        });
    }

    /**
     * Remembers which entry began the flow, so that a return from StartBuringActivity restarts the
     * son scan with the matching title.
     */
    boolean isClickItem0 = false;
    String tab1, tab2, tab1_parent, tab2_parent;
    /**
     * These stay null until a 111 result arrives, so a son scan started before that passes a null
     * father QR code.
     */
    private String mFatherKey = null, mFatherQrCode = null;
    private int mCanDoSize = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from a burn starts the next son scan: tab1 if entry 0 was tapped, otherwise
        // tab2.
        if (requestCode == StartBuringActivity.REQUEST_CODE && resultCode == StartBuringActivity.RESULT_CODE) {
            startScanSon(isClickItem0 ? tab1 : tab2);
        }
        // Result 111 is the father scan: its JSON is parsed into Bean_SCAN_Handle, and its title
        // picks the son title. Any title other than tab1_parent falls through to tab2.
        if (resultCode == 111) {
            String returnCode = data.getStringExtra("return_scanner_result_json");
            String type = data.getStringExtra("return_scanner_result_title");
            Bean_SCAN_Handle bean_scan_handle = JSON.parseObject(returnCode, Bean_SCAN_Handle.class);
            mFatherKey = bean_scan_handle.getSecretKey();
            mFatherQrCode = bean_scan_handle.getSnCode();
            startScanSon(type.equals(tab1_parent) ? tab1 : tab2);
        } else if (resultCode == 112) {
            String returnCode = data.getStringExtra("return_scanner_result_json");
            String type = data.getStringExtra("return_scanner_result_title");
            Bean_SCAN_Handle bean_scan_handle = JSON.parseObject(returnCode, Bean_SCAN_Handle.class);
            mCanDoSize = bean_scan_handle.getSurplusCount();
            if (tab1.equals(type))
                StartBuringActivity.Launch(this, bean_scan_handle.getSnCode(), 1, mFatherQrCode, mFatherKey, bean_scan_handle.getIdCode(), mCanDoSize, bean_scan_handle);
            if (tab2.equals(type))
                StartBuringActivity.Launch(this, bean_scan_handle.getSnCode(), 2, mFatherQrCode, mFatherKey, bean_scan_handle.getIdCode(), mCanDoSize, bean_scan_handle);
        }
    }

    /**
     * Opens the scanner in father mode, passing true and an empty father code.
     */
    private void startScanFather(String type, int doType) {
        HandScannerActivity.Launch(this, type, true, "", doType);
    }


    /**
     * Maps the title to doType (1 for tab1, 2 for tab2, 0 otherwise), then opens the scanner in
     * son mode with the stored father QR code.
     */
    private void startScanSon(String type) {
        int doType = 0;
        if (type.equals(tab1)) {
            doType = 1;
        } else if (type.equals(tab2)) {
            doType = 2;
        }
        HandScannerActivity.Launch(this, type, false, mFatherQrCode, doType);
    }


    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
