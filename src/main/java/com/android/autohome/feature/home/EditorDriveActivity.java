/*
 * Shows an editing screen whose tabs are built from category names fetched through the SDK, with
 * one EditorDriveFragment per tab and the title bar's right button toggling selection mode on the
 * current page. getData requests the names and, on success, rebuilds the title and fragment lists,
 * the pager adapter and the page listener. initView only prepares the title bar, so there are no
 * pages until the callback arrives. The shared position field links the pager to the button: the
 * page listener writes it and the click handler reads it to pick the fragment to toggle.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.HomeWeatherBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.HomePagerAdapter;
import com.android.autohome.feature.home.fragemnt.EditorDriveFragment;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.utils.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.alnolor.sdk.dao.ZYListener;

import java.util.ArrayList;
import java.util.List;

public class EditorDriveActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.vp)
    ViewPager vp;
    private HomePagerAdapter mAdapter;
    /**
     * Kept in step with mTitles: index i of each list describes the same tab, and both lists are
     * cleared and refilled together.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Index of the selected page; reset to 0 each time the pages are rebuilt.
     */
    private int position = 0;
    private ViewPager.OnPageChangeListener mPageListener;
    private List<HomeWeatherBean.ResultBean.ClassesBean> mList=new ArrayList<HomeWeatherBean.ResultBean.ClassesBean>();

    public static void Launch(Context context){
        context.startActivity(new Intent(context,EditorDriveActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_editor_drive;
    }

    /**
     * Only the first load shows the loading dialog; later reloads run without it.
     */
    private boolean isFirst = true;

    @Override
    protected void getData() {
        if (isFirst) {
            showLoadingDialog();
        }
        // The result arrives in this listener, which dismisses the dialog whether or not the call
        // succeeded.
        new ZYSDKManage(this).getCategoryLevelTreeNodeNames(4,null,null,null, new ZYListener.getCategoryLevelTreeNodeNameList() {
            @Override
            public void callBackTreeNodeNameList(List<String> nameList, int retcode, String message) {
                dismissDialog();
                isFirst=false;
                if (ZYerrorCodeUtils.isSuccess(EditorDriveActivity.this,retcode,message)) {
                    mTitles.clear();
                    mFragments.clear();
                    // Two fixed tabs always come first, followed by one tab per fetched name. For
                    // example, three names give five tabs with indices 0 to 4, and index 1 is the
                    // second fixed tab.
                    mTitles.add(getString(R.string.page_suoyou));
                    mTitles.add(getString(R.string.page_shexiangtou));
                    for (int j = 0; j < nameList.size(); j++) {
                        mTitles.add(nameList.get(j));
                    }
                    for (int j = 0; j < mTitles.size(); j++) {
                        // Each fragment gets its tab index and title, so the index matches its
                        // place in the pager.
                        mFragments.add(EditorDriveFragment.newInstance(j, mTitles.get(j)));
                    }
                    mAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
                    vp.setAdapter(mAdapter);
                    tlTab.setViewPager(vp);
                    position = 0;
                    titleBarRight.setText(R.string.choose);
                    // Keeping every page alive preserves each fragment's selection state when the
                    // user swipes away and back, and the title-bar text depends on that state.
                    vp.setOffscreenPageLimit(mFragments.size());
                    // Dropping the listener from an earlier load before adding the new one keeps
                    // reloads from stacking listeners on the pager.
                    vp.removeOnPageChangeListener(mPageListener);
                    mPageListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            position = i;
                            // Makes the right button's text match whether the newly shown fragment
                            // is in selection mode.
                            if (((EditorDriveFragment) mFragments.get(position)).getIsShow()) {
                                titleBarRight.setText(R.string.finish);
                            } else {
                                titleBarRight.setText(R.string.choose);
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    };
                    vp.addOnPageChangeListener(mPageListener);
                }
            }
        });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right button starts as choose, but a tap does nothing until getData has filled the
        // pages.
        titleBarTitle.setText(R.string.home_one_drive_edit_title);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.choose);

    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // pages are only present once the category list has loaded
                if (position >= mFragments.size()) {
                    break;
                }
                // Toggles selection mode on the current page, then reads the fragment's state
                // back, so the text follows whatever showAddTo decided.
                EditorDriveFragment mEditorDriveFragment = (EditorDriveFragment) mFragments.get(position);
                mEditorDriveFragment.showAddTo();
                if (mEditorDriveFragment.getIsShow()) {
                    titleBarRight.setText(R.string.finish);
                } else {
                    titleBarRight.setText(R.string.choose);
                }
                // On the second fixed tab the toggle still runs, and a toast is shown on top of
                // it.
                if(position==1){
                    ToastUtil.showToast(getString(R.string.shexiangtou_cant_classify));
                }
                break;
        }
    }
}
