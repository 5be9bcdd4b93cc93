/*
 * Adds an installer by mobile number, either typed into et_mobile or read from the scanner screen.
 * Both paths go through add, which submits the number with setToInstallers. On success, add posts
 * a customer-list refresh event and opens the nickname screen with the new relation id and user
 * name. onActivityResult closes this screen when a launched screen returns RESULT_OK. It feeds
 * scanner text back into add when the result code is 110.
 */
package com.android.autohome.feature.buy.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.common.GeneralScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.AddInstallerBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

public class AddInstallerActivity extends BaseActivity {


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
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.rtv_add)
    RoundTextView rtvAdd;
    @BindView(R.id.rl_scan)
    RelativeLayout rlScan;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_installer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title text is set in code because this layout shares the generic title bar views.
        titleBarTitle.setText(getString(R.string.add));
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.rtv_add,R.id.rl_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_add:
                // The typed number is trimmed here; scanned numbers reach add without this step.
                add(etMobile.getText().toString().trim());
                break;
            case R.id.rl_scan:
                startScan("");
                break;
        }
    }

    /**
     * Opens the scanner screen, whose text result comes back through onActivityResult with result
     * code 110; scannerType is not passed on.
     */
    private void startScan(String scannerType) {
        GeneralScannerActivity.Launch(this);
    }

    /**
     * On success, the nickname screen receives the relation id and user name from the response's
     * result object, so the response must carry a result object.
     */
    private void add(String mobile) {
        new OkgoNetwork(this).setToInstallers(mobile, new BeanCallback<AddInstallerBean>(this,AddInstallerBean.class,true) {
            @Override
            public void onSuccess(AddInstallerBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());
                // "Refresh_CustomerList" differs in case from other event strings, and EventBus
                // subscribers matching strings must compare it exactly.
                EventBus.getDefault().post("Refresh_CustomerList");
                CustomerNickActivity.Launch(AddInstallerActivity.this,bean.getResult().getAgent_relation_id(),bean.getResult().getUname());
            }
        });
    }


    /**
     * Request code 100 lets the caller receive this screen's result, including the RESULT_OK path
     * below.
     */
    public static void Launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddInstallerActivity.class),100);
    }

    /**
     * requestCode is not examined; the branch is chosen by resultCode alone, so RESULT_OK from the
     * nickname screen or any other launched screen closes this one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            baseFinish();
        } else if (resultCode == 110) {
            // result code of the scanner screen
            String scannerResult = data.getStringExtra("return_scanner_result");
            // The scanned text is submitted as the mobile number without trimming or checking, and
            // data must be non-null for result code 110.
            add(scannerResult);
        }
    }
}
