/*
 * Renders a checklist of classes from EditorClassesListBean. Each row shows the class name and a
 * check image picked from the item's check flag. Selection state lives only in the beans, so a
 * caller changes it there and then refreshes the adapter to redraw the rows.
 */
package com.android.autohome.feature.home.adapter;

import android.content.Context;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.EditorClassesListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddDriveToBottomSheetAdapter extends BaseQuickAdapter<EditorClassesListBean, BaseViewHolder> {
    private Context context;
    public AddDriveToBottomSheetAdapter(Context context) {
        super(R.layout.item_dialog_sheet_add_to);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EditorClassesListBean item) {
        helper.setText(R.id.tv_classify_name,item.getClasses_name());
        // Both branches set the image, so a recycled row never keeps the previous item's mark.
        if (item.isCheck()){
            helper.setImageResource(R.id.checkBox,R.mipmap.gxsb_gx);
        }else {
            helper.setImageResource(R.id.checkBox,R.mipmap.gxsb_k);
        }
    }
}
