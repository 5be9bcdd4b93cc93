/*
 * Binds each device renewal entry to a card with device name, formatted expiry time, icon and a
 * check image, and nests a two-column grid of that device's renewal packages inside it. The nested
 * list acts as single choice: if no package is checked, the first is checked at bind time. A tap
 * clears every flag, checks the tapped package, redraws the grid and posts a refresh event on the
 * default EventBus. Package check state lives on the beans in the entry's list, so it survives
 * rebinding.
 */
package com.android.autohome.feature.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.home.adapter.Dev4gRenewalTaocanAdapter;
import com.android.autohome.feature.home.bean.Dev4gRenewalListBean;
import com.android.autohome.feature.mine.bean.Dev4gRenewalBean;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.TimeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DevRennwal4gAdapter extends BaseQuickAdapter<Dev4gRenewalBean, BaseViewHolder> {

    private Context context;

    public DevRennwal4gAdapter(Context context) {
        super(R.layout.item_device_renewal2_4g);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Dev4gRenewalBean item) {

//        是否被选中
        helper.addOnClickListener(R.id.checkbox);

//        设备名称
        helper.setText(R.id.tv_name, item.getData().getDevice().getDevice_name());

//        过期时间
        helper.setText(R.id.tv_time, TimeUtil.getStrTime31000(item.getData().getDevice_info().getExpiration_time()));

        ImageView imageView = helper.getView(R.id.iv_logo);
        ImageUtil.loadImage(item.getData().getDevice().getDevice_icon(),imageView, R.mipmap.xh_add_door);

        // The device check mark is drawn as one of two images chosen from the entry's flag, not as
        // a real checkbox.
        if (item.isCheck()) {
            helper.setImageResource(R.id.checkbox, R.mipmap.gxsb_gx);
        } else {
            helper.setImageResource(R.id.checkbox, R.mipmap.gxsb_k);
        }

        RecyclerView recyclerView = helper.getView(R.id.rcv_taocan);
        // A new inner adapter is built on every bind and attached with a 2-column grid, so the
        // click listener below always works on the current entry's list.
        Dev4gRenewalTaocanAdapter dev4gRenewalTaocanAdapter = new Dev4gRenewalTaocanAdapter();
        RecycleViewUtil.setGridView(mContext, recyclerView, 2, dev4gRenewalTaocanAdapter);
        List<Dev4gRenewalListBean.ResultBean> mRenewalData = item.getRenewalList();
        // An empty list skips the default selection, so get(0) is never called on it.
        if (mRenewalData.size() != 0) {
            // The first package is marked checked when no package is checked yet.
            boolean anyChecked = false;
            for (Dev4gRenewalListBean.ResultBean bean : mRenewalData) {
                if (bean.isCheck()) {
                    anyChecked = true;
                }
            }
            if (!anyChecked) {
                mRenewalData.get(0).setCheck(true);
            }
        }

        // The list is handed over after the default check is applied, so the first draw already
        // shows one package selected.
        dev4gRenewalTaocanAdapter.setNewData(mRenewalData);
        dev4gRenewalTaocanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // Clearing every flag before setting the tapped one keeps exactly one package
                // checked. For example, tapping position 1 of three leaves only index 1 true.
                for (int i = 0; i < mRenewalData.size(); i++) {
                    mRenewalData.get(i).setCheck(false);
                }
                mRenewalData.get(position).setCheck(true);
                dev4gRenewalTaocanAdapter.notifyDataSetChanged();


                // The event is a bare string with no payload, posted after the grid has been told
                // to redraw.
                EventBus.getDefault().post("Refresh_Renewal");

            }
        });



    }
}
