package com.android.autohome.feature.mine.adapter;

import android.widget.ImageView;

import com.alnolor.sdk.entity.ZYAuthUser;
import com.android.autohome.R;
import com.android.autohome.utils.ImageUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Users a ZY door device is shared with. Level 1 (manager) may remove the ordinary users; the
 * manager row shows the manager mark instead of the actions.
 */
public class ShareDoorAuthAdapter extends BaseQuickAdapter<ZYAuthUser, BaseViewHolder> {

    private final int level;

    public ShareDoorAuthAdapter(List<ZYAuthUser> data, int level) {
        super(R.layout.item_share_camera_auth, data);
        this.level = level;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZYAuthUser item) {
        helper.addOnClickListener(R.id.ll_delete, R.id.ll_shouquan);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_number, item.getPhoneNum());
        ImageUtil.loadImage(item.getHeadProtrait(), (ImageView) helper.getView(R.id.iv_icon));
        boolean manager = item.getLevel() == 1;
        helper.setGone(R.id.iv_manage_type, manager);
        helper.setGone(R.id.ll_click, level == 1 && !manager);
    }
}
