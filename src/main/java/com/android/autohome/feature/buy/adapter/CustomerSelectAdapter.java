/*
 * Shows a customer picker grouped by pinyin initial, with sticky letter headers and a checkbox per
 * row. Header ids, header text and section lookups all index the list given to the constructor, so
 * it must follow the displayed order.
 */
package com.android.autohome.feature.buy.adapter;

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

public class CustomerSelectAdapter extends BaseQuickAdapter<CustomerListBean.ResultBean, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * This is the list used for header and section lookups by position.
     */
    private List<CustomerListBean.ResultBean> mDataList;

    public CustomerSelectAdapter(List<CustomerListBean.ResultBean> data) {

        super(R.layout.item_customer_select);
        mDataList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.ResultBean item) {

        helper.setText(R.id.tv_name, item.getNickname());
        final CircleImageView ivHead = helper.getView(R.id.cir_head);
        ImageUtil.loadImage(item.getAvatar(), ivHead);
        // The checkbox only mirrors the bean's select flag. Changing the selection and rebinding
        // happen outside this class.
        helper.setChecked(R.id.checkbox, item.isSelect());
    }

    @Override
    public long getHeaderId(int position) {

        // The header id is the char code of the first pinyin letter, so each run of the same
        // initial gets one header.
        return getItemSortLetter(position).charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_im_addressbook_head_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.headerText);
        textView.setText(getItemSortLetter(position));
    }


    public String getItemSortLetter(int position) {
        // This needs a pinyin of at least one character.
        return mDataList.get(position).getPinyin().substring(0, 1);
    }


    /**
     * This is a linear search for the first row starting with letter, and it returns -1 when that
     * letter has no rows.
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
