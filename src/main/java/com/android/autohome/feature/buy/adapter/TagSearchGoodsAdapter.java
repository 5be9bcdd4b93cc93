/*
 * Supplies search entries to a tag layout, one RoundTextView per entry showing its name. The list
 * is kept by reference, so onlyAddAll and clearAndAddAll change the caller's list and then redraw.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.BuySearchBean;
import com.android.autohome.widget.tagview.OnInitSelectedPosition;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TagSearchGoodsAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    /**
     * The caller's list, not a copy; must be non-null because getCount reads its size.
     */
    private final List<BuySearchBean> mDataList;

    public TagSearchGoodsAdapter(Context context, List<BuySearchBean> data) {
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
        // Position is used as the id, so ids shift as entries change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated per call with no convertView reuse and a null parent, so the
        // layout root's layout parameters are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_record, null);
        RoundTextView roundTextView = view.findViewById(R.id.rt_mobile);

        if (mDataList.size() != 0) {
            roundTextView.setText(mDataList.get(position).getName());

        }
        return view;
    }

    public void onlyAddAll(List<BuySearchBean> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();//要记得通知视图更新
    }

    /**
     * Passing this adapter's own list would empty it in clear before any copy.
     */
    public void clearAndAddAll(List<BuySearchBean> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Reports even positions (0, 2, 4, ...) as initially selected.
        return position % 2 == 0;//任意实现
    }

}
