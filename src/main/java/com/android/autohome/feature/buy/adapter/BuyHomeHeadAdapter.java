/*
 * Binds the home page's ad blocks. For each item, show_type picks one of the sections in
 * item_buy_home, and detail images are loaded into it. Types 2 and 3 show a single rectangle or
 * square image taken from the first detail. Types 4 and 5 show a large or small pair and fill one
 * or two images depending on the detail count. Each of the four branches sets the visibility of
 * all five sections. A show_type other than 2 to 5 changes nothing, so the view keeps what it
 * showed before.
 */
package com.android.autohome.feature.buy.adapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.BuyHomeBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BuyHomeHeadAdapter extends BaseQuickAdapter<BuyHomeBean.ResultBean.AddBean, BaseViewHolder> {

    public BuyHomeHeadAdapter() {
        super(R.layout.item_buy_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHomeBean.ResultBean.AddBean item) {
        // Clicks are registered on every bind, including ids inside sections hidden for this
        // show_type.
        helper.addOnClickListener(R.id.ll_putong, R.id.ll_square, R.id.ll_rectangle, R.id.img_one, R.id.img_two, R.id.img_one_small, R.id.img_two_small);

        int show_type = item.getShow_type();//展示类型，决定显示哪种布局
        item.getLink_type();
        List<BuyHomeBean.ResultBean.AddBean.DetailBeanX> detailBeanXES = item.getDetail();
        if (show_type == 2) {
            // In BaseViewHolder, setGone(id, true) shows the view and false makes it GONE.
            helper.setGone(R.id.ll_putong, false);
            helper.setGone(R.id.ll_square, false);
            helper.setGone(R.id.ll_two, false);
            helper.setGone(R.id.ll_rectangle, true);
            helper.setGone(R.id.ll_two_small, false);
            // The size check keeps get(0) off an empty list. A null first detail loads nothing, so
            // a recycled row keeps the image it had.
            if (detailBeanXES.size() != 0) {
                BuyHomeBean.ResultBean.AddBean.DetailBeanX detailBeanX = detailBeanXES.get(0);
                if (detailBeanX != null) {
                    CustomCircleImageView group;
                    group = helper.getView(R.id.img_rectangle);
                    ImageUtil.loadImage(detailBeanX.getImage(), group);
                }
            }

        } else if (show_type == 3) {
            helper.setGone(R.id.ll_putong, false);
            helper.setGone(R.id.ll_square, true);
            helper.setGone(R.id.ll_two, false);
            helper.setGone(R.id.ll_rectangle, false);
            helper.setGone(R.id.ll_two_small, false);
            if (detailBeanXES.size() != 0) {
                BuyHomeBean.ResultBean.AddBean.DetailBeanX detailBeanX = detailBeanXES.get(0);
                if (detailBeanX != null) {
                    CustomCircleImageView group;
                    group = helper.getView(R.id.img_square);
                    ImageUtil.loadImage(detailBeanX.getImage(), group);
                }
            }


        } else if (show_type == 4) {
            helper.setGone(R.id.ll_putong, false);
            helper.setGone(R.id.ll_square, false);
            helper.setGone(R.id.ll_two, true);
            helper.setGone(R.id.ll_rectangle, false);
            helper.setGone(R.id.ll_two_small, false);
            // Only one or two details are handled. With one, img_two is hidden through setVisible,
            // which keeps its space. With two, both images load. With zero, or three or more,
            // nothing loads and both images keep their earlier content.
            if (detailBeanXES.size() == 1) {
                BuyHomeBean.ResultBean.AddBean.DetailBeanX detailBeanX = detailBeanXES.get(0);
                CustomCircleImageView group = helper.getView(R.id.img_one);
                ImageUtil.loadImage(detailBeanX.getImage(), group);
                helper.setVisible(R.id.img_two, false);
            } else if (detailBeanXES.size() == 2) {
                BuyHomeBean.ResultBean.AddBean.DetailBeanX detailBeanX = detailBeanXES.get(0);
                CustomCircleImageView group = helper.getView(R.id.img_one);
                ImageUtil.loadImage(detailBeanX.getImage(), group);
                BuyHomeBean.ResultBean.AddBean.DetailBeanX detailBeanX1 = detailBeanXES.get(1);
                CustomCircleImageView group1 = helper.getView(R.id.img_two);
                ImageUtil.loadImage(detailBeanX1.getImage(), group1);
                helper.setVisible(R.id.img_two, true);
            }

        } else if (show_type == 5) {
            helper.setGone(R.id.ll_putong, false);
            helper.setGone(R.id.ll_square, false);
            helper.setGone(R.id.ll_two, false);
            helper.setGone(R.id.ll_rectangle, false);
            helper.setGone(R.id.ll_two_small, true);
            if (detailBeanXES.size() == 1) {
                BuyHomeBean.ResultBean.AddBean.DetailBeanX detailBeanX = detailBeanXES.get(0);
                CustomCircleImageView group = helper.getView(R.id.img_one_small);
                ImageUtil.loadImage(detailBeanX.getImage(), group);
                helper.setVisible(R.id.img_two_small, false);
            } else if (detailBeanXES.size() == 2) {
                BuyHomeBean.ResultBean.AddBean.DetailBeanX detailBeanX = detailBeanXES.get(0);
                CustomCircleImageView group = helper.getView(R.id.img_one_small);
                ImageUtil.loadImage(detailBeanX.getImage(), group);
                BuyHomeBean.ResultBean.AddBean.DetailBeanX detailBeanX1 = detailBeanXES.get(1);
                CustomCircleImageView group1 = helper.getView(R.id.img_two_small);
                ImageUtil.loadImage(detailBeanX1.getImage(), group1);
                helper.setVisible(R.id.img_two_small, true);
            }
        }
    }


}
