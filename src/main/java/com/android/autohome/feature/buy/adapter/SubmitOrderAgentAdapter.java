/*
 * Binds each product row of the agent order-submission list: name, price, image and an editable
 * quantity. Typed digits are stored straight into the item's cart_num with no lower or upper
 * bound. The keyboard's done action stores the parsed number and posts an
 * AgentAddShopCarOrderEvent on EventBus, but redraws the list only when the count is non-zero. As
 * in SubmitOrderAdapter, the TextWatcher is kept in the EditText's tag so a recycled row can
 * remove it before new text is set.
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
import com.android.autohome.feature.buy.event.AgentAddShopCarOrderEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

public class SubmitOrderAgentAdapter extends BaseQuickAdapter<AgentCreatOrderBean.ResultBean.ProductInfoBean, BaseViewHolder> {
    private BaseActivity context;

    /**
     * Only the layout goes to the base adapter; convert runs over whatever data it is later given.
     */
    public SubmitOrderAgentAdapter(BaseActivity context) {
        super(R.layout.item_order_submit);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentCreatOrderBean.ResultBean.ProductInfoBean item) {
        //数据赋值
        helper.setText(R.id.tv_goods_name, item.getProduct_name());
        helper.setText(R.id.tv_price, "￥" + item.getProduct_price());

        EditText ed_num = helper.getView(R.id.ed_num);
        // Removing the earlier watcher keeps the setText below from writing this row's count into
        // the previously bound item.
        if (ed_num.getTag() != null && ed_num.getTag() instanceof TextWatcher) {
            ed_num.removeTextChangedListener((TextWatcher) ed_num.getTag());
        }
        // Set before the new watcher is attached, so binding does not feed back into cart_num.
        ed_num.setText(item.getCart_num() + "");

        //单个商品点击事件 加，减
        helper.addOnClickListener(R.id.iv_delete, R.id.iv_add);
        CustomCircleImageView iv_icon = helper.getView(R.id.iv_icon);
        //图片
        ImageUtil.loadImage(item.getProduct_main_img(), iv_icon);

        ed_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the done action is handled; anything else falls through to the false
                // return.
                if (actionId == EditorInfo.IME_ACTION_DONE) {//判断是否是“完成”
                    String result = ed_num.getText().toString();//挑出输入框中的数据
                    Integer num = null;
                    try {
                        // Empty or non-numeric text throws here and is only logged, so nothing is
                        // stored or posted.
                        num = Integer.valueOf(result);
                        // A count of 0 is stored and posted like any other value but skips
                        // notifyDataSetChanged. For example, entering 4 posts 4 and redraws, while
                        // entering 0 posts 0 with no redraw.
                        if (num == 0) {
                            item.setCart_num(num);
                            EventBus.getDefault().post(new AgentAddShopCarOrderEvent(item.getProduct_id(),
                                    item.getCart_num(),
                                    false, true));
                        } else {
                            item.setCart_num(num);
                            EventBus.getDefault().post(new AgentAddShopCarOrderEvent(item.getProduct_id(),
                                    item.getCart_num(),
                                    false, true));
                            notifyDataSetChanged();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the action unconsumed, so default done handling still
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
                    // Empty text is skipped, so cart_num keeps its last value.
                    if (!TextUtils.isEmpty(s.toString())) {
                        Integer num = Integer.valueOf(s.toString());
                        // Either branch stores the parsed number as is, so 0 or a negative value
                        // reaches cart_num; nothing is posted while typing.
                        if (num == 0) {
                            item.setCart_num(num);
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

        // Attached after the text is set, and tagged for removal on the next bind.
        ed_num.addTextChangedListener(textWatcher);
        ed_num.setTag(textWatcher);
    }
}
