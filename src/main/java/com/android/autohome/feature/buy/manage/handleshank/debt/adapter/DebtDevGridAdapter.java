/*
 * Binds each debt entry to a grid cell showing its debt_name and an icon chosen by type. Type "2"
 * always gets the icon_fenzhu image. Any other type gets the drawable that the cell's layout
 * showed the first time it was bound, which is stored in the ImageView's tag so that recycled
 * cells can get it back.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.DebtDevListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DebtDevGridAdapter extends BaseQuickAdapter<DebtDevListBean.ResultBean, BaseViewHolder> {

    public DebtDevGridAdapter() {
        super(R.layout.item_debt_project_grid);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebtDevListBean.ResultBean item) {
        helper.setText(R.id.tv_name, item.getDebt_name());
        // Only type "2" sets an icon here; other types get back the icon the layout first showed.
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        // The original drawable is stored under the iv_icon key only on the first bind. This is
        // done before any image is set, so a recycled cell never stores icon_fenzhu as its
        // default.
        if (!(ivIcon.getTag(R.id.iv_icon) instanceof Drawable[])) {
            ivIcon.setTag(R.id.iv_icon, new Drawable[]{ivIcon.getDrawable()});
        }
        if (item.getType().equals("2")) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_fenzhu);
        } else {
            ivIcon.setImageDrawable(((Drawable[]) ivIcon.getTag(R.id.iv_icon))[0]);
        }
    }

}
