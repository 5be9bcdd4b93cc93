/*
 * Lists a device's log entries of types 2 and 3 in a pull-to-refresh list, and returns to the
 * host's first page when the title bar's left area is tapped. newInstance puts the serial and
 * device type id in the arguments; initView reads them, builds the adapter with the type id and
 * wires refresh to initData, which fetches logs through the SDK and refills the shared mList. Two
 * event handlers act on the same adapter: one pushes a changed BLE type into it, the other reloads
 * the logs on a named string event.
 */
package com.android.autohome.feature.home.fragemnt;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.DriveRigActivity;
import com.android.autohome.feature.home.adapter.DriveAttrAdapter;
import com.android.autohome.feature.home.event.RefreshByte31Event;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceLogEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LogRecordragment extends BaseFragment {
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
     * Device serial from the arguments; used as the key for every log request.
     */
    private String Device_seria;
    /**
     * Filtered rows handed to the adapter; refilled in place on each successful fetch.
     */
    List<DeviceLogEntity> mList = new ArrayList<>();
    private DriveAttrAdapter mAdapter;

    public static LogRecordragment newInstance(String Device_seria, String devTypeId) {
        LogRecordragment fragment = new LogRecordragment();
        Bundle bundle = new Bundle();
        bundle.putString("Device_seria", Device_seria);
        bundle.putString("devTypeId", devTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        new ZYSDKManage(mActivity).getDevLogs(Device_seria, 0, 0, 0, new ZYListener.getDevLogList() {
            @Override
            public void callBackDevLogList(List<DeviceLogEntity> logList, int retcode, String message) {

                if (ZYerrorCodeUtils.isSuccess(mActivity, retcode, message)) {
                    // On success the list is emptied first, but the adapter only gets the new list
                    // when logList is non-null.
                    mList.clear();
                    if (logList != null) {
                        for (int j = 0; j < logList.size(); j++) {
                            // The type match ignores case; for entries of types 1, 2, 3, 2, three
                            // are kept in that order.
                            if (logList.get(j).getType().equalsIgnoreCase("2") ||
                                    logList.get(j).getType().equalsIgnoreCase("3")) {
                                mList.add(logList.get(j));
                            }

                        }
                        mAdapter.setNewData(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // refreshLayout is nulled on unbind, so the try keeps a late reply from throwing
                // out of the callback.
                try {
                    refreshLayout.finishRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.device_manager_thress_title);

        Bundle arguments = getArguments();
        Device_seria = arguments.getString("Device_seria");
        String devTypeId = arguments.getString("devTypeId");
        mAdapter = new DriveAttrAdapter(devTypeId);
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                initData();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_log_recordragment;
    }

    /**
     * Tapping the left title area asks the host to switch to position 0; the host must be a
     * DriveRigActivity or the cast throws.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        DriveRigActivity driveActivity = (DriveRigActivity) LogRecordragment.this.getActivity();
        driveActivity.cutPos(0);
    }

    /**
     * bleType2 holds the last type pushed to the adapter, so a repeated type is dropped without a
     * redraw.
     */
    private String bleType, bleType2;

    @Subscribe
    public void onEvent(RefreshByte31Event event) {
        if (event == null) {
            return;
        }
        bleType = event.getBleType();
        // For events carrying A, A, B, the adapter is updated twice, for A and then for B.
        if (!bleType.equals(bleType2)) {
            bleType2 = bleType;
        } else {
            return;
        }

        mAdapter.setBleType(bleType);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Any string other than the one below is ignored.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "Refresh_LogRecordFragment":
                initData();
                break;
            default:
                break;
        }
    }
}
