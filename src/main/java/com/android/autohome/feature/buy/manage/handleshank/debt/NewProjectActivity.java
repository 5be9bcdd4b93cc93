/*
 * Form screen that either creates a record or edits and deletes an existing one, depending on
 * whether a non-empty debtId extra was passed. For an existing record, initView fills the three
 * text fields from the extras and shows the delete button. Otherwise it hides that button and asks
 * the server for a default name. Saving and deleting both go through OkgoNetwork callbacks that
 * post the string event "refresh_Debt" on EventBus and then finish. Saving also posts an
 * EditorDebtNameEvent with the new values, and deleting sets result 200 first.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.app.Activity;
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
import com.android.autohome.feature.buy.manage.handleshank.debt.event.EditorDebtNameEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewProjectActivity extends BaseActivity {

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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Non-empty means an existing record is being edited. The same value is sent as the id to
     * editProject and deleteDebtInfo.
     */
    private String debtId;
    private String name;
    private String phone;
    private String debtName;
    @BindView(R.id.tv_delete)
    TextView tvDelete;


    /**
     * Pass a null or empty debtId to open the form for a new record. The other three extras are
     * used only when debtId is non-empty. The caller gets the result under request code 100.
     */
    public static void Launch(Activity activity, String debtId,String name,String phone,String debtName) {
        Intent intent = new Intent(activity, NewProjectActivity.class);
        intent.putExtra("debtId",debtId);
        intent.putExtra("name",name);
        intent.putExtra("phone",phone);
        intent.putExtra("debtName",debtName);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.xinjiangongcheng);
        Intent intent = getIntent();
        debtId = intent.getStringExtra("debtId");
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        debtName = intent.getStringExtra("debtName");
        // The delete button is shown only when there is an existing record to delete.
        if (!TextUtils.isEmpty(debtId)){
            etName.setText(debtName);
            etUserName.setText(name);
            etMobile.setText(phone);
            tvDelete.setVisibility(View.VISIBLE);
        }else {
            // The default name arrives asynchronously, so etName may be filled after the screen is
            // already visible.
            getDefaultName();
            tvDelete.setVisibility(View.GONE);
        }


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_new_project;
    }

    @OnClick({R.id.ll_left, R.id.tv_ok,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_ok:
                // The values are passed in the order user name, mobile, project name, id, and each
                // text is trimmed first. For a new record the id is whatever debtId held, null or
                // empty.
                editorProject(etUserName.getText().toString().trim(),etMobile.getText().toString().trim(),etName.getText().toString().trim(),debtId);
                break;
            case R.id.tv_delete:
                deleteDev(debtId);
                break;
        }
    }

    /**
     * The network delete runs only from the dialog's OK button, so Cancel leaves the record
     * untouched.
     */
    private void deleteDev(String debtId) {
        new MessageDialog(getString(R.string.prompt), getString(R.string.queingshanchugc), getString(R.string.confirm), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        OkgoNetwork.getStatic(NewProjectActivity.this).deleteDebtInfo(debtId, new BeanCallback<StringBean>(NewProjectActivity.this, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean stringBean, String s) {
                                ToastUtil.showToast(stringBean.getMsg());
                                EventBus.getDefault().post("refresh_Debt");
                                // Result 200 tells the caller the record was removed. Saving sets
                                // no result of its own.
                                setResult(200);
                                baseFinish();
                            }
                        });
                        return false;
                    }
                }).show();
    }

    /**
     * The parameter names do not follow the fields they come from. name is the user name, and
     * deptName is the text of etName.
     */
    private void editorProject(String name,String userPhone,String deptName,String id) {
        OkgoNetwork.getStatic(this).editProject(name, userPhone, deptName, id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String s) {
                // The refresh string is posted before the detailed event, so listeners for both
                // get the update before the screen closes.
                EventBus.getDefault().post("refresh_Debt");
                EditorDebtNameEvent editorDebtNameEvent = new EditorDebtNameEvent(deptName);
                editorDebtNameEvent.setuName(name);
                editorDebtNameEvent.setuPhone(userPhone);
                EventBus.getDefault().post(editorDebtNameEvent);
                ToastUtil.showToast(stringBean.getMsg());
                baseFinish();
            }
        });
    }

    private void getDefaultName() {
        // Uses a new OkgoNetwork instance rather than getStatic, and passes the literal "1"
        // through as given.
        new OkgoNetwork(this).getDefaultName("1", new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String s) {
                String result = stringBean.getResult();
                try {
                    // The server's result string is parsed as a JSON object. optString yields ""
                    // when default_name is absent, and that clears the field.
                    JSONObject jsonObject = new JSONObject(result);
                    String default_name = jsonObject.optString("default_name");
                    etName.setText(default_name);
                } catch (JSONException e) {
                    // On malformed JSON the stack trace is printed and etName keeps its current
                    // text.
                    e.printStackTrace();
                }
            }
        });
    }
}
