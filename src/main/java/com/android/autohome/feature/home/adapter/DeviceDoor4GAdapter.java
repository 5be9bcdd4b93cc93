/*
 * Renders remote control channels (DeviceTelecontrolBean) in item_door_switch rows. rtv_door_mode2
 * shows the channel name, and both text views plus the mode2 background follow the item's check
 * flag. The adapter writes no text into rtv_door.
 */
package com.android.autohome.feature.home.adapter;

import android.content.Context;
import android.content.res.ColorStateList;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.DeviceTelecontrolBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

public class DeviceDoor4GAdapter extends BaseQuickAdapter<DeviceTelecontrolBean, BaseViewHolder> {
    private Context context;
    public DeviceDoor4GAdapter(Context context) {
        super(R.layout.item_door_switch);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceTelecontrolBean item) {
        RoundTextView rtv_door=helper.getView(R.id.rtv_door);
        RoundTextView rtv_door_mode2=helper.getView(R.id.rtv_door_mode2);
        RoundViewDelegate delegate = rtv_door_mode2.getDelegate();
        rtv_door_mode2.setText(item.getTelecontrol_name());
        boolean check = item.isCheck();
        // The layout's original text colours are cached on the view, under its own id, the first
        // time it is bound and before any checked colour is applied. This lets the unchecked
        // branch restore them on a recycled view.
        if (rtv_door.getTag(R.id.rtv_door) == null) {
            rtv_door.setTag(R.id.rtv_door, rtv_door.getTextColors());
        }
        // The stroke colour is set only when unchecked, and rtv_door's layout colour is restored
        // when unchecked. The checked branch keeps the earlier stroke colour.
        if (check){
            // Checked rows use the bright theme colour for rtv_door, white text on the mode2 chip,
            // and the home_tab_select background.
            rtv_door.setTextColor(context.getResources().getColor(R.color.theme_color_bright));
            rtv_door_mode2.setTextColor(context.getResources().getColor(R.color.white));
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.home_tab_select));
        }else {
            rtv_door.setTextColor((ColorStateList) rtv_door.getTag(R.id.rtv_door));
            rtv_door_mode2.setTextColor(context.getResources().getColor(R.color.color_c0c0c0));
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            delegate.setStrokeColor(mContext.getResources().getColor(R.color.line_color));
        }
    }
}
