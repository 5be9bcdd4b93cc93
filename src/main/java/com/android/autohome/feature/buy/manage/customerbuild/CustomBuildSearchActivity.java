/*
 * Keyword entry screen for a self-built order search. It can open prefilled with the previous
 * keyword, and it carries a uid from its launcher to the results screen. Pressing the keyboard's
 * search action and tapping the search button both trim the text. A non-empty keyword launches
 * CustomBuildSearchResultActivity with the keyword and uid, then closes this screen. An empty one
 * only shows a toast.
 */
package com.android.autohome.feature.buy.manage.customerbuild;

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

public class CustomBuildSearchActivity extends BaseActivity {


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

    private String uid;

    @Override
    protected int getLayout() {
        return R.layout.activity_product_search;
    }

    /**
     * Plain startActivity with no result. A null or empty search leaves the input blank when the
     * screen opens.
     */
    public static void Launch(Context context, String search, String uid) {
        Intent intent = new Intent(context, CustomBuildSearchActivity.class);
        intent.putExtra("search", search);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        Intent intent = getIntent();
        String search = intent.getStringExtra("search");
        // uid is not used on this screen; it is only passed through to the results screen.
        uid = intent.getStringExtra("uid");
        if (!TextUtils.isEmpty(search)) {
            etSearch.setText(search);
        }
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is handled. Enter or done from other keyboards does
                // nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming makes whitespace-only input count as empty. For example, "  "
                    // becomes "" and gets the toast instead of a search.
                    String search = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        CustomBuildSearchResultActivity.Launch(CustomBuildSearchActivity.this, search, uid);
                        // Closing the entry screen leaves the results screen in its place rather
                        // than stacking the two.
                        baseFinish();
                    } else {
                        ToastUtil.showToast(getString(R.string.input_search_key));
                    }
                }
                // Returning false marks the action as not consumed, so the editor's default
                // handling still runs after the launch.
                return false;
            }
        });
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_search:
                // This repeats the IME path above, so a change to how a keyword is validated or
                // launched has to be made in both places.
                String search = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    CustomBuildSearchResultActivity.Launch(CustomBuildSearchActivity.this, search, uid);
                    baseFinish();
                } else {
                    ToastUtil.showToast(getString(R.string.input_search_key));
                }
                break;
        }
    }


}
