/*
 * Draggable list of class names, each row showing its name string and exposing edit and delete
 * areas whose clicks reach the child-click listener; the caller passes in the backing list.
 */
package com.android.autohome.feature.home.adapter;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EditorClassifyAdapter extends BaseItemDraggableAdapter<String, BaseViewHolder> {
    public EditorClassifyAdapter(List data) {
        super(R.layout.item_editor_classify, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.relativelayout_edit, R.id.relativelayout_delete);
        helper.setText(R.id.tv_name, item);
    }
}
