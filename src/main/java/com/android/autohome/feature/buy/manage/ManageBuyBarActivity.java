/*
 * Hosts one BuyFragment, created with the "manage" argument, in the fragment_content container,
 * and is opened for a result with request code 100.
 */
package com.android.autohome.feature.buy.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.main.fragment.BuyFragment;

public class ManageBuyBarActivity extends BaseActivity {


    FragmentManager frangementmanager;
    private BuyFragment buyFragment;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;


    /**
     * Starts for a result with request code 100, so the caller's onActivityResult receives 100
     * when this screen returns.
     */
    public static void Launch(Activity context) {
        context.startActivityForResult(new Intent(context, ManageBuyBarActivity.class), 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_manage_buy_bar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        frangementmanager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = frangementmanager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);//设置切换
        // After recreation the fragment manager restores the fragment under tag "home", so it is
        // looked up first and only added when absent; this keeps a second copy from stacking in
        // the container.
        buyFragment = (BuyFragment) frangementmanager.findFragmentByTag("home");
        if (buyFragment == null) {
            buyFragment = BuyFragment.newInstance("manage");
            fragmentTransaction.add(R.id.fragment_content, buyFragment, "home");
        } else {
            // Shows the restored instance; the fade transition set above applies to either branch.
            fragmentTransaction.show(buyFragment);
        }
        fragmentTransaction.commit();//确认事务
    }




    @Override
    protected void getData() {

    }
}
