/*
 * Edits one customer's nickname. Launch sends the relation id and current nickname with request
 * code 100, and initView reads them back and prefills the text field. The confirm button sends the
 * trimmed text through editClient. On success it posts the string "Refresh_CustomerList" on
 * EventBus, shows the returned message, returns the text as "newNick" with RESULT_OK and finishes.
 */
package com.android.autohome.feature.buy.manage;

import android.app.Activity;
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

import org.greenrobot.eventbus.EventBus;

public class CustomerNickActivity extends BaseActivity {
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
    @BindView(R.id.rtv_ok)
    RoundTextView rtvOk;

    /**
     * Both come from the launch intent; getStringExtra gives null for any extra the caller did not
     * set.
     */
    private String agent_relation_id;
    private String nickname;

    /**
     * Needs an Activity rather than a Context because it calls startActivityForResult. The
     * caller's onActivityResult sees request code 100.
     */
    public static void Launch(Activity from, String agent_relation_id, String nickname) {
        Intent intent = new Intent(from, CustomerNickActivity.class);
        intent.putExtra("agent_relation_id", agent_relation_id);
        intent.putExtra("nickname", nickname);
        from.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_nick;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.custom_detail));
        Intent intent = getIntent();
        nickname = intent.getStringExtra("nickname");
        agent_relation_id = intent.getStringExtra("agent_relation_id");
        etName.setText(nickname);

    }

    @Override
    protected void getData() {

    }

    /**
     * The save comment refers to the rtv_ok case, which submits the edit.
     */
    @OnClick({R.id.ll_left, R.id.rtv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_ok:
                //保存提交
                chenge();
                break;
        }
    }

    /**
     * The field is trimmed when sent, so " Wang " goes out as "Wang". The success path reads and
     * trims the field again, so "newNick" matches the sent value unless the text was changed while
     * the request was running.
     */
    private void chenge() {
        OkgoNetwork.getStatic(this).editClient(agent_relation_id, etName.getText().toString().trim(),
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String message) {
                        // The plain string itself is the event; list screens subscribed to String
                        // events can compare against it to refresh.
                        EventBus.getDefault().post("Refresh_CustomerList");
                        ToastUtil.showToast(bean.getMsg());
                        Intent intent = new Intent();
                        intent.putExtra("newNick", etName.getText().toString().trim());
                        // setResult has to run before the activity finishes, or the caller
                        // receives no "newNick".
                        setResult(RESULT_OK, intent);
                        baseFinish();
                    }
                });
    }
}
