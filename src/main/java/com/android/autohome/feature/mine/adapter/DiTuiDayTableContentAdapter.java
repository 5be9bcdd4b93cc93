/*
 * Shows one table row per day: a 1-based row number and the day on the left, and five figures in a
 * nested RecyclerView inside a horizontal scroll view on the right. Every bound holder is kept in
 * a list that outside code reads through getViewHolderCacheList to reach each row's scroll view.
 * Touch events from any row's scroll view go to the single OnContentScrollListener. After its
 * first layout, a row scrolls once to offestX so that it starts at the shared offset.
 */
package com.android.autohome.feature.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.DiTuiDayDataBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人每日地推数据表格的内容行: 左边日期, 右边五列可横向联动滑动
 */
public class DiTuiDayTableContentAdapter extends RecyclerView.Adapter<DiTuiDayTableContentAdapter.ItemViewHolder> {

    private Context context;
    private List<DiTuiDayDataBean.ResultBean> datas;
    /**
     * Holders are added once each, on their first bind, and are never removed here.
     * getViewHolderCacheList hands out this same list, not a copy.
     */
    private List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    private OnContentScrollListener onContentScrollListener;
    /**
     * Horizontal scroll offset in pixels for newly laid-out rows. It starts at 0 and nothing in
     * this class changes it, so the code that moves the rows must write it.
     */
    public int offestX = 0;

    public DiTuiDayTableContentAdapter(Context context) {
        this.context = context;
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    /**
     * Keeps the caller's list itself and redraws every row; passing null leaves zero rows.
     */
    public void setDatas(List<DiTuiDayDataBean.ResultBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_table_content, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int i) {
        DiTuiDayDataBean.ResultBean item = datas.get(i);
        holder.tvLeftTitle.setText(String.valueOf(i + 1));
        holder.tvLeftName.setText(item.getDay());
        // The add order is the order in which the cell adapter receives the five figures.
        List<String> cells = new ArrayList<>();
        cells.add(item.getPromote_num());
        cells.add(item.getActive_buy_num());
        cells.add(item.getTry_buy_num());
        cells.add(item.getNo_recycle());
        cells.add(item.getYes_recycle());
        // A fresh cell adapter is set up on every bind, so a recycled row never keeps the previous
        // day's figures.
        DiTuiTableTopContentAdapter cellAdapter = new DiTuiTableTopContentAdapter();
        RecycleViewUtil.setStaggeredRecycleView(context, holder.rvItemRight, 1, cellAdapter);
        cellAdapter.setNewData(cells);
        // The contains check stops a recycled holder from being listed twice when it is bound
        // again.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder);
        }
        holder.horItemScrollview.setEventListener(new CustomHorizontalScrollView.EventListener() {
            @Override
            public void onEvent(MotionEvent ev) {
                // The field is read when the event arrives, so a listener set after binding still
                // gets events; with none set, events are dropped.
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(ev);
                }
            }
        });
        holder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing itself first makes each registration run once. The layoutFinish flag
                // then limits the jump to offestX to the first layout after this holder's first
                // bind, so later rebinds keep the scroll position the view already has.
                holder.horItemScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!holder.layoutFinish) {
                    holder.horItemScrollview.scrollTo(offestX, 0);
                    holder.layoutFinish = true;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvLeftTitle;
        TextView tvLeftName;
        RecyclerView rvItemRight;
        public CustomHorizontalScrollView horItemScrollview;
        boolean layoutFinish;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvLeftTitle = itemView.findViewById(R.id.tv_left_title);
            tvLeftName = itemView.findViewById(R.id.tv_left_name);
            rvItemRight = itemView.findViewById(R.id.rv_item_right);
            horItemScrollview = itemView.findViewById(R.id.hor_item_scrollview);
        }
    }

    public static interface OnContentScrollListener {
        void onScroll(MotionEvent ev);
    }

    public List<ItemViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public int getOffestX() {
        return offestX;
    }
}
