/*
 * Builds a two-tab shared-device screen. initView sets the title, makes one tab entity per title
 * and one ShareDevFragment per tab, and hands titles, fragments, pager and tab layout to
 * FragmentUtil.setFrigment to connect them. The back area in the title bar closes the screen
 * through onViewClicked.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.TabNoIconEntity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.fragment.ShareDevFragment;
import com.android.autohome.utils.FragmentUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class ShareDriveActivity extends BaseActivity {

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
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    /**
     * Tab titles, filled in initView. Index i here lines up with entry i in mTabEntities and
     * mFragments.
     */
    private String[] mTitles;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    /**
     * Starts this screen with no extras.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, ShareDriveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_share_drive;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.share_device_title);
        mTitles = new String[]{getString(R.string.page_suoyou), getString(R.string.page_shexiangtou)};

        // Adds one tab entity per title in title order, so the tabs show in the same order as
        // mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabNoIconEntity(mTitles[i]));
        }
        // Fragments are added in title order. The one made with 0 sits under the first title and
        // the one made with 1 under the second.
        mFragments.add(ShareDevFragment.newInstance(0));
        mFragments.add(ShareDevFragment.newInstance(1));

        // Both lists must be complete before this call, since it pairs titles with fragments by
        // position.
        FragmentUtil.setFrigment(mTitles, mFragments, mViewPager, tab, getSupportFragmentManager());

    }

    @Override
    protected void getData() {

    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }
}
