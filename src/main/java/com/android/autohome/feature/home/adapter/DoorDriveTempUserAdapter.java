/*
 * Binds temporary users into the same row layout as the authorized-user list, with the badge
 * hidden, a fixed name label and the user's remark in the phone field. The delete icon follows a
 * toggle flag.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alnolor.sdk.entity.ZYTempUser;

public class DoorDriveTempUserAdapter extends BaseQuickAdapter<ZYTempUser, BaseViewHolder> {
    private boolean isshowBox = false;

    public DoorDriveTempUserAdapter() {
        super(R.layout.item_drive_user_manage);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZYTempUser item) {
        // Only the delete icon forwards child clicks, because the badge is never visible here.
        helper.addOnClickListener(R.id.iv_delete);

        if (isshowBox){
            helper.setGone(R.id.iv_delete,true);
        }else {
            helper.setGone(R.id.iv_delete,false);
        }
        helper.setVisible(R.id.ll_manage,false);
        helper.setText(R.id.tv_name,"临时用户");
        helper.setText(R.id.tv_phone,item.getRemark());
    }

    /**
     * Flips delete mode without refreshing; rows change on their next bind.
     */
    public void setShowBox(){
        isshowBox  = !isshowBox;
    }

}
