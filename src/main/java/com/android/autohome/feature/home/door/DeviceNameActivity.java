/*
 * Lets the user name a device, choose a category and an icon, then writes those choices as device
 * attributes through ZYSDKManage and moves on to the next setup screen. getData suggests a default
 * name by counting the user's devices: the Dev4GList server list plus, when the IS_ZY_USER
 * preference is "1", the SDK device list. Name, category and icon edits come back from child
 * screens through onActivityResult and stay in fields until the next button is pressed. Next
 * either writes the attributes at once or, when isAdd is false, calls bindDev first; addDevice
 * then chains icon, category and navigation inside its success callback. A Wi-Fi key hash from a
 * sticky EventBus event causes the name to be written to that second device as well.
 */
package com.android.autohome.feature.home.door;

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
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.ChangeIconActivity;
import com.android.autohome.feature.home.bean.Dev4gListBean;
import com.android.autohome.feature.home.event.BleA4WifikeyhashEvent;
import com.android.autohome.feature.home.event.RefreshBlePwdEvent;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.BleTypeUtils;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.CategoryLevelTreeNode;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceNameActivity extends BaseActivity {

    /**
     * Bound fields are filled by DeviceNameActivity_ViewBinding; they are null before binding and
     * again after unbind.
     */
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
    @BindView(R.id.ll_classify)
    LinearLayout llClassify;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_set_name)
    LinearLayout llSetName;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ll_set_icon)
    LinearLayout llSetIcon;
    @BindView(R.id.tv_classify_name)
    TextView tvClassifyName;
    /**
     * The first three come from launch extras. classes_name and iconUrl come from
     * onActivityResult, and wifiKeyhash comes from the sticky event. If the user never picks a
     * category or icon, classes_name and iconUrl stay null, which selects the no-category path and
     * the default icon.
     */
    private String device_type_id,seriseNum,vercode,classes_name,wifiKeyhash,iconUrl;
    /**
     * A child screen returns this result code with a deviceName extra; onActivityResult checks it
     * after RESULT_OK.
     */
    public static final int RESULT_SUCCESS = 200;
    /**
     * Compared with "ble" and "OnlyBle" to decide on the BLE password refresh and on which screen
     * follows; initView makes it non-null.
     */
    private String devType = "";
    private String devTypeArgs = "";
    /**
     * Decides two things: whether next writes attributes directly or binds first, and whether the
     * suggested name uses the device count or count plus one. It defaults to true when the extra
     * is absent.
     */
    private boolean isAdd;

    /**
     * Starts this screen for a result under request code 100, so the caller receives its reply
     * with that code.
     */
    public static void Launch(AppCompatActivity mActivity, String device_type_id, String seriseNum, String vercode, boolean isAdd, String devType, String devTypeArgs) {
        Intent intent = new Intent(mActivity, DeviceNameActivity.class);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriseNum", seriseNum);
        intent.putExtra("vercode", vercode);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("devType", devType);
        intent.putExtra("devTypeArgs", devTypeArgs);
        mActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_device_name;
    }

    @Override
    protected void getData() {
        // The suggested name is set only inside success callbacks; if either request fails,
        // tvDeviceName keeps whatever text it already had.
        new OkgoNetwork(mActivity).Dev4GList(new BeanCallback<Dev4gListBean>(this, Dev4gListBean.class, false) {
            @Override
            public void onSuccess(Dev4gListBean bean, String msg) {
                List<?> arrays = bean.getResult();
                // The preference defaults to "1", so a missing value takes the SDK path, which
                // adds both lists together.
                if (PreferenceUtil.getPreference_String("IS_ZY_USER", "1").equals("1")) { //是中钥用户
                    new ZYSDKManage(mActivity).getDevList(new ZYListener.getDevList() {
                        @Override
                        public void callBackDevList(List<DeviceInfoEntity> deviceInfoEntities, int retCode, String msg) {
                            if (ZYerrorCodeUtils.isSuccess(DeviceNameActivity.this, retCode, msg)) {
                                KLog.e("设备数量2", deviceInfoEntities.size() + "");
                                // The count is stored as a string and parsed back. For example, 3
                                // Dev4GList entries plus 2 SDK devices store "5", giving the
                                // lianba string followed by 5 when isAdd is true and 6 when it is
                                // false.
                                PreferenceUtil.setPreference_String("DEVICE_COUNT", deviceInfoEntities.size() + arrays.size() + "");
                                Integer count = Integer.valueOf(PreferenceUtil.getPreference_String("DEVICE_COUNT", "0"));
                                if (isAdd) {
                                    tvDeviceName.setText(getString(R.string.lianba) + count);
                                } else {
                                    tvDeviceName.setText(getString(R.string.lianba) + (count + 1));
                                }
                            }
                        }
                    });
                } else { //是4g公版用户
                    // Only the Dev4GList entries are counted here; with 3 entries the name ends in
                    // 3, or in 4 when isAdd is false.
                    PreferenceUtil.setPreference_String("DEVICE_COUNT", arrays.size() + "");
                    Integer count = Integer.valueOf(PreferenceUtil.getPreference_String("DEVICE_COUNT", "0"));
                    if (isAdd) {
                        tvDeviceName.setText(getString(R.string.lianba) + count);
                    } else {
                        tvDeviceName.setText(getString(R.string.lianba) + (count + 1));
                    }
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.add_device));
        Intent intent1 = getIntent();
        device_type_id = intent1.getStringExtra("device_type_id");
        seriseNum = intent1.getStringExtra("seriseNum");
        vercode = intent1.getStringExtra("vercode");
        devType = intent1.getStringExtra("devType");
        devTypeArgs = intent1.getStringExtra("devTypeArgs");
        // Defaulted to empty so the later devType.equals calls cannot throw when the extra is
        // missing.
        if (devType == null) {
            devType = "";
        }
        isAdd = intent1.getBooleanExtra("isAdd", true);
    }

    /**
     * A sticky subscription still receives the last hash posted before this screen subscribed; a
     * null event leaves any earlier hash in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(BleA4WifikeyhashEvent event) {
        if (event != null) {
            wifiKeyhash = event.getWifiKeyhash();
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_classify, R.id.rt_next, R.id.ll_set_name, R.id.ll_set_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_classify:
                DoorDeviceClassifyActivity.Launch(DeviceNameActivity.this);
                break;
            case R.id.rt_next:
                // The name is read from the view, which getData or onActivityResult filled; a
                // blank name stops here with a toast and sends nothing.
                String device_name = tvDeviceName.getText().toString().trim();
                if (TextUtils.isEmpty(device_name)) {
                    ToastUtil.showToast(getString(R.string.please_input_device_name));
                    return;
                }
                // With isAdd true no bindDev call is made. For "ble" devices the password refresh
                // event is posted before the name write starts.
                if (isAdd) { //如果是老设备的状态下，不执行下面代码
                    if (devType.equals("ble")) {
                        EventBus.getDefault().post(new RefreshBlePwdEvent(seriseNum, vercode));
                    }
                    addDevice(seriseNum, vercode, device_name);
                } else { //新设备的状态下，走这里
                    addDev();
                }
                break;
            case R.id.ll_set_name:
                // The name screen returns the edited name with RESULT_SUCCESS; the icon screen
                // replies with ChangeIconActivity.RESULT_CODE_ICON.
                SetDeviceNameActivity.Launch(DeviceNameActivity.this, tvDeviceName.getText().toString());
                break;
            case R.id.ll_set_icon:
                ChangeIconActivity.Launch(mActivity, tvDeviceName.getText().toString());
                break;
        }
    }

    /**
     * Binds seriseNum and vercode through the SDK. Only on success does it record the bind time
     * under DEV_ADD_TIME plus the serial, then start addDevice and addLianBa. Those two requests
     * run independently, so their callbacks can arrive in either order.
     */
    private void addDev() {
        ZYSDKManage zySdkManage = new ZYSDKManage(DeviceNameActivity.this);
        zySdkManage.bindDev(seriseNum, vercode, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String msg) {
                if (ZYerrorCodeUtils.isSuccess(DeviceNameActivity.this, retCode, msg)) {
                    // The name is read again when the bind succeeds, not when next was pressed.
                    String device_name = tvDeviceName.getText().toString().trim();
                    PreferenceUtil.putString(AppApplication.getInstances(), "DEV_ADD_TIME" + seriseNum, System.currentTimeMillis() + "");
                    if (devType.equals("ble")) {
                        EventBus.getDefault().post(new RefreshBlePwdEvent(seriseNum, vercode));
                    }
                    addDevice(seriseNum, vercode, device_name);
                    addLianBa(seriseNum, vercode);
                }
            }
        });
    }


    /**
     * Fetches the device attributes and looks up expire_time@zot. Only if it is present does it
     * send that value with seriseNum and vercode to AddLianBa, with an empty second argument. A
     * failed lookup, a null entity or a missing attribute sends nothing, and the AddLianBa reply
     * is ignored.
     */
    private void addLianBa(String seriseNum, String vercode) {
        new ZYSDKManage(mActivity).getDevAttrList(seriseNum, new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity deviceInfoEntity, int retCode, String msg) {
                if (ZYerrorCodeUtils.isSuccess(mActivity, retCode, msg)) {
                    if (deviceInfoEntity != null) {
                        DeviceAttr attr = deviceInfoEntity.getAttrs().get("expire_time@zot");
                        if (attr != null) {
                            String expire_times = attr.getValue();
                            new OkgoNetwork(mActivity).AddLianBa(seriseNum, "", vercode, expire_times, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {
                                @Override
                                public void onSuccess(StringBean jsonObject, String msg) {

                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Writes the name as devname@zot. On success it sets the icon, then either assigns the
     * category, which navigates afterwards, or navigates directly. OnlyBle with a four-key
     * devTypeArgs opens SelectCotrollerCodeModeActivity with "4444" and devTypeArgs. Other OnlyBle
     * devices go to MainActivity, and any other devType opens SelectCotrollerCodeModeActivity with
     * "3333".
     */
    private void addDevice(String device_serial, String vercode, String device_name) {
        new ZYSDKManage(this).setDevAttrs(device_serial, "devname@zot", device_name, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String msg) {
                if (ZYerrorCodeUtils.isSuccess(DeviceNameActivity.this, retCode, msg)) {
                    // setDefaultIcon is given the serial; its request is not awaited before the
                    // category or navigation step.
                    setDefaultIcon(device_serial);
                    if (!TextUtils.isEmpty(classes_name)) {
                        addToClassmes(device_serial, classes_name);
                    } else {
                        EventBus.getDefault().post("Refresh_HomeFragment"); //刷新首页注册设备
                        if (devType.equals("OnlyBle")) {
                            //四键车
                            if (BleTypeUtils.isFourKey(devTypeArgs)) {
                                SelectCotrollerCodeModeActivity.Launch(DeviceNameActivity.this, device_type_id, seriseNum, vercode, "1", "0111", "4444", devTypeArgs);
                            } else {
                                MainActivity.Launch(mActivity);
                            }
                        } else {
                            SelectCotrollerCodeModeActivity.Launch(DeviceNameActivity.this, device_type_id, seriseNum, vercode, "1", "0111", "3333");
                        }
                    }
                }
            }
        });
        // The name write to the Wi-Fi device starts at once, without waiting for the first write.
        // Its result only goes to isSuccess and does not affect navigation.
        if (!TextUtils.isEmpty(wifiKeyhash)) {
            //同步设置wifi设备的名称
            new ZYSDKManage(this).setDevAttrs(wifiKeyhash, "devname@zot", device_name, new ZYListener() {
                @Override
                public void callBackRetcode(int retCode, String msg) {
                    ZYerrorCodeUtils.isSuccess(DeviceNameActivity.this, retCode, msg);
                }
            });
        }
    }

    /**
     * Writes dev_head_protrait@zot for the given id: the picked iconUrl, or a fixed default image
     * address when none was picked. The callback ignores the outcome.
     */
    private void setDefaultIcon(String device_type_id) {
        new ZYSDKManage(this).setDevAttrs(device_type_id, "dev_head_protrait@zot", TextUtils.isEmpty(iconUrl) ? "http://assets.example/public/system/images/icon/20180417/ghtb_two.png" : iconUrl, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String msg) {

            }
        });
    }

    /**
     * Builds a level-4 CategoryLevelTreeNode whose level4 value is classes_name and passes it with
     * 5 to setDevCategoryLevelRelation. The callback toasts msg without checking retCode, then
     * does the same refresh and navigation as addDevice's no-category branch.
     */
    private void addToClassmes(String device_serial, String classes_name) {
        CategoryLevelTreeNode classmes = new CategoryLevelTreeNode();
        classmes.setLevel(4);
        classmes.setLevel4(classes_name);
        new ZYSDKManage(this).setDevCategoryLevelRelation(device_serial, 5, classmes, new ZYListener() {
            @Override
            public void callBackRetcode(int retCode, String msg) {
                ToastUtil.showToast(msg);
                EventBus.getDefault().post("Refresh_HomeFragment"); //刷新首页注册设备
                if (devType.equals("OnlyBle")) {
                    //四键车
                    if (BleTypeUtils.isFourKey(devTypeArgs)) {
                        SelectCotrollerCodeModeActivity.Launch(DeviceNameActivity.this, device_type_id, seriseNum, vercode, "1", "0111", "4444", devTypeArgs);
                    } else {
                        MainActivity.Launch(mActivity);
                    }
                } else {
                    SelectCotrollerCodeModeActivity.Launch(DeviceNameActivity.this, device_type_id, seriseNum, vercode, "1", "0111", "3333");
                }
            }
        });
    }

    /**
     * Dispatches on resultCode only, and null data changes nothing. RESULT_OK shows the category
     * name and keeps it for addToClassmes; RESULT_SUCCESS replaces the name. RESULT_CODE_ICON
     * shows the icon and keeps its URL for setDefaultIcon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (RESULT_OK == resultCode) {
                classes_name = data.getStringExtra("classes_name");
                tvClassifyName.setText(classes_name);
            } else if (resultCode == RESULT_SUCCESS) { //名字
                String stringExtra = data.getStringExtra("deviceName");
                tvDeviceName.setText(stringExtra);
            } else if (resultCode == ChangeIconActivity.RESULT_CODE_ICON) { //更改图标地址
                iconUrl = data.getStringExtra("iconUrl");
                ImageUtil.loadImage(iconUrl, ivIcon);
            }
        }
    }

    /**
     * Returns the index just after the cha-th underscore in str, or 1 when str has fewer
     * underscores. For "a_b_c" with cha 2, the second underscore is at 3, so 4 is returned. A cha
     * of 0 or less always yields 1.
     */
    public int getPosition(String str, int cha) {
        char[] ch = str.toCharArray();
        int index = 0;
        for (int i = 0; i < ch.length; i++) {
            if (ch[i] == '_') {
                index++;
            }
            if (index == cha) {
                return i + 1;
            }
        }
        return 1;
    }
}
