/*
 * Shows team groups, each with a nested list of members. Every group bind builds a new inner
 * adapter set to that group's edit mode and gives it the group's details list. Deleting a member
 * posts a DeleteGroupUserEvent, removes the member locally and refreshes the inner list. Tapping a
 * member opens its detail screen. Group-level edit icons are left to the outer item-child
 * listener.
 */
package com.android.autohome.feature.buy.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.GroupListBean;
import com.android.autohome.feature.buy.event.DeleteGroupUserEvent;
import com.android.autohome.feature.buy.manage.CustomDetailActivity;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 管理团队列表
 */

public class CustomListGroupAdapter extends BaseQuickAdapter<GroupListBean.ResultBean, BaseViewHolder> {


    public CustomListGroupAdapter() {
        super(R.layout.item_custom_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupListBean.ResultBean item) {

        helper.setText(R.id.tv_group_name, item.getGroup_name());
        final List<GroupListBean.ResultBean.DetailsBean> details = item.getDetails();

        RecyclerView rcv = helper.getView(R.id.rcv);
        // A new inner adapter is made on each bind, because edit mode is fixed when that adapter
        // is built.
        final CustomListGroupSecondAdapter customListGroupSecondAdapter = new CustomListGroupSecondAdapter(item.isEditor());
        RecycleViewUtil.bindRecycleview(mContext, rcv, customListGroupSecondAdapter);
        customListGroupSecondAdapter.setNewData(details);

        // The inner adapter calls this for its members' delete icons, which are the only child
        // views it registers.
        customListGroupSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_delete_user){
                    GroupListBean.ResultBean.DetailsBean temp = (GroupListBean.ResultBean.DetailsBean) adapter.getItem(position);
                    // The member id is sent as a string together with the group id, before the
                    // member is removed locally.
                    EventBus.getDefault().post(new DeleteGroupUserEvent(item.getGroup_id(), temp.getUid() + ""));
                    // position is the inner list index. It is removed from the same details list
                    // given to setNewData, then the inner list is redrawn.
                    details.remove(position);
                    customListGroupSecondAdapter.notifyDataSetChanged();
                }
            }
        });
        // The member's uid, turned into a string, is what the detail screen is opened with.
        customListGroupSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroupListBean.ResultBean.DetailsBean temp = (GroupListBean.ResultBean.DetailsBean) adapter.getItem(position);
                CustomDetailActivity.Launch(mContext, temp.getUid() + "");
            }
        });

        // With BaseViewHolder.setGone, true means visible. So delete group, add member and rename
        // are shown only while the group is in edit mode.
        helper.setGone(R.id.iv_delete_group, item.isEditor());
        helper.setGone(R.id.iv_add_user, item.isEditor());
        helper.setGone(R.id.iv_editor_name, item.isEditor());
        // Taps on these three icons go to the listener set on this outer adapter.
        helper.addOnClickListener(R.id.iv_delete_group, R.id.iv_add_user, R.id.iv_editor_name);
    }
}
