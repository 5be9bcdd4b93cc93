/*
 * Shows a device's log screen: a title bar above two tabbed pages, LogRecordragment and
 * LogAttrFragment, paged by a ViewPager. initView reads the device from the host activity's
 * intent, builds both pages from its key hash, creates one tab entry per title and hands titles,
 * pages, pager and tab bar to FragmentUtil. The back control asks the host DriveRigActivity to
 * move to position 0.
 */
package com.android.autohome.feature.home.fragemnt;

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
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.DriveRigActivity;
import com.android.autohome.utils.FragmentUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.ArrayList;

public class DriveThreeFragment extends BaseFragment {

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
    @BindView(R.id.vp_log)
    ViewPager vpLog;
    @BindView(R.id.tab_log)
    CommonTabLayout tabLog;
    /**
     * mTitles, mFragments and mTabEntities are filled in matching order in initView, so index i of
     * each belongs to the same tab.
     */
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private  ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private DeviceInfoEntity data;


    /**
     * Arguments are an empty Bundle; the device is not passed here but read later from the
     * activity's intent.
     */
    public static DriveThreeFragment newInstance() {
        DriveThreeFragment fragment = new DriveThreeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_drive_three;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Precondition: the host activity's intent carries a DeviceInfoEntity under "data"; if it
        // is absent, data is null and the next line throws.
        data = (DeviceInfoEntity) getActivity().getIntent().getSerializableExtra("data");
        int typeId = data.getDevTypeId();

        titleBarTitle.setText(R.string.device_manager_thress_title);

        mTitles = new String[]{getString(R.string.kaiguanjilu), getString(R.string.shebeishuxing)};
        // The lists are fields that survive a rebuild of the view, so clearing them keeps a
        // repeated initView from adding duplicate pages and tabs.
        mFragments.clear();
        mTabEntities.clear();
        // typeId is passed as text, e.g. 3 becomes "3".
        mFragments.add(LogRecordragment.newInstance(data.getKeyhash(), typeId+""));
        mFragments.add(LogAttrFragment.newInstance(data.getKeyhash()));

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabNoIconEntity(mTitles[i]));

        }
        tabLog.setTabData(mTabEntities);
        FragmentUtil.setFrigment(mTitles,mFragments,vpLog,tabLog,getChildFragmentManager());

    }

    @Override
    protected void initData() {

    }

    /**
     * Precondition: the fragment is hosted by a DriveRigActivity, otherwise the cast throws
     * ClassCastException.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        ((DriveRigActivity)getActivity()).cutPos(0);
    }
}
