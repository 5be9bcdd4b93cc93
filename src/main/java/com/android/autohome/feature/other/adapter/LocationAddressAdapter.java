/*
 * Displays PoiItem results as rows of title and snippet. A check mark icon appears only on the row
 * whose layout position equals the stored selected position, and never when the adapter was built
 * with status "search". Changing the selection through setThisPosition does not redraw anything,
 * so the caller must refresh the list for the mark to move.
 */
package com.android.autohome.feature.other.adapter;

import com.amap.api.services.core.PoiItem;
import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LocationAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
    /**
     * Index of the selected row. It starts at 0, so the first row shows the check mark until a
     * caller changes it.
     */
    private int thisPosition = 0;

    private String status;

    public LocationAddressAdapter(String status) {
        super(R.layout.item_location_address);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_name, item.getTitle());

        helper.setText(R.id.tv_address, item.getSnippet());

        // status must be non-null because equals is called on it. Any value other than "search"
        // enables the check mark.
        if (status.equals("search")) {
            helper.setVisible(R.id.iv_gou, false);
        } else {
            if (helper.getLayoutPosition() == getthisPosition()) {
                helper.setVisible(R.id.iv_gou, true);
            } else {
                helper.setVisible(R.id.iv_gou, false);

            }


        }
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }
}
