/*
 * Renders a device's log entries as rows of content text and a formatted time. The content is
 * extended with the third comma-separated field of the entry's attribute value in one case only:
 * the constructor's type id passes isCanUpdateWifi and the bleType set through setBleType passes
 * isFourKey. The time view collapses when the formatted time is empty.
 */
package com.android.autohome.feature.home.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolor.sdk.entity.DeviceLogEntity;

public class DriveAttrAdapter extends BaseQuickAdapter<DeviceLogEntity, BaseViewHolder> {
    private String devTypeId;
    /**
     * Starts empty, so the four-key branch can only apply after setBleType has been called.
     */
    private String bleType = "";

    public DriveAttrAdapter(String devTypeId) {
        super(R.layout.item_drive_attr);
        this.devTypeId = devTypeId;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceLogEntity item) {
        item.getType();
        String deviceStr = item.getAttrValue();
        if (BleTypeUtils.isCanUpdateWifi(devTypeId)){
            if (BleTypeUtils.isFourKey(bleType)){
                // Example: an attribute value of "a,b,Front" splits into three parts, so "Front"
                // is appended to the content; any other part count shows the content alone. A null
                // attribute value would throw here.
                String[] parts = deviceStr.split(",");
                if (parts.length ==3){
                    String name = parts[2];
                    helper.setText(R.id.tv_content, item.getContent() +name);
                }else {
                    helper.setText(R.id.tv_content, item.getContent());
                }
            }else {
                helper.setText(R.id.tv_content, item.getContent());
            }
        }else {
            helper.setText(R.id.tv_content, item.getContent());
        }
        // The long timestamp becomes a string by concatenation before it is formatted.
        String strTime = TimeUtil.getStrTime(item.getTimestamp() + "");
        if (TextUtils.isEmpty(strTime)) {
            helper.setGone(R.id.tv_time_log, false);
        } else {
            helper.setGone(R.id.tv_time_log, true);
        }
        // The text is set even when the view is collapsed, which clears stale text on recycled
        // rows.
        helper.setText(R.id.tv_time_log, strTime);
    }

    public void setBleType(String bleType){
        this.bleType = bleType;
        // Rebinds every row because the suffix rule in convert depends on this value.
        notifyDataSetChanged();
    }
}
