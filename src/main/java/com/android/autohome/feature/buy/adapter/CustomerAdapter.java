/*
 * Shows customers in a list grouped by the first letter of each pinyin, with a sticky letter
 * header over each group. The header id, header text and section lookup all read the list passed
 * to the constructor, so that list must hold the rows in the order they are shown.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.CustomerListBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<CustomerListBean.ResultBean, BaseViewHolder>  implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Positions from the sticky-header library are used as indexes here, so this list has to match
     * the displayed rows.
     */
    private List<CustomerListBean.ResultBean> mDataList;

    public CustomerAdapter(List<CustomerListBean.ResultBean> data) {

        super(R.layout.item_customer);
        mDataList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.ResultBean item) {

        // The display name is uname when it is present, and the nickname otherwise.
        if( TextUtils.isEmpty(item.getUname())){
            helper.setText(R.id.tv_name, item.getNickname());
        }else{
            helper.setText(R.id.tv_name, item.getUname());
        }
        helper.setText(R.id.tv_mobile, item.getPhone());
        // The mobile line is always shown.
        helper.setGone(R.id.tv_mobile, true);

        final CircleImageView ivHead = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), ivHead);
    }

    @Override
    public long getHeaderId(int position) {

        // Rows that share a first letter share a header. For example "li" and "liu" both give 'l',
        // which is 108.
        return getItemSortLetter(position).charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_im_addressbook_head_item, parent, false);
        // This is an empty anonymous subclass, because RecyclerView.ViewHolder is abstract. The
        // header needs no extra state.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.headerText);
        textView.setText(getItemSortLetter(position));
    }


    /**
     * The pinyin must not be empty, since substring(0, 1) needs at least one character.
     */
    public String getItemSortLetter(int position) {
        return  mDataList.get(position).getPinyin().substring(0, 1);
    }


    /**
     * This scans from the top and returns the first row whose pinyin starts with letter, or -1 if
     * none does. For example, with pinyins a, b, b it returns 1 for 'b'. The comparison is
     * case-sensitive.
     */
    public int getPositionForSection(char letter) {
        for (int i = 0; i < this.getItemCount(); i++) {
            if (mDataList.get(i).getPinyin().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }
}
