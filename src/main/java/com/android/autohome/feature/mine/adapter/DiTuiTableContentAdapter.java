/*
 * Binds the rows of a table that has a fixed left part (row number and a clickable name) and a
 * right part (a nested list of six values inside a CustomHorizontalScrollView). Every bound holder
 * is kept in a cache list exposed through getViewHolderCacheList. Touches on a row's scroll view
 * are sorted into taps, which go to the item listener, and drags, which are forwarded to
 * OnContentScrollListener. A holder's first layout scrolls it to the shared offset offestX.
 */
package com.android.autohome.feature.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.DiTuiTableBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class DiTuiTableContentAdapter extends RecyclerView.Adapter<DiTuiTableContentAdapter.ItemViewHolder> {

    private List<DiTuiTableBean.ResultBean.ListBean> datas;

    private Context context;
    //内容行的ViewHolder缓存集合
    private List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    //表格横向滚动偏移量
    public int offestX = 0;
    // 滚动事件
    private OnContentScrollListener onContentScrollListener;

    public DiTuiTableContentAdapter(Context context) {
        this.context = context;
    }


    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    private OnNameListener OnNameListener =null;

    public void setOnNameListener(OnNameListener onNameListener){
        this.OnNameListener = onNameListener;
    }

    public void setOItemListener(OnItemListener onItemListener){
        this.OnItemListener = onItemListener;
    }

    private OnItemListener OnItemListener =null;

    /**
     * Replaces the whole list and redraws every row; a null list shows zero rows.
     */
    public void setDatas(List<DiTuiTableBean.ResultBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_table_content, viewGroup, false);
        return new ItemViewHolder(view);
    }

    //分别按下坐标，移动坐标
    float start ,end;
    //位移距离（正值或者负值）
    float distance = 0;

    /**
     * Touch state lives on the adapter and is shared by all rows. isclick is true only while
     * handling the UP of a gesture that never dragged, and isFirst marks that the current gesture
     * has moved more than 10 pixels.
     */
    boolean isclick=false;

    boolean isFirst = false;

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int i) {


        itemViewHolder.tvLeftTitle.setText(i+1+"");

        // The push mark wins when it is non-empty; null or an empty mark falls back to the user's
        // nickname.
        if (TextUtils.isEmpty(datas.get(i).getPush_mark())){
            itemViewHolder.tvLeftName.setText( datas.get(i).getUsers().getNickname());
        }else {
            itemViewHolder.tvLeftName.setText( datas.get(i).getPush_mark());
        }


        // The listener captures the bind position i and passes the user id plus the name text as
        // currently displayed.
        itemViewHolder.tvLeftName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(OnNameListener!=null){
                    OnNameListener.OnItemClick(view, i, datas.get(i).getUser_id(), itemViewHolder.tvLeftName.getText().toString());
                }
            }
        });

        // Each bind makes a fresh inner adapter, and the order of the six getters below fixes the
        // column order of the row's cells.
        DiTuiTableTopContentAdapter diTuiTableTopContentAdapter = new DiTuiTableTopContentAdapter();
        RecycleViewUtil.setStaggeredRecycleView(context, itemViewHolder.rvItemRight, 1, diTuiTableTopContentAdapter);

        List<String>  mlist = new ArrayList<>();
        mlist.add(datas.get(i).getUsers().getPhone());
        mlist.add(datas.get(i).getPromote_num());
        mlist.add(datas.get(i).getActive_buy_num());
        mlist.add(datas.get(i).getTry_buy_num());

        mlist.add(datas.get(i).getNo_recycle());
        mlist.add(datas.get(i).getYes_recycle());
        // The list is stored on the bean and read back, so the bean keeps the same six values the
        // row shows.
        datas.get(i).setList(mlist);

        diTuiTableTopContentAdapter.setNewData(datas.get(i).getList());
        itemViewHolder.rvItemRight.setAdapter(diTuiTableTopContentAdapter);

        // Holders are rebound as rows recycle; the contains check keeps each holder in the cache
        // only once.
        if (!mViewHolderList.contains(itemViewHolder)) {
            mViewHolderList.add(itemViewHolder);
        }
        //当列表内容滑动的时候再onEvent方法中处理所有Item联动
        itemViewHolder.horItemScrollview.setEventListener(new CustomHorizontalScrollView.EventListener() {
            @Override
            public void onEvent(MotionEvent ev) {
                // 区分点击与滑动：点击时回调点击事件，否则向外传递滑动事件

                switch (ev.getAction()) {

                    case MotionEvent.ACTION_DOWN://按下
                        isclick = false;
                        start = ev.getX() ;
                        break;
                    case MotionEvent.ACTION_MOVE://拖动
                         end = ev.getX() ;
                         distance = end - start;
                        // Example: DOWN at x=100 and MOVE to 105 gives distance 5, so it is still
                        // a tap. MOVE to 115 gives 15, more than 10 in either direction, so the
                        // gesture counts as a drag until UP.
                        if(!isFirst && Math.abs(distance)>10){
                            isFirst=true;
                        }
                        break;
                    // UP makes the gesture a tap only if it never passed 10 pixels, and resets
                    // isFirst for the next gesture.
                    case MotionEvent.ACTION_UP://提起
                        if (isFirst){
                            isclick = false;
                        }else{
                            isclick = true;
                        }
                        isFirst=false;
                        break;
                    case MotionEvent.ACTION_CANCEL:

                        break;
                    default:
                        break;
                }

                // Only the UP of a tap goes to the item listener; every other event, including
                // DOWN, MOVE, CANCEL and the UP of a drag, is forwarded as scroll.
                if (isclick){
                    if(OnItemListener!=null){
                        OnItemListener.OnItemClick(itemViewHolder.horItemScrollview, i, datas.get(i).getUser_id(), itemViewHolder.tvLeftName.getText().toString());
                    }
                }else {
                    // 非点击时将滑动事件传出，用于所有item联动
                    if (onContentScrollListener != null) {
                        onContentScrollListener.onScroll(ev);
                    }

                }


            }
        });

        //调整item在列表中的位置为，在滑出屏幕，继续返回的时候，保证之前的位置不变
        itemViewHolder.horItemScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so it runs once per bind.
                itemViewHolder.horItemScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //第一次初始化HorizontalScrollView在列表中的位置
                if (!itemViewHolder.isLayoutFinish()) {
                    // Only a holder's first layout is aligned to offestX; a recycled holder keeps
                    // its flag and is not scrolled here again.
                    itemViewHolder.horItemScrollview.scrollTo(offestX, 0);
                    itemViewHolder.setLayoutFinish(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_c)
        LinearLayout llC;

        @BindView(R.id.tv_left_title)
        TextView tvLeftTitle;
        @BindView(R.id.tv_left_name)
        TextView tvLeftName;
        @BindView(R.id.rv_item_right)
        RecyclerView rvItemRight;

        @BindView(R.id.hor_item_scrollview)
        public CustomHorizontalScrollView horItemScrollview;

        private boolean isLayoutFinish;

        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public static interface OnContentScrollListener {
        void onScroll(MotionEvent ev);
    }

    /**
     * Returns the live cache list, not a copy, holding every holder bound so far.
     */
    public List<ItemViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public int getOffestX() {
        return offestX;
    }

    /**
     * Both callbacks get the row position, the row's user id and the shown name text.
     * OnNameListener fires from the name cell, and OnItemListener fires from a tap on the
     * scrolling part.
     */
    public static interface OnNameListener {
        void OnItemClick(View view, int position, String value1, String value2);

    }

    public static interface OnItemListener {
        void OnItemClick(View view, int position, String value1, String value2);

    }
}
