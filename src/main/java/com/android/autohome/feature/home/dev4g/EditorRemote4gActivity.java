/*
 * Shows the settings of one remote control attached to a device and lets the user rename it,
 * change its key layout, pair a camera, or delete it. Identifiers and display values arrive as
 * intent extras written by Launch and are kept in fields so each action can pass them on to the
 * next screen or to the delete request. The displayed name and key count can change later through
 * an EditorRemoteNameEvent, and the rename and key-layout actions both pass on the name as
 * currently displayed. A successful delete broadcasts refresh events and closes the screen.
 */
package com.android.autohome.feature.home.dev4g;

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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.event.EditorRemoteNameEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EditorRemote4gActivity extends BaseActivity {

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
    @BindView(R.id.tv_yk_name)
    TextView tvYkName;
    @BindView(R.id.ll_yk_name)
    LinearLayout llYkName;
    @BindView(R.id.tv_yk_number)
    TextView tvYkNumber;
    @BindView(R.id.ll_yk_number)
    LinearLayout llYkNumber;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.ll_bind_camera)
    LinearLayout llBindCamera;
    @BindView(R.id.rtv_delete)
    RoundTextView rtvDelete;
    /**
     * Values copied from the launching intent; each stays null if its extra was absent, and each
     * is passed on unchanged to follow-up screens and requests.
     */
    private String relation_id;
    private String device_id;
    private String remoteNum;
    private String telecontrol_id;
    private String telecontrol_name;
    private String key_num;
    private String ctwing_telecontrol_id;
    private String zy_type_id;
    private String deviceType;
    private String device_seria;
    private List<String> telecontrol_types;

    @Override
    protected int getLayout() {
        return R.layout.activity_editor_remote4g;
    }

    /**
     * Nothing is fetched; all content comes from intent extras and events.
     */
    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.yaokongshoubingbianji);
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        telecontrol_id = intent.getStringExtra("telecontrol_id");
        telecontrol_name = intent.getStringExtra("telecontrol_name");
        key_num = intent.getStringExtra("key_num");
        ctwing_telecontrol_id = intent.getStringExtra("ctwing_telecontrol_id");
        zy_type_id = intent.getStringExtra("zy_type_id");
        remoteNum = intent.getStringExtra("remoteNum");
        deviceType = intent.getStringExtra("deviceType");
        device_seria = intent.getStringExtra("device_seria");
        // Read back as an ArrayList of strings, the counterpart of the Serializable list that
        // Launch stores.
        telecontrol_types = intent.getStringArrayListExtra("telecontrol_types");
        tvYkName.setText(telecontrol_name);
        // The key count and a localized suffix are concatenated, so key_num "4" shows as "4"
        // followed by the jianpan string.
        tvYkNumber.setText(key_num + getString(R.string.jianpan));
        // For remote types that BleTypeUtils.noPairYk accepts, the delete button is hidden, so
        // deleteYK cannot be reached from this screen for them.
        if (BleTypeUtils.noPairYk(zy_type_id)) {
            rtvDelete.setVisibility(View.GONE);

        }
    }

    /**
     * Overrides the base class click handler and is also bound by Butterknife to the listed views.
     */
    @OnClick({R.id.ll_left, 2131297136, R.id.ll_yk_name, R.id.ll_yk_number, R.id.ll_bind_camera, R.id.rtv_delete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:

                baseFinish();
                break;
            case R.id.ll_yk_name://跳转修改遥控器页面
                // Passes the name currently displayed instead of telecontrol_name, so a rename
                // received through an event carries over.
                AddRemote4gActivity.Launch(this, relation_id, device_id, telecontrol_id, tvYkName.getText().toString(), key_num);

                break;
            case R.id.ll_yk_number://跳转选择遥控器页面
                // Passes the name as currently shown, including a name changed through
                // EditorRemoteNameEvent.
                SelectCotrollerCodeMode4gActivity.Launch(this, relation_id, device_id, "4", ctwing_telecontrol_id, telecontrol_id, tvYkName.getText().toString(), zy_type_id, remoteNum, false, deviceType, device_seria, telecontrol_types);
                break;

            case R.id.rtv_delete:
                deleteYK();
                break;
            case R.id.ll_bind_camera:
                PairCamera4gActivity.Launch(this, relation_id, device_id, telecontrol_id);
                break;
        }
    }

    private void deleteYK() {
        // The refresh events and the toast with the server message fire only on success; the
        // remote list, device info and home screens are told to reload before this screen closes.
        new OkgoNetwork(this).delTelecontrol4g(relation_id, device_id, telecontrol_id, new BeanCallback<StringBean>(EditorRemote4gActivity.this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showLongToast(bean.getMsg());
                EventBus.getDefault().post("refresh_ykList");
                EventBus.getDefault().post("Refresh_DeviceInfo");
                EventBus.getDefault().post("Refresh_HomeFragment");
                baseFinish();

            }
        });
    }

    /**
     * Every argument is stored as an extra under the same key that initView reads.
     */
    public static void Launch(Context context, String relation_id, String device_id, String telecontrol_id,
                              String telecontrol_name, String key_num, String ctwing_telecontrol_id, String zy_type_id,
                              String remoteNum, String deviceType, String device_seria, List<String> telecontrol_types) {

        Intent intent = new Intent(context, EditorRemote4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("telecontrol_id", telecontrol_id);
        intent.putExtra("telecontrol_name", telecontrol_name);
        intent.putExtra("key_num", key_num);
        intent.putExtra("ctwing_telecontrol_id", ctwing_telecontrol_id);
        intent.putExtra("zy_type_id", zy_type_id);
        intent.putExtra("remoteNum", remoteNum);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("device_seria", device_seria);
        // The cast throws ClassCastException if the given list is not Serializable, and initView
        // reads the list back as an ArrayList of strings.
        intent.putExtra("telecontrol_types", (Serializable) telecontrol_types);

        context.startActivity(intent);
    }

    @Subscribe
    public void onEvent(EditorRemoteNameEvent event) {
        if (event != null) {
            String name = event.getName();
            if (!TextUtils.isEmpty(name)) {
                tvYkName.setText(name);
            }
            String key = event.getKeyNumber();
            tvYkNumber.setText(key + getString(R.string.jianpan));
        }
    }

}
