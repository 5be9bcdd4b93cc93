/*
 * Shows one image per row, loading each string item as an image source into a resizable image view
 * through the shared image loader.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.ResizableImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BaoXianMoreImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BaoXianMoreImgAdapter() {
        super(R.layout.item_more_image);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {


        ResizableImageView iv_baoxian = helper.getView(R.id.iv_baoxian);

        // Loading runs on every bind, so a recycled view is always given the current item's
        // source.
        ImageUtil.loadImage(item,iv_baoxian);

    }
}
