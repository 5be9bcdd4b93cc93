/*
 * Lists cameras that can be shared, each row with the device icon, name, a fixed label from
 * R.string.shexiangtou and the user count.
 */
package com.android.autohome.feature.mine.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ShareDriveCameraAdapter extends BaseQuickAdapter<CameraBottomListBean.ResultBean, BaseViewHolder> {

    public ShareDriveCameraAdapter() {
        super(R.layout.item_share_drive);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraBottomListBean.ResultBean item) {

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getDevice_icon(), iv_icon);
        helper.setText(R.id.tv_name, item.getDevice_name());
        helper.setText(R.id.tv_address, mContext.getString(R.string.shexiangtou));

        // The count is joined directly to the R.string.yonghu text; a count of 3 shows 3 followed
        // by that text with no space between them.
        helper.setText(R.id.tv_user_num, item.getUser_count() + mContext.getString(R.string.yonghu));

    }
}
