/*
 * Binds each authorized user of a door device into a list row with a role badge, nickname, phone
 * and avatar. The badge wording depends on two things: the row user's level and the viewer's level
 * string passed in at construction. Rows whose level is neither 1 nor 2 hide the badge. A toggle
 * flag controls the delete icon, and in delete mode a level-1 row never shows it.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolor.sdk.entity.ZYAuthUser;

public class DoorDriveManageUserAdapter extends BaseQuickAdapter<ZYAuthUser, BaseViewHolder> {
    /**
     * Flipped by setShowBox and read only in convert, so a row reflects it only when that row is
     * next bound.
     */
    private boolean isshowBox = false;
    /**
     * Compared with "1" in convert to choose the badge wording for level-2 users; a null value
     * would throw there.
     */
    private String mylevel;

    public DoorDriveManageUserAdapter( String mylevel) {
        super(R.layout.item_drive_user_manage);
        this.mylevel = mylevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZYAuthUser item) {
        // Taps on the delete icon and on the badge reach the owner's item-child click listener
        // instead of the whole-row listener.
        helper.addOnClickListener(R.id.iv_delete,R.id.ll_manage);

        if (isshowBox){
            // Level-1 users get an INVISIBLE delete icon, which keeps its space in the layout,
            // while everyone else sees it.
            if (item.getLevel() == 1){
                helper.setVisible(R.id.iv_delete,false);
            }else {
                helper.setVisible(R.id.iv_delete,true);
            }
        }else {
            // setGone with false collapses the icon to GONE outside delete mode, unlike the
            // INVISIBLE used for level-1 rows.
            helper.setGone(R.id.iv_delete,false);
        }

        // Reset first because a recycled row may still have the badge hidden from an earlier bind
        // that hit a default case.
        helper.setVisible(R.id.ll_manage,true);
        // With a viewer level of "1", level-2 users get the tobe_manage text; otherwise they get a
        // fixed literal label. Level 1 renders the same in both branches.
        if (mylevel.equals("1")){
            switch (item.getLevel()){
                case 1:
                    helper.setText(R.id.tv_manage_type,R.string.manager_user);
                    helper.setImageResource(R.id.iv_manage_type,R.mipmap.yhgl_qxgly);
                    break;
                case 2:
                    helper.setText(R.id.tv_manage_type,R.string.tobe_manage);
                    helper.setImageResource(R.id.iv_manage_type,R.mipmap.yhgl_green);
                    break;
                default:
                    helper.setVisible(R.id.ll_manage,false);
                    break;
            }
        }else {
            switch (item.getLevel()){
                case 1:
                    helper.setText(R.id.tv_manage_type,R.string.manager_user);
                    helper.setImageResource(R.id.iv_manage_type,R.mipmap.yhgl_qxgly);
                    break;
                case 2:
                    helper.setText(R.id.tv_manage_type,"授权用户");
                    helper.setImageResource(R.id.iv_manage_type,R.mipmap.yhgl_green);
                    break;
                default:
                    helper.setVisible(R.id.ll_manage,false);
                    break;
            }
        }
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_phone,item.getPhoneNum());
        CircleImageView imageView = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getHeadProtrait(),imageView);
    }

    /**
     * Only flips the flag without notifying the adapter, so the caller has to refresh the list for
     * bound rows to change.
     */
    public void setShowBox(){
        isshowBox  = !isshowBox;
    }

}
