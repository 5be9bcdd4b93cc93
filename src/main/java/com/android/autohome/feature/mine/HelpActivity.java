/*
 * Shows a feedback form with a phone field and a content field. When the commit button is clicked,
 * both values are sent as typed to the feedback endpoint through OkgoNetwork. On success the
 * server's message is shown as a toast and the screen closes. On any other outcome the screen
 * stays open with the input kept.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

public class HelpActivity extends BaseActivity {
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
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rt_commit)
    RoundTextView rtCommit;

    @Override
    protected int getLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle inInstance) {
        titleBarTitle.setText(R.string.home_four_feedback_title);
    }

    /**
     * Sends the values without checking them locally, so empty fields still go to the server; any
     * rejection is left to the callback's handling.
     */
    private void submit(String phone, String content) {
        OkgoNetwork.getStatic(HelpActivity.this)
                .getSubmitFeedback(phone, content, new BeanCallback<StringBean>(this, StringBean.class,
                        true) {
                    @Override
                    public void onSuccess(StringBean bean, String result) {
                        // Shows the message returned by the server instead of a fixed string.
                        ToastUtil.showToast(bean.getMsg());
                        // HelpActivity.this is needed because the bare name would resolve to the
                        // anonymous callback instead of the activity.
                        HelpActivity.this.baseFinish();
                    }
                });
    }

    /**
     * Started with startActivity, so the form returns no result to its caller.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, HelpActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_left, R.id.rt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_commit:
                // The text is read at click time, so edits made up to the tap are included.
                submit(etPhone.getText().toString(), etContent.getText().toString());
                break;
        }
    }
}
