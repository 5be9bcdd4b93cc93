/*
 * Static help page: `initView` sets its title, and any handled click closes it.
 */
package com.android.autohome.feature.home.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;

/**
 * Help page: where to find a camera's serial number.
 */
public class SeriesNumSearchActivity extends BaseActivity {
    ImageView titleBarBtnBack;
    LinearLayout llLeft;
    TextView titleBarTitle;
    TextView titleBarRight;
    ImageView titleBarRightImg;
    LinearLayout llRight;
    LinearLayout llTool;

    @Override
    protected int getLayout() {
        return R.layout.activity_series_num_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.series_num_search_title);
    }

    @Override
    protected void getData() {
    }

    /**
     * Ignores which view was clicked. Every view wired to this handler finishes the page.
     */
    public void onViewClicked(View view) {
        baseFinish();
    }
}
