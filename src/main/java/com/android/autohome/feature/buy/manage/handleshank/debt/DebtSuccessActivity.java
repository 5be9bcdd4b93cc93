/*
 * Shows a result screen whose message and rtvJixu label come from two launch extras, then closes
 * with a result code the caller can branch on. Launch starts it for result with request code 100,
 * and initView reads the extras and picks the texts. Every exit sets a result before baseFinish:
 * rtvJixu returns RESULT_OK, while the title-bar back area, rtvFanhui and the hardware back key
 * return 100.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.flyco.roundview.RoundTextView;

public class DebtSuccessActivity extends BaseActivity {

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
    @BindView(R.id.rtv_jixu)
    RoundTextView rtvJixu;
    @BindView(R.id.rtv_fanhui)
    RoundTextView rtvFanhui;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    /**
     * Copied from the isActivation extra in initView. It stays false when the extra is absent.
     */
    private boolean isActivation = false;

    /**
     * The caller receives the outcome in onActivityResult under request code 100. A null mStatus
     * selects the isActivation branch in initView.
     */
    public static void Launch(Activity a, boolean isActivation, String mStatus) {
        Intent intent = new Intent(a, DebtSuccessActivity.class);
        intent.putExtra("isActivation", isActivation);
        intent.putExtra("mStatus", mStatus);
        a.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.xinzengshebei));
        Intent intent = getIntent();
        isActivation = intent.getBooleanExtra("isActivation", false);
        String mStatus = intent.getStringExtra("mStatus");
        // TextUtils.isEmpty counts both null and "" as empty, so a missing extra and an empty
        // string take this branch.
        if (TextUtils.isEmpty(mStatus)) {
            if (isActivation) {
                tvMessage.setText(R.string.shebeijihuochenggong);
                rtvJixu.setText(R.string.jixusaomajihuo);
            } else {
                tvMessage.setText(R.string.xinzengshebeichenggong);
                rtvJixu.setText(R.string.jixusaomaxinzeng);
            }
        }else {
            // Only "share" and "shareJihuo" are matched, and both give rtvJixu the same label. Any
            // other non-empty mStatus leaves tvMessage and rtvJixu with their layout texts.
            if (mStatus.equals("share")){
                tvMessage.setText(R.string.shebeijiesuochenggong);
                rtvJixu.setText(R.string.jixusaomajihuo);
            }else if (mStatus.equals("shareJihuo")){
                tvMessage.setText(R.string.shebeijihuochenggong);
                rtvJixu.setText(R.string.jixusaomajihuo);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_debt_success;
    }

    @OnClick({R.id.ll_left, R.id.rtv_fanhui, R.id.rtv_jixu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Uses the same code 100 as rtvFanhui and the back key, so the caller sees these
                // three exits as one outcome.
                setResult(100);
                baseFinish();
                break;
            case R.id.rtv_fanhui:
                setResult(100);
                baseFinish();
                break;
            case R.id.rtv_jixu:
                // RESULT_OK is -1, which differs from 100, so the caller can tell this button
                // apart from the other exits.
                setResult(Activity.RESULT_OK);
                baseFinish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the superclass back handling never runs and
        // this exit always reports 100.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(100);
            baseFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
