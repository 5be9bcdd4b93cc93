/*
 * Binds dealer order rows with status, totals, paid amount and time, and a nested product list
 * from ManageOrderChildDealerAdapter that repeats the order's pay_status_text under each product.
 * An int status, and for status 3 also the pay_status string, decide which of ll_status, rtv_hui
 * and rtv_theme are visible and which labels they carry; clicks on the two buttons reach the host
 * as item child clicks.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.DealerOrderListBean;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ManageOrderDealerAdapter extends BaseQuickAdapter<DealerOrderListBean.ResultBean, BaseViewHolder> {

    private Context context;
    public ManageOrderDealerAdapter(Context context) {
        super(R.layout.item_order_mine);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerOrderListBean.ResultBean item) {
        helper.addOnClickListener(R.id.rtv_hui, R.id.rtv_theme);

        //订单条目中的商品list
        final List<DealerOrderListBean.ResultBean.OrderDetailBean> order_detail = item.getOrder_detail();

        RecyclerView recyclerView = helper.getView(R.id.rcv_product);

        int status = item.getStatus();
        String pay_status_text = item.getPay_status_text();
        // The child adapter is rebuilt on each bind because the status text it shows is fixed per
        // order.
        ManageOrderChildDealerAdapter adapter = new ManageOrderChildDealerAdapter(pay_status_text);
        RecycleViewUtil.bindRecycleview(context, recyclerView, adapter);
        adapter.setNewData(order_detail);

        //订单首行 状态
        helper.setText(R.id.tv_status, item.getStatus_text());
        //总件数
        helper.setText(R.id.tv_total_num, "共" +item.getTotal_num() + "件商品" + " " + "实付金额:");
        helper.setText(R.id.tv_total_money, item.getPay_price());
        helper.setText(R.id.tv_time, item.getAdd_time_text());

        String pay_status = item.getPay_status();

        switch (status){
            case 1://待付款

                // Status 1: the status bar is hidden while both buttons show list_cancel_order and
                // list_pay_order.
                helper.setGone(R.id.ll_status, false);
                helper.setGone(R.id.rtv_hui, true);
                helper.setGone(R.id.rtv_theme, true);
                helper.setText(R.id.rtv_hui, R.string.list_cancel_order);
                helper.setText(R.id.rtv_theme, R.string.list_pay_order);

                break;
            case 2://已取消

                helper.setGone(R.id.ll_status, false);
                helper.setGone(R.id.rtv_hui, false);
                helper.setGone(R.id.rtv_theme, false);
                helper.setText(R.id.rtv_hui, R.string.list_cancel_order);

                break;
            case 3://待提货

                // Status 3 with pay_status "1" shows list_cancel_order and orderdetail_pay; any
                // other pay_status hides only ll_status and does not set the buttons.
                if(pay_status.equals("1")){

                    helper.setGone(R.id.ll_status, true);
                    helper.setGone(R.id.rtv_hui, true);
                    helper.setGone(R.id.rtv_theme, true);

                    helper.setText(R.id.rtv_hui, R.string.list_cancel_order);
                    helper.setText(R.id.rtv_theme, R.string.orderdetail_pay);

                }else{

                    helper.setGone(R.id.ll_status, false);

                }

                break;
            case 4://已提货

                // Status 4: only rtv_theme is shown, labelled list_submitl_order.
                helper.setGone(R.id.ll_status, true);
                helper.setGone(R.id.rtv_hui, false);
                helper.setGone(R.id.rtv_theme, true);

                helper.setText(R.id.rtv_theme, R.string.list_submitl_order);

                break;
            case 5://已收货

                // Status 5: only rtv_hui is shown, with the shenqingfapiao string.
                helper.setGone(R.id.ll_status, true);
                helper.setGone(R.id.rtv_hui, true);
                helper.setGone(R.id.rtv_theme, false);

                helper.setText(R.id.rtv_hui, R.string.shenqingfapiao);

                break;
            default:
                // Unknown statuses hide only the status bar.
                helper.setGone(R.id.ll_status, false);
                break;
        }

    }
}
