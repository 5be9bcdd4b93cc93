/*
 * Lists address strings in item_string rows, painting the row that matches the address given to
 * setMyAddress red and all other rows dark grey.
 */
package com.android.autohome.feature.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.android.autohome.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BleTestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String mac="";
    public BleTestAdapter( ) {
        super(R.layout.item_string);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content,item);
        if(!TextUtils.isEmpty(mac)&&mac.equalsIgnoreCase(item)){
            helper.setTextColor(R.id.tv_content,Color.RED);
        }else{
            helper.setTextColor(R.id.tv_content,Color.parseColor("#202020"));
        }
    }

    /**
     * Only stores the address; rows change colour after the caller refreshes the adapter. Matching
     * ignores case, and an empty or null address highlights nothing.
     */
    public void setMyAddress(String address){
        mac=address;
    }
}
