/*
 * Draws one channel of a main device as a single-device row, reusing item_scenario_detail with the
 * main block hidden. The label is the device name followed by the channel number. The open/close
 * images and tip reflect the scenarMap entry keyed by keyHash plus devNum, the same key
 * ScenarioDetailAdapter's nested click handler writes. Taps on open and close are reported to the
 * child-click listener that ScenarioDetailAdapter installs.
 */
package com.android.autohome.feature.scenario.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.scenario.bean.AddScenarioRemark;
import com.android.autohome.feature.scenario.bean.ScenarioSecBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

import java.util.Map;

public class ScenarioDetailSecAdapter extends BaseQuickAdapter<ScenarioSecBean, BaseViewHolder> {


    public ScenarioDetailSecAdapter() {
        super(R.layout.item_scenario_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenarioSecBean item) {
        // The shared layout holds both row shapes, so the main block is hidden and the
        // single-device block shown.
        helper.setGone(R.id.ll_one_dev, true);
        helper.setGone(R.id.ll_main, false);
        // Name and channel are joined with no separator, so name "Door" and channel "2" display as
        // "Door2".
        helper.setText(R.id.tv_name, item.getDevName() + item.getDevNum());
        ImageView imgIcon = helper.getView(R.id.iv_icon);
        if (!TextUtils.isEmpty(item.getDevIcon())) {
            // "undefined" and "null;" are treated like a missing icon and get the default door
            // image.
            if (item.getDevIcon().equals("undefined") || item.getDevIcon().equals("null;")) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
            } else {
                ImageUtil.loadImage(item.getDevIcon(), imgIcon, R.mipmap.xh_add_door);
            }
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
        }

        KLog.e("scenarMap", AppApplication.scenarMap.size() + "S");
        // Reset to the unchosen look first because rows are recycled. Otherwise a channel with no
        // entry would show another channel's state.
        helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up_h);
        helper.setImageResource(R.id.close, R.mipmap.chbj_btn_down_h);
        helper.setText(R.id.tv_tip, R.string.no_choose);
        for (Map.Entry<String, AddScenarioRemark> stringAddScenarioRemarkEntry : AppApplication.scenarMap.entrySet()) {
            // Matches keyHash plus devNum, such as "AB3". Type "1" shows the open tip, "2" the
            // close tip, and anything else returns to the defaults.
            if (stringAddScenarioRemarkEntry.getKey().equals(item.getKeyHash() + item.getDevNum())) {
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

        // These taps are handled by the listener ScenarioDetailAdapter sets, which updates
        // scenarMap and then redraws this list.
        helper.addOnClickListener(R.id.open, R.id.close);
    }
}
