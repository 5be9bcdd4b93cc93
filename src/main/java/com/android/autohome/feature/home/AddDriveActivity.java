/*
 * Screen for choosing a device type to add. It asks the server for the device type list and shows
 * door types and camera types in two three-column grids. Pull-to-refresh on refreshLayout calls
 * getData again, and the callback's onOver stops the refresh indicator. Tapping any grid item
 * opens CaptureActivity, and the title-bar back container closes the screen.
 */
package com.android.autohome.feature.home;

import android.content.Context;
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
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.AddDriveItemAdapter;
import com.android.autohome.feature.home.adapter.AddDriveItemCameraAdapter;
import com.android.autohome.feature.home.bean.DeviceTypeListBean;
import com.android.autohome.feature.home.camera.CaptureActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 添加设备界面
 */
public class AddDriveActivity extends BaseActivity {

    /**
     * These fields are filled by AddDriveActivity_ViewBinding from the layout that getLayout
     * names, and that binding sets them back to null when it is unbound.
     */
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
    @BindView(R.id.rcv_camera)
    RecyclerView rcvCamera;
    @BindView(R.id.rcv_door)
    RecyclerView rcvDoor;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_drive;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.select_devive_title);
        // Each pull gesture starts a full new request. The spinner only stops when the callback
        // reaches onOver.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * Only ll_left is clickable on this screen. ll_right is bound but gets no listener.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    @Override
    protected void getData() {
        // The response is parsed into DeviceTypeListBean. Everything below runs on success and
        // reads both lists from the same result object.
        OkgoNetwork.getStatic(this).getDeviceTypeList(new BeanCallback<DeviceTypeListBean>(AddDriveActivity.this, DeviceTypeListBean.class, true) {
            @Override
            public void onSuccess(DeviceTypeListBean deviceTypeListBean, String s) {
                List<DeviceTypeListBean.ResultBean.DeviceCameraBean> deviceCamesbean = deviceTypeListBean.getResult().getDeviceCamera();
                List<DeviceTypeListBean.ResultBean.DeviceDoorBean> deviceDoorbean = deviceTypeListBean.getResult().getDeviceDoor();
                // A new adapter and grid setup are made on every successful load, so a refresh
                // replaces the shown door types rather than adding to them.
                AddDriveItemAdapter addDriveItemAdapter = new AddDriveItemAdapter();
                // The 3 is the column count of the grid.
                RecycleViewUtil.setGridView(AddDriveActivity.this, rcvDoor, 3, addDriveItemAdapter);
                addDriveItemAdapter.setNewData(deviceDoorbean);
                addDriveItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        DeviceTypeListBean.ResultBean.DeviceDoorBean item1 = (DeviceTypeListBean.ResultBean.DeviceDoorBean) adapter.getItem(position);
                        // Every door item opens the same CaptureActivity, and nothing from the
                        // tapped item is passed to it.
                        CaptureActivity.Launch(AddDriveActivity.this);
                    }
                });
                // The camera grid is built the same way as the door grid, but from the camera
                // list.
                AddDriveItemCameraAdapter addDriveItemCameraAdapter = new AddDriveItemCameraAdapter();
                RecycleViewUtil.setGridView(AddDriveActivity.this, rcvCamera, 3, addDriveItemCameraAdapter);
                addDriveItemCameraAdapter.setNewData(deviceCamesbean);
                addDriveItemCameraAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        DeviceTypeListBean.ResultBean.DeviceCameraBean item = (DeviceTypeListBean.ResultBean.DeviceCameraBean) adapter.getItem(position);
                        // Camera items also open CaptureActivity with no item data, so both grids
                        // lead to the same next screen.
                        CaptureActivity.Launch(AddDriveActivity.this);
                    }
                });
            }

            @Override
            public void onOver() {
                super.onOver();
                // Both indicators are stopped so the gesture can run again. Calling finishLoadMore
                // is harmless even when only a refresh was in progress.
                AddDriveActivity.this.refreshLayout.finishRefresh();
                AddDriveActivity.this.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, AddDriveActivity.class);
        context.startActivity(intent);
    }

}
