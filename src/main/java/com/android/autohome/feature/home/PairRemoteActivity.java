/*
 * Runs the screen that pairs a remote and sets up its keys for one device, one row at a time. A
 * tap on any of the five rows shows that row's status text and locks all five rows. It records
 * which row was pressed in cutPos and sends a "statew" request through the platform SDK, addressed
 * by the device's keyhash. onEvent then reads the device's reply from EventBus and sets the row's
 * text to success, in progress or failure. Success and failure unlock the rows; the in-progress
 * state keeps them locked for a later reply.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.main.event.DeviceStatusEvent;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.socks.library.KLog;
import com.alnolor.common.endpoint.gen.ZyEventData;
import com.alnolor.sdk.ZYAccountSDK;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import org.greenrobot.eventbus.Subscribe;

/**
 * 四个按键配对并设置功能
 */
public class PairRemoteActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife: ll_left is the back button, and each rl_* row pairs with a
     * tv_*_type text that the row's press makes visible and that onEvent later fills with the
     * outcome.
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
    @BindView(R.id.tv_one_type)
    TextView tvOneType;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_two_type)
    TextView tvTwoType;
    @BindView(R.id.rl_two)
    RelativeLayout rlTwo;
    @BindView(R.id.tv_three_type)
    TextView tvThreeType;
    @BindView(R.id.rl_three)
    RelativeLayout rlThree;
    @BindView(R.id.tv_four_type)
    TextView tvFourType;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.tv_five_type)
    TextView tvFiveType;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;

    /**
     * Set from the Intent extra in initView; its keyhash is the target of every request sent from
     * onViewClicked.
     */
    private DeviceInfoEntity data;//传递的设备数据
    /**
     * SDK handle taken from ZYSDKManage in initView and used for every request from the rows.
     */
    private ZYAccountSDK zySdk;//中云平台管理工具类
    private boolean isOpen = false;//遥控器开门按键
    private boolean isStop = false;//遥控器停止按键
    private boolean isClose = false;//遥控器关门按键
    private boolean isPairSuccess = false;//是否配对成功
    /**
     * Holds the code of the row last pressed: 4 to 8 for rows one to five, and 0 before any press.
     * onEvent uses it to pick the row to update while the rows are locked waiting for the reply.
     */
    private int cutPos = 0; //判断是哪个按键

    /**
     * 跳转至该界面的方法
     */
    public static void Launch(Context context, DeviceInfoEntity entity) {
        // The entity goes under the key "data", which initView reads back with
        // getSerializableExtra, so both keys must match.
        Intent intent = new Intent(context, PairRemoteActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pair_remote;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This is null when the screen is opened without the "data" extra, and any row tap would
        // then fail on data.getKeyhash(), so Launch is the expected way in.
        data = (DeviceInfoEntity) getIntent().getSerializableExtra("data");
        titleBarTitle.setText(R.string.device_manager_four_pair_remote_title);
        // A new ZYSDKManage is built for this screen, and only the SDK it returns is kept.
        ZYSDKManage zySDKManage = new ZYSDKManage(this);
        zySdk = zySDKManage.getZySdk();

    }

    @Override
    protected void getData() {

    }


    /**
     * Handles the back button and the five rows; each row sends one request and leaves all rows
     * locked until onEvent settles the outcome.
     */
    @OnClick({R.id.ll_left, R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Back leaves through baseFinish.
                baseFinish();
                break;
            case R.id.rl_one:
                // Row one shows its status text and locks all rows before sending, so no second
                // row can be pressed while this request is open; rlOne's clickable state also
                // serves as the lock flag onEvent checks.
                tvOneType.setVisibility(View.VISIBLE);
                rlOne.setClickable(false);
                rlTwo.setClickable(false);
                rlThree.setClickable(false);
                rlFour.setClickable(false);
                rlFive.setClickable(false);
                cutPos = 4;
                // Row one sends event code 12 with the value "4," plus the stored user id, so a
                // user id "u1" gives "4,u1"; with no stored id the value is just "4,". The 4
                // matches cutPos and the progress digit onEvent waits for.
                zySdk.sendEventStrFromApp(12, "statew",
                        "4" + ',' + PreferenceUtil.getPreference_String("ZY_USERID", ""), data.getKeyhash());
                ToastUtil.showToast(R.string.long_click_pair_2);
                break;
            case R.id.rl_two:
                // Rows two to five do the same steps in a different order, setting cutPos,
                // sending, showing a toast and then locking the rows; the lock is still in place
                // before any reply is handled on this thread.
                tvTwoType.setVisibility(View.VISIBLE);
                cutPos = 5;
                // Row two sends code 13 with the value prefix "5".
                zySdk.sendEventStrFromApp(13, "statew",
                        "5" + ',' + PreferenceUtil.getPreference_String("ZY_USERID", ""), data.getKeyhash());
                ToastUtil.showToast(R.string.long_click_open_2);
                rlOne.setClickable(false);
                rlTwo.setClickable(false);
                rlThree.setClickable(false);
                rlFour.setClickable(false);
                rlFive.setClickable(false);
                break;
            case R.id.rl_three:
                cutPos = 6;
                tvThreeType.setVisibility(View.VISIBLE);
                // Row three sends code 15 with the value prefix "6", so the codes do not follow
                // row order.
                zySdk.sendEventStrFromApp(15, "statew",
                        "6" + ',' + PreferenceUtil.getPreference_String("ZY_USERID", ""), data.getKeyhash());
                ToastUtil.showToast(R.string.long_click_close_2);
                rlOne.setClickable(false);
                rlTwo.setClickable(false);
                rlThree.setClickable(false);
                rlFour.setClickable(false);
                rlFive.setClickable(false);
                break;
            case R.id.rl_four:
                cutPos = 7;
                tvFourType.setVisibility(View.VISIBLE);
                // Row four sends code 14 with the value prefix "7".
                zySdk.sendEventStrFromApp(14, "statew",
                        "7" + ',' + PreferenceUtil.getPreference_String("ZY_USERID", ""), data.getKeyhash());
                ToastUtil.showToast(R.string.long_click_stop_2);
                rlOne.setClickable(false);
                rlTwo.setClickable(false);
                rlThree.setClickable(false);
                rlFour.setClickable(false);
                rlFive.setClickable(false);
                break;
            case R.id.rl_five:
                cutPos = 8;
                tvFiveType.setVisibility(View.VISIBLE);
                // Row five sends code 11 with the value prefix "8".
                zySdk.sendEventStrFromApp(11, "statew",
                        "8" + ',' + PreferenceUtil.getPreference_String("ZY_USERID", ""), data.getKeyhash());
                ToastUtil.showToast(R.string.long_click_stop_2);
                rlOne.setClickable(false);
                rlTwo.setClickable(false);
                rlThree.setClickable(false);
                rlFour.setClickable(false);
                rlFive.setClickable(false);
                break;
        }
    }

    /**
     * 监听EventBus事件
     */
    @Subscribe
    public void onEvent(DeviceStatusEvent event) {
        // Only the door's reported state ("stater") and its learn result ("statep") answer a press,
        // and only while the rows are locked waiting for that answer. cutPos then picks the row.
        if (event != null) {
            ZyEventData eventData = event.getEventData();
            String attrName = eventData.getAttrName();//属性名
            // Checking rlOne alone stands for all five rows, because every branch locks and
            // unlocks the five together. A reply that arrives while the rows are unlocked, or one
            // with any other attribute name, is dropped before the value is read.
            if (rlOne.isClickable() || !(attrName.equals("stater") || attrName.equals("statep"))) {
                return;
            }
            Integer eventType = eventData.getAttrType();//属性类型
            String eventValue;
            // Type 1 carries its value in attrValue1, and any other type uses attrValue2. The
            // prefix "strV=" or "intV=" only affects val[0]'s start, so the endsWith tests below
            // still see the value's first field.
            if (eventType == 1) {
                eventValue = "strV=" + eventData.getAttrValue1();//属性值
            } else {
                eventValue = "intV=" + eventData.getAttrValue2();//属性值
            }
            // Example: a string value "1,abc" gives "strV=1,abc", which splits into "strV=1" and
            // "abc". A value with no comma gives one part and is treated as a failure.
            String[] val = eventValue.split(",");
            // cutPos is still 0 if no row has been pressed, and then no case matches and the reply
            // is ignored.
            switch (cutPos) {
                case 4:
                    KLog.e("收到event", "编码方式转换");
                    KLog.e("收到event内容", "属性名：" + attrName + "。属性类型：" + eventType + "。属性值：" + eventValue);
                    // Each case has three outcomes. A first field ending in "1" means success, one
                    // ending in the row's own digit means still in progress, and anything else, or
                    // a part count other than two, means failure.
                    if (val.length == 2) {
                        // The "1" test comes first, so a first field such as "11" or "41" counts
                        // as success even though it contains other digits.
                        if (val[0].endsWith("1")) {
                            tvOneType.setText(R.string.pair_success);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        } else if (val[0].endsWith("4")) {
                            tvOneType.setText(R.string.device_manager_four_pair_remote_load_tipe);
                        } else {
                            tvOneType.setText(R.string.config_fail);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        }
                    } else {
                        // A reply that does not split into exactly two parts is also a failure,
                        // and the rows are unlocked.
                        tvOneType.setText(R.string.config_fail);
                        rlOne.setClickable(true);
                        rlTwo.setClickable(true);
                        rlThree.setClickable(true);
                        rlFour.setClickable(true);
                        rlFive.setClickable(true);
                    }
                    break;
                // Row two follows the same rules as row one, with "5" as its progress digit and
                // tvTwoType as the text it updates.
                case 5:
                    KLog.e("收到event", "开门键调整");
                    KLog.e("收到event内容", "属性名：" + attrName + "。属性类型：" + eventType + "。属性值：" + eventValue);
                    if (val.length == 2) {
                        if (val[0].endsWith("1")) {
                            tvTwoType.setText(R.string.pair_success);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        } else if (val[0].endsWith("5")) {
                            tvTwoType.setText(R.string.device_manager_four_pair_remote_load_tipe);
                        } else {
                            tvTwoType.setText(R.string.config_fail);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        }
                    } else {
                        tvTwoType.setText(R.string.config_fail);
                        rlOne.setClickable(true);
                        rlTwo.setClickable(true);
                        rlThree.setClickable(true);
                        rlFour.setClickable(true);
                        rlFive.setClickable(true);
                    }
                    break;
                // Row three waits on progress digit "6" and writes to tvThreeType.
                case 6:
                    KLog.e("收到event", "关门键调整");
                    KLog.e("收到event内容", "属性名：" + attrName + "。属性类型：" + eventType + "。属性值：" + eventValue);
                    if (val.length == 2) {
                        if (val[0].endsWith("1")) {
                            tvThreeType.setText(R.string.pair_success);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        } else if (val[0].endsWith("6")) {
                            tvThreeType.setText(R.string.device_manager_four_pair_remote_load_tipe);
                        } else {
                            tvThreeType.setText(R.string.config_fail);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        }
                    } else {
                        tvThreeType.setText(R.string.config_fail);
                        rlOne.setClickable(true);
                        rlTwo.setClickable(true);
                        rlThree.setClickable(true);
                        rlFour.setClickable(true);
                        rlFive.setClickable(true);
                    }
                    break;
                // Row four waits on progress digit "7" and writes to tvFourType.
                case 7:
                    KLog.e("收到event", "停止键调整");
                    KLog.e("收到event内容", "属性名：" + attrName + "。属性类型：" + eventType + "。属性值：" + eventValue);
                    if (val.length == 2) {
                        if (val[0].endsWith("1")) {
                            tvFourType.setText(R.string.pair_success);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        } else if (val[0].endsWith("7")) {
                            tvFourType.setText(R.string.device_manager_four_pair_remote_load_tipe);
                        } else {
                            tvFourType.setText(R.string.config_fail);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        }
                    } else {
                        tvFourType.setText(R.string.config_fail);
                        rlOne.setClickable(true);
                        rlTwo.setClickable(true);
                        rlThree.setClickable(true);
                        rlFour.setClickable(true);
                        rlFive.setClickable(true);
                    }
                    break;
                // Row five waits on progress digit "8" and writes to tvFiveType; like the other
                // rows, every branch except progress unlocks all five rows.
                case 8:
                    KLog.e("收到event", "配对键调整");
                    KLog.e("收到event内容", "属性名：" + attrName + "。属性类型：" + eventType + "。属性值：" + eventValue);
                    if (val.length == 2) {
                        if (val[0].endsWith("1")) {
                            tvFiveType.setText(R.string.pair_success);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        } else if (val[0].endsWith("8")) {
                            tvFiveType.setText(R.string.device_manager_four_pair_remote_load_tipe);
                        } else {
                            tvFiveType.setText(R.string.config_fail);
                            rlOne.setClickable(true);
                            rlTwo.setClickable(true);
                            rlThree.setClickable(true);
                            rlFour.setClickable(true);
                            rlFive.setClickable(true);
                        }
                    } else {
                        tvFiveType.setText(R.string.config_fail);
                        rlOne.setClickable(true);
                        rlTwo.setClickable(true);
                        rlThree.setClickable(true);
                        rlFour.setClickable(true);
                        rlFive.setClickable(true);
                    }
                    break;
            }
        }
    }
}
