/*
 * Lists saved bank cards (bank name, card number and icon) in a draggable list whose rows slide
 * sideways to reveal a delete icon. As the ItemSlideHelper callback, the adapter tells the slide
 * helper how far a row may move and which row is under a touch, using the RecyclerView captured on
 * attach. The helper is registered on attach and removed on detach, and delete taps go to an
 * optional listener with position and item.
 */
package com.android.autohome.feature.buy.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.BankListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ItemSlideHelper;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description:选择银行适配器
 */

public class ChooseBankAdapter extends BaseItemDraggableAdapter<BankListBean.ResultBean, BaseViewHolder>
        implements ItemSlideHelper.Callback{

    /**
     * Set on attach; getChildViewHolder and findTargetView depend on it.
     */
    private RecyclerView mRecyclerView;

    /**
     * Holds the helper registered on attach so detach can remove that same instance; it is null
     * before attach and after detach.
     */
    private ItemSlideHelper mItemSlideHelper;

    /**
     * While null, delete taps are ignored.
     */
    private OnDeleteClickListener OndeleteClickListener = null;

    public ChooseBankAdapter(List<BankListBean.ResultBean> data) {
        super(R.layout.item_choose_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.ResultBean item) {
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from getLayoutPosition at tap time, so it matches the row's
                // current place even if items moved after binding.
                if (OndeleteClickListener != null){
                    OndeleteClickListener.onDeleteClick(helper.getLayoutPosition(),item);
                }
            }
        });

        helper.setText(R.id.tv_bank,item.getBank_name());
        helper.setText(R.id.tv_number,item.getBank_card_number());
        ImageUtil.loadImage(item.getBank_icon(),iv_icon);
    }

    /**
     * A LinearLayout row with exactly two children slides by the declared width of the second
     * child, the delete panel; every other shape returns 0 and cannot slide.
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
        return mRecyclerView.findChildViewUnder(x, y);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.mRecyclerView = recyclerView;
        // Keeping the instance lets onDetachedFromRecyclerView remove exactly the listener added
        // here.
        mItemSlideHelper = new ItemSlideHelper(mRecyclerView.getContext(), this);
        this.mRecyclerView.addOnItemTouchListener(mItemSlideHelper);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The null check makes a detach without a prior attach, or a repeated detach, do nothing.
        if (mItemSlideHelper != null) {
            recyclerView.removeOnItemTouchListener(mItemSlideHelper);
            mItemSlideHelper = null;
        }
    }

    public void setOnDeleteClickListener(OnDeleteClickListener OnDelete) {
        this.OndeleteClickListener = OnDelete;
    }

    public interface OnDeleteClickListener{
        void onDeleteClick(int position,BankListBean.ResultBean item);
    }
}
