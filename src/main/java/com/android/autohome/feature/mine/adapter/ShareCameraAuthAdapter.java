/*
 * Lists the users a camera is shared with, showing nickname, phone and avatar. For each row it
 * picks which role badge and action controls appear, from the current user's right and the listed
 * user's right. Taps on ll_delete and ll_shouquan go to the adapter's item-child click listener.
 */
package com.android.autohome.feature.mine.adapter;

import android.widget.ImageView;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.UserManageListBean;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShareCameraAuthAdapter extends BaseQuickAdapter<UserManageListBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * The current user's own right: only 1 takes the admin branch, and any other value takes the
     * plain-user branch.
     */
    private int Mydevice_user_right;
    private String device_validate_code;

    public ShareCameraAuthAdapter(List<UserManageListBean.ResultBean.ListBean> data, int Mydevice_user_right, String device_validate_code) {
        super(R.layout.item_share_camera_auth, data);
        this.Mydevice_user_right = Mydevice_user_right;
        this.device_validate_code = device_validate_code;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserManageListBean.ResultBean.ListBean item) {
        helper.addOnClickListener(R.id.ll_delete, R.id.ll_shouquan);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_number, item.getPhone());
        ImageUtil.loadImage(item.getAvatar(), iv_icon);
        //查看
        int share_user_right = item.getDevice_user_right();
        // iv_manage_type shows only for listed users whose right is 1. ll_click shows only when
        // the current user's right is 1 and the listed user's is not; for example, 1 with a user
        // of right 0 shows ll_click and no badge.
        if (Mydevice_user_right == 1) {//我为管理员
            if (share_user_right == 1) {//管理员
                helper.setGone(R.id.iv_manage_type, true);
                helper.setGone(R.id.ll_click, false);
            } else {//普通用户
                helper.setGone(R.id.iv_manage_type, false);
                helper.setGone(R.id.ll_click, true);
            }
        } else {//我为普通用户
            if (share_user_right == 1) {//管理员
                helper.setGone(R.id.iv_manage_type, true);
            } else {//普通用户
                helper.setGone(R.id.iv_manage_type, false);
            }

            helper.setGone(R.id.ll_click, false);
        }

        // ll_shouquan is hidden only when the code equals "TUYA" exactly, case included, and is
        // shown otherwise.
        if (device_validate_code.equals("TUYA")) {
            helper.setGone(R.id.ll_shouquan, false);
        } else {
            helper.setGone(R.id.ll_shouquan, true);
        }

    }
}
