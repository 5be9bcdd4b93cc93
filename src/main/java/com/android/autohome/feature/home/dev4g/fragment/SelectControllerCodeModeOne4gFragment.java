/*
 * Runs a two-step remote-control setup for a 4G device: first a code-mode conversion, then
 * controller pairing, each started by a button. sendCommand sends a command by one of three
 * routes. A deviceType of "5" publishes a data point through the ThingHomeSdk device. When the
 * host activity reports Bluetooth in use, it posts RealBlePairEvent on EventBus. Otherwise it
 * sends an HTTP set_cmd request, and some zy_type_id values fall back to the Bluetooth events if
 * that request fails. A conversion only counts as done when a data-point update, a pass-through
 * TouChuanBean report or a LinkBleSuccessEvent confirms it, which enables Next. Pairing then
 * updates the remote on the server, and a checked checkbox unlocks the final confirm.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.HomePagerAdapter;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.feature.home.dev4g.CotrollerCodeMode4gActivity;
import com.android.autohome.feature.home.door.fragment.Guide1Fragment;
import com.android.autohome.feature.home.door.fragment.Guide2Fragment;
import com.android.autohome.feature.home.event.EditorRemoteNameEvent;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.home.event.RealBlePairEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.ToastUtil;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4G 设备：遥控器编码方式转换与控制器配对
 */
public class SelectControllerCodeModeOne4gFragment extends BaseFragment {
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.button_bmzj)
    Button buttonBmzj;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Container for the conversion step; Next hides it once the conversion is confirmed.
     */
    @BindView(R.id.relativelayout_bmzh)
    RelativeLayout relativelayoutBmzh;
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.button_pair)
    Button buttonPair;
    @BindView(R.id.button_pair_ok)
    Button buttonPairOk;
    /**
     * Container for the pairing step; it is only shown after Next is pressed.
     */
    @BindView(R.id.relativelayout_pair)
    LinearLayout relativelayoutPair;
    /**
     * Shared status line for the progress, success and failure messages of every route.
     */
    @BindView(R.id.textview_zhcg_tipe)
    TextView textviewZhcgTipe;

    /**
     * All of these are filled in initView from the host activity's intent, so they must be present
     * there before the buttons are used.
     */
    private String relation_id;
    private String device_id;
    private String keyNumber;
    private String ctwing_telecontrol_id;
    private String telecontrol_id;
    private String telecontrol_name;
    private String zy_type_id;
    /**
     * The conversion variant depends on this list. "30" is checked first and wins when both "30"
     * and "20" are present. If neither is present, the conversion button sends nothing.
     */
    private List<String> telecontrol_types;
    private String remoteNum;
    private String deviceType;
    private String device_seria;

    /**
     * Set only when the HTTP conversion request succeeds. onEvent(TouChuanBean) compares incoming
     * reports against it, so reports are ignored while it is null.
     */
    private String BMZHcommand_id;
    /**
     * Set when the HTTP pairing request succeeds; reports that match it are deliberately left
     * unhandled.
     */
    private String PAIRcommand_id;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Filled from the sticky HomeBindA4ListEvent.
     */
    private HashMap<String, String> bindMap;
    private boolean isPairSuccess = false;
    private int cutPos = 0;
    /**
     * These two labels travel as TYPE through sendCommand, tuYa and their callbacks, and
     * tuyaNowStep stores one of them to know which step the device is answering.
     */
    private final String TYPE_BMZH = "编码方式转换";
    private final String TYPE_PAIR = "控制器配对";

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_controller_code_mode_one;
    }

    /**
     * Builds the two guide pages with empty titles, one title per page. The adapter is set before
     * the indicator is attached so the indicator can read the page count.
     */
    @Override
    protected void initData() {
        mFragments.add(new Guide1Fragment());
        mFragments.add(new Guide2Fragment());
        mTitles.add("");
        mTitles.add("");
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vp.setAdapter(adapter);
        indicator.setViewPager(vp);
    }

    /**
     * Reads the setup parameters from the host activity's intent. It starts the device listener
     * only for deviceType "5", and disables Next and the final confirm until their conditions are
     * met.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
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
        //如果设备类型是涂鸦则需要监听
        if (deviceType.equals("5")) {
            initTuYaListen();
        }
        telecontrol_types = (List<String>) intent.getSerializableExtra("telecontrol_types");
        // Next stays unclickable until one of the three success handlers enables it, and the
        // confirm button until the checkbox is checked.
        buttonNext.setClickable(false);
        buttonPairOk.setClickable(false);

        // Clickability and background change together so the button's look always matches whether
        // it responds. Unchecking locks it again.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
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
     * Created here or lazily in tuYa, and unregistered in onDestroy. It stays null for the other
     * device types.
     */
    private IThingDevice mDevice;
    /**
     * Holds the step whose publish last succeeded. Because it starts empty, a standby report that
     * arrives before a conversion publish is not taken as success.
     */
    private String tuyaNowStep = "";

    /**
     * Creates the device handle from device_seria and registers a listener that turns data-point
     * reports into step results.
     */
    private void initTuYaListen() {
        if (deviceType.equals("5")) {
            KLog.e("涂鸦", "涂鸦监听");
            mDevice = ThingHomeSdk.newDeviceInstance(device_seria);//device_seria 需要从上一个界面传递。
            mDevice.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    KLog.e("涂鸦", "devId:" + devId);
                    KLog.e("涂鸦", "dpStr:" + dpStr);
                    try {
                        JSONObject jsonObject = new JSONObject(dpStr);
                        Iterator<String> iterator = jsonObject.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if (!jsonObject.isNull(key)) {
                                if (key.equals("102")) {
                                    String value = (String) jsonObject.get(key);
                                    KLog.e("涂鸦", "dpStr:");
                                    // Standby during the pairing step changes nothing, because
                                    // pairing needs no device confirmation here.
                                    if (value.equals("standby")) {
                                        if (tuyaNowStep.equals(TYPE_BMZH)) {
                                            textviewZhcgTipe.setVisibility(View.VISIBLE);
                                            textviewZhcgTipe.setText(R.string.bind_devive_code_one_fragment_change_success_tipe);
                                            buttonNext.setClickable(true);
                                            buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                                        }
                                    } else if (value.equals("errSta")) {
                                        textviewZhcgTipe.setText(R.string.config_fail);
                                        textviewZhcgTipe.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                // The remaining listener callbacks only log.
                @Override
                public void onRemoved(String devId) {
                    KLog.e("涂鸦", "devId:" + devId);
                }

                @Override
                public void onStatusChanged(String devId, boolean online) {
                    KLog.e("涂鸦", "devId:" + devId);
                    KLog.e("涂鸦", "online:" + online);
                }

                @Override
                public void onNetworkStatusChanged(String devId, boolean status) {
                    KLog.e("涂鸦", "devId:" + devId);
                    KLog.e("涂鸦", "status:" + status);
                }

                @Override
                public void onDevInfoUpdate(String devId) {
                    KLog.e("涂鸦", "devId:" + devId);
                }
            });
        }
    }

    /**
     * Detaches the device listener so later data-point updates no longer reach this fragment's
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDevice != null) {
            mDevice.unRegisterDevListener();
        }
    }

    /**
     * Each button's actions: conversion and pairing send commands, Next switches from the
     * conversion container to the pairing container, and the confirm button hands control back to
     * the host activity.
     */
    @OnClick({R.id.button_bmzj, R.id.button_next, R.id.button_pair, R.id.button_pair_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_bmzj:
                cutPos = 4;
                // The HTTP command is the remote id plus a suffix: ",5" when "30" is present,
                // ",14" when only "20" is. For example, id "A1" with types ["20"] gives "A1,14".
                // The other routes ignore cmd and rebuild their own payload from TYPE.
                if (telecontrol_types.contains("30")) {
                    sendCommand(TYPE_BMZH, ctwing_telecontrol_id + ",5");
                } else if (telecontrol_types.contains("20") && !telecontrol_types.contains("30")) {
                    sendCommand(TYPE_BMZH, ctwing_telecontrol_id + ",14");
                }

                break;
            case R.id.button_next:
                // Next can only reach this point after a success handler has made it clickable.
                relativelayoutBmzh.setVisibility(View.GONE);
                relativelayoutPair.setVisibility(View.VISIBLE);
                textviewTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.button_pair:
                cutPos = 8;
                // The pairing command uses the ",11" suffix, whatever the remote types are.
                sendCommand(TYPE_PAIR, ctwing_telecontrol_id + ",11");
                break;
            case R.id.button_pair_ok:
                //配对完成
                ((CotrollerCodeMode4gActivity) getActivity()).finishConfig();
                break;
            default:
                break;
        }
    }

    /**
     * Publishes data point "112" as the remote id plus a letter: "d" for conversion with "30", "c"
     * for conversion with only "20", and "f" for pairing. For example, id "X" with "30" gives
     * {"112":"Xd"}. When the types match neither case, an empty object is published.
     */
    private void tuYa(String TYPE) {
        com.alibaba.fastjson.JSONObject dpsJson = new com.alibaba.fastjson.JSONObject(new LinkedHashMap<>());
        if (TYPE.equals(TYPE_BMZH)) {
            if (telecontrol_types.contains("30")) {
                dpsJson.put("112", ctwing_telecontrol_id + "d");
            } else if (telecontrol_types.contains("20") && !telecontrol_types.contains("30")) {
                dpsJson.put("112", ctwing_telecontrol_id + "c");
            }
        } else if (TYPE.equals(TYPE_PAIR)) {
            dpsJson.put("112", ctwing_telecontrol_id + "f");
        }
        String dps = dpsJson.toString();
        KLog.e("涂鸦", "device_seria:" + device_seria);
        KLog.e("涂鸦", "dps:" + dps);
        // Reuses the listening instance from initTuYaListen and creates one only if it is absent.
        if (mDevice == null) {
            mDevice = ThingHomeSdk.newDeviceInstance(device_seria);//device_seria 需要从上一个界面传递。
        }
        mDevice.publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                KLog.e("涂鸦", "code:" + code + "error:" + error);
                ToastUtil.showToast(getString(R.string.operation_failed) + "code:" + code + "error:" + error);
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦", "成功");
                tuyaNowStep = TYPE;
                if (TYPE.equals(TYPE_BMZH)) {
                    textviewZhcgTipe.setVisibility(View.VISIBLE);
                    textviewZhcgTipe.setText(R.string.device_manager_four_pair_remote_load_tipe);
                } else if (TYPE.equals(TYPE_PAIR)) {
                    editorYK();
                }
            }
        });
    }

    /**
     * The routes are tried in priority order: the Thing device for deviceType "5", then Bluetooth
     * when the activity reports it in use, then HTTP. Each of the first two returns early.
     */
    private void sendCommand(String TYPE, String cmd) {
        KLog.e("涂鸦", "deviceType" + deviceType);
        KLog.e("涂鸦", "device_seria" + device_seria);
        if (deviceType.equals("5")) {  //如果是涂鸦模块
            tuYa(TYPE);
            return;
        }

        // On the Bluetooth route, the event carries a command value chosen by remote type,
        // remoteNum and "32". The reply arrives later as a LinkBleSuccessEvent.
        if (((CotrollerCodeMode4gActivity) getActivity()).getUseBleStatus()) {
            //如果连接蓝牙了
            if (TYPE.equalsIgnoreCase(TYPE_BMZH)) {
                textviewZhcgTipe.setVisibility(View.VISIBLE);
                textviewZhcgTipe.setText(R.string.device_manager_four_pair_remote_load_tipe);
                if (telecontrol_types.contains("30")) {
                    EventBus.getDefault().post(new RealBlePairEvent("3434", remoteNum, "32"));
                } else if (telecontrol_types.contains("20") && !telecontrol_types.contains("30")) {
                    EventBus.getDefault().post(new RealBlePairEvent("4343", remoteNum, "32"));
                }
            } else if (TYPE.equalsIgnoreCase(TYPE_PAIR)) {
                // The server-side remote update starts before the Bluetooth pairing event is
                // posted, and it does not wait for the device's reply.
                editorYK();
                EventBus.getDefault().post(new RealBlePairEvent("3838", remoteNum, "32"));
            }
            return;
        }

        // Only the HTTP route uses cmd, and only this route stores command ids for matching
        // pass-through reports.
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.deviceControl(relation_id, device_id, "set_cmd", cmd, "",
                new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
                    @Override
                    public void onSuccess(SendCommand4gBean bean, String msg) {
                        // The command id is stored first so that a pass-through report arriving
                        // later can be matched to this conversion.
                        if (TYPE.equalsIgnoreCase(TYPE_BMZH)) {
                            BMZHcommand_id = bean.getResult().getCommand_id();
                            textviewZhcgTipe.setVisibility(View.VISIBLE);
                            textviewZhcgTipe.setText(R.string.device_manager_four_pair_remote_load_tipe);
                        } else if (TYPE.equalsIgnoreCase(TYPE_PAIR)) {
                            PAIRcommand_id = bean.getResult().getCommand_id();
                            editorYK();
                        }
                    }

                    @Override
                    public void onDefeat(SendCommand4gBean bean, String code, String msg) {
                        //73、74、76、77 类型下发失败时改发蓝牙指令
                        if (zy_type_id.equals("73") || zy_type_id.equals("74") || zy_type_id.equals("76") || zy_type_id.equals("77")){
                            if (TYPE.equalsIgnoreCase(TYPE_BMZH)) {
                                textviewZhcgTipe.setVisibility(View.VISIBLE);
                                textviewZhcgTipe.setText(R.string.device_manager_four_pair_remote_load_tipe);
                                if (telecontrol_types.contains("30")) {
                                    EventBus.getDefault().post(new RealBlePairEvent("3434", remoteNum, "32"));
                                } else if (telecontrol_types.contains("20") && !telecontrol_types.contains("30")) {
                                    EventBus.getDefault().post(new RealBlePairEvent("4343", remoteNum, "32"));
                                }
                            } else if (TYPE.equalsIgnoreCase(TYPE_PAIR)) {
                                editorYK();
                                EventBus.getDefault().post(new RealBlePairEvent("3838", remoteNum, "32"));
                            }
                        }else {
                            super.onDefeat(bean, code, msg);
                        }
                    }
                });
    }

    //编辑遥控器名称
    private void editorYK() {
        // Sends the remote's name, id and keyNumber from the intent. On success it posts an
        // EditorRemoteNameEvent with an empty name and keyNumber, plus two string events for other
        // subscribers to refresh their lists. Every pairing route calls it.
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.editTelecontrol4g(relation_id, device_id, telecontrol_name,
                telecontrol_id, keyNumber, "", new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        EventBus.getDefault().post(new EditorRemoteNameEvent("", keyNumber));
                        EventBus.getDefault().post("refresh_ykList");
                        EventBus.getDefault().post("Refresh_DeviceInfo");
                    }
                });
    }

    /**
     * Being sticky, this handler also receives the last HomeBindA4ListEvent posted before this
     * fragment subscribed. Only bindMap is kept; the set is just logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBindA4ListEvent event) {
        if (event != null) {
            LinkedHashSet bindA4List = event.getBindA4List();
            bindMap = event.getBindMap();
            KLog.e("HomeBindA4ListEvent", bindA4List.size() + "|" + bindMap.size());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean bean) {
        if (bean != null) {
            KLog.e("接收到透传消息", new Gson().toJson(bean));
            String command_id = bean.getCommand_id();
            String resultCode = bean.getResultCode();
            if (bean.getDevice_id().equalsIgnoreCase(device_id)) {
                // equalsIgnoreCase returns false for a null argument, so reports are ignored until
                // a conversion command id has been stored.
                if (command_id.equalsIgnoreCase(BMZHcommand_id)) {
                    //编码方式转换的透传
                    if (bean.getType().equalsIgnoreCase("ctwing_data_report")) {
                        if (bean.getCtwing_door_ack().equalsIgnoreCase("1")) {
                            if (bean.getCtwing_door_sta().equalsIgnoreCase("2")) {
                                textviewZhcgTipe.setVisibility(View.VISIBLE);
                                textviewZhcgTipe.setText(R.string.bind_devive_code_one_fragment_change_success_tipe);
                                buttonNext.setClickable(true);
                                buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                            }
                        } else if (bean.getCtwing_door_ack().equalsIgnoreCase("0")) {
                            textviewZhcgTipe.setText(R.string.config_fail);
                            textviewZhcgTipe.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (command_id.equalsIgnoreCase(PAIRcommand_id)) {
                    //配对的透传无需处理
                }
            }
        }
    }

    //蓝牙连接上了并且收到了回馈
    @Subscribe
    public void onEvent(LinkBleSuccessEvent event) {
        if (event != null) {
            String statusCode = event.getStatusCode();
            String endCommand = event.getEndCommand();
            KLog.e("连接蓝牙", statusCode);
            KLog.e("连接蓝牙", event.getCommand());
            KLog.e("连接蓝牙", event.getEndCommand());
            // A reply counts as acknowledged only with status "32" and end command "31", and only
            // when the command matches the value sent for this remote's types. Pairing replies are
            // ignored.
            if (statusCode.equals("32") && endCommand.equals("31")) {
                if (telecontrol_types.contains("30")) {
                    if (event.getCommand().equals("3434")) {
                        textviewZhcgTipe.setVisibility(View.VISIBLE);
                        textviewZhcgTipe.setText(R.string.bind_devive_code_one_fragment_change_success_tipe);
                        buttonNext.setClickable(true);
                        buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                    } else if (event.getCommand().equalsIgnoreCase("3838")) {
                        //配对回馈无需处理
                    }
                } else if (telecontrol_types.contains("20") && !telecontrol_types.contains("30")) {
                    if (event.getCommand().equals("4343")) {
                        textviewZhcgTipe.setVisibility(View.VISIBLE);
                        textviewZhcgTipe.setText(R.string.bind_devive_code_one_fragment_change_success_tipe);
                        buttonNext.setClickable(true);
                        buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                    } else if (event.getCommand().equalsIgnoreCase("3838")) {
                        //配对回馈无需处理
                    }
                }
            } else if (statusCode.equals("30")) {
                textviewZhcgTipe.setText(R.string.config_fail);
                textviewZhcgTipe.setVisibility(View.VISIBLE);
            }
        }
    }
}
