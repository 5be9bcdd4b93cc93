/*
 * Supplies an order detail's attribute entries to a tag layout, one RoundTextView per entry
 * showing its part app name. The list is held by reference, so onlyAddAll and clearAndAddAll
 * change the caller's list, then call notifyDataSetChanged.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.ArrayProductAttrBean;
import com.android.autohome.widget.tagview.OnInitSelectedPosition;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TagSkuOrderDetailAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * The caller's list, not a copy; it must be non-null because getCount calls size on it.
     */
    private final List<ArrayProductAttrBean> mDataList;

    public TagSkuOrderDetailAdapter(Context context, List<ArrayProductAttrBean> data) {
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
        // Ids are positions and shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new view and ignores convertView; with a null parent the layout
        // root's layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_car_sku_name, null);
        RoundTextView roundTextView = view.findViewById(R.id.rt_mobile);

        if (mDataList.size() != 0) {
            roundTextView.setText(mDataList.get(position).getPart_app_name());
        }
        return view;
    }

    public void onlyAddAll(List<ArrayProductAttrBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();//要记得通知视图更新
    }

    /**
     * If this adapter's own list is passed, clear empties it before anything is added.
     */
    public void clearAndAddAll(List<ArrayProductAttrBean> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions (0, 2, 4, ...) report as initially selected.
        return position % 2 == 0;//任意实现
    }

}
