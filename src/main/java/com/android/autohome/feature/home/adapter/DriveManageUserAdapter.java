/*
 * Lists a device's users with nickname, phone, avatar and a permission badge per row. One
 * adapter-wide flag, flipped by setShowBox, switches all rows between a plain view and an edit
 * view that shows a delete icon for every user except the one whose phone equals the mobile number
 * saved in preferences.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.UserManageListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DriveManageUserAdapter extends BaseQuickAdapter<UserManageListBean.ResultBean.ListBean, BaseViewHolder> {
    /**
     * Read during each bind, so rows already on screen show a new value only after they are bound
     * again.
     */
    private boolean isshowBox = false;

    public DriveManageUserAdapter() {
        super(R.layout.item_drive_user_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserManageListBean.ResultBean.ListBean item) {
        helper.addOnClickListener(R.id.iv_delete, R.id.ll_manage);
        if (isshowBox) {
            String user_mobile = PreferenceUtil.getPreference_String("USER_MOBILE", "");
            // The item's phone must be non-null here; the current user's row gets an invisible
            // icon that still takes space, while outside edit mode the icon is gone.
            if (item.getPhone().equals(user_mobile)) {
                helper.setVisible(R.id.iv_delete, false);
            } else {
                helper.setVisible(R.id.iv_delete, true);
            }
        } else {
            helper.setGone(R.id.iv_delete, false);
        }
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_phone, item.getPhone());
        CircleImageView headImageView = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), headImageView);
        int device_user_right = item.getDevice_user_right();
        // Right 1 shows the manager label and icon, 2 the become-manager label and green icon; any
        // other value sets neither, so a recycled row keeps the old badge.
        if (device_user_right == 1) {
            helper.setText(R.id.tv_manage_type, R.string.manager_user);
            helper.setImageResource(R.id.iv_manage_type, R.mipmap.yhgl_qxgly);
        } else if (device_user_right == 2) {
            helper.setText(R.id.tv_manage_type, R.string.become_manage_user);
            helper.setImageResource(R.id.iv_manage_type, R.mipmap.yhgl_green);
        }
    }

    /**
     * Toggles rather than sets, so two calls restore the previous mode.
     */
    public void setShowBox() {
        isshowBox = !isshowBox;
    }
}
