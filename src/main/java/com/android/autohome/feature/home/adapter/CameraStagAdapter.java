/*
 * Draws camera bottom-bar entries with a device name, scene name and icon, highlighting one
 * checked row with an orange background and white text. The checked index is kept in the adapter,
 * not in the beans. During each bind it is compared with the holder's layout position.
 */
package com.android.autohome.feature.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundLinearLayout;

//摄像头底部栏
public class CameraStagAdapter extends BaseQuickAdapter<CameraBottomListBean.ResultBean, BaseViewHolder> {
    /**
     * -1 means no row is checked, since no layout position equals it.
     */
    private int currentCheckedItemPosition = -1;

    public CameraStagAdapter() {
        super(R.layout.item_camera_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBottomListBean.ResultBean item) {
        RoundLinearLayout rll_item_view = helper.getView(R.id.rll_item_view);
        if (currentCheckedItemPosition == helper.getLayoutPosition()) {
            rll_item_view.getDelegate().setBackgroundColor(Color.parseColor("#FF9C44"));
            helper.setTextColor(R.id.tv_one, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_two, Color.parseColor("#ffffff"));

        } else {
            rll_item_view.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_one, Color.parseColor("#202020"));
            helper.setTextColor(R.id.tv_two, Color.parseColor("#939393"));

        }
        helper.setText(R.id.tv_one, item.getDevice_name());
        helper.setText(R.id.tv_two, item.getScene_name());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getDevice_icon(), iv_icon);
    }

    /**
     * Stores the index without redrawing, so it suits setting the starting selection before the
     * data is shown; otherwise use check.
     */
    public void setDefaultCheckedItemPosition(int currentCheckedItemPosition) {
        this.currentCheckedItemPosition = currentCheckedItemPosition;
    }

    public int getCheckedItemPosition() {
        return currentCheckedItemPosition;
    }

    /**
     * Redraws all rows, which clears the old highlight and draws the new one. For example,
     * check(2) highlights the third row.
     */
    public void check(int position) {
        setDefaultCheckedItemPosition(position);
        notifyDataSetChanged();
    }

}
