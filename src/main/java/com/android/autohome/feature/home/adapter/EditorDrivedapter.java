/*
 * Binds devices into the editable device grid and uses the last position of the given list as an
 * add tile. Device rows read icon, name and online state from the device's attribute map. They
 * choose which wifi and Bluetooth indicators and divider lines to show from the device type id. A
 * toggle swaps each row between a checkbox area and the default area. Checked devices are tracked
 * by keyhash in relation_ids, which callers read through getRelationId.
 */
package com.android.autohome.feature.home.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 编辑页面列表
 */

public class EditorDrivedapter extends BaseQuickAdapter<DeviceInfoEntity, BaseViewHolder> {

    /**
     * Applies to every device row: 0 hides the close icon, and any other value shows it.
     */
    private int currentPos;
    private List<DeviceInfoEntity> mList;
    private String classemeName;
    private boolean isshowBox = false;
    /**
     * Keyhashes of checked devices; each bind rebuilds a row's checkbox state from this list, so
     * selections survive recycling and mode toggles.
     */
    private List<String> relation_ids = new ArrayList<>();


    public EditorDrivedapter(List<DeviceInfoEntity> layoutResId, int currentPos, String name) {
        super(R.layout.item_editor_drive);
        this.mList = layoutResId;
        this.currentPos = currentPos;
        this.classemeName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoEntity deviceInfo) {
        helper.addOnClickListener(R.id.imageview_editor, R.id.imageview_close);
        // For a five-entry list, position 4 becomes the add tile and no device fields are bound
        // for it.
        if (helper.getAdapterPosition() == mList.size() - 1) {
            helper.setVisible(R.id.rll_item_view, false);
            helper.setVisible(R.id.iv_add, true);
        } else {
            helper.setVisible(R.id.rll_item_view, true);
            helper.setVisible(R.id.iv_add, false);
            HashMap<String, DeviceAttr> attrs = deviceInfo.getAttrs();
            // Missing keys yield null attributes, and each is checked before use below.
            DeviceAttr headProtrait = attrs.get("dev_head_protrait@zot");
            DeviceAttr devName = attrs.get("devname@zot");
            DeviceAttr online = attrs.get("online@zot");
            // When the icon attribute is absent or its value is empty, iv_icon is not touched on
            // this bind.
            if (headProtrait != null) {
                if (!TextUtils.isEmpty(headProtrait.getValue())) {
                    // The values "undefined" and "null;" are both treated as having no picture and
                    // get the default door image.
                    if (headProtrait.getValue().equals("undefined")) {
                        helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
                    } else if (headProtrait.getValue().equals("null;")) {
                        helper.setImageResource(R.id.iv_icon, R.mipmap.xh_add_door);
                    } else {
                        ImageUtil.loadImage(headProtrait.getValue(),(ImageView) helper.getView(R.id.iv_icon));
                    }
                }
            }
            if (devName != null) {
                helper.setText(R.id.tv_name, devName.getValue());
            }
            helper.setText(R.id.tv_address, classemeName);
            if (online != null) {
                // A value of "1" means online; a missing attribute is shown as offline, but a
                // present attribute with a null value would throw.
                if (online.getValue().equals("1")) {
                    //在线
                    helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifilianjie);
                } else {
                    //离线
                    helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
                }
            } else {
                //离线
                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
            }

            // Types that pass isCanUpdateWifiInt get the same layout as type 24: Bluetooth views
            // and both lines, with wifi collapsed. Type 23 shows both indicators and only the top
            // line. Every other type shows wifi alone.
            if (BleTypeUtils.isCanUpdateWifiInt(deviceInfo.getDevTypeId())) {
                helper.setGone(R.id.iv_wifi, false);
                helper.setGone(R.id.rrl_wifi, false);
                helper.setGone(R.id.iv_ble, true);
                helper.setGone(R.id.ll_ble, true);
                helper.setGone(R.id.line_left, true);
                helper.setGone(R.id.line_top, true);
            } else if (deviceInfo.getDevTypeId() == 23) {
                helper.setGone(R.id.iv_wifi, true);
                helper.setGone(R.id.iv_ble, true);
                helper.setGone(R.id.rrl_wifi, true);
                helper.setGone(R.id.ll_ble, true);
                helper.setGone(R.id.line_top, true);
                helper.setGone(R.id.line_left, false);
            } else if (deviceInfo.getDevTypeId() == 24) {
                helper.setGone(R.id.iv_wifi, false);
                helper.setGone(R.id.rrl_wifi, false);
                helper.setGone(R.id.iv_ble, true);
                helper.setGone(R.id.ll_ble, true);
                helper.setGone(R.id.line_left, true);
                helper.setGone(R.id.line_top, true);
            } else {
                helper.setGone(R.id.iv_wifi, true);
                helper.setGone(R.id.iv_ble, false);
                helper.setGone(R.id.rrl_wifi, true);
                helper.setGone(R.id.ll_ble, false);
                helper.setGone(R.id.line_top, false);
                helper.setGone(R.id.line_left, false);
            }
            if (currentPos == 0) {
                helper.setVisible(R.id.imageview_close, false);
            } else {
                helper.setVisible(R.id.imageview_close, true);
            }
        }
        if (isshowBox) {
            helper.setGone(R.id.rrl_check, true);
            helper.setGone(R.id.rrl_default, false);
        } else {
            helper.setGone(R.id.rrl_check, false);
            helper.setGone(R.id.rrl_default, true);
        }
        //监听
        helper.setOnCheckedChangeListener(R.id.checkBox, (CompoundButton.OnCheckedChangeListener) null);
        // The listener was detached just before this, so restoring the checked state on a recycled
        // row does not fire the previous row's listener and add or remove the wrong keyhash.
        helper.setChecked(R.id.checkBox, relation_ids.contains(deviceInfo.getKeyhash()));
        // The new listener captures this row's device, adding its keyhash when checked and
        // removing it when unchecked.
        helper.setOnCheckedChangeListener(R.id.checkBox, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    relation_ids.add(deviceInfo.getKeyhash());
                } else {
                    relation_ids.remove(deviceInfo.getKeyhash());
                }
            }
        });
    }

    /**
     * Flips the mode and rebinds all rows; relation_ids is left as it is, so earlier selections
     * reappear.
     */
    public void setShowBox() {
        isshowBox = !isshowBox;
        notifyDataSetChanged();
    }

    public boolean getShowBox() {
        return isshowBox;
    }

    /**
     * Returns the field itself, so the caller sees live selections as the user checks boxes.
     */
    public List<String> getRelationId() {
        return relation_ids;
    }

}
