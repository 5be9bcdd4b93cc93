/*
 * Binds camera entries into the editable device grid and reserves the last position of the list
 * given to the constructor as an add tile. Every other row shows the entry's icon, name, the
 * shared location name and an online or offline wifi image. The Bluetooth views and divider lines
 * are always collapsed. A toggle swaps every row, the add tile included, between a check area and
 * the default area, and it refreshes the whole list.
 */
package com.android.autohome.feature.home.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑页面列表
 */

public class EditorDrivedCameraAdapter extends BaseQuickAdapter<CameraBottomListBean.ResultBean, BaseViewHolder> {

    private int currentPos;
    /**
     * Only its size is used: the add tile sits at position size - 1, so a four-entry list puts it
     * at index 3.
     */
    private List<CameraBottomListBean.ResultBean> mList;
    private String classemeName;
    private boolean isshowBox = false;
    private List<String> relation_ids = new ArrayList<>();


    public EditorDrivedCameraAdapter(List<CameraBottomListBean.ResultBean> layoutResId, int currentPos, String name) {
        super(R.layout.item_editor_drive);
        this.mList = layoutResId;
        this.currentPos = currentPos;
        this.classemeName = name;
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBottomListBean.ResultBean bean) {
        // The indicator views are forced to a wifi-only state on every bind, so recycled rows all
        // start the same.
        helper.setGone(R.id.iv_ble, false);
        helper.setGone(R.id.iv_wifi, true);
        helper.setGone(R.id.iv_ble, false);
        helper.setGone(R.id.rrl_wifi, true);
        helper.setGone(R.id.ll_ble, false);
        helper.setGone(R.id.line_top, false);
        helper.setGone(R.id.line_left, false);
        // The editor and close icons forward taps to the item-child listener; the close icon is
        // made invisible again for every device row below.
        helper.addOnClickListener(R.id.imageview_editor, R.id.imageview_close);
        // The add tile shows only the add image and binds none of the entry's fields.
        if (helper.getAdapterPosition() == mList.size() - 1) {
            helper.setVisible(R.id.rll_item_view, false);
            helper.setVisible(R.id.iv_add, true);
        } else {
            helper.setVisible(R.id.rll_item_view, true);
            helper.setVisible(R.id.iv_add, false);
            ImageView imageView = helper.getView(R.id.iv_icon);
            ImageUtil.loadImage(bean.getDevice_icon(),imageView);
            helper.setText(R.id.tv_name, bean.getDevice_name());
            helper.setText(R.id.tv_address, classemeName);
            helper.setVisible(R.id.imageview_close, false);
            // An online value of "1" picks the connected image, and anything else picks the
            // disconnected one; a null value would throw.
            if (bean.getDeviceOnline().equals("1")) {
                //在线
                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifilianjie);
            } else {
                //离线
                helper.setImageResource(R.id.iv_wifi, R.mipmap.icon_wifiweilianjie);
            }
        }
        // Runs for the add tile too, so check mode replaces the default area on every row.
        if (isshowBox) {
            helper.setGone(R.id.rrl_check, true);
            helper.setGone(R.id.rrl_default, false);
        } else {
            helper.setGone(R.id.rrl_check, false);
            helper.setGone(R.id.rrl_default, true);
        }

    }

    public void setShowBox(){
        isshowBox  = !isshowBox;
        notifyDataSetChanged();
    }

    public boolean getShowBox(){
        return isshowBox;
    }

    /**
     * Returns the field itself, so callers see and can change the adapter's own list.
     */
    public List<String> getRelationId(){
        return relation_ids;
    }

}
