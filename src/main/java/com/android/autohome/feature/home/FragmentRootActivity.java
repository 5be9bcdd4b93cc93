/*
 * Hosts a single FrameLayout from activity_fragment_root. It is started through Launch with a
 * fragmentType string extra, which initView reads from the intent. getData does nothing.
 */
package com.android.autohome.feature.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

public class FragmentRootActivity extends BaseActivity {


    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;

    /**
     * The key "fragmentType" must match the one read in initView.
     */
    public static void Launch(Activity mActivity,String fragmentType) {
        Intent intent = new Intent(mActivity, FragmentRootActivity.class);
        intent.putExtra("fragmentType", fragmentType);
        mActivity.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_fragment_root;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        getIntent().getStringExtra("fragmentType");
    }

    @Override
    protected void getData() {

    }

}
