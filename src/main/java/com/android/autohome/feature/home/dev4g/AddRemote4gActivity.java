/*
 * Screen that either adds a cellular remote control or renames an existing one. Which case applies
 * depends on whether a telecontrol_id extra arrived in the launching Intent. initView reads the
 * extras into fields and sets the title and the name box. The finish button calls either addYK or
 * editorYK with the typed name. When either call succeeds, it posts refresh messages on the
 * default EventBus and closes the screen.
 */
package com.android.autohome.feature.home.dev4g;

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
import com.android.autohome.feature.home.event.EditorRemoteNameEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * description : 蜂窝版遥控器
 */
public class AddRemote4gActivity extends BaseActivity {

    /**
     * These fields are filled by AddRemote4gActivity_ViewBinding and set back to null by its
     * unbind(), so they are usable only between those two calls.
     */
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

    @BindView(R.id.rtv_finish)
    RoundTextView rtvFinish;

    private String relation_id;
    private String device_id;//设备ID
    /**
     * A non-empty value puts the screen in edit mode. Only the five-argument Launch supplies it.
     */
    private String telecontrol_id;//遥控器id
    private String telecontrol_name;
    /**
     * Used only as the second value of EditorRemoteNameEvent. It is null when the three-argument
     * Launch was used.
     */
    private String key_num;

    /**
     * Add mode: with no telecontrol_id extra, the finish button goes to addYK. telecontrol_name,
     * if given, only prefills the name box.
     */
    public static void Launch(Context context, String relation_id, String device_id, String telecontrol_name) {
        Intent intent = new Intent(context, AddRemote4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("telecontrol_name", telecontrol_name);
        context.startActivity(intent);
    }

    /**
     * Edit mode: telecontrol_id switches the title and the finish action, and key_num is sent back
     * with the new name.
     */
    public static void Launch(Context context, String relation_id, String device_id, String telecontrol_id, String telecontrol_name, String key_num) {
        Intent intent = new Intent(context, AddRemote4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("telecontrol_id", telecontrol_id);
        intent.putExtra("telecontrol_name", telecontrol_name);
        intent.putExtra("key_num", key_num);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_add_remote4g;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The add title is set first and overwritten below in edit mode, so this order must hold.
        titleBarTitle.setText(getString(R.string.tianjiayk));
        relation_id = getIntent().getStringExtra("relation_id");
        device_id = getIntent().getStringExtra("device_id");
        telecontrol_id = getIntent().getStringExtra("telecontrol_id");
        telecontrol_name = getIntent().getStringExtra("telecontrol_name");
        key_num = getIntent().getStringExtra("key_num");

        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty id both
        // mean add mode.
        if (!TextUtils.isEmpty(telecontrol_id)) {
            titleBarTitle.setText(R.string.bianjimingcheng);
        }

        if (!TextUtils.isEmpty(telecontrol_name)) {
            etName.setText(telecontrol_name);
            // Clearing focus after prefilling leaves the box unfocused until the user taps it.
            etName.clearFocus();
        }
    }

    /**
     * Nothing is loaded when the screen opens; the only network calls come from the finish button.
     */
    @Override
    protected void getData() {

    }

    @Override
    @OnClick({R.id.ll_left, R.id.rtv_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rtv_finish:
                // Hides the keyboard before the request so it is not left open when the screen
                // closes on success.
                KeyboardUtil.hideKeyboard(this);
                if (TextUtils.isEmpty(telecontrol_id)) {
                    addYK();
                } else {
                    editorYK();
                }
                break;

        }
    }

    /**
     * 编辑遥控器
     */
    private void editorYK() {
        // Sends the current text of etName with two empty strings for the trailing arguments. The
        // screen closes only in onSuccess, so after a failed call the typed name is still there.
        new OkgoNetwork(this).editTelecontrol4g(relation_id, device_id, etName.getText().toString(), telecontrol_id, "", "", new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showLongToast(bean.getMsg());
                // Subscribers match these plain strings by value, so the exact spelling is the
                // contract with them.
                EventBus.getDefault().post("refresh_ykList");
                EventBus.getDefault().post("Refresh_DeviceInfo");
                EventBus.getDefault().post("Refresh_HomeFragment");//刷新主页
                // Reads etName again when the reply arrives, so the name sent is the box's text at
                // that moment.
                EventBus.getDefault().post(new EditorRemoteNameEvent(etName.getText().toString(), key_num));
                baseFinish();
            }
        });
    }

    /**
     * 添加遥控器
     */
    private void addYK() {
        // The add request has no telecontrol_id and posts no EditorRemoteNameEvent, because there
        // is no existing key to rename.
        new OkgoNetwork(this).addTelecontrol4g(relation_id, device_id, etName.getText().toString(), new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showLongToast(bean.getMsg());
                EventBus.getDefault().post("refresh_ykList");
                EventBus.getDefault().post("Refresh_DeviceInfo");
                EventBus.getDefault().post("Refresh_HomeFragment");//刷新主页
                baseFinish();
            }
        });
    }


}
