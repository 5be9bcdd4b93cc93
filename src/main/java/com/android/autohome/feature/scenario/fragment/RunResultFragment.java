/*
 * Shows a list of devices for a scenario and lets the user pick an open or close action for each
 * one. initView reads the position, class name, timed tasks and linkages that newInstance stored,
 * then binds an empty adapter. initData fetches the device list, filters it, and fills that
 * adapter. Tapping a row's open or close control records the choice in the shared
 * AppApplication.scenarMap, keyed by device serial. A "refresh_select" EventBus message redraws
 * the list, and onDestroyView clears the map.
 */
package com.android.autohome.feature.scenario.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.HomeWeatherBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.scenario.adapter.ScenarioDetailAdapter;
import com.android.autohome.feature.scenario.bean.AddScenarioRemark;
import com.android.autohome.feature.scenario.bean.Editor1to4Bean;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceControlTask;
import com.alnolor.sdk.entity.DeviceInfoEntity;
import com.alnolor.sdk.entity.DeviceTimedTask;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//场景运行结果展示
public class RunResultFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ScenarioDetailAdapter mAdapter;
    /**
     * Position read from the arguments. At 0, devices are listed without a class filter; any other
     * value keeps only devices whose level4 equals className.
     */
    private int currentPos;
    /**
     * Rows shown by the adapter. Each successful device-list callback rebuilds this list from
     * scratch.
     */
    private ArrayList<HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean> mList = new ArrayList<>();
    private List<DeviceTimedTask> timedTasks;
    private List<DeviceControlTask> linkages;
    private String className;
    /**
     * Entries built from three-part task values, each pairing a keyhash with the third part. The
     * list is handed to the adapter through setEditorList and is also used to count how many
     * entries each device has.
     */
    private List<Editor1to4Bean> map = new ArrayList<>();

    /**
     * Stores the arguments under the keys that initView reads back. The task lists are cast to
     * Serializable, so a list that does not implement it makes this cast throw ClassCastException.
     * ArrayList does implement it.
     */
    public static RunResultFragment newInstance(int position, String className, List<DeviceTimedTask> timedTasks, List<DeviceControlTask> linkages) {
        RunResultFragment fragment = new RunResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("className", className);
        bundle.putSerializable("timedTasks", (Serializable) timedTasks);
        bundle.putSerializable("linkages", (Serializable) linkages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_run_result;
    }

    @Override
    protected void initData() {

        // The else branch repeats the same steps, but it first keeps only devices whose level4
        // equals className.
        if (currentPos == 0) {
            ZYSDKManage sdkManage = new ZYSDKManage(mActivity);
            sdkManage.getDevList(new ZYListener.getDevList() {
                @Override
                public void callBackDevList(List<DeviceInfoEntity> list, int code, String msg) {
                    // Only a successful response rebuilds the lists. Otherwise mList and map keep
                    // their previous contents.
                    if (ZYerrorCodeUtils.isSuccess(mActivity, code, msg)) {
                        // Both lists are emptied first so that a repeated callback does not
                        // duplicate rows or editor entries.
                        mList.clear();
                        map.clear();
                        for (int i = 0; i < list.size(); i++) {
                            HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean bean = new HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean();
                            DeviceInfoEntity entity = list.get(i);
                            KLog.e("sssssssssssss", entity.getDevTypeId() + "");
                            // Device types 24, 25 and 26 are never listed. For every other device
                            // the value of its "dev_head_protrait@zot" attribute, if any, becomes
                            // the icon.
                            if (entity.getDevTypeId() != 25 && entity.getDevTypeId() != 24 && entity.getDevTypeId() != 26) {
                                DeviceAttr attr = entity.getAttrs().get("dev_head_protrait@zot");
                                bean.setDevice_name(entity.getDevNameAttrValue());
                                bean.setDevice_icon(attr != null ? attr.getValue() : null);
                                bean.setDevice_seria(entity.getKeyhash());
                                bean.setDoor_level(entity.getLevel() + "");
                                bean.setZy_type_id(entity.getDevTypeId() + "");
                                mList.add(bean);
                            }
                        }
                        // Each timed task's attrValue is split on commas. A two-part value such as
                        // "a,b" removes every listed device with that task's keyhash. A three-part
                        // value such as "a,b,c" keeps the device and adds an Editor1to4Bean
                        // holding the keyhash and "c". Values with any other number of parts are
                        // ignored.
                        if (timedTasks != null && timedTasks.size() != 0) {
                            for (int i = 0; i < timedTasks.size(); i++) {
                                if (timedTasks.get(i).attrValue.split(",").length == 2) {
                                    Iterator<HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean> it = mList.iterator();
                                    while (it.hasNext()) {
                                        HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean device = it.next();
                                        if (device.getDevice_seria().equals(timedTasks.get(i).getKeyhash())) {
                                            it.remove();
                                        }
                                    }
                                } else if (timedTasks.get(i).attrValue.split(",").length == 3) {
                                    String[] parts = timedTasks.get(i).attrValue.split(",");
                                    Editor1to4Bean bean = new Editor1to4Bean(timedTasks.get(i).getKeyhash(), parts[2]);
                                    map.add(bean);
                                }
                            }
                        }
                        // Linkages follow the same two-part and three-part rule, so removals and
                        // editor entries from both sources add together.
                        if (linkages != null && linkages.size() != 0) {
                            for (int i = 0; i < linkages.size(); i++) {
                                if (linkages.get(i).attrValue.split(",").length == 2) {
                                    Iterator<HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean> it = mList.iterator();
                                    while (it.hasNext()) {
                                        HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean device = it.next();
                                        if (device.getDevice_seria().equals(linkages.get(i).getKeyhash())) {
                                            it.remove();
                                        }
                                    }
                                } else if (linkages.get(i).attrValue.split(",").length == 3) {
                                    String[] parts = linkages.get(i).attrValue.split(",");
                                    Editor1to4Bean bean = new Editor1to4Bean(linkages.get(i).getKeyhash(), parts[2]);
                                    map.add(bean);
                                }
                            }
                        }
                        // A device is removed once exactly four map entries share its keyhash.
                        // With three matches it stays. At the fourth match count reaches 4 and
                        // remove is called once. A fifth match leaves count at 5, so remove is not
                        // called again on the same element.
                        Iterator<HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean> iterator = mList.iterator();
                        while (iterator.hasNext()) {
                            HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean device = iterator.next();
                            int count = 0;
                            for (int i = 0; i < map.size(); i++) {
                                if (device.getDevice_seria().equals(map.get(i).getKeyhash())) {
                                    count += 1;
                                    if (count == 4) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        // The adapter created in initView is normally reused here. The else branch
                        // only creates and binds one if mAdapter is missing.
                        if (mAdapter != null) {
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter = new ScenarioDetailAdapter();
                            RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Passes the same map instance that the next callback clears and refills.
                        mAdapter.setEditorList(map);
                    }
                }
            });

        } else {
            ZYSDKManage sdkManage = new ZYSDKManage(mActivity);
            sdkManage.getDevList(new ZYListener.getDevList() {
                @Override
                public void callBackDevList(List<DeviceInfoEntity> list, int code, String msg) {
                    if (ZYerrorCodeUtils.isSuccess(mActivity, code, msg)) {
                        mList.clear();
                        map.clear();
                        for (int i = 0; i < list.size(); i++) {
                            String level4 = list.get(i).getLevel4();
                            // Keeps only devices whose level4 matches the className argument. The
                            // type exclusion and the task filtering that follow are the same as in
                            // the position-0 branch.
                            if (className.equals(level4)) {
                                HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean bean = new HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean();
                                DeviceInfoEntity entity = list.get(i);
                                if (entity.getDevTypeId() != 25 && entity.getDevTypeId() != 24 && entity.getDevTypeId() != 26) {
                                    DeviceAttr attr = entity.getAttrs().get("dev_head_protrait@zot");
                                    bean.setDevice_name(entity.getDevNameAttrValue());
                                    bean.setDevice_icon(attr != null ? attr.getValue() : null);
                                    bean.setDevice_seria(entity.getKeyhash());
                                    bean.setDoor_level(entity.getLevel() + "");
                                    bean.setZy_type_id(entity.getDevTypeId() + "");
                                    mList.add(bean);
                                }
                            }
                        }
                        if (timedTasks != null && timedTasks.size() != 0) {
                            for (int i = 0; i < timedTasks.size(); i++) {
                                if (timedTasks.get(i).attrValue.split(",").length == 2) {
                                    Iterator<HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean> it = mList.iterator();
                                    while (it.hasNext()) {
                                        HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean device = it.next();
                                        if (device.getDevice_seria().equals(timedTasks.get(i).getKeyhash())) {
                                            it.remove();
                                        }
                                    }
                                } else if (timedTasks.get(i).attrValue.split(",").length == 3) {
                                    String[] parts = timedTasks.get(i).attrValue.split(",");
                                    Editor1to4Bean bean = new Editor1to4Bean(timedTasks.get(i).getKeyhash(), parts[2]);
                                    map.add(bean);
                                }
                            }
                        }
                        if (linkages != null && linkages.size() != 0) {
                            for (int i = 0; i < linkages.size(); i++) {
                                if (linkages.get(i).attrValue.split(",").length == 2) {
                                    Iterator<HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean> it = mList.iterator();
                                    while (it.hasNext()) {
                                        HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean device = it.next();
                                        if (device.getDevice_seria().equals(linkages.get(i).getKeyhash())) {
                                            it.remove();
                                        }
                                    }
                                } else if (linkages.get(i).attrValue.split(",").length == 3) {
                                    String[] parts = linkages.get(i).attrValue.split(",");
                                    Editor1to4Bean bean = new Editor1to4Bean(linkages.get(i).getKeyhash(), parts[2]);
                                    map.add(bean);
                                }
                            }
                        }
                        Iterator<HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean> iterator = mList.iterator();
                        while (iterator.hasNext()) {
                            HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean device = iterator.next();
                            int count = 0;
                            for (int i = 0; i < map.size(); i++) {
                                if (device.getDevice_seria().equals(map.get(i).getKeyhash())) {
                                    count += 1;
                                    if (count == 4) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                        if (mAdapter != null) {
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter = new ScenarioDetailAdapter();
                            RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
                            mAdapter.setNewData(mList);
                            mAdapter.notifyDataSetChanged();
                        }
                        mAdapter.setEditorList(map);
                    }

                }
            });
        }
        // The listener is attached to whatever mAdapter holds when this line runs, which is the
        // adapter initView creates. It handles the open, close and ll_main child views of each
        // row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean item = (HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean) adapter.getItem(position);
                // Only rows whose door level is "1" can be changed. Any other level shows a toast
                // and leaves both the item and scenarMap untouched.
                if (item.getDoor_level().equals("1")) {
                    if (view.getId() == R.id.open) {
                        // Open swaps "1" and "2", so "1" becomes "2". Any other value becomes "1".
                        if (item.getScenarType().equals("1")) {
                            item.setScenarType("2");
                        } else if (item.getScenarType().equals("2")) {
                            item.setScenarType("1");
                        } else {
                            item.setScenarType("1");
                        }
                        // Records the current choice, together with the icon and name, in the
                        // shared AppApplication.scenarMap under the device serial.
                        AddScenarioRemark remark = new AddScenarioRemark(item.getScenarType(), item.getDevice_icon(), item.getDevice_name());
                        AppApplication.scenarMap.put(item.getDevice_seria(), remark);
                    } else if (view.getId() == R.id.close) {
                        // Close swaps "1" and "2" the same way open does, so a row already at
                        // either value flips whichever button is tapped. It differs only in
                        // sending any other value to "2".
                        if (item.getScenarType().equals("1")) {
                            item.setScenarType("2");
                        } else if (item.getScenarType().equals("2")) {
                            item.setScenarType("1");
                        } else {
                            item.setScenarType("2");
                        }
                        AddScenarioRemark remark = new AddScenarioRemark(item.getScenarType(), item.getDevice_icon(), item.getDevice_name());
                        AppApplication.scenarMap.put(item.getDevice_seria(), remark);
                    } else if (view.getId() == R.id.ll_main) {
                        // Tapping the row body only toggles its expanded state. It writes nothing
                        // to scenarMap.
                        item.setExpand(!item.isExpand());
                    }
                    mAdapter.notifyDataSetChanged();
                    // Posts "refresh_select" on the default EventBus so that any registered
                    // subscriber, such as onEvent below, redraws its rows.
                    EventBus.getDefault().post("refresh_select");
                } else {
                    ToastUtil.showToast(getString(R.string.not_manage_cant_do_it));
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects the bundle built by newInstance. The casts on the task lists match the types
        // stored there.
        Bundle bundle = getArguments();
        currentPos = bundle.getInt("position");
        className = bundle.getString("className");
        timedTasks = (List<DeviceTimedTask>) bundle.getSerializable("timedTasks");
        linkages = (List<DeviceControlTask>) bundle.getSerializable("linkages");
        mAdapter = new ScenarioDetailAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        // Pull-to-refresh only redraws the current rows and ends the refresh at once. It does not
        // fetch the device list again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mAdapter.notifyDataSetChanged();
                refreshlayout.finishRefresh();
            }
        });
    }


    @Subscribe
    public void onEvent(String msg) {
        // Reacts only to the "refresh_select" string posted by the click handler, redrawing rows
        // from the items the adapter already holds.
        if (msg.equals("refresh_select")) {
            if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the shared map removes every entry, including the choices recorded by this
        // fragment's click handler, so they last only while this view exists.
        AppApplication.scenarMap.clear();
    }
}
