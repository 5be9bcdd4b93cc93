/*
 * Screen for choosing a customer and starting a scan for it. Tapping ll_code opens
 * GetOutCustomerListActivity for a result, and onActivityResult copies the chosen name and code
 * into tvName and tvCode. tv_scan then launches ScannerActivity with mode "7", the name and the
 * code. Preferences hold a saved code under TEST_GETOUT_API_CODE and a count per code under
 * "TEST_GETOUT" plus the code. onResume shows the count for the selected code, and switching to a
 * code other than the saved one resets the saved code's count after confirmation.
 */
package com.android.autohome.feature.test;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public class GetOutActivity extends BaseActivity {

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
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Started with startActivity, so this screen returns no result to its caller.
     */
    public static void Launch(AppCompatActivity activity) {
        Intent intent = new Intent(activity, GetOutActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText("出库");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_get_out;
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_code, R.id.tv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_code:
                GetOutCustomerListActivity.Launch(this);
                break;
            case R.id.tv_scan:

                // tvCode stays empty until a customer is chosen, so scanning is refused with a
                // toast until then.
                if (TextUtils.isEmpty(tvCode.getText().toString())) {
                    ToastUtil.showLongToast("请先选择客户");
                    return;
                }

                // The empty default means nothing has been saved yet, which leads straight to the
                // scanner below without a dialog.
                String saveCode = PreferenceUtil.getString(GetOutActivity.this, "TEST_GETOUT_API_CODE", "");
                if (!TextUtils.isEmpty(saveCode)) {
                    // Codes match ignoring case, so a saved "ab12" and a selected "AB12" go
                    // straight to the scanner.
                    if (saveCode.equalsIgnoreCase(tvCode.getText().toString())) {
                        ScannerActivity.Launch(this, "7", tvName.getText().toString(), tvCode.getText().toString());
                    } else {
                        MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), "切换经销商，已出库计数将会清零重新计数", getString(R.string.confirm), getString(R.string.cancel));
                        messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // The count is zeroed under the saved code, not the new one. With
                                // saved "A1" and selected "B2", key "TEST_GETOUTA1" becomes 0 and
                                // the scanner opens for B2. Only the OK button does this, since no
                                // cancel listener is set here.
                                PreferenceUtil.putInt(GetOutActivity.this, "TEST_GETOUT" + saveCode, 0);
                                ScannerActivity.Launch(GetOutActivity.this, "7", tvName.getText().toString(), tvCode.getText().toString());
                                return false;
                            }
                        });
                        messageDialog.show();
                    }
                } else {
                    ScannerActivity.Launch(this, "7", tvName.getText().toString(), tvCode.getText().toString());
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Android delivers onActivityResult before onResume, so after picking a customer this
        // reads the count for the new code. A stored 3 shows the count text with 3, while 0 or a
        // missing key clears the text. An empty code leaves tvMessage unchanged.
        if (!TextUtils.isEmpty(tvCode.getText().toString())) {
            int code = PreferenceUtil.getInt(this, "TEST_GETOUT" + tvCode.getText().toString(), 0);
            if (code != 0) {
                tvMessage.setText("已出库：" + code + "台");
            } else {
                tvMessage.setText("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A back press returns RESULT_CANCELED (0) and keeps the current selection. The request
        // code is not checked.
        if (resultCode != GetOutCustomerListActivity.RESULT_CODE) {
            return;
        }

        if (data == null) {
            return;
        }

        // These keys match the extras put by GetOutCustomerListActivity on item click, and the
        // values are shown as they are.
        String apiNumber = data.getStringExtra("api_number");
        String f_full_name = data.getStringExtra("f_full_name");
        tvName.setText(f_full_name);
        tvCode.setText(apiNumber);
    }

    @Override
    protected void getData() {

    }
}
