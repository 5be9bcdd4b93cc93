/*
 * Binds a product row in the custom-build menu: name, price, image and an AddWidgetCustom quantity
 * stepper whose EditText holds the count. Plus and minus taps and the keyboard Done action all
 * parse that field, store it in the item's cart_num and post a CustomBuildOrderAddShopCarEvent on
 * EventBus. The stepper events pass false as the last flag and Done passes true. A TextWatcher
 * also keeps cart_num in step while typing without posting. The watcher is kept in the EditText's
 * tag so a recycled row can drop the previous item's watcher.
 */
package com.android.autohome.feature.buy.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ProductRightBean;
import com.android.autohome.feature.buy.event.CustomBuildOrderAddShopCarEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.android.autohome.widget.custom.AddWidgetCustom;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 定制二级菜单adapter
 */

public class CustomBuildProductAdapter extends BaseQuickAdapter<ProductRightBean.ResultBean.ProductBean, BaseViewHolder> {

    public CustomBuildProductAdapter() {
        super(R.layout.item_sencod_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductRightBean.ResultBean.ProductBean item) {
        helper.setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_price, "¥" + item.getProduct_price());

        final CustomCircleImageView ivFood = helper.getView(R.id.iv_food);
        ImageUtil.loadImage(item.getProduct_main_img(), ivFood);

        AddWidgetCustom addwidget = helper.getView(R.id.addwidget);

        final EditText etNum = addwidget.getView();
        // Removes the watcher left by the row's previous item, so later text changes are not
        // written into that item.
        if (etNum.getTag() != null && etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }

        // Both callbacks read the count from the field, not from goods, so they rely on the field
        // already showing the new count when the widget calls back.
        addwidget.setData(new AddWidgetCustom.OnAddClick() {
            @Override
            public void onAddClick(View view, ProductRightBean.ResultBean.ProductBean goods) {
                try {
                    // Example: the field shows 3 after a plus tap, so cart_num becomes 3 and the
                    // event carries 3. Empty or non-numeric text throws NumberFormatException,
                    // which is only logged, so no event is posted.
                    Integer numFoot = Integer.valueOf(etNum.getText().toString());
                    item.setCart_num(numFoot);
                    EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, false));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onSubClick(ProductRightBean.ResultBean.ProductBean goods) {
                try {
                    // Same parse-store-post sequence as a plus tap; the count comes from the
                    // field, not from goods.
                    Integer numFoot = Integer.valueOf(etNum.getText().toString());
                    item.setCart_num(numFoot);
                    EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, false));

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }, item);

        // On Done, the typed value is parsed, stored and posted with the last flag true. Zero and
        // non-zero take the same steps, no stock cap applies, and the row stays in the list.
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String num = etNum.getText().toString();
                    try {
                        Integer numInt = Integer.valueOf(num);
                        if (numInt == 0) {
                            item.setCart_num(numInt);
                            EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                        } else {
                            item.setCart_num(numInt);
                            EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                        }
                    } catch (NumberFormatException e) {
                        // Unparseable input is only logged, and cart_num keeps its previous value.
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the default handling of the Done action in place.
                return false;
            }
        });

        // Keeps cart_num equal to the typed number while editing; nothing is posted until Done or
        // a stepper tap.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // A cleared field is skipped, so cart_num keeps its last value.
                    if (!TextUtils.isEmpty(s.toString())) {
                        Integer numInt = Integer.valueOf(s.toString());
                        if (numInt == 0) {
                            item.setCart_num(numInt);
                        } else {
                            item.setCart_num(numInt);
                        }
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Text that is not a valid int, such as one beyond int range, shows the
                    // input-error toast.
                    ToastUtil.showToast(mContext.getString(R.string.shuruyichang));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etNum.addTextChangedListener(textWatcher);
        // Stored in the tag so the next bind of this recycled view can remove it first.
        etNum.setTag(textWatcher);
    }
}
