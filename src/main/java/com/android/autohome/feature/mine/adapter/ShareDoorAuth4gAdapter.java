/*
 * Lists the users sharing a 4G door device, reusing the camera-share row layout and reading name,
 * contact and avatar from each entry's nested user object. Rights arrive as strings here. The
 * level and device type passed at construction decide which controls each row shows.
 */
package com.android.autohome.feature.mine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.ManageList4gBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareDoorAuth4gAdapter extends BaseQuickAdapter<ManageList4gBean.ResultBean, BaseViewHolder> {


    private String deviceType;
    private String Level;

    public ShareDoorAuth4gAdapter(List<ManageList4gBean.ResultBean> data, String Level, String deviceType) {
        super(R.layout.item_share_camera_auth, data);
        this.Level = Level;
        this.deviceType = deviceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageList4gBean.ResultBean item) {
        helper.addOnClickListener(R.id.ll_delete, R.id.ll_shouquan);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_name, item.getUser().getNickname());

        // A null or empty phone falls back to the email, so users with no phone show their email
        // instead.
        if (!TextUtils.isEmpty(item.getUser().getPhone())) {
            helper.setText(R.id.tv_number, item.getUser().getPhone());
        } else {
            helper.setText(R.id.tv_number, item.getUser().getEmail());
        }

        ImageUtil.loadImage(item.getUser().getAvatar(), iv_icon);
        //查看
        String share_user_right = item.getDevice_user_right();
        // Level must equal "1" exactly to take the admin branch. The listed user's right is
        // matched against "1", a digit, so equalsIgnoreCase behaves like equals.
        if (Level.equals("1")) {//我为管理员
            if (share_user_right.equalsIgnoreCase("1")) {//管理员
                helper.setGone(R.id.iv_manage_type, true);
                helper.setGone(R.id.ll_click, false);
            } else {//普通用户
                helper.setGone(R.id.iv_manage_type, false);
                helper.setGone(R.id.ll_click, true);
            }
        } else {//我为普通用户
            if (share_user_right.equalsIgnoreCase("1")) {//管理员
                helper.setGone(R.id.iv_manage_type, true);
            } else {//普通用户
                helper.setGone(R.id.iv_manage_type, false);
            }

            helper.setGone(R.id.ll_click, false);
        }

        // Only device types "5" and "7" hide ll_shouquan here; for other types, this method does
        // not set its visibility.
        if (deviceType.equals("5") || deviceType.equals("7")) {
            helper.setGone(R.id.ll_shouquan, false);
        }

    }
}
