/*
 * Names a just-added device and sets its icon, then saves it on the server and moves on to the
 * device's main screen. Launch puts a relation id, a device id and the device data into the intent
 * and starts the screen for result 100; initView reads them back. getData fetches the 4G device
 * list to build a default numbered name. The name and icon screens started from onClick report
 * back through onActivityResult. The finish button sends everything to editLianba4G. On success
 * the screen posts a refresh event, opens Dev4GMainActivity, returns RESULT_SUCCESS and closes.
 */
package com.android.autohome.feature.home.camera.tuya;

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
import com.android.autohome.feature.home.ChangeIconActivity;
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
 * 设备名称设置界面
 */
public class DevTuYaSetNameActivity extends BaseActivity {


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
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_set_name)
    LinearLayout llSetName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_set_icon)
    LinearLayout llSetIcon;
    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;

    //region---------------------------------跳转页面----------------------------------------------

    public static void Launch(BaseActivity mActivity, String relation_id, String device_id, Dev4gListData data4g) {
        // The caller receives RESULT_SUCCESS with request code 100 once the save succeeds.
        Intent intent = new Intent(mActivity, DevTuYaSetNameActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("data4g", data4g);
        mActivity.startActivityForResult(intent, 100);
    }


    //endregion---------------------------------跳转页面------------------------------------------

    //region------------------------------------变量---------------------------------------------

    private String iconUrl;
    private String classes_name;
    private String relation_id;
    private String device_id;
    private Dev4gListData data4g;
    /**
     * Used both as this screen's own success result and as the result code the name screen returns
     * with a deviceName extra.
     */
    public static final int RESULT_SUCCESS = 0x00C8;//200

    //endregion------------------------------------变量-----------------------------------------------


    @Override
    protected int getLayout() {
        return R.layout.activity_dev_tu_ya_set_name;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title is always the add-device text, whatever device is passed in.
        titleBarTitle.setText(getString(R.string.add_device));
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        // Kept only to be passed unchanged to Dev4GMainActivity after a successful save.
        data4g = (Dev4gListData) intent.getSerializableExtra("data4g");
    }

    @Override
    protected void getData() {
        //查询设备列表，判定设备是否在设备列表中
        new OkgoNetwork(mActivity).Dev4GList(new BeanCallback<Dev4gListBean>(this, Dev4gListBean.class, false) {
            @Override
            public void onSuccess(Dev4gListBean classBean, String msg) {
                // Linear scan that stops at the first entry whose relation id equals the one this
                // screen was launched with.
                boolean isIn = false;
                List<Dev4gListData> dev4gList = classBean.getResult();
                for (int i = 0; i < dev4gList.size(); i++) {
                    if (dev4gList.get(i).getRelation_id().equals(relation_id)) {
                        isIn = true;
                        break;
                    }
                }
                // The device count is stored as a string and defaults to "0". Integer.valueOf
                // throws if the stored text is not a number. Example: with a count of 3, a device
                // already in the list is numbered 3, and one not yet listed is numbered 4.
                Integer devCount = Integer.valueOf(PreferenceUtil.getPreference_String("DEVICE_COUNT", "0"));
                if (isIn) {
                    //如果在列表中，以当前设备数作为序号
                    tvDeviceName.setText(getString(R.string.lianba) + devCount);
                } else {
                    //如果不在列表中，序号为设备数+1
                    tvDeviceName.setText(getString(R.string.lianba) + (devCount + 1));
                }
            }
        });
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_set_name, R.id.ll_set_icon, R.id.ll_classify, R.id.rt_next})
    public void onClick(View view) {
        // Only the back, name, icon and finish ids have branches; any other bound id falls through
        // to default and does nothing.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_set_name://名称
                // Starts the editor from the name shown now; the new name comes back under
                // "deviceName" with result code RESULT_SUCCESS.
                SetDeviceNameActivity.Launch(this, tvDeviceName.getText().toString());
                break;
            case R.id.ll_set_icon://选择图标
                // The chosen address comes back under "iconUrl" with
                // ChangeIconActivity.RESULT_CODE_ICON.
                ChangeIconActivity.Launch(mActivity, tvDeviceName.getText().toString());
                break;
            case R.id.rt_next://完成按钮
                //请求编辑服务器4g设备接口
                editorDev4G();
                break;
            default:
                break;
        }
    }

    /**
     * 编辑服务器4G设备接口
     */
    private void editorDev4G() {
        // Sends whatever name the label shows at tap time, with a fixed "3" as the third argument.
        // The default icon address is used while iconUrl is null or empty, that is, until an icon
        // has been chosen.
        new OkgoNetwork(this)
                .editLianba4G(relation_id, device_id, "3", tvDeviceName.getText().toString(), TextUtils.isEmpty(iconUrl) ? "http://icons.example/public/system/images/icon/20180417/ghtb_two.png" : iconUrl,
                        new BeanCallback<StringBean>(this, StringBean.class, true) {
                            @Override
                            public void onSuccess(StringBean classBean, String msg) {
                                //修改完成发事件刷新首页列表
                                EventBus.getDefault().post("Refresh_HomeFragment");
                                // The result is set before baseFinish so the caller of Launch
                                // receives RESULT_SUCCESS when this screen closes.
                                Dev4GMainActivity.Launch(mActivity, relation_id, device_id, data4g);
                                setResult(RESULT_SUCCESS);
                                baseFinish();
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, since every branch below reads an extra from it.
        if (data != null) {
            // The request code is never checked; the three kinds of result are told apart only by
            // resultCode.
            if (resultCode == RESULT_OK) {
                classes_name = data.getStringExtra("classes_name");
                tvClassifyName.setText(classes_name);
            } else if (resultCode == RESULT_SUCCESS) {
                String deviceName = data.getStringExtra("deviceName");
                tvDeviceName.setText(deviceName);
            } else if (resultCode == ChangeIconActivity.RESULT_CODE_ICON) {
                // iconUrl is remembered so editorDev4G sends it instead of the default address.
                iconUrl = data.getStringExtra("iconUrl");
                ImageUtil.loadImage(iconUrl, ivIcon);
            }
        }
    }
}
