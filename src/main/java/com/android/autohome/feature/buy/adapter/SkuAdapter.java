/*
 * Feeds a list of product attribute options to a list or tag view, drawing each option as a
 * rounded label whose colors show whether it is checked. The adapter keeps the caller's list
 * object itself, not a copy. So onlyAddAll and clearAndAddAll change that same list and then ask
 * the view to redraw.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ResultBean;
import com.android.autohome.widget.tagview.OnInitSelectedPosition;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

import java.util.List;

public class SkuAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    private final List<ResultBean.ArrayProductAttrBean> mDataList;

    public SkuAdapter(Context context, List<ResultBean.ArrayProductAttrBean> list) {
        super();
        mContext = context;
        mDataList = list;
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view argument is not used, so each
        // row always reflects the item's current isCheck state.
        View itemview = LayoutInflater.from(mContext).inflate(R.layout.item_sku, null);
        RoundTextView roundTextView = (RoundTextView) itemview.findViewById(R.id.rt_sku);
        RoundViewDelegate delegate = roundTextView.getDelegate();
        int size = mDataList.size();
        // Guards the empty-list case: with no data, the row is returned without text or colors.
        if (size != 0) {

            ResultBean.ArrayProductAttrBean mallGoods = mDataList.get(position);
            roundTextView.setText(mallGoods.getProduct_attr());
            // Checked items get white text on the theme color with a matching border. Unchecked
            // items get gray text and a gray border on white.
            if (mallGoods.isCheck()) {
               roundTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                delegate.setBackgroundColor(mContext.getResources().getColor(R.color.theme_color));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.theme_color));
            } else {
               roundTextView.setTextColor(mContext.getResources().getColor(R.color.hint_color_gray));
                delegate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                delegate.setStrokeColor(mContext.getResources().getColor(R.color.hint_color_gray));
            }
        }
        return itemview;
    }

    public void onlyAddAll(List<ResultBean.ArrayProductAttrBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears before appending, so passing the adapter's own list here would empty it first and
     * then add nothing.
     */
    public void clearAndAddAll(List<ResultBean.ArrayProductAttrBean> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Marks even positions as initially selected (for example 0, 2 and 4), independently of
        // each item's isCheck flag.
        return position % 2 == 0;
    }
}
