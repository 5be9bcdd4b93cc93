/*
 * Binds one attribute group per row of a product's SKU picker. Each row shows the group title,
 * with "(可多选)" appended when is_multiple is 1, and a FlowTagLayout that shows the group's products
 * as tags through a new TagAgentSkuAdapter. A tap on a tag changes the select flags on the shared
 * ProductsBean objects according to the group's is_multiple and is_required flags. Multi-select
 * groups also keep the group's selectNum count in step. The tags are then redrawn, and the string
 * "Refresh_AttrPrice" is posted on the default EventBus. Selection state lives on the beans, so it
 * is still there when a row is bound again.
 */
package com.android.autohome.feature.buy.adapter;

import android.view.View;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.GoodsAttrBean;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.android.autohome.widget.tagview.OnTagClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AgentGoodsSkuAdapter extends BaseQuickAdapter<GoodsAttrBean.ResultBean.ProductAttrBean, BaseViewHolder> {
    public AgentGoodsSkuAdapter() {
        super(R.layout.item_agent_sku);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAttrBean.ResultBean.ProductAttrBean item) {

        List<GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean> products = item.getProducts();
        // Both flags are compared only against 1, so any other value, including 0, is treated as
        // single-select or not required.
        int is_multiple = item.getIs_multiple();
        int is_required = item.getIs_required();
        item.getLink_parent();
        if (is_multiple == 1) {
            helper.setText(R.id.tv_sku_title, item.getTitle_name() + "(可多选)");
        } else {
            helper.setText(R.id.tv_sku_title, item.getTitle_name());
        }

        FlowTagLayout bottomFlowLayout = helper.getView(R.id.flow_layout);
        // In a required group, make sure something starts selected: if no product is selected, the
        // first one is. The size check keeps get(0) off an empty list. selectNum is set to the
        // number of selected products on every bind.
        if (is_required == 1 && products.size() != 0) {
            boolean level = false;
            int count = 0;
            for (int i1 = 0; i1 < products.size(); i1++) {
                if (products.get(i1).isSelect()) {
                    level = true;
                    count++;
                }
            }
            if (!level) {
                products.get(0).setSelect(true);
                count = 1;
            }
            item.setSelectNum(count);
        }
        // A new tag adapter is built on every bind over the same products list that the click
        // listener below reads. Changes the listener makes to the beans therefore show up after
        // notifyDataSetChanged.
        TagAgentSkuAdapter mTagAdapter = new TagAgentSkuAdapter(mContext, products);
        bottomFlowLayout.setAdapter(mTagAdapter);
        mTagAdapter.notifyDataSetChanged();
        bottomFlowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // position indexes products directly, and products is the same list the tag
                // adapter displays.
                GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean productsBean = products.get(position);
                if (is_multiple == 1) {//多选
                    if (is_required == 1) {//必选
                        // In a required multi-select group, a tap on a selected tag clears it only
                        // when num is above 1. For example, with two tags selected, num drops from
                        // 2 to 1. A tap on the last selected tag leaves it selected and shows the
                        // toast instead.
                        int num = item.getSelectNum();
                        if (productsBean.isSelect()) {
                            if (num <= 1) {
                                ToastUtil.showLongToast("至少选择一种" + item.getTitle_name() + "属性");
                            } else {
                                productsBean.setSelect(false);
                                item.setSelectNum(item.getSelectNum() - 1);
                            }
                        } else {
                            productsBean.setSelect(true);
                            item.setSelectNum(item.getSelectNum() + 1);
                        }
                    } else {
                        // An optional multi-select group toggles freely, and selectNum can fall to
                        // 0. The bind-time recount above runs only for required groups, so
                        // selectNum here carries on from earlier taps.
                        productsBean.setSelect(!productsBean.isSelect());
                        if (productsBean.isSelect()) {
                            item.setSelectNum(item.getSelectNum() + 1);
                        } else {
                            item.setSelectNum(item.getSelectNum() - 1);
                        }
                    }
                } else {//单选
                    // In a required single-select group, all products are cleared first and then
                    // the tapped one is set, so exactly one stays selected. A tap on the selected
                    // tag keeps it selected. selectNum is not changed in either single-select
                    // branch.
                    if (is_required==1) {//必选
                        //先排除多余
                        for (int i1 = 0; i1 < products.size(); i1++) {
                            products.get(i1).setSelect(false);
                        }
                        productsBean.setSelect(true);
                    } else {
                        KLog.e("非必选", productsBean.isSelect()+"");
                        // In an optional single-select group, a tap on the selected tag clears it
                        // and leaves none selected. A tap on another tag clears all of them and
                        // then selects that one.
                        if (productsBean.isSelect()) {
                            productsBean.setSelect(false);
                        } else {
                            //先排除多余
                            for (int i1 = 0; i1 < products.size(); i1++) {
                                products.get(i1).setSelect(false);
                            }
                            productsBean.setSelect(true);
                        }
                    }
                }
                // This runs after every branch, including the toast branch where nothing changed,
                // so the event is posted on every tap.
                mTagAdapter.notifyDataSetChanged();
                EventBus.getDefault().post("Refresh_AttrPrice");
            }
        });
    }
}
