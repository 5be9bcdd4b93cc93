/*
 * Shows the products of an order being submitted, with a quantity field that writes back into each
 * product bean. It uses the same listener-swap pattern on recycled quantity fields as the cart
 * list. Typing updates the bean; Done posts a CustomBuildOrderAddShopCarEvent with the new count.
 * Unlike the cart list, a zero count keeps the row, and a non-zero count redraws the whole list.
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
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.AgentCreatOrderBean;
import com.android.autohome.feature.buy.event.CustomBuildOrderAddShopCarEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交订单
 */
public class CustomBuildSubmitOrderAdapter extends BaseQuickAdapter<AgentCreatOrderBean.ResultBean.ProductInfoBean, BaseViewHolder> {

    /**
     * The activity is stored here, but the toast text is read through the base adapter's mContext.
     */
    private BaseActivity context;

    public CustomBuildSubmitOrderAdapter(BaseActivity context) {
        super(R.layout.item_order_submit);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AgentCreatOrderBean.ResultBean.ProductInfoBean item) {


        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_price, "￥" + item.getProduct_price());
        //数量
        final EditText etNum = helper.getView(R.id.ed_num);
        // This drops the watcher a recycled view kept from its previous item, so setText below
        // cannot overwrite that item's count.
        if (etNum.getTag() != null && etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }

        // The field is filled before the new watcher is added, so binding does not write the bean
        // back.
        etNum.setText("" + item.getCart_num());

        helper.addOnClickListener(R.id.iv_delete, R.id.iv_add);
        CustomCircleImageView iv_icon = helper.getView(R.id.iv_icon);
        ImageUtil.loadImage(item.getProduct_main_img(), iv_icon);

        // On Done the field is parsed. Its value goes into the bean and then out in an event that
        // carries the product id and count.
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String ed_num = etNum.getText().toString();
                    try {
                        Integer editNum = Integer.valueOf(ed_num);
                        // For 0 the bean and event carry 0, but the row stays and no refresh is
                        // requested.
                        if (editNum == 0) {
                            item.setCart_num(editNum);
                            EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));

                        } else {
                            item.setCart_num(editNum);
                            EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                            // Every row is rebound, which also re-sends each quantity field's text
                            // from its bean.
                            notifyDataSetChanged();

                        }
                    } catch (NumberFormatException e) {
                        // A value that is not an integer is ignored with no event and no toast.
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action to the system's default handling.
                return false;
            }
        });
        // 创建文本变化监听
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text leaves the bean's last count unchanged. Text that is not an
                    // integer, for example "1a", raises the input-error toast.
                    if (!TextUtils.isEmpty(s.toString())) {

                        Integer ed_num = Integer.valueOf(s.toString());
                        if (ed_num == 0) {
                            item.setCart_num(ed_num);
                        } else {

                            item.setCart_num(ed_num);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    ToastUtil.showToast(mContext.getString(R.string.shuruyichang));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etNum.addTextChangedListener(textWatcher);
        // The watcher is stored in the view's tag so it can be removed when this view is bound
        // again.
        etNum.setTag(textWatcher);


    }


}
