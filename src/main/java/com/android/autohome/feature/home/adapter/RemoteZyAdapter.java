/*
 * Binds each remote entry to a list row with its door name, its camera binding state and its key
 * count, and hides the editor text and arrow. It registers clicks on pairing, camera binding and
 * the edit area so the host can tell them apart.
 */
package com.android.autohome.feature.home.adapter;

import android.text.TextUtils;

import com.android.autohome.R;
import com.android.autohome.feature.home.bean.ZyRemoteListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RemoteZyAdapter extends BaseQuickAdapter<ZyRemoteListBean,BaseViewHolder> {
    public RemoteZyAdapter(){
        super(R.layout.item_lay_remote_4g);
    }
    @Override
    protected void convert(BaseViewHolder helper, ZyRemoteListBean item) {
        helper.addOnClickListener(R.id.rtv_pair,R.id.rtv_bind_camera,R.id.ll_editor);
        helper.setGone(R.id.tv_editor,false);
        helper.setGone(R.id.iv_arrow,false);
        helper.setText(R.id.tv_name,item.getDoorName());
        // Any non-empty camera id counts as bound; a null or empty id shows the unbound text.
        if(!TextUtils.isEmpty(item.getCameraId())){
            helper.setText(R.id.tv_camera_bind,R.string.yibangding_shexiangtou);
        }else{
            helper.setText(R.id.tv_camera_bind,R.string.weibangding_shexiangtou);
        }
        helper.setText(R.id.tv_key_num,item.getKeyNumber()+mContext.getString(R.string.jianpan));
    }
}
