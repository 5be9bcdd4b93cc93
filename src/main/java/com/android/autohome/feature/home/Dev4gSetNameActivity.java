/*
 * Lets the user set the name and icon of a 4G device, saves them, then opens the device's main
 * screen. Launch passes type, relation id, device id and a Dev4gListData through the Intent and
 * waits for a result. initView reads these, and getData fetches the device list to suggest a
 * default name. The name and icon rows open child screens whose answers come back through
 * onActivityResult. Pressing next sends the current name and icon with editLianba4G; on success it
 * asks the home screen to refresh, opens Dev4GMainActivity and finishes with result 200.
 */
package com.android.autohome.feature.home;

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
import com.android.autohome.feature.home.bean.Dev4gListBean;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.home.door.SetDeviceNameActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.roundview.RoundTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置4G设备的名称和图标
 */
public class Dev4gSetNameActivity extends BaseActivity {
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
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_set_name)
    LinearLayout llSetName;
    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.ll_set_icon)
    LinearLayout llSetIcon;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;

    private String device_id;
    /**
     * Decides whether the device already appears in the fetched list, and is sent with device_id
     * when saving.
     */
    private String relation_id;
    private String classes_name;
    /**
     * Icon URL returned by ChangeIconActivity. It stays null until a result arrives, and in that
     * case editorDev4G sends a fixed default icon instead.
     */
    private String iconUrl;
    /**
     * Result code with which a child screen returns a new device name.
     */
    public static final int RESULT_SUCCESS = 0x00C8;
    /**
     * Passed unchanged to Dev4GMainActivity after a successful save.
     */
    private Dev4gListData data4g;

    /**
     * Request code 100 is not checked in onActivityResult. Replies are distinguished only by their
     * result code.
     */
    public static void Launch(BaseActivity activity, String deviceTypeId,String relation_id, String device_id, Dev4gListData data4g) {
        Intent intent = new Intent(activity, Dev4gSetNameActivity.class);
        intent.putExtra("device_type_id", deviceTypeId);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("data4g", data4g);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev4g_set_name;
    }

    @Override
    protected void getData() {
        // Suggests a default name from the device list and the stored device count. It overwrites
        // the name field whenever the response arrives.
        new OkgoNetwork(mActivity).Dev4GList(new BeanCallback<Dev4gListBean>(this, Dev4gListBean.class, false) {
            @Override
            public void onSuccess(Dev4gListBean data, String msg) {
                List<Dev4gListData> result = data.getResult();
                boolean unique = false;
                // Linear search for relation_id. A match means this device is already included in
                // the stored count.
                for (int i = 0; i < result.size(); i++) {
                    if(result.get(i).getRelation_id().equals(relation_id)){
                        unique = true;
                        break;
                    }
                }
                // The count is stored as a string, and a non-integer value makes Integer.valueOf
                // throw. For example, with a stored "2" an unlisted device is named the lianba
                // string plus 3, and a listed one the lianba string plus 2.
                Integer deviceCount = Integer.valueOf(PreferenceUtil.getPreference_String("DEVICE_COUNT", "0"));
                if (unique) {
                    tvDeviceName.setText(getString(R.string.lianba) + deviceCount);
                } else {
                    tvDeviceName.setText(getString(R.string.lianba) + (deviceCount + 1));
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.add_device));
        Intent intent = getIntent();
        intent.getStringExtra("device_type_id");
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        // A missing extra yields null, which the cast lets through.
        data4g = (Dev4gListData) intent.getSerializableExtra("data4g");
    }


    @Override
    @OnClick({R.id.ll_left, R.id.ll_set_name, R.id.ll_set_icon, R.id.rt_next, R.id.ll_classify})
    public void onClick(View view) {
        // The rename and icon rows pass the currently shown name to their child screens. Their
        // replies arrive in onActivityResult.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_set_name:
                SetDeviceNameActivity.Launch(this, tvDeviceName.getText().toString());
                break;
            case R.id.ll_set_icon:
                ChangeIconActivity.Launch(mActivity, tvDeviceName.getText().toString());
                break;
            case R.id.rt_next:
                editorDev4G();
                break;
        }
    }

    private void addDev4g() {
    }

    private void editorDev4G() {
        // Sends the name currently shown and the chosen icon, falling back to a fixed icon URL
        // when iconUrl is null or empty.
        new OkgoNetwork(Dev4gSetNameActivity.this).
                editLianba4G(relation_id, device_id, "3", tvDeviceName.getText().toString(),
                        TextUtils.isEmpty(iconUrl) ? "http://app-server.example/public/system/images/icon/20180417/ghtb_two.png" : iconUrl,
                        new BeanCallback<StringBean>(Dev4gSetNameActivity.this, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean data, String msg) {
                                // The refresh event is posted and the main screen opened before
                                // setResult. setResult runs before baseFinish so that the caller
                                // receives 200.
                                EventBus.getDefault().post("Refresh_HomeFragment");
                                Dev4GMainActivity.Launch(mActivity, relation_id, device_id, data4g);
                                setResult(200);
                                baseFinish();
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies without an Intent are ignored, even when their result code matches.
        if (data == null) {
            return;
        }
        // RESULT_OK carries a classification name and RESULT_SUCCESS a device name.
        // ChangeIconActivity.RESULT_CODE_ICON carries an icon URL, which is shown now and sent on
        // save.
        if (resultCode == RESULT_OK) {
            classes_name = data.getStringExtra("classes_name");
            tvClassifyName.setText(classes_name);
        } else if (resultCode == RESULT_SUCCESS) {
            String deviceName = data.getStringExtra("deviceName");
            tvDeviceName.setText(deviceName);
        } else if (resultCode == ChangeIconActivity.RESULT_CODE_ICON) {
            iconUrl = data.getStringExtra("iconUrl");
            ImageUtil.loadImage(iconUrl, ivIcon);
        }
    }
}
