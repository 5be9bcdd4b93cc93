/*
 * Shows each DeviceSceneInfo as an item_home_scenario row with its name. For type 0 and type 2 it
 * also sets which of the click icon and status area are visible and what status text shows. Other
 * type values change only the name.
 */
package com.android.autohome.feature.scenario.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.scenario.bean.TimeScenarioRemark;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.alnolor.sdk.entity.DeviceSceneInfo;

public class ScenarioHomeAdapter extends BaseQuickAdapter<DeviceSceneInfo, BaseViewHolder> {

    public ScenarioHomeAdapter() {
        super(R.layout.item_home_scenario);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceSceneInfo item) {
        String name = item.getName();
        helper.setText(R.id.tv_name,name);
        String remark = item.getRemark();
        // Parsed for every row, though only type 0 uses the result.
        TimeScenarioRemark timeScenarioRemark = new Gson().fromJson(remark, TimeScenarioRemark.class);
        int type = item.getType();// 0:定时,2:手动
        if (type == 0) {
            helper.setGone(R.id.iv_click,false);
            helper.setGone(R.id.ll_status,true);
            // A timed scene without a parsable remark hides the status area that the line above
            // has just shown.
            if (timeScenarioRemark != null)
                helper.setText(R.id.tv_message, mContext.getString(R.string.dingshi_)+timeScenarioRemark.getTaskTime());
            else
                helper.setGone(R.id.ll_status,false);
        }
        else if (type == 2) {
            helper.setGone(R.id.iv_click,true);
            helper.setGone(R.id.ll_status,true);
            helper.setText(R.id.tv_message, R.string.shoudongzhixing);
            helper.addOnClickListener(R.id.ll_status);
        }
    }
}
