/*
 * Binds each shopping-cart product row (name, price, quantity field, attribute tags, image and
 * check state) and feeds quantity edits back into the bound item. Two listeners watch the quantity
 * EditText. A TextWatcher updates the item's cart_num as the user types and caps it at stock. The
 * keyboard Done action commits the value, posts an AddShopCarEvent on EventBus, and removes the
 * row when the quantity is zero. The watcher is kept in the EditText's tag, so a recycled row can
 * detach the previous item's watcher before the new one is added.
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
import com.android.autohome.feature.buy.bean.BuyHomeCarBean;
import com.android.autohome.feature.buy.event.AddShopCarEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyHomeShopCarAdapter extends BaseQuickAdapter<BuyHomeCarBean.ResultBean.ProductBean, BaseViewHolder> {

    /**
     * List handed to the constructor. The zero-quantity branch removes rows from it by layout
     * position, so it has to be the list whose positions this adapter shows.
     */
    private List<BuyHomeCarBean.ResultBean.ProductBean> mCarList;

    public BuyHomeShopCarAdapter(List<BuyHomeCarBean.ResultBean.ProductBean> data) {
        super(R.layout.item_buy_home_shoppingcar);
        this.mCarList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHomeCarBean.ResultBean.ProductBean item) {
        // Taps on delete, add and the check area go to the adapter's child-click listener, so the
        // hosting screen handles them rather than this class.
        helper.addOnClickListener(R.id.iv_delete, R.id.iv_add, R.id.view_check);
        //绑定数据
        CustomCircleImageView icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_car_goodsname, item.getStore_name());
        helper.setText(R.id.tv_car_price, "￥" + item.getPrice());
        EditText editText = (EditText) helper.getView(R.id.ed_num);
        // A recycled row still carries the watcher bound to its previous item. Removing it first
        // stops that watcher from writing this row's text into the previous item's cart_num.
        if (editText.getTag() != null && editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        FlowTagLayout tag = (FlowTagLayout) helper.getView(R.id.flow_layout);
        // A new tag adapter holding this item's attribute list is created on every bind.
        TagSkuCardsAdapter tagsAdapter = new TagSkuCardsAdapter(mContext, item.getArray_product_attr());
        tag.setAdapter(tagsAdapter);
        tagsAdapter.notifyDataSetChanged();
        // The field is filled after the old watcher is removed and before the new one is added at
        // the end, so this setText fires neither watcher.
        editText.setText(item.getCart_num() + "");
        ImageUtil.loadImage(item.getImage(), icon);
        helper.setChecked(R.id.checkbox, item.isCheck());

        // On Done, the typed quantity is parsed and committed. Above stock, it is clamped to stock
        // with a toast. Zero drops the row. Anything else is stored. Each branch posts product id,
        // new quantity and attribute key. Returning false keeps the default Done handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String num = editText.getText().toString();
                    try {
                        // Empty text or a number outside int range throws NumberFormatException,
                        // which is only logged, so nothing is stored or posted.
                        Integer numInt = Integer.valueOf(num);
                        // Example: with stock 5 and typed 8, a toast shows, the field and cart_num
                        // become 5, and the event carries 5.
                        if (numInt > item.getStock()) {
                            ToastUtil.showToast(mContext.getString(R.string.can_more_most_stock));
                            editText.setText(item.getStock() + "");
                            item.setCart_num(item.getStock());
                            EventBus.getDefault().post(new AddShopCarEvent(item.getProduct_id(), item.getCart_num(), item.getProduct_attr_unique(), false, true));
                        } else if (numInt == 0) {
                            item.setCart_num(numInt);
                            EventBus.getDefault().post(new AddShopCarEvent(item.getProduct_id(), item.getCart_num(), item.getProduct_attr_unique(), false, true));
                            mCarList.remove(helper.getLayoutPosition());
                            notifyItemRemoved(helper.getLayoutPosition());
                        } else {
                            item.setCart_num(numInt);
                            EventBus.getDefault().post(new AddShopCarEvent(item.getProduct_id(), item.getCart_num(), item.getProduct_attr_unique(), false, true));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        // Keeps cart_num in step while typing but posts nothing; only the Done action sends an
        // event.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // A cleared field is skipped, so cart_num keeps its last value until a number
                    // is typed.
                    if (!TextUtils.isEmpty(s.toString())) {
                        Integer numInt = Integer.valueOf(s.toString());
                        if (numInt > item.getStock()) {
                            ToastUtil.showToast(mContext.getString(R.string.can_more_most_stock));
                            // Rewriting the field re-enters this watcher with the stock value,
                            // which no longer exceeds stock and is simply stored.
                            editText.setText(item.getStock() + "");
                            item.setCart_num(item.getStock());
                        } else if (numInt == 0) {
                            item.setCart_num(numInt);
                        } else {
                            item.setCart_num(numInt);
                        }
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Text that cannot be parsed as an int, such as a number too large, shows the
                    // input-error toast.
                    ToastUtil.showToast(mContext.getString(R.string.shuruyichang));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(textWatcher);
        // Stored in the tag so the next bind of this recycled view can remove it.
        editText.setTag(textWatcher);
    }
}
