/*
 * Shows a titled screen of tappable rows and dispatches every click through one onClick by view
 * id. Two rows open MineArgSettingActivity with different mode strings, one opens
 * DebtNewDevActivity, and the back row finishes the screen. The ll_jihuo row first requests
 * location permissions, then opens ScannerActivity with "5" if they are granted, or shows a
 * location popup if not.
 */
package com.android.autohome.feature.mine.debt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.widget.pop.CenterPopupLocationView;
import com.flyco.roundview.RoundLinearLayout;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 激活还是管理页面
 */

public class ActiveOrDebtActivity extends BaseActivity {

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
    @BindView(R.id.ll_jihuo)
    RoundLinearLayout llJihuo;
    @BindView(R.id.ll_debt)
    RoundLinearLayout llDebt;

    /**
     * Starts the screen with no extras, so it receives no input from the caller.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, ActiveOrDebtActivity.class));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.jihuoshebei);
    }

    /**
     * Nothing to load; the screen only navigates.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_active_or_debt;
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_jihuo, R.id.ll_debt, R.id.ll_arg_set, R.id.ll_xianwei_set})
    public void onClick(View view) {
        // There is no default branch, so an id not listed does nothing; ll_arg_set and
        // ll_xianwei_set have no field and reach this method only through @OnClick.
        switch (view.getId()) {
            case R.id.ll_arg_set:
                MineArgSettingActivity.Launch(this, "argSet");
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_jihuo:
                // RxPermissions combines the three requests into one Boolean that is true only
                // when every permission is granted, so a partial grant also leads to the popup.
                new RxPermissions(this)
                        .request("android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS")
                        .subscribe(granted -> {
                            if (granted) {
                                ScannerActivity.Launch(mActivity, "5");
                            } else {
                                showThisLocationDialog();
                            }
                        });
                break;
            case R.id.ll_debt:
                DebtNewDevActivity.Launch(this);
                break;
            case R.id.ll_xianwei_set:
                MineArgSettingActivity.Launch(this, "limitSet");
                break;
        }
    }


    //定位未允许时弹窗提示开启
    private void showThisLocationDialog() {
        // Builds a new popup on each denied request and shows it through XPopup; nothing here asks
        // for the permissions again.
        CenterPopupLocationView centerLoginPop = new CenterPopupLocationView(mActivity);
        new XPopup.Builder(this)
                .asCustom(centerLoginPop)
                .show();
    }
}
