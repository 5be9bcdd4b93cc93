/*
 * Screen that walks the user through pairing a remote with a 4G device. It shows two guide
 * fragments in a pager and sends the pairing command on request. The command takes one of two
 * routes: devices whose deviceType is "5" get a DP publish through the Thing SDK, and all others
 * get a "set_cmd" request through OkgoNetwork. After a successful or tolerated reply, editorYK()
 * saves the remote's name and key number on the server and broadcasts refresh events. The confirm
 * button only finishes the screen, with RESULT_OK, once the checkbox is ticked. The pairing
 * command id from the server is kept so incoming TouChuanBean messages can be matched to it.
 */
package com.android.autohome.feature.home.dev4g;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.HomePagerAdapter;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.feature.home.door.fragment.BlueGuide1Fragment;
import com.android.autohome.feature.home.door.fragment.BlueGuide2Fragment;
import com.android.autohome.feature.home.event.EditorRemoteNameEvent;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.home.event.RealBlePairEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.ToastUtil;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlueSeaCode4gActivity extends BaseActivity {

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
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.button_pair)
    Button buttonPair;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.checkbox_togo)
    CheckBox checkboxTogo;
    @BindView(R.id.button_pair_ok)
    Button buttonPairOk;
    @BindView(R.id.relativelayout_pair)
    LinearLayout relativelayoutPair;
    /**
     * Pager pages and their titles are kept as two parallel lists, so they must stay the same
     * length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private ArrayList<String> mTitles = new ArrayList<String>();
    private String relation_id;
    private String device_id;
    private String keyNumber;
    private String ctwing_telecontrol_id;
    private String telecontrol_id;
    private String telecontrol_name;
    private String zy_type_id;
    private String remoteNum;
    private String deviceType;
    private String device_seria;
    /**
     * Type tag passed to sendCommand and compared in tuya() and onSuccess; it selects the pairing
     * branch in both.
     */
    private final String TYPE_PAIR = "控制器配对";
    /**
     * Set from a successful server reply and compared against the command id of incoming
     * TouChuanBean messages; it stays null until a pairing request succeeds.
     */
    private String PAIRcommand_id;
    /**
     * Created lazily on the first Thing SDK publish and then reused for the life of the activity.
     */
    private IThingDevice mDevice;
    /**
     * Filled from the sticky HomeBindA4ListEvent; it is stored but not read elsewhere in this
     * class.
     */
    private HashMap<String, String> bindMap;

    /**
     * Every value travels as a String extra and is read back in initView. The request code 100
     * lets the caller recognise the RESULT_OK set when pairing is confirmed.
     */
    public static void Launch(Activity activity, String relation_id, String device_id
            , String keyNumber, String ctwing_telecontrol_id, String telecontrol_id, String telecontrol_name, String zy_type_id, String remoteNum, String deviceType, String device_seria) {
        Intent intent = new Intent(activity, BlueSeaCode4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("keyNumber", keyNumber);
        intent.putExtra("ctwing_telecontrol_id", ctwing_telecontrol_id);
        intent.putExtra("telecontrol_id", telecontrol_id);
        intent.putExtra("telecontrol_name", telecontrol_name);
        intent.putExtra("zy_type_id", zy_type_id);
        intent.putExtra("remoteNum", remoteNum);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("device_seria", device_seria);
        activity.startActivityForResult(intent, 100);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_blue_sea_code;
    }

    /**
     * Two guide pages with empty titles; the indicator is attached after the adapter so it can
     * read the page count from the pager.
     */
    @Override
    protected void getData() {
        BlueGuide1Fragment bluePairFragment = new BlueGuide1Fragment();
        BlueGuide2Fragment blueSeaCodeFragment = new BlueGuide2Fragment();
        mFragments.add(bluePairFragment);
        mFragments.add(blueSeaCodeFragment);
        mTitles.add("");
        mTitles.add("");
        HomePagerAdapter homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(homePagerAdapter);
        indicator.setViewPager(vp);
    }

    /**
     * Copies all Launch extras into fields. deviceType and zy_type_id later have equals() called
     * on them, so the caller must supply both.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        keyNumber = intent.getStringExtra("keyNumber");
        ctwing_telecontrol_id = intent.getStringExtra("ctwing_telecontrol_id");
        telecontrol_id = intent.getStringExtra("telecontrol_id");
        telecontrol_name = intent.getStringExtra("telecontrol_name");
        zy_type_id = intent.getStringExtra("zy_type_id");
        remoteNum = intent.getStringExtra("remoteNum");
        deviceType = intent.getStringExtra("deviceType");
        device_seria = intent.getStringExtra("device_seria");
        // The confirm button starts disabled and the checkbox listener below toggles it together
        // with its background.
        buttonPairOk.setClickable(false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true) {
                    buttonPairOk.setClickable(true);
                    buttonPairOk.setBackgroundResource(R.drawable.button_bg_shape_bind_device);
                } else {
                    buttonPairOk.setClickable(false);
                    buttonPairOk.setBackgroundResource(R.drawable.button_bg_shape_bind_device_nor);
                }
            }
        });

    }

    /**
     * For the pair button the command is the telecom remote id followed by ",11"; for example, an
     * id "A1" gives "A1,11".
     */
    @OnClick({R.id.button_pair, R.id.button_pair_ok, R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_pair:
                sendCommand(TYPE_PAIR, ctwing_telecontrol_id + ",11");
                break;
            case R.id.button_pair_ok:
                // The checkbox is checked again here as well as through the button's clickable
                // state, so finishing with RESULT_OK always requires the tick. "finish_Pair" is
                // posted after baseFinish() for other screens listening on EventBus.
                if (checkbox.isChecked()) {
                    setResult(RESULT_OK);
                    baseFinish();
                    EventBus.getDefault().post("finish_Pair");
                }
                break;
            case R.id.ll_left:
                baseFinish();
                break;
        }
    }

    /**
     * Builds the DP payload on a LinkedHashMap so keys keep insertion order. For the pairing type,
     * remote id "A1" gives {"112":"A1f"}; any other type publishes "{}".
     */
    private void tuya(String TYPE) {
        JSONObject jsonObject = new JSONObject(new LinkedHashMap<>());
        if (TYPE.equals("控制器配对")) {
            jsonObject.put("112", ctwing_telecontrol_id + "f");
        }
        final String dps = jsonObject.toString();
        KLog.e("涂鸦", "device_seria:" + device_seria);
        KLog.e("涂鸦", "dps:" + dps);
        if (mDevice == null) {
            mDevice = ThingHomeSdk.newDeviceInstance(device_seria);
        }
        // The result is only logged or shown as a toast with the SDK's code and message; nothing
        // else changes on success or failure.
        mDevice.publishDps(dps, new IResultCallback() {
            @Override
            public void onError(final String code, final String error) {
                KLog.e("涂鸦", "code:" + code + "error:" + error);
                ToastUtil.showToast(getString(R.string.operation_failed) + "code:" + code + "error:" + error);
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦", "成功");
            }
        });
    }


    /**
     * The Thing SDK branch always publishes the pairing DP and ignores both TYPE and command. The
     * command string is used only on the telecom branch.
     */
    private void sendCommand(final String TYPE, String command) {
        if (deviceType.equals("5")) {
            //涂鸦
            tuya(TYPE_PAIR);
        } else {
            //电信
            OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
            okgoNetwork.deviceControl(relation_id, device_id, "set_cmd", command, "",
                    new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
                        @Override
                        public void onSuccess(SendCommand4gBean bean, String msg) {
                            // Only a pairing reply stores the command id and triggers the name
                            // update; other types do nothing on success.
                            if (TYPE.equalsIgnoreCase(TYPE_PAIR)) {
                                ToastUtil.showToast(getString(R.string.long_click_pair_2));
                                PAIRcommand_id = bean.getResult().getCommand_id();
                                editorYK();//修改TelecontrolName
                            }
                        }

                        @Override
                        public void onDefeat(SendCommand4gBean bean, String error_code, String message) {

                            // For zy_type_id 73, 74, 76 or 77 a failure is still treated as
                            // paired: the name is saved and a RealBlePairEvent with fixed values
                            // is posted. Every other type falls back to the base callback's
                            // default failure handling.
                            if (zy_type_id.equals("73") || zy_type_id.equals("74") || zy_type_id.equals("76") || zy_type_id.equals("77")) {
                                editorYK();
                                EventBus.getDefault().post(new RealBlePairEvent("3838", remoteNum, "32"));
                            } else {
                                super.onDefeat(bean, error_code, message);
                            }
                        }
                    });
        }
    }

    /**
     * Sticky, so the last HomeBindA4ListEvent posted before this subscriber registers is still
     * delivered to it on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBindA4ListEvent homeBindA4ListEvent) {
        if (homeBindA4ListEvent != null) {
            LinkedHashSet<String> bindA4List = homeBindA4ListEvent.getBindA4List();
            bindMap = homeBindA4ListEvent.getBindMap();
            KLog.e("HomeBindA4ListEvent", bindA4List.size() + "|" + bindMap.size());
        }
    }

    /**
     * Sends the current name, id and key number received at launch. On success it posts an
     * EditorRemoteNameEvent with an empty name, then the string events "refresh_ykList" and
     * "Refresh_DeviceInfo" for other screens to reload.
     */
    private void editorYK() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.editTelecontrol4g(relation_id, device_id, telecontrol_name, telecontrol_id, keyNumber, "",
                new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        EventBus.getDefault().post(new EditorRemoteNameEvent("", keyNumber));
                        EventBus.getDefault().post("refresh_ykList");
                        EventBus.getDefault().post("Refresh_DeviceInfo");//刷新DeviceInfo
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean bean) {
        if (bean != null) {
            KLog.e("接收到透传消息", new Gson().toJson(bean));
            // Only messages for this device and carrying the stored pairing command id are
            // considered. Before a pairing reply PAIRcommand_id is null, and
            // equalsIgnoreCase(null) returns false, so nothing matches.
            if (bean.getDevice_id().equalsIgnoreCase(device_id)) {
                String command_id = bean.getCommand_id();
                String resultCode = bean.getResultCode();
                String ctwing_door_ack = bean.getCtwing_door_ack();
                if (command_id.equalsIgnoreCase(PAIRcommand_id)) {
                    if (bean.getType().equalsIgnoreCase("ctwing_command")) {
                        if (resultCode.equalsIgnoreCase("SUCCESSFUL")) {

                        }
                    } else if (bean.getType().equalsIgnoreCase("ctwing_data_report")) {
                        if (ctwing_door_ack.equalsIgnoreCase("1")) {

                        }
                    }
                }
            }
        }
    }

}
