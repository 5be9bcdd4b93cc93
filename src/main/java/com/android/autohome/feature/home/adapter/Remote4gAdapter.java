/*
 * Lists the remote controls of a 4G device, one item_lay_remote_4g row each with name, camera
 * binding text and key count. Two adapter-wide values set by the caller shape every row:
 * deviceType "7" hides the button, camera and key-count sections, and zy_type_id hides the pair
 * button when BleTypeUtils.noPairYk accepts it, or the bind-camera button for 60, 61, 62 and 25.
 * The change section is hidden in every case.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.android.autohome.utils.BleTypeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

public class Remote4gAdapter extends BaseQuickAdapter<DeviceTelecontrolBean, BaseViewHolder> {


    private String zy_type_id;
    /**
     * Starts empty so the equals check in convert works before setDeviceType is called.
     */
    private String deviceType = "";

    public Remote4gAdapter() {
        super(R.layout.item_lay_remote_4g);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTelecontrolBean item) {
        // Clicks on these four views reach the child-click listener, which tells them apart by
        // view id.
        helper.addOnClickListener(R.id.rtv_pair, R.id.rtv_bind_camera, R.id.ll_editor, R.id.rtv_modify_sort);
        helper.setText(R.id.tv_name, item.getTelecontrol_name());
        if (item.getCamera() != null) {
            helper.setText(R.id.tv_camera_bind, R.string.yibangding_shexiangtou);
        } else {
            helper.setText(R.id.tv_camera_bind, R.string.weibangding_shexiangtou);
        }
        if (deviceType.equals("7")) {
            helper.setGone(R.id.ll_two_btn, false);
            helper.setGone(R.id.ll_change, false);
            helper.setGone(R.id.ll_camera, false);
            helper.setGone(R.id.ll_key_num, false);
        } else {
            helper.setGone(R.id.ll_two_btn, true);
            helper.setGone(R.id.ll_change, false);
            helper.setGone(R.id.ll_camera, true);
            helper.setGone(R.id.ll_key_num, true);
        }
        // The key count is placed before the localized keypad suffix, so 4 gives "4" followed by
        // that string.
        helper.setText(R.id.tv_key_num, item.getKey_num() + mContext.getString(R.string.jianpan));
        KLog.e("zy_type_id", zy_type_id);
        // setZy_type_id must run before rows bind, since a null id reaching the equals checks
        // throws. The id is the same for every row, so each row hides the same button, and
        // noPairYk takes precedence over the fixed list.
        if (BleTypeUtils.noPairYk(zy_type_id)) {
            // 无电码（联接码、配码）
            helper.setGone(R.id.rtv_pair, false);
        } else if (zy_type_id.equals("60") || zy_type_id.equals("61") || zy_type_id.equals("62") || zy_type_id.equalsIgnoreCase("25")) {
            helper.setGone(R.id.rtv_bind_camera, false);
        }
    }

    /**
     * Rows already shown pick up a new id only when bound again.
     */
    public void setZy_type_id(String zy_type_id) {
        this.zy_type_id = zy_type_id;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
