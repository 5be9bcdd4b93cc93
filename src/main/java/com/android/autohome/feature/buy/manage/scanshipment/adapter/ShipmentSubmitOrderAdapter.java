/*
 * Binds the product rows of the order-submit screen: name, price, image and an editable count.
 * Taps on the delete and add views are passed to the base adapter's child-click listener. The
 * count field writes into the row's bean as it is typed, and the Done key posts a
 * ShipmentAddShopCarEvent with the product id and new count. A non-zero count confirmed with Done
 * also redraws the whole list. The view tag holds the field's current TextWatcher, so each rebind
 * of a recycled row detaches the previous one first.
 */
package com.android.autohome.feature.buy.manage.scanshipment.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.AgentCreatOrderBean;
import com.android.autohome.feature.buy.event.ShipmentAddShopCarEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：代客下单
 * 描述:提交订单的适配器
 */
public class ShipmentSubmitOrderAdapter extends BaseQuickAdapter<AgentCreatOrderBean.ResultBean.ProductInfoBean, BaseViewHolder> {

    private BaseActivity context;

    /**
     * Stores the activity in a field; every row inflates the same order item layout.
     */
    public ShipmentSubmitOrderAdapter(BaseActivity activity) {
        super(R.layout.item_order_submit);
        this.context = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AgentCreatOrderBean.ResultBean.ProductInfoBean item) {

        helper.setText(R.id.tv_goods_name, item.getProduct_name())
                .setText(R.id.tv_price, "￥" + item.getProduct_price());

        final EditText etNum = helper.getView(R.id.ed_num);
        // Removing the previous watcher before setText keeps the count written for this item from
        // being applied to the product the recycled view showed before.
        if (etNum.getTag() instanceof TextWatcher) {
            TextWatcher tag = (TextWatcher) etNum.getTag();
            etNum.removeTextChangedListener(tag);
        }
        etNum.setText(item.getCart_num() + "");

        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_add);

        CustomCircleImageView imageView = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), imageView);

        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = etNum.getText().toString();
                    try {
                        Integer aDouble = Integer.valueOf(content);
                        // A zero count is stored and posted, but the list is not refreshed, so the
                        // row stays on screen showing 0.
                        if (aDouble == 0) {

                            item.setCart_num(aDouble);
                            EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));

                        } else {
                            item.setCart_num(aDouble);
                            EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                            // Rebinding every row re-runs this method, which swaps each field's
                            // watcher and resets its text from the bean's count.
                            notifyDataSetChanged();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // False leaves the Done action unconsumed, so the field's default handling still
                // runs.
                return false;
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // On each keystroke only the bean changes. Empty text, for example while
                    // retyping a number, is skipped.
                    if (!TextUtils.isEmpty(s.toString())) {
                        Integer aDouble = Integer.valueOf(s.toString());
                        if (aDouble == 0) {
                            item.setCart_num(aDouble);
                        } else {
                            item.setCart_num(aDouble);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Unparsable text, including numbers beyond the int range, triggers the error
                    // toast, and the bean keeps its last valid count.
                    ToastUtil.showToast(mContext.getString(R.string.shuruyichang));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etNum.addTextChangedListener(textWatcher);
        etNum.setTag(textWatcher);

    }
}
