/*
 * Displays one record passed in by Launch as an editable form and lets the user either save edits
 * or delete the record through OkgoNetwork. Launch stores the record under the "data" extra, and
 * initView reads it back, fills the name, mobile and address fields, formats the time and status
 * texts, and keeps the record's identifiers and credentials in fields. onClick sends the save
 * button to modifyData and the right title area to deleteDev, and both read those fields. When
 * either request succeeds, the screen shows the server message, posts a DebtSearchEvent with an
 * empty string and finishes.
 */
package com.android.autohome.feature.mine.debt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.DebtLIstBean;
import com.android.autohome.feature.mine.debt.event.DebtSearchEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import org.greenrobot.eventbus.EventBus;

public class ModifyInfoActivity extends BaseActivity {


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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rtv_modify)
    RoundTextView rtvModify;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;


    /**
     * These are set only in initView from the passed record, and modifyData sends them back
     * unchanged. None of them is shown or edited on screen, and did_id is also the key that
     * deleteDev sends.
     */
    private String keyhashPwd;
    private String keyhash;
    private String qrCode;
    private String did_id;
    private String debt_password;


    /**
     * 跳转
     */
    public static void Launch(Context context, DebtLIstBean.ResultBean bean) {
        // initView reads the record back with getSerializableExtra under the same "data" key, so
        // both sides must use that key.
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_info;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.xiugaixinxi);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(getString(R.string.delete_right));
        // This assumes the screen was opened through Launch; without the "data" extra, bean is
        // null and the getters below throw.
        DebtLIstBean.ResultBean bean = (DebtLIstBean.ResultBean) getIntent().getSerializableExtra("data");
        etName.setText(bean.getInstall_user_name());
        etMobile.setText(bean.getInstall_user_contact());
        etAddress.setText(bean.getInstall_user_address());
        did_id = bean.getDid_id();
        // A null or empty lock time shows the R.string.wu text instead.
        if (!TextUtils.isEmpty(bean.getCreate_lock_time())) {
            tvTime.setText(bean.getCreate_lock_time());
        } else {
            tvTime.setText(getString(R.string.wu));
        }
        // There are three cases: null or empty gives R.string.weikaiqi, "0" gives
        // R.string.yikaiqi, and any other value such as "5" gives the R.string.yishezhi_ text,
        // then "5", then a fixed suffix.
        if (!TextUtils.isEmpty(bean.getRemaining_lock_time_txt())) {
            //0表示已启用
            if (bean.getRemaining_lock_time_txt().equals("0")) {
                tvStatus.setText(getString(R.string.yikaiqi));
            } else {
                tvStatus.setText(getString(R.string.yishezhi_) + bean.getRemaining_lock_time_txt() + "天后启动");
            }
        } else {
            tvStatus.setText(getString(R.string.weikaiqi));
        }
        keyhashPwd = bean.getBluetooth_password();
        keyhash = bean.getKeyhash();
        qrCode = bean.getController_sncode();
        debt_password = bean.getDebt_password();
    }


    /**
     * Nothing is fetched here, because everything shown comes from the intent extra.
     */
    @Override
    protected void getData() {

    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.rtv_modify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // Deletion is not immediate, since deleteDev first asks for confirmation in a dialog.
            case R.id.ll_right:
                deleteDev(did_id);
                break;
            //修改
            case R.id.rtv_modify: {
                modifyData();
            }
            break;
        }
    }

    private void modifyData() {
        // The arguments go in the order name, address, mobile, then the stored identifiers, and
        // the edited texts are sent as typed with no checks here.
        new OkgoNetwork(this).editDebtDevice(etName.getText().toString(), etAddress.getText().toString(),
                etMobile.getText().toString(), did_id,
                qrCode, keyhash, keyhashPwd, debt_password, new BeanCallback<StringBean>(this, StringBean.class, true) {

                    @Override
                    public void onSuccess(StringBean bean, String info) {

                        ToastUtil.showLongToast(bean.getMsg());
                        // Any subscriber to DebtSearchEvent is told about the change before this
                        // screen closes.
                        EventBus.getDefault().post(new DebtSearchEvent(""));
                        baseFinish();
                    }
                });
    }


    private void deleteDev(String did_id) {
        new MessageDialog(getString(R.string.prompt), getString(R.string.quedingshanchudev), getString(R.string.confirm), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // mActivity is used because inside the anonymous listener "this" refers to
                        // the listener, not the activity. The did_id here is the parameter, which
                        // onClick fills from the field.
                        new OkgoNetwork(mActivity).delDebtDevice(did_id, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean bean, String info) {
                                ToastUtil.showLongToast(bean.getMsg());
                                EventBus.getDefault().post(new DebtSearchEvent(""));
                                baseFinish();
                            }
                        });
                        // Returning false lets DialogX close the dialog at once while the request
                        // carries on.
                        return false;
                    }
                }).show();
    }
}
