/*
 * Binds plain string items to rows whose only per-row work is showing or hiding a delete icon and
 * a checkbox, driven by two adapter-wide toggles. Callers flip the toggles with setShowBox or
 * setCheckShowBox and then refresh the adapter themselves, because neither toggle triggers a
 * rebind.
 */
package com.android.autohome.feature.mine.adapter;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AuthUserAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Shared by every row and false until setShowBox is first called, so new rows start with the
     * delete icon hidden, since setGone(id, false) hides a view.
     */
    private boolean isshowBox = false;
    private boolean isCheckshowBox = false;

    public AuthUserAdapter() {
        super(R.layout.item_auth_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {


        // Registers the delete icon as a child-click target, so taps reach the owner's item-child
        // click listener with this row's position.
        helper.addOnClickListener(R.id.iv_delete);

        if (isshowBox) {
            helper.setGone(R.id.iv_delete, true);
        } else {
            helper.setGone(R.id.iv_delete, false);
        }

        if (isCheckshowBox) {
            helper.setGone(R.id.checkBox, true);
        } else {
            helper.setGone(R.id.checkBox, false);
        }




    }


    public void setShowBox() {
        isshowBox = !isshowBox;
    }

    public void setCheckShowBox() {
        isCheckshowBox = !isCheckshowBox;
    }

    public boolean getCheckShowBox() {
        return isCheckshowBox;
    }


}
