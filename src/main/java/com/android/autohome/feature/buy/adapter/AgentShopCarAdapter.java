/*
 * Binds shopping-cart rows: product name, price, image, check state and an editable quantity. Taps
 * on delete, add and the check area are forwarded as child clicks. Typing a quantity writes the
 * parsed number straight into the bean's cart_num. Pressing Done also posts an
 * AgentAddShopCarEvent with the product id and the new count, and a count of 0 removes the row
 * from mCarList and from the screen. Rows are recycled, so the watcher from the earlier bind is
 * kept in the EditText's tag and detached before setText.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.event.AgentAddShopCarEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车数据适配器
 */

public class AgentShopCarAdapter extends BaseQuickAdapter<AgentCarListBean.ResultBean.ProductBean, BaseViewHolder> {

    /**
     * The Done handler removes from this list by the row's layout position.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mCarList;

    public AgentShopCarAdapter(List<AgentCarListBean.ResultBean.ProductBean> mCarList) {
        super(R.layout.item_buy_home_shoppingcar);
        this.mCarList = mCarList;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentCarListBean.ResultBean.ProductBean item) {
        helper.addOnClickListener(R.id.iv_delete, R.id.iv_add, R.id.view_check);
        CustomCircleImageView ivIcon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_car_goodsname, item.getProduct_name());
        helper.setText(R.id.tv_car_price, "￥" + item.getProduct_price());

        EditText etNum = helper.getView(R.id.ed_num);
        // Detaches the watcher that an earlier bind attached to this recycled view. Without this,
        // the setText below would fire it and write this item's count into the earlier item's
        // bean.
        if (etNum.getTag() != null && etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }
        etNum.setText("" + item.getCart_num());

        ImageUtil.loadImage(item.getProduct_main_img(), ivIcon);
        helper.setChecked(R.id.checkbox, item.isCheck());

        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            //在这个地方设置点击软键盘上的按键触发的行为
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {//按了完成键
                    // A value that does not parse, such as an empty field, throws
                    // NumberFormatException, which is only printed. In that case no event is
                    // posted, and cart_num keeps whatever the watcher last wrote.
                    String num = etNum.getText().toString();
                    try {
                        Integer i = Integer.valueOf(num);
                        // Both branches store the count and post the same event; a count of 0 also
                        // drops the row. For example, entering 0 on row 2 removes index 2 from
                        // mCarList and animates that row out.
                        if (i == 0) {
                            item.setCart_num(i);
                            /**
                             * 数量更改了
                             */
                            EventBus.getDefault().post(new AgentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                            mCarList.remove(helper.getLayoutPosition());
                            notifyItemRemoved(helper.getLayoutPosition());
                        } else {
                            item.setCart_num(i);
                            /**
                             * 数量更改了
                             */
                            EventBus.getDefault().post(new AgentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (!TextUtils.isEmpty(s.toString())) {
                        Integer i = Integer.valueOf(s.toString());
                        if (i == 0) {
                            item.setCart_num(i);

                        } else {
                            item.setCart_num(i);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mContext.getString(R.string.shuruyichang));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        //监听数字变化
        etNum.addTextChangedListener(numWatcher);
        /**
         * 防止convert() 重复向edittext setText 的时候 触发onTextChanged()
         */
        etNum.setTag(numWatcher);

    }
}
