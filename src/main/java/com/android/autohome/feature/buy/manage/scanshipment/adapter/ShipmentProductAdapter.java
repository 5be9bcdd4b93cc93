/*
 * Binds each row of the product list: name, price, main image and a quantity stepper whose number
 * field is an EditText. Quantity changes are written into the row's product bean. Stepper taps and
 * the Done key also post a ShipmentAddShopCarEvent with the product id and new count on the
 * default EventBus, while typing alone only updates the bean. Rows are recycled, so each bind
 * detaches the TextWatcher left on the field by the previous bind, found through the view's tag,
 * before attaching a new one.
 */
package com.android.autohome.feature.buy.manage.scanshipment.adapter;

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
import com.android.autohome.feature.buy.event.ShipmentAddShopCarEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.android.autohome.widget.custom.AddWidgetCustom;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * 功能：代客管理  产品列表适配器
 */
public class ShipmentProductAdapter extends BaseQuickAdapter<ProductRightBean.ResultBean.ProductBean, BaseViewHolder> {

    /**
     * Every row inflates the same item layout, and the list data is supplied to the base adapter
     * separately rather than through this constructor.
     */
    public ShipmentProductAdapter() {
        super(R.layout.item_sencod_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductRightBean.ResultBean.ProductBean item) {

        helper.setText(R.id.tv_name, item.getProduct_name())
                .setText(R.id.tv_price, "¥" + item.getProduct_price());
        CustomCircleImageView imageView = helper.getView(R.id.iv_food);
        ImageUtil.loadImage(item.getProduct_main_img(), imageView);


        AddWidgetCustom addWidget = helper.getView(R.id.addwidget);
        final EditText etNum = addWidget.getView();

        // The field is recycled with its row, so a watcher from an earlier bind would keep writing
        // into that earlier product. The tag holds it so it can be detached first. Because it is
        // removed before setData and the new one is added only at the end, any text change made
        // during setData reaches no watcher.
        if (etNum.getTag() instanceof TextWatcher) {
            TextWatcher tag = (TextWatcher) etNum.getTag();
            etNum.removeTextChangedListener(tag);
        }
        // Both callbacks take the count from the field's current text, not from the bean argument.
        // An empty or non-numeric field throws NumberFormatException, which is caught, and nothing
        // is posted.
        addWidget.setData(new AddWidgetCustom.OnAddClick() {
            @Override
            public void onAddClick(View view, ProductRightBean.ResultBean.ProductBean bean) {
                try {
                    Integer content = Integer.valueOf(etNum.getText().toString());
                    item.setCart_num(content);
                    // Stepper taps post with both flags false, while the Done key below posts with
                    // the last flag true.
                    EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, false));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubClick(ProductRightBean.ResultBean.ProductBean bean) {
                try {
                    Integer content = Integer.valueOf(etNum.getText().toString());
                    item.setCart_num(content);
                    EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, false));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }, item);


        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action commits the count: for example, text "12" stores 12 and
                // posts it. Any other action falls straight through to return false.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = etNum.getText().toString();
                    try {
                        Integer aDouble = Integer.valueOf(content);
                        // Zero and non-zero counts take the same path here: the count is stored
                        // and posted either way.
                        if (aDouble == 0) {
                            item.setCart_num(aDouble);
                            EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                        } else {
                            item.setCart_num(aDouble);
                            EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action unconsumed, so the EditText's default handling
                // for it still runs.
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
                    // Each keystroke updates only the bean and never posts. An empty field, for
                    // example after deleting the last digit, is skipped, so the bean keeps its
                    // previous count.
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
                    // Text that Integer cannot parse, such as a value beyond 2147483647, shows the
                    // input-error toast, and the bean keeps its last valid count.
                    ToastUtil.showToast(mContext.getString(R.string.shuruyichang));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etNum.addTextChangedListener(textWatcher);
        // The watcher is stored so that the next bind of this view can find and remove it.
        etNum.setTag(textWatcher);


    }
}
