/*
 * Supplies search-record rows to a tag view, each showing one phone number, and marks every even
 * position as initially selected.
 */
package com.android.autohome.feature.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.SearchRecordBean;
import com.android.autohome.widget.tagview.OnInitSelectedPosition;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class TagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    /**
     * This is the caller's list itself, not a copy, so onlyAddAll and clearAndAddAll change it in
     * place and the caller sees the same contents.
     */
    private final List<SearchRecordBean> mDataList;

    public TagAdapter(Context context, List<SearchRecordBean> dataList) {
        mContext = context;
        mDataList = dataList;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused; the size check
        // skips setting text when the list is empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_record, null);
        RoundTextView roundTextView = view.findViewById(R.id.rt_mobile);
        if (mDataList.size() != 0) {
            roundTextView.setText(mDataList.get(position).getPhone());
        }
        return view;
    }

    public void onlyAddAll(List<SearchRecordBean> dataList) {
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Clearing first and then delegating means only one notifyDataSetChanged runs for the whole
     * replace.
     */
    public void clearAndAddAll(List<SearchRecordBean> dataList) {
        mDataList.clear();
        onlyAddAll(dataList);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return position % 2 == 0;
    }
}
