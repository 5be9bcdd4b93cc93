/*
 * Supplies an agent product's attribute options to a tag layout, one RoundTextView labelled with
 * each entry's app name. Each entry's isSelect flag picks one pair of background and text colours
 * for selected entries and another pair for the rest. The list is held by reference, so onlyAddAll
 * and clearAndAddAll change the caller's list too, then trigger a redraw.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.GoodsAttrBean;
import com.android.autohome.widget.tagview.OnInitSelectedPosition;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TagAgentSkuAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * The caller's list itself, not a copy; it must be non-null because getCount reads its size.
     */
    private final List<GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean> mDataList;

    public TagAgentSkuAdapter(Context context, List<GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean> data) {
        super();
        mContext = context;
        mDataList = data;
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }


    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are added or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused; with a null parent
        // the layout root's layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_sku_name, null);
        RoundTextView roundTextView = view.findViewById(R.id.rt_mobile);

        if (mDataList.size() != 0) {
            GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean itemData = mDataList.get(position);

            roundTextView.setText(itemData.getApp_name());
            //判断选中改变颜色
            int dcolor = itemData.isSelect() ? Color.parseColor("#FF9C44") : Color.parseColor("#EBEBEB");
            int tcolor = itemData.isSelect() ? Color.parseColor("#ffffff") : Color.parseColor("#202020");
            roundTextView.getDelegate().setBackgroundColor(dcolor);
            roundTextView.setTextColor(tcolor);

        }
        return view;
    }

    public void onlyAddAll(List<GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();//要记得通知视图更新
    }

    /**
     * Clearing first means that passing this adapter's own list would empty it before anything is
     * copied.
     */
    public void clearAndAddAll(List<GoodsAttrBean.ResultBean.ProductAttrBean.ProductsBean> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0;//任意实现
    }

}
