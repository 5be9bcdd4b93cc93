/*
 * Shows cart rows as name, price, image, check state and an editable quantity, and keeps each
 * row's product bean in step with its quantity field. Each bind clears the listener left on a
 * recycled field, writes the quantity, then attaches fresh listeners for the current item. Typing
 * only updates the bean; pressing Done also posts a CustomBuildOrderAddShopCarEvent with the new
 * count. A count of zero also removes the row from the shared list.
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
import com.android.autohome.feature.buy.event.CustomBuildOrderAddShopCarEvent;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车列表
 */
public class CustomBuildShopCarAdapter extends BaseQuickAdapter<AgentCarListBean.ResultBean.ProductBean, BaseViewHolder> {

    /**
     * The same list object the caller passed in. Removals made here change the caller's list too.
     */
    private List<AgentCarListBean.ResultBean.ProductBean> mCarList;

    public CustomBuildShopCarAdapter(List<AgentCarListBean.ResultBean.ProductBean> data) {

        super(R.layout.item_buy_home_shoppingcar);
        mCarList = data;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final AgentCarListBean.ResultBean.ProductBean item) {
        // The delete, add and check taps go to the adapter's item-child click listener, which
        // lives outside this class.
        helper.addOnClickListener(R.id.iv_delete, R.id.iv_add, R.id.view_check);
        CustomCircleImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_car_goodsname, item.getProduct_name());
        helper.setText(R.id.tv_car_price, "￥" + item.getProduct_price());
        //数量
        final EditText etNum = helper.getView(R.id.ed_num);
        // A recycled view still carries the watcher from its previous item. It must be removed
        // before setText, or that old watcher would write this item's count into the previous
        // bean.
        if (etNum.getTag() != null && etNum.getTag() instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) etNum.getTag());
        }

        // This runs before the new watcher is attached, so showing the stored count does not feed
        // back into the bean.
        etNum.setText("" + item.getCart_num());
        ImageUtil.loadImage(item.getProduct_main_img(), iv_icon);
        //checkbox
        helper.setChecked(R.id.checkbox, item.isCheck());
        // On Done the typed text is parsed and committed. Other IME actions are ignored.
        etNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String ed_num = etNum.getText().toString();
                    try {
                        Integer editNum = Integer.valueOf(ed_num);
                        // Typing 0 and pressing Done stores 0, posts the event with count 0, then
                        // drops the row from mCarList and animates its removal.
                        if (editNum == 0) {
                            item.setCart_num(editNum);
                            EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                            // The holder's layout position is the row index in mCarList.
                            mCarList.remove(helper.getLayoutPosition());
                            notifyItemRemoved(helper.getLayoutPosition());
                        } else {
                            item.setCart_num(editNum);
                            EventBus.getDefault().post(new CustomBuildOrderAddShopCarEvent(item.getProduct_id(), item.getCart_num(), false, true));
                        }
                    } catch (NumberFormatException e) {
                        // Text that is not an integer, such as an empty field or "abc", changes
                        // nothing and posts no event.
                        e.printStackTrace();
                    }
                }
                // Returning false lets the system's default handling of the action go ahead.
                return false;
            }
        });
        // 创建文本变化监听
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text is skipped, so clearing the field keeps the last count in the
                    // bean. Text that is not an integer shows the input-error toast instead.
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
        // The watcher is kept in the view's tag so the next bind of this recycled view can find
        // and remove it.
        etNum.setTag(textWatcher);


    }


}
