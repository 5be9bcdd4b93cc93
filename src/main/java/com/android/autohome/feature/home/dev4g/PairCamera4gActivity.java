/*
 * Manages the cameras paired with one 4G remote control. It shows the currently paired camera as a
 * list header and lists the other cameras, which can be tapped to bind. Each onResume and each
 * pull-to-refresh calls getCameraList. Its success fills mList and chains into getDeviceInfo,
 * which moves the camera matching the remote's paired serial into the header and gives the rest to
 * the adapter. Binding, or unbinding through the header, ends with autoRefresh so the same chain
 * reloads, and posts EventBus strings so other screens refresh.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.DrivePairCameraAdapter;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.bean.Dev4gRemoteBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PairCamera4gActivity extends BaseActivity {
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
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_add_camera)
    TextView tvAddCamera;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * relation_id, device_id and telecontrol_id come from the launch intent. The bind calls pass
     * them along with the chosen camera's id.
     */
    private String relation_id;
    private String device_id;
    private String telecontrol_id;
    private DrivePairCameraAdapter mAdapter;
    /**
     * Passed as the third BeanCallback argument for the camera-list request, and set to false
     * after the first successful load.
     */
    private boolean isFirst = true;
    /**
     * Holds the cameras from the last list response, minus the one moved into the header.
     */
    List<CameraBottomListBean.ResultBean> mList = new ArrayList<>();

    /**
     * The extra keys here must match the ones initView reads back.
     */
    public static void Launch(Context context, String relation_id, String device_id, String telecontrol_id) {
        Intent intent = new Intent(context, PairCamera4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("telecontrol_id", telecontrol_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pair_camera;
    }


    @Override
    protected void getData() {
        mAdapter = new DrivePairCameraAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        // A tap on a row and a tap on its iv_bind child both bind the tapped camera by its
        // device_id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CameraBottomListBean.ResultBean item = (CameraBottomListBean.ResultBean) adapter.getItem(position);
                String device_id = item.getDevice_id();
                bindCamera(device_id);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.iv_bind:
                        CameraBottomListBean.ResultBean item = (CameraBottomListBean.ResultBean) adapter.getItem(position);
                        String device_id = item.getDevice_id();
                        bindCamera(device_id);
                        break;
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.device_manager_four_pair_camera_title);
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        telecontrol_id = intent.getStringExtra("telecontrol_id");
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.finish);
        // A pull-down reloads the camera list, which in turn reloads the pairing info.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCameraList();
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCameraList();
    }


    private void getCameraList() {
        OkgoNetwork.getStatic(this).getCameraList("yes", new BeanCallback<CameraBottomListBean>(this, CameraBottomListBean.class, isFirst) {
            @Override
            public void onSuccess(CameraBottomListBean bean, String msg) {
                List<CameraBottomListBean.ResultBean> result = bean.getResult();
                // Copying into a new list lets getDeviceInfo remove the header camera without
                // touching the response bean.
                mList = new ArrayList<>(result);
                // getDeviceInfo matches against mList, so it must run only after the list has
                // arrived.
                getDeviceInfo();
                isFirst = false;
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator once the request is over.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Kept so the branch for a remote with no camera can remove the header that an earlier load
     * added.
     */
    private View headerView;

    /**
     * 获取遥控已配对的摄像头信息
     */
    private void getDeviceInfo() {
        new OkgoNetwork(this).telecontrolList4g(relation_id, device_id, new BeanCallback<Dev4gRemoteBean>(this, Dev4gRemoteBean.class, false) {

            @Override
            public void onSuccess(Dev4gRemoteBean bean, String msg) {
                List<Dev4gRemoteBean.ResultBean> result = bean.getResult();
                Dev4gRemoteBean.ResultBean.CameraBean cameraInfo = null;
                try {
                    // Ids are compared case-insensitively, and the last matching entry wins. A
                    // null result or id throws into the catch, which shows a toast but still
                    // pushes mList to the adapter.
                    for (int i = 0; i < result.size(); i++) {
                        String id = result.get(i).getId();
                        if (id.equalsIgnoreCase(telecontrol_id)) {
                            cameraInfo = result.get(i).getCamera();
                        }
                    }

                    if (cameraInfo != null) {
                        // The match is by device_seria, ignoring case. For example, with list [A,
                        // B, C] and a paired serial equal to B's, the header shows B and the list
                        // shows [A, C].
                        for (int j = 0; j < mList.size(); j++) {
                            if (mList.get(j).getDevice_seria().equalsIgnoreCase(cameraInfo.getDevice_seria())) {
                                CameraBottomListBean.ResultBean mInfo = mList.get(j);
                                headerView = getHeaderView(mInfo, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        unbindCamera(mInfo.getDevice_id());
                                    }
                                });
                                tvMessage.setVisibility(View.GONE);
                                // Any previous header is removed first, so at most one header is
                                // shown.
                                mAdapter.removeAllHeaderView();
                                mAdapter.addHeaderView(headerView);
                                mList.remove(j);
                            }
                        }
                    } else {
                        // With no paired camera, the message shows and any earlier header is taken
                        // out.
                        tvMessage.setVisibility(View.VISIBLE);
                        mAdapter.removeHeaderView(headerView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showLongToast(getString(R.string.qingxiantianjiayaokong));

                }

                // Runs on every success, including after the catch, so the list always reflects
                // the latest mList.
                mAdapter.setNewData(mList);
            }
        });
    }

    /**
     * 取消配对
     *
     * @param device_id
     */
    private void unbindCamera(String device_id) {
        // The outer device_id is the screen's own id, read from the intent. The parameter is the
        // camera being unpaired.
        new OkgoNetwork(this).unBindCamera4g(relation_id, PairCamera4gActivity.this.device_id, telecontrol_id, device_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                // autoRefresh fires onRefresh, which reloads the list and the header.
                refreshLayout.autoRefresh();
                EventBus.getDefault().post("Refresh_DeviceInfo");
                EventBus.getDefault().post("refresh_ykList");
            }
        });

    }

    private void bindCamera(String device_id) {
        // Sends the same arguments as unbindCamera. On success it refreshes this screen and
        // notifies other screens the same way.
        new OkgoNetwork(this).bindCamera4g(relation_id, PairCamera4gActivity.this.device_id, telecontrol_id, device_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                refreshLayout.autoRefresh();
                EventBus.getDefault().post("Refresh_DeviceInfo");
                EventBus.getDefault().post("refresh_ykList");

            }
        });
    }


    private View getHeaderView(CameraBottomListBean.ResultBean mInfo, View.OnClickListener clickListener) {
        // Inflating against rcv's parent with attachToRoot false gives the header layout params
        // without adding it to that parent. The adapter adds it instead.
        View view = getLayoutInflater().inflate(R.layout.item_pair_camera_head, (ViewGroup) rcv.getParent(), false);
        ImageView iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tv_device_name = (TextView) view.findViewById(R.id.tv_device_name);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        //设置头部view布局元素的内容
        ImageUtil.loadImage(mInfo.getDevice_icon(), iv_icon);
        tv_device_name.setText(mInfo.getDevice_name());
        tv_address.setText(mInfo.getClasses_name());
        //取消配对
        view.findViewById(R.id.ll_head).setOnClickListener(clickListener);

        return view;
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_add_camera})
    public void onViewClicked(View view) {
        // Both title-bar sides close the screen, and the add button opens the scanner.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                baseFinish();
                break;
            case R.id.tv_add_camera:
                showCameraTypeDialog();
                break;
        }
    }

    private void showCameraTypeDialog() {
        ScannerActivity.Launch(mActivity,"2");
    }
}
