/*
 * Renders door switch channels (DoorSwitchBean) in item_door_switch rows, with colours that follow
 * the check flag. rtv_door shows the door name and rtv_door_mode2 shows a numeral for the row's
 * position. It shares its layout and checked colours with the 4G remote control list, but takes
 * its labels from position and door name.
 */
package com.android.autohome.feature.home.adapter;

import android.content.Context;
import android.view.View;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.DoorSwitchBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

public class DeviceDoorAdapter extends BaseQuickAdapter<DoorSwitchBean, BaseViewHolder> {
    private Context context;
    public DeviceDoorAdapter(Context context) {
        super(R.layout.item_door_switch);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoorSwitchBean item) {
        RoundTextView rtv_door=helper.getView(R.id.rtv_door);
        RoundTextView rtv_door_mode2=helper.getView(R.id.rtv_door_mode2);
        RoundViewDelegate delegate = rtv_door_mode2.getDelegate();
        // Layout positions 0 to 3 get the numerals one to four; other positions are not relabelled
        // here.
        if(helper.getLayoutPosition()==0) {
            rtv_door_mode2.setText("一");
        }else if(helper.getLayoutPosition()==1) {
            rtv_door_mode2.setText("二");
        }else if(helper.getLayoutPosition()==2) {
            rtv_door_mode2.setText("三");
        }else if(helper.getLayoutPosition()==3) {
            rtv_door_mode2.setText("四");
        }
        View view_line=helper.getView(R.id.view_line);
        rtv_door.setText(item.getDoorName());
        boolean check = item.isCheck();
        if (check){
            rtv_door.setTextColor(context.getResources().getColor(R.color.theme_color_bright));
            rtv_door_mode2.setTextColor(context.getResources().getColor(R.color.white));
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.home_tab_select));
        }else {

            // Pair values "1" and "0" both give rtv_door the grey color_bcbcbc text, and any other
            // value leaves its colour as it was. The mode2 chip's text, background and stroke are
            // reset for every unchecked row.
            String pair = item.getPair();
            if (pair.equals("1")){
                rtv_door.setTextColor(context.getResources().getColor(R.color.color_bcbcbc));
            }else if (pair.equals("0")){
                rtv_door.setTextColor(context.getResources().getColor(R.color.color_bcbcbc));
            }
            rtv_door_mode2.setTextColor(context.getResources().getColor(R.color.color_c0c0c0));
            delegate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            delegate.setStrokeColor(mContext.getResources().getColor(R.color.line_color));
        }
    }
}
