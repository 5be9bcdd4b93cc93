/*
 * Inflates its own layout into itself, then wires the two buttons to read the field through
 * count(), write the new number and call the listener. setData supplies the listener, the product
 * passed back in every callback, and the starting count from the product's cart number. Typing in
 * the field changes no state and calls no listener.
 */
package com.android.autohome.widget.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.autohome.R;
import com.android.autohome.feature.buy.bean.ProductRightBean;

/**
 * Quantity control: minus, the count (editable) and plus. The buttons change the count by one
 * (never below 0) and then tell the listener.
 */
public class AddWidgetCustom extends LinearLayout {

    public interface OnAddClick {
        void onAddClick(android.view.View view, ProductRightBean.ResultBean.ProductBean goods);

        void onSubClick(ProductRightBean.ResultBean.ProductBean goods);
    }

    private final EditText mEtNum;
    private OnAddClick mListener;
    private ProductRightBean.ResultBean.ProductBean mGoods;

    public AddWidgetCustom(Context context) {
        this(context, null);
    }

    public AddWidgetCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // With attachToRoot set to true, the layout's views become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.widget_add_custom, this, true);
        mEtNum = findViewById(R.id.et_add_num);
        findViewById(R.id.iv_add_sub).setOnClickListener(v -> {
            int count = count();
            // At 0, or when the text cannot be read as a number, the minus tap does nothing and
            // the listener is not called.
            if (count > 0) {
                mEtNum.setText(String.valueOf(count - 1));
                if (mListener != null) {
                    mListener.onSubClick(mGoods);
                }
            }
        });
        findViewById(R.id.iv_add_add).setOnClickListener(v -> {
            // Text that cannot be read counts as 0, so plus then shows 1.
            mEtNum.setText(String.valueOf(count() + 1));
            if (mListener != null) {
                // The add callback also receives the tapped button view.
                mListener.onAddClick(v, mGoods);
            }
        });
    }

    private int count() {
        // Surrounding spaces are allowed. Empty text, non-numeric text and numbers outside the int
        // range all read as 0.
        String text = mEtNum.getText().toString().trim();
        try {
            return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setData(OnAddClick listener, ProductRightBean.ResultBean.ProductBean goods) {
        mListener = listener;
        mGoods = goods;
        // A null product shows 0, and the callbacks then receive null.
        mEtNum.setText(String.valueOf(goods == null ? 0 : goods.getCart_num()));
    }

    /** The count field. */
    public EditText getView() {
        return mEtNum;
    }
}
