/*
 * Hosts two debt-device list pages in a ViewPager under a tab bar, with a search box above them.
 * initView builds one tab entity per title and one fragment per title in the same order, so the
 * tab at index i shows fragment i, then passes both lists to FragmentUtil. Pressing the keyboard's
 * search action hides the keyboard and posts a DebtSearchEvent with the trimmed box text on the
 * default EventBus, for any subscriber to act on. getEditContent lets other code read the same
 * text directly. The add button opens MineArgSettingActivity with "debt".
 */
package com.android.autohome.feature.mine.debt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.autohome.R;
import com.android.autohome.bean.TabNoIconEntity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.debt.event.DebtSearchEvent;
import com.android.autohome.feature.mine.debt.fragment.DebtHadActiveFragment;
import com.android.autohome.feature.mine.debt.fragment.DebtUnActiveFragment;
import com.android.autohome.utils.FragmentUtil;
import com.android.autohome.utils.KeyboardUtil;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 债务设备: 未激活和已激活两页, 可搜索, 可新增
 */
public class DebtNewDevActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    /**
     * Tab entities and fragments are parallel lists, so the order of titles and fragments must
     * match for the tab and the page at each index to agree.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Starts the screen from any Context, with no extras.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, DebtNewDevActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_debt_new_dev;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.debt_dev_title);
        // Two titles give two tabs: the weikaiqi title pairs with DebtUnActiveFragment and the
        // yikaiqi title with DebtHadActiveFragment.
        String[] titles = new String[]{getString(R.string.weikaiqi), getString(R.string.yikaiqi)};
        for (String title : titles) {
            mTabEntities.add(new TabNoIconEntity(title));
        }
        mFragments.add(DebtUnActiveFragment.newInstance("0"));
        mFragments.add(DebtHadActiveFragment.newInstance("1"));
        FragmentUtil.setFrigment(titles, mFragments, mViewPager, tab, getSupportFragmentManager());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true; any other action returns
                // false, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtil.hideKeyboard(DebtNewDevActivity.this);
                    // The event carries the text as it is at the moment of the search, so an empty
                    // box posts "".
                    EventBus.getDefault().post(new DebtSearchEvent(getEditContent()));
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void getData() {
    }

    /**
     * 搜索框内容, 两个列表页请求时读取
     */
    public String getEditContent() {
        // Returns "" instead of throwing when etSearch is null; otherwise it returns the text
        // without surrounding whitespace, so "  abc " gives "abc".
        return etSearch == null ? "" : etSearch.getText().toString().trim();
    }

    @Override
    @OnClick({R.id.ll_left, R.id.tv_add})
    public void onClick(View view) {
        // ll_left closes the screen through baseFinish, and tv_add opens the setting screen in
        // "debt" mode; any other id does nothing.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_add:
                MineArgSettingActivity.Launch(this, "debt");
                break;
        }
    }
}
