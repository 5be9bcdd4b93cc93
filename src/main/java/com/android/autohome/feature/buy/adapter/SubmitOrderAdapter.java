/*
 * Binds each product row of the order-submission list: name, price, image, a quantity field and a
 * flow layout of attribute labels. The quantity is checked twice. While the user types, the row's
 * cart_num is clamped between 1 and the item's stock. On the keyboard's done action the same clamp
 * is applied, then an AddShopCarOrderEvent and the "refresh_OrderMoney" string are posted on
 * EventBus and the list is redrawn. A non-null buy26Param swaps the editable quantity for a
 * read-only count. Each row's TextWatcher is kept in the EditText's tag so a recycled row can drop
 * it before new text is set.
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
import com.android.autohome.feature.buy.bean.Buy26DevParam;
import com.android.autohome.feature.buy.bean.OrderPageBean;
import com.android.autohome.feature.buy.event.AddShopCarOrderEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitOrderAdapter extends BaseQuickAdapter<OrderPageBean.ResultBean.ProductInfoBean, BaseViewHolder> {
    private BaseActivity context;
    private List<OrderPageBean.ResultBean.ProductInfoBean> mList;
    /**
     * Only tested for null; when present, every row shows its quantity read-only instead of the
     * editable field.
     */
    private Buy26DevParam buy26Param;

    /**
     * The list is held in mList, and only the layout goes to the base adapter, so convert runs
     * over whatever data the base adapter is later given.
     */
    public SubmitOrderAdapter(BaseActivity context, List<OrderPageBean.ResultBean.ProductInfoBean> list, Buy26DevParam buy26Param) {
        super(R.layout.item_order_submit);
        mList = list;
        this.context = context;
        this.buy26Param = buy26Param;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPageBean.ResultBean.ProductInfoBean item) {
        //数据赋值
        helper.setText(R.id.tv_goods_name, item.getStore_name());
        helper.setText(R.id.tv_price, "￥" + item.getPrice());

        // Rows are recycled, so the watcher from an earlier bind must be removed first; otherwise
        // the setText below would run it against the earlier item and overwrite that item's
        // cart_num.
        EditText ed_num = helper.getView(R.id.ed_num);
        if (ed_num.getTag() != null && ed_num.getTag() instanceof TextWatcher) {
            ed_num.removeTextChangedListener((TextWatcher) ed_num.getTag());
        }
        // For example, with cart_num 3 this hides ll_buy_number and shows "x3" in tv_num_1;
        // without buy26Param neither view's visibility is touched here.
        if (buy26Param != null) {
            helper.setGone(R.id.ll_buy_number, false);
            helper.setGone(R.id.tv_num_1, true);
            helper.setText(R.id.tv_num_1, "x" + (item.getCart_num()));
        }
        // Set while no watcher is attached (it is added at the end), so binding never triggers the
        // stock check or a toast.
        ed_num.setText(item.getCart_num() + "");

        //单个商品点击事件 加，减
        helper.addOnClickListener(R.id.iv_delete, R.id.iv_add);
        CustomCircleImageView iv_icon = helper.getView(R.id.iv_icon);
        //图片
        ImageUtil.loadImage(item.getImage(), iv_icon);

        FlowTagLayout flowTagLayout_sku = helper.getView(R.id.flow_layout);
        //数据适配
        TagSkuCardsAdapter mSkuAdapter = new TagSkuCardsAdapter(mContext, item.getArray_product_attr());
        flowTagLayout_sku.setAdapter(mSkuAdapter);
        mSkuAdapter.notifyDataSetChanged();

        ed_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the done action is handled; other actions fall through to the false return.
                if (actionId == EditorInfo.IME_ACTION_DONE) {//判断是否是“完成”
                    String result = ed_num.getText().toString();//挑出输入框中的数据
                    Integer num = null;
                    try {
                        // Empty or non-numeric text, or a value beyond int range, throws here and
                        // is only logged: no clamp, no event, no redraw.
                        num = Integer.valueOf(result);
                        // Example with stock 5: entering 8 shows a toast, writes "5" back, stores
                        // 5 and posts the event with count 5; entering 0 or -2 stores and posts 1;
                        // entering 3 stores and posts 3.
                        if (num > item.getStock()) {
                            ToastUtil.showToast(mContext.getString(R.string.can_more_most_stock));
                            // This setText re-enters the TextWatcher, which sees a value within
                            // stock and stores it again.
                            ed_num.setText(item.getStock() + "");
                            item.setCart_num(item.getStock());
                            EventBus.getDefault().post(new AddShopCarOrderEvent(item.getProduct_id(),
                                    item.getCart_num(),
                                    item.getProduct_attr_unique(),
                                    false, true));
                            notifyDataSetChanged();
                        } else if (num < 1) {
                            ToastUtil.showToast("商品数不能小于1");
                            item.setCart_num(1);
                            ed_num.setText("1");
                            EventBus.getDefault().post(new AddShopCarOrderEvent(item.getProduct_id(),
                                    item.getCart_num(),
                                    item.getProduct_attr_unique(),
                                    false, true));
                            notifyDataSetChanged();
                        } else {
                            item.setCart_num(num);
                            EventBus.getDefault().post(new AddShopCarOrderEvent(item.getProduct_id(),
                                    item.getCart_num(),
                                    item.getProduct_attr_unique(),
                                    false, true));
                            notifyDataSetChanged();
                        }
                        // Sent after whichever branch ran, so each done action with a parsable
                        // number sends this string once.
                        EventBus.getDefault().post("refresh_OrderMoney");

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // of done still runs.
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
                    // Clearing the field is ignored, so cart_num keeps its last value until a
                    // digit is typed.
                    if (!TextUtils.isEmpty(s.toString())) {
                        Integer num = Integer.valueOf(s.toString());
                        // Typing never posts an event; it only keeps the item's cart_num in range.
                        // For example, stock 5 with 12 typed gives a toast and cart_num 5.
                        if (num > item.getStock()) {//超过最大库存数
                            ToastUtil.showToast(mContext.getString(R.string.can_more_most_stock));
                            // setText from inside onTextChanged calls this watcher again with the
                            // clamped text, which then lands in the last branch.
                            ed_num.setText(item.getStock() + "");
                            item.setCart_num(item.getStock());
                        } else if (num == 0) {
                            item.setCart_num(1);
                            ed_num.setText("1");
                            ToastUtil.showToast("商品数不能小于1");
                        } else {
                            item.setCart_num(num);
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

        // Attached only after the text is set, and tagged so the next bind of this view can remove
        // it.
        ed_num.addTextChangedListener(textWatcher);
        ed_num.setTag(textWatcher);
    }
}
