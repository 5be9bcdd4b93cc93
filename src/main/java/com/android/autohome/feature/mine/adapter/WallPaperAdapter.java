/*
 * Shows wallpaper choices in item_wallpaper rows. Two sentinel ids change how a row looks, and
 * isCheck marks the chosen wallpaper.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.BiZhiBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WallPaperAdapter extends BaseQuickAdapter<BiZhiBean.ResultBean, BaseViewHolder> {

    public WallPaperAdapter() {
        super(R.layout.item_wallpaper);
    }

    @Override
    protected void convert(BaseViewHolder helper, BiZhiBean.ResultBean item) {
        CustomCircleImageView iv_bizhi = helper.getView(R.id.cciv_bizhi);
        // Only id -1 shows tv_tuku; every other id hides it.
        if (item.getId() == -1) {
            helper.setGone(R.id.tv_tuku, true);
        } else {
            helper.setGone(R.id.tv_tuku, false);
        }
        // Id -2 passes R.mipmap.sy_bg as an extra resource to ImageUtil.loadImage, while other ids
        // use the two-argument form.
        if (item.getId() == -2) {
            ImageUtil.loadImage(item.getSkin_img(), iv_bizhi, R.mipmap.sy_bg);
        } else {
            ImageUtil.loadImage(item.getSkin_img(), iv_bizhi);
        }
        // The check icon is set on every bind, so a recycled row never keeps the mark of a
        // wallpaper that is no longer chosen.
        if (item.isCheck()) {
            helper.setGone(R.id.iv_check, true);
        } else {
            helper.setGone(R.id.iv_check, false);
        }
    }
}
