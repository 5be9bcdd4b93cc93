/*
 * Binds one product-attribute group per row: the group title, a FlowTagLayout of its part products
 * drawn by TagDev26SkuAdapter, and click handling that flips each product's select flag by the
 * group's is_multiple and is_required values (1 meaning yes). Selection state lives on the product
 * beans, and the tag adapter is given the same list, so changes made in the click handler show
 * after notifyDataSetChanged. After every bind and every click the string event
 * "Refresh_AttrPrice" is posted on the default EventBus, so a subscriber can recompute the price
 * from the current flags.
 */
package com.android.autohome.feature.buy.adapter;

import android.view.View;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.GoodsAttr26Bean;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.android.autohome.widget.tagview.OnTagClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Dev26GoodsSkuAdapter extends BaseQuickAdapter<GoodsAttr26Bean.ResultBean.ProductAttrBean, BaseViewHolder> {

    public Dev26GoodsSkuAdapter() {
        super(R.layout.item_agent_sku);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsAttr26Bean.ResultBean.ProductAttrBean item) {

        final List<GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean> products = item.getPart_products();
        final int is_multiple = item.getIs_multiple();//是否多选
        final int is_required = item.getIs_required();//是否必选

        if (is_multiple == 1) {//可多选

            // Multi-select groups get a "(可多选)" suffix on the title; other groups show the plain
            // app name.
            helper.setText(R.id.tv_sku_title, item.getApp_name() + "(可多选)");

        } else {//不可多选
            helper.setText(R.id.tv_sku_title, item.getApp_name());
        }

        final FlowTagLayout flowLayout = helper.getView(R.id.flow_layout);
        // A required group must always have a selection. If none of its products is selected, the
        // first one is preselected. selectNum is set to the number of selected products on every
        // bind of a non-empty required group.
        if (is_required == 1) {
            if (products.size() != 0) {
                boolean isTrue = false;
                int count = 0;
                for (int i = 0; i < products.size(); i++) {
                    if (products.get(i).isSelect()) {
                        isTrue = true;
                        count++;
                    }
                }
                if (!isTrue) {
                    products.get(0).setSelect(true);
                    count = 1;
                }
                // selectNum is the count used by the required multi-select click rule below; e.g.
                // two selected products give 2, and none selected gives 1 after the preselection.
                item.setSelectNum(count);
            }

        }

        // A fresh tag adapter is built on each bind over the same products list, so the click
        // handler and the tags share the same bean objects.
        final TagDev26SkuAdapter mTagAdapter = new TagDev26SkuAdapter(mContext, products);
        flowLayout.setAdapter(mTagAdapter);
        mTagAdapter.notifyDataSetChanged();

        flowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {

                final GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean bean = products.get(position);

                if(is_multiple == 1){//多选
                    if(is_required == 1){//必选
                        // In a required multi-select group a selected product is deselected only
                        // while selectNum is above 1, so at least one stays selected; e.g. with
                        // selectNum 1, a click on the selected product does nothing.
                        int selectNum = item.getSelectNum();
                        if(bean.isSelect()){//已经选中
                            if(selectNum > 1){
                                bean.setSelect(false);
                                item.setSelectNum(item.getSelectNum()-1);
                            }
                        }else{//未选择中
                            bean.setSelect(true);
                            item.setSelectNum(item.getSelectNum()+1);
                        }

                    }else{//非必选

                        // Without the requirement the click just toggles the flag and moves
                        // selectNum up or down by one to match.
                        bean.setSelect(!bean.isSelect());
                        if(bean.isSelect()){//选中
                            item.setSelectNum(item.getSelectNum()+1);
                        }else{
                            item.setSelectNum(item.getSelectNum()-1);
                        }
                    }

                }else{//单选
                    if(is_required == 1){

                        // Required single-select: every flag is cleared and the clicked one set,
                        // so clicking the already selected product leaves it selected.
                        for (int i = 0; i < products.size(); i++) {
                            products.get(i).setSelect(false);
                        }
                        bean.setSelect(true);

                    }else{

                        KLog.e("非必选", bean.isSelect()+"");

                        // Optional single-select: clicking the selected product clears it and
                        // leaves none; clicking another makes it the only selection. Neither
                        // single-select branch changes selectNum.
                        if(bean.isSelect()){//当前已经选中  点击变为取消
                            bean.setSelect(false);
                        }else{//点击选中
                            for (int i = 0; i < products.size(); i++) {
                                products.get(i).setSelect(false);
                            }
                            bean.setSelect(true);
                        }
                    }
                }

                mTagAdapter.notifyDataSetChanged();
                EventBus.getDefault().post("Refresh_AttrPrice"); //价格
            }
        });

        // Posting on bind as well means the price is refreshed for the preselection made above,
        // before any click.
        EventBus.getDefault().post("Refresh_AttrPrice"); //价格
    }


}
