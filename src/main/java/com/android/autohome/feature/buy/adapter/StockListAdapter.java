/*
 * Shows stock rows and lets the user set a warning level for each product. For agents, a row shows
 * the stock, an edit area and a checkbox driven by the bean's editor and check flags, and the name
 * and stock turn red when stock is at or below the warning level, which defaults to 10. Pressing
 * OK copies the typed value into the bean's warming_stock and passes the bean to the registered
 * OnSureListener. Non-agents see a greyed name with no stock line or checkbox.
 */
package com.android.autohome.feature.buy.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.StockListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class StockListAdapter extends BaseQuickAdapter<StockListBean.ResultBean, BaseViewHolder> {
    /**
     * Callback for the OK button; it receives the clicked view and the bean already updated with
     * the typed warning value.
     */
    public interface OnSureListener {
        void OnSureClick(View view, StockListBean.ResultBean resultBean);
    }

    /**
     * Null until set; before then, OK presses do nothing and the typed value is not stored.
     */
    private OnSureListener onSureListener = null;

    public void setOnSureClickListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public StockListAdapter() {
        super(R.layout.item_stock_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockListBean.ResultBean item) {
        EditText etNewStock = helper.getView(R.id.et_new_stock);
        // A new listener is set on each bind so it captures this row's item and EditText.
        helper.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked; the stored text is parsed later with Integer.valueOf
                // when the row is bound again.
                if (!TextUtils.isEmpty(etNewStock.getText().toString()))
                {
                    if (onSureListener != null) {
                        item.setWarming_stock(etNewStock.getText().toString());
                        onSureListener.OnSureClick(view, item);
                    }

                }
            }
        });
        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        CustomCircleImageView customCircleImageView = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), customCircleImageView);
        helper.setText(R.id.tv_single_price, "￥" + item.getProduct_price());
        if (item.isAgent()) {
            // mContext is the context held by BaseQuickAdapter; for example, stock "25" shows the
            // kuncun_dian text followed by 25.
            helper.setText(R.id.tv_goods_stock, mContext.getString(R.string.kuncun_dian) + item.getStock());
            helper.setGone(R.id.tv_goods_stock, true);
            helper.setGone(R.id.ll_editor, item.isEditor());// 底部可编辑视图的显示隐藏
            helper.setGone(R.id.checkbox, item.isEditor());// 是否可编辑
            // The old listener is cleared before setChecked, so restoring a recycled row's state
            // cannot fire the previous item's listener and overwrite its check flag.
            helper.setOnCheckedChangeListener(R.id.checkbox, null);
            helper.setChecked(R.id.checkbox, item.isCheck());// 是否选中
            //设置字体颜色
            helper.setTextColor(R.id.tv_goods_name,Color.parseColor("#1D1D1D"));
            String stock = item.getStock();
            // A missing warning level is written back as "10", so later binds and OK presses see
            // it too.
            if (item.getWarming_stock() == null) {//默认值
                item.setWarming_stock("10");
            }
            String warming_stock = item.getWarming_stock();
            // Both strings must hold integers; otherwise Integer.valueOf throws
            // NumberFormatException.
            Integer integerStock = Integer.valueOf(stock);
            Integer integerWarming = Integer.valueOf(warming_stock);

            // For example, stock 10 with warning level 10 is shown in red, while stock 11 gets the
            // normal colours.
            if (integerStock <= integerWarming)//红色字体
            {
                helper.setTextColor(R.id.tv_goods_name, Color.parseColor("#FF153C"));
                helper.setTextColor(R.id.tv_goods_stock,Color.parseColor("#FF153C"));
            } else {
                helper.setTextColor(R.id.tv_goods_name, Color.parseColor("#1D1D1D"));
                helper.setTextColor(R.id.tv_goods_stock,Color.parseColor("#919191"));
            }
            // Attached after setChecked, so only user toggles update the bean's check flag.
            helper.setOnCheckedChangeListener(R.id.checkbox, new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.setCheck(isChecked);
                }
            });
        } else {
            //不是代理商，不显示选择框
            if (item.isEditor()) {//编辑状态
                // In edit mode the checkbox is INVISIBLE and keeps its space; otherwise it is GONE
                // and takes none.
                helper.setVisible(R.id.checkbox, false);
            } else {
                helper.setGone(R.id.checkbox, false);
            }
            // The listener is cleared and the box unchecked, so a row recycled from an agent item
            // carries over no listener or tick.
            helper.setOnCheckedChangeListener(R.id.checkbox, null);
            helper.setChecked(R.id.checkbox, false);
            helper.setGone(R.id.tv_goods_stock, false);
            helper.setTextColor(R.id.tv_goods_name, Color.parseColor("#c0c0c0"));
        }


    }
}
