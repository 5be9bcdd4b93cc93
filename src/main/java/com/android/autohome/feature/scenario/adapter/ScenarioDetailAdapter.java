/*
 * Lists a scene's devices and draws each row in one of two shapes, chosen by device type id. Type
 * "22" or "23" gets a collapsible main row whose nested list holds up to four channel entries
 * numbered 1 to 4, leaving out channels already listed in editorData for that serial. Taps on
 * those channels toggle their scenarType, record it in the shared AppApplication.scenarMap and
 * post "refresh_select" on EventBus. Every other device gets a single row whose open/close state
 * comes from the scenarMap entry keyed by its serial alone. setEditorList supplies the exclusions
 * and redraws everything.
 */
package com.android.autohome.feature.scenario.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.HomeWeatherBean;
import com.android.autohome.feature.scenario.bean.AddScenarioRemark;
import com.android.autohome.feature.scenario.bean.Editor1to4Bean;
import com.android.autohome.feature.scenario.bean.ScenarioSecBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ScenarioDetailAdapter extends BaseQuickAdapter<HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean, BaseViewHolder> {

    /**
     * Channels that are already configured and must be left out of the nested lists. null means
     * nothing is excluded.
     */
    private List<Editor1to4Bean> editorData;

    public ScenarioDetailAdapter() {
        super(R.layout.item_scenario_detail);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWeatherBean.ResultBean.ClassesBean.DeviceInfoBean item) {
        // getZy_type_id must be non-null. Only these two type ids get the expandable channel
        // layout.
        if (item.getZy_type_id().equals("22") || item.getZy_type_id().equals("23")) {
            // setGone(id, true) shows a view and false hides it, so this swaps the single-device
            // block for the main block.
            helper.setGone(R.id.ll_one_dev, false);
            helper.setGone(R.id.ll_main, true);
            helper.setText(R.id.tv_name_main, item.getDevice_name());
            ImageView imgIcon = helper.getView(R.id.iv_icon_main);
            if (!TextUtils.isEmpty(item.getDevice_icon())) {
                // The strings "undefined" and "null;" are treated like a missing icon and get the
                // default door image instead of being passed to the loader.
                if (item.getDevice_icon().equals("undefined") || item.getDevice_icon().equals("null;")) {
                    helper.setImageResource(R.id.iv_icon_main, R.mipmap.xh_add_door);
                } else {
                    ImageUtil.loadImage(item.getDevice_icon(), imgIcon, R.mipmap.xh_add_door);
                }
            } else {
                helper.setImageResource(R.id.iv_icon_main, R.mipmap.xh_add_door);
            }

            RecyclerView rcvMain = helper.getView(R.id.rcv_main);

            // Taps on the main header go to the outer adapter's child-click listener. This adapter
            // only reads isExpand and never changes it.
            helper.addOnClickListener(R.id.ll_main);

            List<ScenarioSecBean> data = new ArrayList<>();
            data.clear();

            // Builds channels "1" to "4" and skips those already in editorData. For example, if
            // editorData holds this serial with devNum "2" and "4", the nested list ends up with
            // channels "1" and "3".
            for (int i = 0; i < 4; i++) {
                boolean isAdded = false;
                if (editorData != null) {
                    for (int j = 0; j < editorData.size(); j++) {
                        // An entry excludes a channel only when its keyhash equals this device's
                        // serial and its devNum string equals the channel number, so both must
                        // match.
                        if (editorData.get(j).getKeyhash().equals(item.getDevice_seria()) && editorData.get(j).getDevNum().equals("" + (i + 1))) {
                            isAdded = true;
                            break;
                        }
                    }
                }
                if (!isAdded) {
                    data.add(new ScenarioSecBean(item.getDevice_name(), item.getDevice_icon(), item.getDevice_seria(), "" + (i + 1), item.getDoor_level()));
                }
            }

            // A new nested adapter and listener are created on every bind, so channel state
            // survives only in the beans and in scenarMap, not in the adapter.
            final ScenarioDetailSecAdapter scenarioDetailSecAdapter = new ScenarioDetailSecAdapter();
            RecycleViewUtil.bindRecycleview(mContext, rcvMain, scenarioDetailSecAdapter);
            scenarioDetailSecAdapter.setNewData(data);
            scenarioDetailSecAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ScenarioSecBean scenarioSecBean = (ScenarioSecBean) adapter.getItem(position);
                    // Only door_level "1" may change a channel. Any other level gets a toast and
                    // nothing is recorded.
                    if (scenarioSecBean.getDoor_level().equals("1")) {
                        // Open and close both flip "1" and "2". They differ only from an unset
                        // state, where open gives "1" and close gives "2", so the first tap picks
                        // the side and later taps on either button toggle it.
                        if (view.getId() == R.id.open) {
                            if (scenarioSecBean.getScenarType().equals("1")) {
                                scenarioSecBean.setScenarType("2");
                            } else if (scenarioSecBean.getScenarType().equals("2")) {
                                scenarioSecBean.setScenarType("1");
                            } else {
                                scenarioSecBean.setScenarType("1");
                            }

                            AddScenarioRemark addScenarioRemark = new AddScenarioRemark(scenarioSecBean.getScenarType(), scenarioSecBean.getDevIcon(), scenarioSecBean.getDevName() + scenarioSecBean.getDevNum());
                            // The key is keyHash followed by devNum, so serial "AB" channel "3"
                            // maps to "AB3", and a new tap replaces any earlier choice for that
                            // channel. The stored label joins name and channel the same way.
                            AppApplication.scenarMap.put(scenarioSecBean.getKeyHash() + scenarioSecBean.getDevNum(), addScenarioRemark);
                        } else if (view.getId() == R.id.close) {
                            if (scenarioSecBean.getScenarType().equals("1")) {
                                scenarioSecBean.setScenarType("2");
                            } else if (scenarioSecBean.getScenarType().equals("2")) {
                                scenarioSecBean.setScenarType("1");
                            } else {
                                scenarioSecBean.setScenarType("2");
                            }

                            AddScenarioRemark addScenarioRemark = new AddScenarioRemark(scenarioSecBean.getScenarType(), scenarioSecBean.getDevIcon(), scenarioSecBean.getDevName() + scenarioSecBean.getDevNum());
                            AppApplication.scenarMap.put(scenarioSecBean.getKeyHash() + scenarioSecBean.getDevNum(), addScenarioRemark);
                        }
                        // Redraws the nested list so each channel re-reads scenarMap, then
                        // announces the change on the default EventBus as the string
                        // "refresh_select".
                        scenarioDetailSecAdapter.notifyDataSetChanged();
                        EventBus.getDefault().post("refresh_select");
                    } else {
                        ToastUtil.showToast(mContext.getString(R.string.not_manage_cant_do_it));
                    }
                }
            });
            // The expand flag decides whether the channel list shows, and also switches the status
            // text and arrow icon.
            if (item.isExpand()) {
                rcvMain.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_status, R.string.shouqi);
                helper.setImageResource(R.id.iv_status, R.mipmap.jiantoushang48);
            } else {
                rcvMain.setVisibility(View.GONE);
                helper.setText(R.id.tv_status, R.string.zhankai);
                helper.setImageResource(R.id.iv_status, R.mipmap.jiantouxia48);
            }
        } else {
            helper.setGone(R.id.ll_one_dev, true);
            helper.setGone(R.id.ll_main, false);
            helper.setText(R.id.tv_name, item.getDevice_name());
            ImageView imgIcon = helper.getView(R.id.iv_icon);
            if (!TextUtils.isEmpty(item.getDevice_icon())) {
                if (item.getDevice_icon().equals("undefined") || item.getDevice_icon().equals("null;")) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
                } else {
                    ImageUtil.loadImage(item.getDevice_icon(), imgIcon, R.mipmap.xh_add_door);
                }
            } else {
                helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
            }

            KLog.e("scenarMap", AppApplication.scenarMap.size() + "S");
            // Defaults are set before the lookup because rows are recycled. Without them, a device
            // that has no scenarMap entry would keep the previous row's state.
            helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up_h);
            helper.setImageResource(R.id.close, R.mipmap.chbj_btn_down_h);
            helper.setText(R.id.tv_tip, R.string.no_choose);
            // Single devices are keyed by serial alone, while channels append devNum. Map keys are
            // unique, so at most one entry matches.
            for (Map.Entry<String, AddScenarioRemark> stringAddScenarioRemarkEntry : AppApplication.scenarMap.entrySet()) {
                if (stringAddScenarioRemarkEntry.getKey().equals(item.getDevice_seria())) {
                    // Same mapping as the nested channels: "1" gives the open tip, "2" the close
                    // tip, and any other value goes back to the unchosen defaults.
                    if (stringAddScenarioRemarkEntry.getValue().getScenarType().equals("1")) {
                        helper.setImageResource(R.id.close, R.mipmap.chbj_btn_down_h);
                        helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up);
                        helper.setText(R.id.tv_tip, R.string.device_manager_four_timer_open);
                    } else if (stringAddScenarioRemarkEntry.getValue().getScenarType().equals("2")) {
                        helper.setImageResource(R.id.close, R.mipmap.cjbj_btn_down);
                        helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up_h);
                        helper.setText(R.id.tv_tip, R.string.device_manager_four_timer_close);
                    } else {
                        helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up_h);
                        helper.setImageResource(R.id.close, R.mipmap.chbj_btn_down_h);
                        helper.setText(R.id.tv_tip, R.string.no_choose);
                    }
                }
            }

            // This adapter does not handle these taps itself. They go to whichever child-click
            // listener the caller set on the outer adapter.
            helper.addOnClickListener(R.id.open, R.id.close);
        }

    }

    /**
     * Stores the caller's list by reference and redraws all rows, rebuilding every main row's
     * channel list. Later changes to that list take effect on the next bind.
     */
    public void setEditorList(List<Editor1to4Bean> editorData) {
        this.editorData = editorData;
        notifyDataSetChanged();
    }
}
