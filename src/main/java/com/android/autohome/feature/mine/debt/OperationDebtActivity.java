/*
 * Lets the user lock or unlock one debt device and shows the device's install user name, contact
 * and address; the "mode" extra chooses which. In lock mode the user picks one of two exclusive
 * options, immediate (day "0") or after a typed number of days, and confirm sends lockDebetDevice.
 * In "unlock" mode the option rows are hidden and confirm sends unLockDebetDevice. A successful
 * request goes through done, which shows the server message, posts an empty DebtSearchEvent and
 * closes the screen. If the device has no fee, lock opens DebtPayActivity instead of sending a
 * request.
 */
package com.android.autohome.feature.mine.debt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.DebtLIstBean;
import com.android.autohome.feature.mine.debt.event.DebtSearchEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 债务锁车 / 解锁: 立即锁车或若干天后锁车; 未付费的设备先去付费
 */
public class OperationDebtActivity extends BaseActivity {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.check_liji)
    CheckBox checkLiji;
    @BindView(R.id.tv_liji)
    TextView tvLiji;
    @BindView(R.id.check_custom)
    CheckBox checkCustom;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.et_day)
    EditText etDay;
    @BindView(R.id.rtv_ok)
    RoundTextView rtvOk;
    @BindView(R.id.ll_check_1)
    LinearLayout llCheck1;
    @BindView(R.id.ll_check_2)
    LinearLayout llCheck2;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.tv_custom_mes1)
    TextView tvCustomMes1;
    @BindView(R.id.tv_custom_mes2)
    TextView tvCustomMes2;

    /**
     * Device row received as the "data" extra; it is read once in initView and used for the
     * display and for the did id of each request.
     */
    private DebtLIstBean.ResultBean bean;
    /**
     * "unlock" selects unlock mode; any other value, including null, means lock.
     */
    private String mode;

    /**
     * Callers must pass a non-null bean, because initView reads its fields without a null check.
     */
    public static void Launch(Activity activity, DebtLIstBean.ResultBean bean, String mode) {
        Intent intent = new Intent(activity, OperationDebtActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_operation_debt;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bean = (DebtLIstBean.ResultBean) getIntent().getSerializableExtra("data");
        mode = getIntent().getStringExtra("mode");
        tvName.setText(bean.getInstall_user_name());
        tvMobile.setText(bean.getInstall_user_contact());
        tvAddress.setText(bean.getInstall_user_address());
        // Unlock needs no day choice, so both option rows are hidden. Lock mode starts with the
        // immediate option checked, so one option is always selected.
        if ("unlock".equals(mode)) {
            titleBarTitle.setText(R.string.debt_unlock);
            tvMessage1.setText(R.string.debt_unlock_message);
            llCheck1.setVisibility(View.GONE);
            llCheck2.setVisibility(View.GONE);
        } else {
            titleBarTitle.setText(R.string.debt_lock);
            tvMessage1.setText(R.string.debt_lock_message);
            checkLiji.setChecked(true);
        }
    }

    @Override
    protected void getData() {
    }

    @Override
    @OnClick({R.id.ll_left, R.id.rtv_ok, R.id.ll_check_1, R.id.ll_check_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // The two rows act as a radio pair: tapping one checks its box and clears the other.
            case R.id.ll_check_1:
                checkLiji.setChecked(true);
                checkCustom.setChecked(false);
                break;
            case R.id.ll_check_2:
                checkLiji.setChecked(false);
                checkCustom.setChecked(true);
                break;
            case R.id.rtv_ok:
                // Uses the same mode test as initView, so the confirm action matches the title
                // shown.
                if ("unlock".equals(mode)) {
                    unlock();
                } else {
                    lock();
                }
                break;
        }
    }

    private void lock() {
        // 锁车服务未付费: 先付费
        if (TextUtils.isEmpty(bean.getFee())) {
            DebtPayActivity.Launch(this, bean.getDid_id());
            return;
        }
        // "0" is sent when the immediate option is checked.
        String day = "0";
        if (checkCustom.isChecked()) {
            day = etDay.getText().toString().trim();
            // The custom day count must parse to a positive int. "", "0", "-3" and "abc" all show
            // the debt_input_day toast and stop, while "7" is sent as "7". The trimmed text is
            // what gets sent, not the parsed number, so " 07 " is sent as "07".
            if (TextUtils.isEmpty(day) || parseDay(day) <= 0) {
                ToastUtil.showToast(getString(R.string.debt_input_day));
                return;
            }
        }
        new OkgoNetwork(this).lockDebetDevice(bean.getDid_id(), day, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean result, String msg) {
                done(result.getMsg());
            }
        });
    }

    /**
     * Returns 0 for text that is not an int, including numbers beyond int range such as
     * "99999999999", so the caller's <= 0 test rejects them.
     */
    private int parseDay(String day) {
        try {
            return Integer.parseInt(day);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void unlock() {
        new OkgoNetwork(this).unLockDebetDevice(bean.getDid_id(), new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean result, String msg) {
                done(result.getMsg());
            }
        });
    }

    /**
     * Posting a DebtSearchEvent with an empty key lets subscribers of that event refresh with no
     * filter before this screen closes.
     */
    private void done(String msg) {
        ToastUtil.showToast(msg);
        EventBus.getDefault().post(new DebtSearchEvent(""));
        baseFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 100 with RESULT_OK closes this screen too; any other result
        // leaves it open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            baseFinish();
        }
    }
}
