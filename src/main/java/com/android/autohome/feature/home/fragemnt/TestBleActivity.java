package com.android.autohome.feature.home.fragemnt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

/**
 * Hosts TestBleFragment in fragment_content.
 */
public class TestBleActivity extends BaseActivity {

    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    FragmentManager frangementmanager;
    private TestBleFragment testBleFragment;

    public static void Launch(Activity activity) {
        Intent intent = new Intent(activity, TestBleActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        frangementmanager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = frangementmanager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The field starts null in every new activity instance, so the first initView reuses a
        // fragment restored under the tag or adds a new one. The show branch runs for either
        // a restored fragment or a repeated initView on the same instance.
        if (testBleFragment == null) {
            testBleFragment = (TestBleFragment) frangementmanager.findFragmentByTag("home");
        }
        if (testBleFragment == null) {
            testBleFragment = TestBleFragment.newInstance();
            // The "home" tag lets the fragment be looked up later by tag.
            fragmentTransaction.add(R.id.fragment_content, testBleFragment, "home");
        } else {
            fragmentTransaction.show(testBleFragment);
        }
        // commit is asynchronous, so the fragment attaches on a later pass of the main loop.
        fragmentTransaction.commit();
    }

    @Override
    protected void getData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_test_ble;
    }
}
