/*
 * Shows a draggable list of classes with a check image per row and keeps a single selection. The
 * list passed to the constructor is both the adapter's data and the list the click handler walks.
 * Selection therefore lives in the beans' check flags, and every tap redraws all rows from them.
 */
package com.android.autohome.feature.home.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.ClassifyListBean;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CreatClassifyAdapter extends BaseItemDraggableAdapter<ClassifyListBean.ResultBean, BaseViewHolder> {
    private  List<ClassifyListBean.ResultBean> data;
    public CreatClassifyAdapter(List<ClassifyListBean.ResultBean> data) {
        super(R.layout.item_dialog_sheet_add_to,data);
        this.data = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ClassifyListBean.ResultBean item) {
        helper.setText(R.id.tv_classify_name,item.getClasses_name());
        if (item.isIscheck()){
            helper.setImageResource(R.id.checkBox,R.mipmap.gxsb_gx);
        }else {
            helper.setImageResource(R.id.checkBox,R.mipmap.gxsb_k);
        }
           final LinearLayout ll_item= helper.getView(R.id.ll_item);
        // A new listener is set on every bind, so it captures the current item and holder.
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an unchecked row at layout position 2 sets the flag on index 2 and
                // clears it on every other index. Tapping a checked row keeps it checked.
                if (!item.isIscheck()){
                    helper.setImageResource(R.id.checkBox,R.mipmap.gxsb_gx);
                    for (int i = 0; i <data.size(); i++) {
                        if (helper.getLayoutPosition()== i){
                            data.get(i).setIscheck(true);
                        }else {
                            data.get(i).setIscheck(false);

                        }

                    }
                }
                notifyDataSetChanged();
            }
        });
    }
}
