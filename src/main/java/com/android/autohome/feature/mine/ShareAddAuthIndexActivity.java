/*
 * Shows the authorization records for one device. initView reads the "device_id" extra from the
 * launching intent, and getData then requests a page of records for that device over the network.
 * Clicks on the title bar's left area, the manage label and the delete button all go to
 * onViewClicked, which tells them apart by view id; the left area closes the screen.
 */
package com.android.autohome.feature.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.AddAuthRecordBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.flyco.roundview.RoundTextView;

public class ShareAddAuthIndexActivity extends BaseActivity {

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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.rtv_delete)
    RoundTextView rtvDelete;


    /**
     * Page number sent with each record request. It starts at 1 and nothing here changes it, so
     * every request asks for page 1.
     */
    private int page = 1;
    private String device_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_share_add_auth_index;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // This is null if the launching intent carried no "device_id" extra, and it is passed to
        // the request unchanged.
        device_id = getIntent().getStringExtra("device_id");

    }

    @Override
    protected void getData() {
        getRecord();
    }

    private void getRecord() {
        // Sends the current page and device_id, so initView must have stored device_id before
        // getData runs. The callback turns the reply into an AddAuthRecordBean before onSuccess
        // receives it.
        new OkgoNetwork(this).getAuthorRecord(page, device_id, new BeanCallback<AddAuthRecordBean>(this, AddAuthRecordBean.class, true) {
            @Override
            public void onSuccess(AddAuthRecordBean beanObj, String resultMsg) {

            }
        });
    }


    @OnClick({R.id.ll_left, R.id.tv_manage, R.id.rtv_delete})
    public void onViewClicked(View view) {
        // The bound views share this one handler, so the clicked view's id selects the action.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_manage:

                break;
            case R.id.rtv_delete:
                break;
        }
    }
}
