/*
 * Shows one tab of shareable devices chosen by the "position" argument, and only position 1 gets a
 * camera list. That list is fetched through getCameraList, and tapping an entry opens the
 * share-authorisation screen for that camera with its validation code. initData reads the position
 * that initView stores, and pull-to-refresh calls initData again. The fragment also takes a sticky
 * HomeBindA4ListEvent and keeps its bind set and map.
 */
package com.android.autohome.feature.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.mine.ShareAddAuthActivity;
import com.android.autohome.feature.mine.adapter.ShareDriveCameraAdapter;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDevFragment extends BaseFragment {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int position;
    private List<CameraBottomListBean.ResultBean> mCameraList = new ArrayList<>();
    private ShareDriveCameraAdapter mCameraAdapter;


    /**
     * Stores the tab index as an int under "position"; only the value 1 loads anything.
     */
    public static ShareDevFragment newInstance(int position) {
        ShareDevFragment fragment = new ShareDevFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Other positions have no request to run, so nothing is loaded.
        if (position == 1) {
            getCameraList();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_share_dev;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        if (position == 1) {
            mCameraAdapter = new ShareDriveCameraAdapter();
            RecycleViewUtil.bindRecycleview(mActivity, rcv, mCameraAdapter);
            mCameraAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CameraBottomListBean.ResultBean resultBean = (CameraBottomListBean.ResultBean) adapter.getItem(position);
                    String code = resultBean.getDevice_validate_code();
                    String device_id = resultBean.getDevice_id();
                    // Opens the authorisation screen with type "camera", the device id, two empty
                    // strings and the device's validation code.
                    ShareAddAuthActivity.Launch(mActivity, "camera", device_id, "", "", code);
                }
            });
        }

        // For position 1 the request's onOver ends the refresh; other positions send no request,
        // so the refresh is ended straight away.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
                if (position != 1) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Replaces the cached list with the server result. The count is saved as a decimal string
     * under "CAMERA_COUNT", so 3 cameras saves "3", and this happens even when the adapter was
     * never created.
     */
    private void getCameraList() {
        OkgoNetwork.getStatic(mActivity)
                .getCameraList("yes", new BeanCallback<CameraBottomListBean>(mActivity, CameraBottomListBean.class, false) {
                    @Override
                    public void onSuccess(CameraBottomListBean bean, String body) {
                        List<CameraBottomListBean.ResultBean> list = bean.getResult();
                        mCameraList.clear();
                        mCameraList.addAll(list);
                        PreferenceUtil.setPreference_String("CAMERA_COUNT", mCameraList.size() + "");
                        if (mCameraAdapter != null) {
                            mCameraAdapter.setNewData(mCameraList);
                            // An empty result turns on the adapter's empty view and sets its
                            // no-device image and text.
                            if (mCameraList.size() == 0) {
                                mCameraAdapter.isUseEmpty(true);
                                View emptyView = mCameraAdapter.getEmptyView();
                                ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                                TextView tvEmtyHit = emptyView.findViewById(R.id.tvEmtyHit);
                                imgEmpty.setImageResource(R.mipmap.kongbaiye_zhanwusb);
                                tvEmtyHit.setText(R.string.zanwushebei);
                                mCameraAdapter.notifyDataSetChanged();
                            }
                            mCameraAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // The null check covers a reply that arrives after the view binding has
                        // cleared refreshLayout.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Filled only by the sticky event below; nothing else in this class reads them.
     */
    private LinkedHashSet<String> bindA4List;
    private HashMap<String, String> bindMap;

    /**
     * Sticky delivery on the main thread hands over the last posted event once the subscriber is
     * registered; the sizes of the set and map are logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBindA4ListEvent event) {
        if (event != null) {
            bindA4List = event.getBindA4List();
            bindMap = event.getBindMap();
            KLog.e("HomeBindA4ListEvent", bindA4List.size() + "|" + bindMap.size());
        }
    }
}
