/*
 * Supplies part-product options to a tag layout, one RoundTextView per entry, labelled with the
 * entry's specification app name. Colours follow each entry's isSelect flag: one background and
 * text pair when selected, another otherwise. The list passed in is kept by reference, so
 * onlyAddAll and clearAndAddAll edit the caller's list and then call notifyDataSetChanged.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.GoodsAttr26Bean;
import com.android.autohome.widget.tagview.OnInitSelectedPosition;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TagDev26SkuAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * Shared with the caller rather than copied, and must be non-null since getCount calls size on
     * it.
     */
    private final List<GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean> mDataList;

    public TagDev26SkuAdapter(Context context, List<GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean> data) {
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
        // Ids are just positions, so they are not stable across additions or clears.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh view instead of reusing convertView; the null parent means
        // the layout root's layout parameters are dropped.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_sku_name, null);
        RoundTextView roundTextView = view.findViewById(R.id.rt_mobile);

        if (mDataList.size() != 0) {
            GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean itemData = mDataList.get(position);

            roundTextView.setText(itemData.getSpecification_app_name());
            //判断选中改变颜色
            int dcolor = itemData.isSelect() ? Color.parseColor("#FF9C44") : Color.parseColor("#EBEBEB");
            int tcolor = itemData.isSelect() ? Color.parseColor("#ffffff") : Color.parseColor("#202020");
            roundTextView.getDelegate().setBackgroundColor(dcolor);
            roundTextView.setTextColor(tcolor);

        }
        return view;
    }

    public void onlyAddAll(List<GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();//要记得通知视图更新
    }

    /**
     * If the argument is this adapter's own list, clear empties it first and nothing is added
     * back.
     */
    public void clearAndAddAll(List<GoodsAttr26Bean.ResultBean.ProductAttrBean.PartProductsBean> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returns true for positions 0, 2, 4 and so on, independent of the isSelect flags.
        return position % 2 == 0;//任意实现
    }

}
