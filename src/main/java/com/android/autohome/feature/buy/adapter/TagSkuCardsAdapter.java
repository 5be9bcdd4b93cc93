/*
 * Supplies plain strings to a tag layout, one RoundTextView per string; SubmitOrderAdapter builds
 * one per row from the item's attribute strings. The list is kept by reference, so onlyAddAll and
 * clearAndAddAll modify the caller's list before redrawing.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.autohome.R;
import com.android.autohome.widget.tagview.OnInitSelectedPosition;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TagSkuCardsAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * The caller's list itself; must be non-null as getCount reads its size.
     */
    private final List<String> mDataList;

    public TagSkuCardsAdapter(Context context, List<String> data) {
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
        // The id is the position, so it shifts when entries are added or cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh view on each call without reusing convertView; the null parent means
        // the layout root's layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_buy_car_sku_name, null);
        RoundTextView roundTextView = view.findViewById(R.id.rt_mobile);

        if (mDataList.size() != 0) {
            roundTextView.setText(mDataList.get(position));
        }
        return view;
    }

    public void onlyAddAll(List<String> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();//要记得通知视图更新
    }

    /**
     * Giving this method the adapter's own list would clear it before copying, leaving it empty.
     */
    public void clearAndAddAll(List<String> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // True for positions 0, 2, 4 and so on.
        return position % 2 == 0;//任意实现
    }

}
