/*
 * Binds each cart row: name, price, image, a checkbox and an editable count, and forwards taps on
 * the delete, add and check views to the base adapter's child-click listener. Edits to the count
 * field are written into the row's bean as they are typed. Pressing Done also posts a
 * ShipmentAddShopCarEvent with the product id and count, and a count of zero additionally drops
 * the row from the list given to the constructor. The view tag carries the field's current
 * TextWatcher, so a recycled row sheds it before being rebound.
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
import com.android.autohome.feature.buy.bean.AgentCarListBean;
import com.android.autohome.feature.buy.event.ShipmentAddShopCarEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能： 购物车全部展示，右侧有清空，中间可选择，右侧自定义增加减少
 * 描述:首页购物车方法
 */
public class ShipmentShopCarAdapter extends BaseQuickAdapter<AgentCarListBean.ResultBean.ProductBean, BaseViewHolder> {
    /**
     * The list passed to the constructor is kept so that a row can be removed from it when its
     * count is confirmed as zero.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mCarList;

    public ShipmentShopCarAdapter(List<AgentCarListBean.ResultBean.ProductBean> data) {
        super(R.layout.item_buy_home_shoppingcar);
        this.mCarList = data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AgentCarListBean.ResultBean.ProductBean item) {

        // Clicks on these child views are not handled here; the base adapter routes them to its
        // item-child click listener.
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_add)
                .addOnClickListener(R.id.view_check);
        CustomCircleImageView imageView = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_car_goodsname, item.getProduct_name());
        helper.setText(R.id.tv_car_price, "￥" + item.getProduct_price());
        final EditText etNum = helper.getView(R.id.ed_num);
        // The old watcher must go before setText below. Otherwise writing this item's count would
        // fire the watcher of whatever product the view showed before: binding a product with
        // count 3 into a recycled row would set the previous product's count to 3.
        if (etNum.getTag() instanceof TextWatcher) {
            TextWatcher tag = (TextWatcher) etNum.getTag();
            etNum.removeTextChangedListener(tag);
        }
        // Concatenating with an empty string turns the count into text. The new watcher is
        // attached only afterwards, so this write is not treated as a user edit.
        etNum.setText(item.getCart_num() + "");
        ImageUtil.loadImage(item.getProduct_main_img(), imageView);
        helper.setChecked(R.id.checkbox, item.isCheck());

        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String content = etNum.getText().toString();
                    try {
                        Integer aDouble = Integer.valueOf(content);
                        // A count of 0 removes the row. Entering 0 and pressing Done posts count 0
                        // with the last flag true, then deletes the entry at this row's layout
                        // position from mCarList and animates its removal.
                        if (aDouble == 0) {
                            item.setCart_num(aDouble);
                            EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                            mCarList.remove(helper.getLayoutPosition());
                            notifyItemRemoved(helper.getLayoutPosition());
                        } else {
                            // Any other count is stored and posted without touching the list.
                            item.setCart_num(aDouble);
                            EventBus.getDefault().post(new ShipmentAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                        }
                    } catch (NumberFormatException e) {
                        // Empty or unparsable text is only logged, and the bean and list stay as
                        // they were.
                        e.printStackTrace();
                    }
                }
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
                    if (!TextUtils.isEmpty(s.toString())) {
                        // Typing updates the bean only; nothing is posted until Done, and an empty
                        // field leaves the previous count in place.
                        Integer aDouble = Integer.valueOf(s.toString());
                        if (aDouble == 0) {
                            item.setCart_num(aDouble);
                        } else {
                            item.setCart_num(aDouble);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Non-numeric or out-of-range text shows the input-error toast on every change
                    // that leaves it unparsable.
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
