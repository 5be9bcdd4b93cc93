/*
 * Search entry screen. It shows an edit box prefilled with the term passed in the "search" extra.
 * When the user submits a non-blank term, either with the keyboard's search action or the search
 * text button, it opens ShipmentSearchResultActivity with the trimmed term and closes itself. The
 * back area just closes the screen.
 */
package com.android.autohome.feature.buy.manage.scanshipment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundRelativeLayout;
import com.gyf.barlibrary.ImmersionBar;

public class ShipmentSearchActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Static entry point. The term travels under the "search" key that initView reads back; a null
     * or empty term leaves the box blank.
     */
    public static void Launch(Context context, String getsearch) {
        Intent intent = new Intent(context, ShipmentSearchActivity.class);
        intent.putExtra("search", getsearch);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sets a white status bar with dark icons and fits the content to system windows before
        // the extra is read.
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).
                statusBarColor(R.color.white).
                statusBarDarkFont(true).
                navigationBarDarkIcon(true).
                fitsSystemWindows(true).
                init();
        String search = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(search)) {
            etSearch.setText(search);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. The text is trimmed, so "  tyre  " is
                // sent as "tyre", and an all-space entry gets the prompt toast instead of a
                // launch.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String productSearch = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(productSearch)) {
                        ShipmentSearchResultActivity.Launch(ShipmentSearchActivity.this, productSearch);
                        baseFinish();
                    }else {
                        ToastUtil.showToast(getString(R.string.input_search_key));
                    }
                }

                // Returning false leaves the editor's default action handling in place, even after
                // a search was started.
                return false;
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_search;
    }

    @OnClick({R.id.ll_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Same checks as the keyboard path. The screen finishes only after a successful
            // launch, so an empty query keeps the user here to retype.
            case R.id.tv_search:
                String productSearch = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(productSearch)) {
                    ShipmentSearchResultActivity.Launch(ShipmentSearchActivity.this, productSearch);
                    baseFinish();
                }else {
                    ToastUtil.showToast(getString(R.string.input_search_key));
                }
                break;
        }
    }
}
