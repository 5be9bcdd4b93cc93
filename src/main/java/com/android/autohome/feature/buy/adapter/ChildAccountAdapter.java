/*
 * Lists child accounts (avatar, nickname, phone and p_name) in a draggable list whose rows slide
 * sideways to expose a delete icon. The adapter is the ItemSlideHelper callback. On attach it
 * stores the RecyclerView and registers a slide helper, which then asks the adapter how far a row
 * may slide and which row lies under a touch. Taps on the delete icon go to an optional listener
 * with the row position and the item.
 */
package com.android.autohome.feature.buy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.mine.bean.AccountChildBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ItemSlideHelper;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description:子账户adapter
 */

public class ChildAccountAdapter extends BaseItemDraggableAdapter<AccountChildBean.ResultBean, BaseViewHolder>
        implements ItemSlideHelper.Callback{

    /**
     * Assigned only in onAttachedToRecyclerView; the callback methods below dereference it, so
     * they depend on the adapter being attached first.
     */
    private RecyclerView mRecyclerView;

    /**
     * Optional; while null, delete taps do nothing.
     */
    private OnDeleteClickListener OndeleteClickListener = null;

    public ChildAccountAdapter(List<AccountChildBean.ResultBean> data) {
        super(R.layout.item_child_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountChildBean.ResultBean item) {
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getAvatar(),iv_icon);
        helper.setText(R.id.tv_name,item.getNickname());
        helper.setText(R.id.tv_number,item.getPhone());
        helper.setText(R.id.tv_status,item.getP_name());

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind, so it reflects moves
                // made since the row was bound.
                if (OndeleteClickListener != null){
                    OndeleteClickListener.onDeleteClick(helper.getLayoutPosition(),item);
                }
            }
        });
    }

    /**
     * The slide distance is the declared layout width of the second child, and only for a
     * LinearLayout row with exactly two children; any other shape returns 0, so the row cannot
     * slide. The width is read as declared, so only a fixed size gives a positive range.
     */
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            if (viewGroup.getChildCount() == 2) {
                return viewGroup.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // Returns the row view under the touch point, which getChildViewHolder then maps to its
        // holder.
        return mRecyclerView.findChildViewUnder(x, y);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored before the helper is registered, because the helper's callbacks reach the list
        // through this field.
        this.mRecyclerView = recyclerView;
        this.mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(), this));
    }

    public void setOnDeleteClickListener(OnDeleteClickListener OnDelete) {
        this.OndeleteClickListener = OnDelete;
    }

    public interface OnDeleteClickListener{
        void onDeleteClick(int position,AccountChildBean.ResultBean item);
    }
}
