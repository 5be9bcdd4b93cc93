/*
 * Screen where the user names a scene and then picks one of three criteria rows: one, location or
 * timer. Launch opens it with a bare intent, getLayout names its layout, and initView sets the
 * title. Clicks on the back row and on the three criteria rows all arrive at onViewClicked. It
 * reads the scene name field first, and for the first row and the timer row it stops with a prompt
 * toast when that name is empty.
 */
package com.android.autohome.feature.scenario;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.ToastUtil;

public class SelectCriteriaActivity extends BaseActivity {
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
    @BindView(R.id.image01)
    ImageView image01;
    @BindView(R.id.relativelayout_one)
    RelativeLayout relativelayoutOne;
    @BindView(R.id.image02)
    ImageView image02;
    @BindView(R.id.relativelayout_location)
    RelativeLayout relativelayoutLocation;
    @BindView(R.id.image03)
    ImageView image03;
    @BindView(R.id.relativelayout_timer)
    RelativeLayout relativelayoutTimer;
    @BindView(R.id.imageview_update_name)
    ImageView imageviewUpdateName;
    @BindView(R.id.edittext_scene_name)
    EditText edittextSceneName;
    @BindView(R.id.textview_filter)
    TextView textviewFilter;


    /**
     * The intent carries no extras, so no existing scene data reaches this screen.
     */
    public static void Launch(Context context ){
        context.startActivity(new Intent(context, SelectCriteriaActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_criteria;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.select_criteria_title);

    }

    @Override
    protected void getData() {

    }


    /**
     * Every id listed here must have a matching case below. The binding class attaches one
     * debounced listener to each of these four views.
     */
    @OnClick({R.id.ll_left, R.id.relativelayout_one, R.id.relativelayout_location, R.id.relativelayout_timer})
    public void onViewClicked(View view) {
        // The name is read once on every click, including back, so both guarded branches test the
        // same snapshot. TextUtils.isEmpty catches only a null or zero-length name, so a name made
        // only of spaces passes.
        String senceName = edittextSceneName.getText().toString();
        switch (view.getId()) {
            case R.id.ll_left:

                baseFinish();
                break;
            case R.id.relativelayout_one:

                // With an empty name the toast asks for one, and the return skips everything after
                // it in this handler.
                if (TextUtils.isEmpty(senceName)) {
                    ToastUtil.showToast(getString(R.string.input_scence_name));
                    return;
                }

                break;
            case R.id.relativelayout_location:

                break;
            case R.id.relativelayout_timer:

                // Same guard as the first row, using the same toast text.
                if (TextUtils.isEmpty(senceName)) {
                    ToastUtil.showToast(getString(R.string.input_scence_name));
                    return;
                }

                break;
        }
    }
}
