/*
 * Binds order rows: each shows status, total count, paid amount and time, plus a nested
 * RecyclerView of the order's products drawn by ManageOrderChildAdapter. The string status picks
 * which of the two buttons rtv_hui and rtv_theme and the ll_status bar are shown and what text
 * they carry; button clicks reach the host as item child clicks, while tapping a product opens
 * AgentOrderDetailActivity for the whole order. The context passed in is used to bind the nested
 * list, launch the detail screen and read colors.
 */
package com.android.autohome.feature.buy.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ManageOrderListBean;
import com.android.autohome.feature.buy.manage.AgentOrderDetailActivity;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import java.util.List;

public class ManageOrderAdapter extends BaseQuickAdapter<ManageOrderListBean.ResultBean.ListBean, BaseViewHolder> {

    private Context context;
    public ManageOrderAdapter(Context context) {
        super(R.layout.item_order_mine);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ManageOrderListBean.ResultBean.ListBean item) {
        helper.addOnClickListener(R.id.rtv_hui, R.id.rtv_theme);

        //订单条目中的商品list
        final List<ManageOrderListBean.ResultBean.ListBean.OrderDetailBean> order_detail = item.getOrder_detail();

        RecyclerView recyclerView = helper.getView(R.id.rcv_product);
        // A new child adapter is bound on each convert, so the nested list always reflects this
        // row's order_detail.
        ManageOrderChildAdapter adapter = new ManageOrderChildAdapter();
        RecycleViewUtil.bindRecycleview(context, recyclerView, adapter);
        adapter.setNewData(order_detail);

        //点击订单商品列表中的条目跳转到订单详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product position is ignored; any product opens the same order by its id.
                AgentOrderDetailActivity.Launch(context, item.getOrder_id());
            }
        });

        //订单首行 状态
        helper.setText(R.id.tv_status, item.getStatus_text());
        //总件数
        helper.setText(R.id.tv_total_num, "共" +item.getTotal_num() + "件商品" + " " + "实付金额:");
        helper.setText(R.id.tv_total_money, item.getPay_price());
        helper.setText(R.id.tv_time, item.getAdd_time_text());

        String status = item.getStatus();

        RoundTextView rtvTheme = helper.getView(R.id.rtv_theme);
        // The first bind of a view stores the button's original stroke and text colors in its tag;
        // every bind restores them, so the gray applied for status "5" does not carry over when
        // the view is recycled for another order.
        if (rtvTheme.getTag(R.id.rtv_theme) == null) {
            rtvTheme.setTag(R.id.rtv_theme, new Object[]{rtvTheme.getDelegate().getStrokeColor(), rtvTheme.getTextColors()});
        }
        Object[] themeColors = (Object[]) rtvTheme.getTag(R.id.rtv_theme);
        rtvTheme.getDelegate().setStrokeColor((Integer) themeColors[0]);
        rtvTheme.setTextColor((ColorStateList) themeColors[1]);

        //类型 0-全部 1-待付款 2-已取消 3-待发货 4-待收货 5-已收货

        if (status.equals("1")) {//1 待付款

            // Status "1": both buttons shown, with list_cancel_order and list_pay_order.
            helper.setGone(R.id.ll_status, true);
            helper.setGone(R.id.rtv_hui, true);
            helper.setGone(R.id.rtv_theme, true);
            helper.setText(R.id.rtv_hui, R.string.list_cancel_order);
            helper.setText(R.id.rtv_theme, R.string.list_pay_order);

        }else if(status.equals("2")){

            // Statuses "2" and "3" hide the status bar and both buttons.
            helper.setGone(R.id.ll_status, false);
            helper.setGone(R.id.rtv_hui, false);
            helper.setGone(R.id.rtv_theme, false);

        }else if (status.equals("3")) {//待发货

            helper.setGone(R.id.ll_status, false);
            helper.setGone(R.id.rtv_hui, false);
            helper.setGone(R.id.rtv_theme, false);

        } else if (status.equals("4")) {//待收货

            // Status "4": rtv_theme gets list_submitl_order and rtv_hui gets chakanwuliu.
            helper.setGone(R.id.ll_status, true);
            helper.setGone(R.id.rtv_hui, true);
            helper.setGone(R.id.rtv_theme, true);
            helper.setText(R.id.rtv_theme, R.string.list_submitl_order);
            helper.setText(R.id.rtv_hui, R.string.chakanwuliu);

        } else if (status.equals("5")) {//已收货

            helper.setGone(R.id.ll_status, true);
            helper.setGone(R.id.rtv_hui, true);
            helper.setGone(R.id.rtv_theme, true);
            helper.setText(R.id.rtv_hui, R.string.chakanwuliu);
            helper.setText(R.id.rtv_theme, R.string.shenqingfapiao);

            //变灰
            rtvTheme.getDelegate().setStrokeColor(context.getResources().getColor(R.color.gray_939393));
            rtvTheme.setTextColor(context.getResources().getColor(R.color.gray_939393));

        } else {
            // Any other status hides only ll_status; button visibility and text are not set in
            // this branch.
            helper.setGone(R.id.ll_status, false);
        }
    }
}
