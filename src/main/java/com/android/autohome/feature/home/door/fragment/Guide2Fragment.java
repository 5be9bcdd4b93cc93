/*
 * Shows the second static guide page of the code-mode pager, with no setup logic.
 */
package com.android.autohome.feature.home.door.fragment;

import android.os.Bundle;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;

public class Guide2Fragment extends BaseFragment {
    @Override
    protected int getLayout() {
        return R.layout.fragment_guide2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
    }
}
