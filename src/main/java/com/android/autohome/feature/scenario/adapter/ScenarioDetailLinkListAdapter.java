/*
 * Shows each LinksDevBean as an item_scenario_detail row. The control task's attribute value picks
 * the button images and tip text. The device name and icon come from the task's JSON remark when
 * it is non-empty, and otherwise from the bean's own devName and devIcon. Taps on the open and
 * close buttons are reported as child clicks to whatever listens on the adapter.
 */
package com.android.autohome.feature.scenario.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.scenario.bean.DeviceRemarkBean;
import com.android.autohome.feature.scenario.bean.LinksDevBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.alnolor.sdk.entity.DeviceControlTask;

public class ScenarioDetailLinkListAdapter extends BaseQuickAdapter<LinksDevBean, BaseViewHolder> {
    public ScenarioDetailLinkListAdapter() {
        super(R.layout.item_scenario_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, LinksDevBean linksDevBean) {
        // Registered on every bind so the host's child-click listener receives both buttons of
        // each row.
        helper.addOnClickListener(R.id.open, R.id.close);
        DeviceControlTask deviceControlTask = linksDevBean.getDeviceControlTask();
        String attrValue = deviceControlTask.getAttrValue();
        // Only the first character is checked; a value starting with neither 3 nor 2 leaves the
        // images and tip untouched, so a reused row keeps the previous item's state.
        if (attrValue.startsWith("3")) {
            helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up);
            helper.setImageResource(R.id.close, R.mipmap.chbj_btn_down_h);
            helper.setText(R.id.tv_tip,R.string.kaiqi);
        } else if (attrValue.startsWith("2")) {
            helper.setImageResource(R.id.close, R.mipmap.cjbj_btn_down);
            helper.setImageResource(R.id.open, R.mipmap.cjbj_btn_up_h);
            helper.setText(R.id.tv_tip,R.string.guanbi);
        }

        if (!TextUtils.isEmpty(deviceControlTask.getRemark())) {
            String remark = deviceControlTask.getRemark();
            DeviceRemarkBean deviceRemarkBean = new Gson().fromJson(remark, DeviceRemarkBean.class);
            // A remark holding the JSON literal null parses to null, and in that case the name and
            // icon stay unset.
            if (deviceRemarkBean != null) {
                helper.setText(R.id.tv_name, deviceRemarkBean.getDeviceName());
                ImageView imageView = helper.getView(R.id.iv_icon);
                if ("undefined".equals(deviceRemarkBean.getIcon()) || TextUtils.isEmpty(deviceRemarkBean.getIcon())) {
                    helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
                } else {
                    ImageUtil.loadImage(deviceRemarkBean.getIcon(), imageView, R.mipmap.xh_add_door);
                }
            }
        } else {
            ImageView imageView = helper.getView(R.id.iv_icon);
            ImageUtil.loadImage(linksDevBean.getDevIcon(), imageView);
            helper.setText(R.id.tv_name, linksDevBean.getDevName());
        }
    }
}
