/*
 * Shows the details of a scanned ScanBaodanInfoBean result and uses its integer code to decide
 * which action buttons appear. The result arrives through the Launch intent. initView reads it to
 * set up the title bar, the buttons and the detail rows. Each onResume asks the server again by
 * controller serial code, and the getInfo callback repeats the same code-to-button mapping and
 * replaces the shared result field. So a later tap on the submit button routes by the newest
 * response. Clicks on the back area, the scan icon and the submit button all go through
 * onViewClicked.
 */
package com.android.autohome.feature.mine.baoxian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.ScanBaodanInfoBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;

public class MotorDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xinghao)
    TextView tvXinghao;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_xiaoshou)
    TextView tvXiaoshou;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    @BindView(R.id.tv_xianzhong)
    TextView tvXianzhong;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.ll_baodan_info)
    LinearLayout llBaodanInfo;
    @BindView(R.id.tv_submit)
    RoundTextView tvSubmit;
    @BindView(R.id.tv_look_test)
    RoundTextView tvLookTest;
    /**
     * Delegate of the look-test button, captured in initView so that code 10003 can repaint its
     * background with the lock colour.
     */
    private RoundViewDelegate lookTestDelegate;
    /**
     * Current scan result: set from the intent in initView, overwritten by every successful
     * getInfo response, and read by the submit click to choose the next screen.
     */
    private ScanBaodanInfoBean.ResultBean result;
    /**
     * Serial code used for refreshing. It is taken once from the launch result's details and stays
     * null when those details are absent, which turns off the onResume refresh.
     */
    private String controller_sncode;

    /**
     * The result is stored under the "result" extra and read back in initView with
     * getSerializableExtra, so it must survive serialization. The extra must also be present,
     * because initView dereferences it without a null check.
     */
    public static void Launch(Context context, ScanBaodanInfoBean.ResultBean result) {
        Intent intent = new Intent(context, MotorDetailActivity.class);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_motor_detail;
    }

    @Override
    protected void initView(Bundle  savedInstanceState) {
        // The right-hand text button gets a label but ends hidden; only the scan icon inside
        // ll_right stays visible in the title bar.
        titleBarTitle.setText(R.string.title_dianjixiangqing);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.lishibaodan);
        titleBarRight.setVisibility(View.GONE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        llRight.setVisibility(View.VISIBLE);

        titleBarRightImg.setImageResource(R.mipmap.daifh_icon_saom);

        Intent intent = getIntent();
        result = (ScanBaodanInfoBean.ResultBean) intent.getSerializableExtra("result");
        int    code   = result.getCode();
        // Null details leave the serial code null, so onResume skips the refresh instead of
        // dereferencing missing details.
        controller_sncode = result.getDetails() != null ? result.getDetails().getController_sncode() : null;
        lookTestDelegate = tvLookTest.getDelegate();
        tvSubmit.getDelegate();
        // 10000 hides submit. 10001 shows submit with the generating label and not clickable.
        // 10002, 10012 and 10005 show it with the view-details label and clickable. 10003 shows it
        // and paints the look-test button in the lock colour. Any other code leaves the layout
        // defaults. Each listed branch makes the info block INVISIBLE, so it keeps its space.
        if (code == 10000) {
            tvSubmit.setVisibility(View.GONE);
            tvLookTest.setVisibility(View.VISIBLE);
            llBaodanInfo.setVisibility(View.INVISIBLE);
        } else if (code == 10001) {
            tvSubmit.setText(getString(R.string.baodanshengchengz));
            tvSubmit.setClickable(false);
            tvSubmit.setVisibility(View.VISIBLE);
            tvLookTest.setVisibility(View.VISIBLE);
            llBaodanInfo.setVisibility(View.INVISIBLE);
        } else if (code == 10002 || code == 10012 || code == 10005) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvLookTest.setVisibility(View.VISIBLE);
            tvSubmit.setText(getString(R.string.chakanbaodanxiangqing));
            tvSubmit.setClickable(true);
            llBaodanInfo.setVisibility(View.INVISIBLE);
        } else if (code == 10003) {
            tvSubmit.setVisibility(View.VISIBLE);
            tvLookTest.setVisibility(View.VISIBLE);
            tvLookTest.setClickable(false);
            llBaodanInfo.setVisibility(View.INVISIBLE);
            lookTestDelegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
        }
        // Whatever branch ran, the look-test button ends hidden here.
        tvLookTest.setVisibility(View.GONE);

        // Text rows are filled only when details exist; otherwise they keep their layout text.
        ScanBaodanInfoBean.ResultBean.DetailsBean details = result.getDetails();
        if (details != null) {
            tvName.setText(details.getProduct_name());
            tvXinghao.setText(details.getProduct_specs());
            tvTime.setText(details.getCreate_date());
            tvXiaoshou.setText(details.getCustomer_name());
            tvDanhao.setText(details.getInsurance_number());
            tvXianzhong.setText(details.getInsurance_name());
            tvStartTime.setText(details.getStart_time());
            tvDay.setText(details.getInsurance_limit());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the scanner or the submit form
        // closes, so the code and buttons are fetched again; a null or empty serial code skips the
        // request.
        if (!TextUtils.isEmpty(controller_sncode)) {
            getInfo(controller_sncode);
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_submit, R.id.tv_look_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // The scanner is opened with mode "1"; that value is read by ScannerActivity.
                String mode = "1";
                ScannerActivity.Launch(mActivity, mode);

                break;
            case R.id.tv_submit:
                // Codes 10001, 10002, 10012 and 10005 open the detail screen by the details' i_id,
                // which needs details to be non-null. Every other code, for example 10000 or
                // 10003, opens the submit form with the whole result.
                if (result.getCode() == 10001 || result.getCode() == 10002 || result.getCode() == 10012 || result.getCode() == 10005) {
                    BaoDanDetailActivity.Launch(this, result.getDetails().getI_id());
                } else {
                    InfoSubmitActivity.Launch(this, result);
                }
                break;
        }
    }

    /**
     * Requests a fresh result for the given serial code through isInsuranceMotor and redraws the
     * buttons and rows from it.
     */
    private void getInfo(String trim) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.isInsuranceMotor(trim, new BeanCallback<ScanBaodanInfoBean>(MotorDetailActivity.this, ScanBaodanInfoBean.class, false) {
            @Override
            public void onSuccess(ScanBaodanInfoBean data, String msg) {

                // Replacing the shared field makes the next submit tap follow this response rather
                // than the launch result.
                result = data.getResult();
                int    code   = result.getCode();
                // Same code-to-button mapping as in initView, so a change to one must be copied to
                // the other to keep launch and refresh consistent.
                if (code == 10000) {
                    tvSubmit.setVisibility(View.GONE);
                    tvLookTest.setVisibility(View.VISIBLE);
                    llBaodanInfo.setVisibility(View.INVISIBLE);
                } else if (code == 10001) {
                    tvSubmit.setText(getString(R.string.baodanshengchengz));
                    tvSubmit.setClickable(false);
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvLookTest.setVisibility(View.VISIBLE);
                    llBaodanInfo.setVisibility(View.INVISIBLE);
                } else if (code == 10002 || code == 10012 || code == 10005) {
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvLookTest.setVisibility(View.VISIBLE);
                    tvSubmit.setText(getString(R.string.chakanbaodanxiangqing));
                    tvSubmit.setClickable(true);
                    llBaodanInfo.setVisibility(View.INVISIBLE);
                } else if (code == 10003) {
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvLookTest.setVisibility(View.VISIBLE);
                    tvLookTest.setClickable(false);
                    llBaodanInfo.setVisibility(View.INVISIBLE);
                    lookTestDelegate.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                }
                // As in initView, the look-test button is hidden after the mapping.
                tvLookTest.setVisibility(View.GONE);

                ScanBaodanInfoBean.ResultBean.DetailsBean details = result.getDetails();
                if (details != null) {
                    tvName.setText(details.getProduct_name());
                    tvXinghao.setText(details.getProduct_specs());
                    tvTime.setText(details.getCreate_date());
                    tvXiaoshou.setText(details.getCustomer_name());
                    tvDanhao.setText(details.getInsurance_number());
                    tvXianzhong.setText(details.getInsurance_name());
                    tvStartTime.setText(details.getStart_time());
                    tvDay.setText(details.getInsurance_limit());

                }

            }
        });
    }
}
