/*
 * Shows each DeviceTimedTask as an item_scenario_detail row. The first character of the attribute
 * value chooses the button images and tip text, and the device name and icon come from the task's
 * JSON remark. Taps on open and close are reported as child clicks.
 */
package com.android.autohome.feature.scenario.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.scenario.bean.DeviceRemarkBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.alnolor.sdk.entity.DeviceTimedTask;

public class ScenarioDetailListAdapter extends BaseQuickAdapter<DeviceTimedTask, BaseViewHolder> {
    public ScenarioDetailListAdapter() {
        super(R.layout.item_scenario_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTimedTask deviceTimedTask) {
        helper.addOnClickListener(R.id.open, R.id.close);
        String attrValue = deviceTimedTask.getAttrValue();
        if (attrValue.startsWith("3")) {
            helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up);
            helper.setImageResource(R.id.close, R.mipmap.chbj_btn_down_h);
            helper.setText(R.id.tv_tip,R.string.kaiqi);
        } else if (attrValue.startsWith("2")) {
            helper.setImageResource(R.id.close, R.mipmap.cjbj_btn_down);
            helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up_h);
            helper.setText(R.id.tv_tip,R.string.guanbi);
        }
        // Unlike the linkage adapter, this parses the remark unconditionally; Gson returns null
        // for a null or empty string, and then the name and icon are left as the reused row had
        // them.
        String remark = deviceTimedTask.getRemark();
        DeviceRemarkBean deviceRemarkBean = new Gson().fromJson(remark, DeviceRemarkBean.class);
        if (deviceRemarkBean != null) {
            helper.setText(R.id.tv_name, deviceRemarkBean.getDeviceName());
            ImageView imageView = helper.getView(R.id.iv_icon);
            // An icon of "undefined" or an empty one shows xh_add_door instead of loading the icon
            // value.
            if ("undefined".equals(deviceRemarkBean.getIcon()) || TextUtils.isEmpty(deviceRemarkBean.getIcon())) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
            } else {
                ImageUtil.loadImage(deviceRemarkBean.getIcon(), imageView, R.mipmap.xh_add_door);
            }
        }
    }
}
