/*
 * Walks a user through pairing a remote's keys one at a time: open, close, stop for three keys, or
 * open, close, lock, stop for four, with loadingStatus redrawing the progress rows as each key is
 * confirmed. A key goes out over one of four routes: Thing SDK dp publish when deviceType is "5",
 * BleNewDevArgEvent broadcasts when zy_type_id is "25", RealBlePairEvent when getUseBleStatus is
 * true, else a deviceControl server call. Confirmations arrive through the dp listener,
 * BlePairCallBackEvent, LinkBleSuccessEvent and TouChuanBean, each prompting the next key through
 * showNextTipDialog. A failure marks that row with an error icon and calls enableStart; the last
 * step saves the key count through editorYK.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.SendCommand4gBean;
import com.android.autohome.feature.home.dev4g.CotrollerCodeMode4gActivity;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.event.EditorRemoteNameEvent;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.home.event.RealBlePairEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.TouChuanBean;
import com.android.autohome.utils.ToastUtil;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.sdk.api.IDevListener;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDevice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectControllerCodeModeTwo4gFragment extends BaseFragment {

    @BindView(R.id.relativelayout_open)
    RelativeLayout relativelayoutOpen;
    @BindView(R.id.relativelayout_stop)
    RelativeLayout relativelayoutStop;
    @BindView(R.id.relativelayout_close)
    RelativeLayout relativelayoutClose;
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.ll_message1)
    LinearLayout llMessage1;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.iv_success_1)
    ImageView ivSuccess1;
    @BindView(R.id.ll_dian_1)
    LinearLayout llDian1;
    @BindView(R.id.ll_message_2)
    LinearLayout llMessage2;
    @BindView(R.id.tv_message2)
    TextView tvMessage2;
    @BindView(R.id.progress_2)
    ProgressBar progress2;
    @BindView(R.id.iv_success_2)
    ImageView ivSuccess2;
    @BindView(R.id.ll_dian_2)
    LinearLayout llDian2;
    @BindView(R.id.ll_message3)
    LinearLayout llMessage3;
    @BindView(R.id.tv_message3)
    TextView tvMessage3;
    @BindView(R.id.progress_3)
    ProgressBar progress3;
    @BindView(R.id.iv_success_3)
    ImageView ivSuccess3;
    @BindView(R.id.ll_dian_3)
    LinearLayout llDian3;
    @BindView(R.id.ll_message4)
    LinearLayout llMessage4;
    @BindView(R.id.tv_message4)
    TextView tvMessage4;
    @BindView(R.id.progress_4)
    ProgressBar progress4;
    @BindView(R.id.iv_success_4)
    ImageView ivSuccess4;

    @BindView(R.id.rt_start)
    Button rtStart;

    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.iv_nor1)
    ImageView ivNor1;
    @BindView(R.id.textview_open_tipe)
    TextView textviewOpenTipe;
    @BindView(R.id.iv_nor2)
    ImageView ivNor2;
    @BindView(R.id.textview_stop_tipe)
    TextView textviewStopTipe;
    @BindView(R.id.iv_nor3)
    ImageView ivNor3;
    @BindView(R.id.textview_close_tipe)
    TextView textviewCloseTipe;
    @BindView(R.id.iv_nor4)
    ImageView ivNor4;
    @BindView(R.id.tv_zhishideng)
    TextView tvZhishideng;

    /**
     * Filled in initView from string resources. The four labels act as step identifiers, compared
     * with equals in every handler, and as the key name appended to the prompt text in
     * showNextTipDialog, so the four resources must differ or steps would be confused.
     */
    private String TYPE_OPEN;//开门键
    private String TYPE_STOP;//停止键
    private String TYPE_CLOSE;//关门键
    private String TYPE_LOCK;//锁门键
    /**
     * Done flags, set by loadingStatus for each row it marks complete and cleared by openStatus
     * and step 0. button_next posts finish_Pair only when isOpen, isClose and isStop are all true;
     * isSuo is not part of that check.
     */
    private boolean isOpen = false;
    private boolean isStop = false;
    private boolean isClose = false;
    private boolean isSuo = false;

    //键位数量
    private int keyNum;
    /**
     * Raw key count extra. It decides row visibility in initView and is sent unchanged to
     * editTelecontrol4g and EditorRemoteNameEvent, while keyNum holds its parsed form for every
     * step branch.
     */
    private String keyNumber;

    private int cutPos = 0;

    /**
     * Assigned only by the sticky HomeBindA4ListEvent handler, which reads it just for a log line.
     */
    private HashMap<String, String> bindMap;
    private String relation_id;
    private String device_id;
    private String telecontrol_id;
    private String telecontrol_name;
    private String zy_type_id;
    private String remoteNum;
    /**
     * Command ids returned by deviceControl, stored in sendCommand's onSuccess and matched against
     * TouChuanBean.getCommand_id to tell which key a server report answers. They are not cleared
     * between runs; each new send of a key replaces its id.
     */
    private String opeNcommand_id;
    private String stoPcommand_id;
    private String closEcommand_id;
    private String locKcommand_id;
    private String ctwing_telecontrol_id;

    /**
     * Created in initTuYaListen for deviceType "5", or by tuYa when still null. onDestroy
     * unregisters its listener when an instance exists.
     */
    private IThingDevice mDevice;
    private String deviceType;

    /**
     * Label of the last dp publish the SDK accepted. The dp 102 listener reads it to decide which
     * row a standby or errSta report belongs to; after a start press it is empty, so reports
     * before the first accepted publish match no branch.
     */
    private String tuyaNowStep = "";

    /**
     * The two-character key field of the latest scan record, characters 42 to 43 of the hex
     * string.
     */
    private String receivedCode;

    private final String BROADCAST = "broadcast";
    private final String WIFI = "wifi";
    private final String REAL_BLE = "REAL_BLE";
    private final String WIFIBLE = "wifiBle";

    /**
     * Reads the launch extras, resolves the key labels, parses the key count, sizes the rows, puts
     * them in step 0 and, for deviceType "5", registers the dp listener. Every click and event
     * handler reads the fields set here, so this must run before any of them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras come from the host activity's intent, so this fragment sees the same relation,
        // device and remote ids that launched the activity.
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
        // device_seria is the id handed to ThingHomeSdk.newDeviceInstance both here via
        // initTuYaListen and lazily in tuYa.
        device_seria = intent.getStringExtra("device_seria");
        KLog.e("涂鸦", deviceType + "");

        // Resolved before the listener is registered and before any send, because each step
        // comparison and each prompt text depends on these labels.
        TYPE_CLOSE = getString(R.string.guanmenjian);//关门键
        TYPE_STOP = getString(R.string.tingzjijian);//停止键
        TYPE_LOCK = getString(R.string.suojian);//锁门键
        TYPE_OPEN = getString(R.string.kaimenjian);//开门键
        try {
            // Example: "4" gives 4. A non-numeric extra such as "four" throws
            // NumberFormatException and keyNum falls back to 3. A number other than 3 or 4 parses,
            // but then none of the keyNum branches in loadingStatus or the handlers run, so rows
            // never change.
            keyNum = Integer.valueOf(keyNumber);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            keyNum = 3;
        }

        // buttonNext stays unclickable until the last loadingStatus step makes it clickable and
        // gives it the bind background.
        buttonNext.setClickable(false);
        // Kept so that a failed key can give start its first look back.
        startBackground = rtStart.getBackground();

        // Visibility is chosen from the raw string rather than keyNum, so a value that fell back
        // to 3 leaves the third dot and fourth row as the layout defines them.
        if (keyNumber.equalsIgnoreCase("3")) {
            llDian3.setVisibility(View.GONE);
            llMessage4.setVisibility(View.GONE);
        } else if (keyNumber.equalsIgnoreCase("4")) {
            llDian3.setVisibility(View.VISIBLE);
            llMessage4.setVisibility(View.VISIBLE);
        }
        // Step 0 shows every row idle, with its ivNor icon visible and no progress, before start
        // is pressed.
        loadingStatus(0);

        //涂鸦监听
        initTuYaListen();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_controller_code_mode_two;
    }

    //*************************************************S:涂鸦********************************************//

    private void initTuYaListen() {
        // Only the Thing route gets a dp listener; every other route reports back through the
        // EventBus handlers further down.
        if (deviceType.equals("5")) {
            KLog.e("涂鸦", "涂鸦监听");
            mDevice = ThingHomeSdk.newDeviceInstance(device_seria);
            // The listener stays registered for the fragment's lifetime until onDestroy removes
            // it, so reports can also arrive between runs; tuyaNowStep decides which row they
            // touch.
            mDevice.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    KLog.e("涂鸦", "devId:" + devId);
                    KLog.e("涂鸦", "dpStr:" + dpStr);

                    JSONObject json = null;
                    try {
                        json = new JSONObject(dpStr);
                        // Every key of the dp JSON is visited but only dp "102" is acted on. A
                        // value of "standby" advances from the step in tuyaNowStep, "errSta" marks
                        // that step's row failed, and any other value is ignored.
                        Iterator ite = json.keys();
                        while (ite.hasNext()) {

                            String key = (String) ite.next();

                            if (!json.isNull(key)) {
                                if (key.equals("102")) {
                                    String value = (String) json.get(key);
                                    KLog.e("涂鸦", "dpStr:" );
                                    // Trace for four keys: the open publish succeeds, tuyaNowStep
                                    // becomes the open label, standby calls loadingStatus(1) and
                                    // prompts close; close then lock follow the same way, and
                                    // standby with the stop label calls loadingStatus(4), the
                                    // final step that saves the key count.
                                    if (value.equals("standby")) {
                                        if (tuyaNowStep.equals(TYPE_OPEN)) {
                                            if (keyNum == 3) {
                                                loadingStatus(1);
                                                KLog.e("涂鸦", "开门成功，发送关门" + command);
                                                showNextTipDialog("wifi", TYPE_CLOSE);
                                            } else if (keyNum == 4) {
                                                loadingStatus(1);
                                                KLog.e("涂鸦", "开门成功，发送关门" + command);
                                                showNextTipDialog("wifi", TYPE_CLOSE);
                                            }

                                        } else if (tuyaNowStep.equals(TYPE_CLOSE)) {
                                            if (keyNum == 3) {
                                                loadingStatus(2);
                                                showNextTipDialog("wifi", TYPE_STOP);
                                                KLog.e("涂鸦", "关门成功,发送停止" + command);
                                            } else if (keyNum == 4) {
                                                loadingStatus(2);
                                                KLog.e("涂鸦", "关门成功，发送锁门" + command);
                                                showNextTipDialog("wifi", TYPE_LOCK);
                                            }

                                        } else if (tuyaNowStep.equals(TYPE_LOCK)) {
                                            // The three-key flow never prompts a lock step, so
                                            // this branch has nothing to do.
                                            if (keyNum == 3) {
                                            } else if (keyNum == 4) {
                                                loadingStatus(3);
                                                KLog.e("发送", "锁门成功，发送停止" + command);
                                                showNextTipDialog("wifi", TYPE_STOP);
                                            }

                                        } else if (tuyaNowStep.equals(TYPE_STOP)) {
                                            if (keyNum == 3) {
                                                loadingStatus(3);
                                                KLog.e("涂鸦", "停止成功" + command);
                                            } else if (keyNum == 4) {
                                                loadingStatus(4);
                                                KLog.e("涂鸦", "停止成功" + command);
                                            }

                                        }

                                    } else if (value.equals("errSta")) {
                                        // Failure rows follow key order: close is always row 2;
                                        // with three keys stop is row 3, with four keys lock is
                                        // row 3 and stop is row 4. The row's progress spinner is
                                        // hidden and the success image is swapped for the error
                                        // icon.
                                        if (tuyaNowStep.equals(TYPE_OPEN)) {
                                            tvMessage1.setText(getString(R.string.kaimenjianpeiduishibai));
                                            progress1.setVisibility(View.INVISIBLE);
                                            ivSuccess1.setVisibility(View.VISIBLE);
                                            ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                                        } else if (tuyaNowStep.equals(TYPE_CLOSE)) {
                                            if (keyNum == 3) {
                                                tvMessage2.setText(getString(R.string.guanmenjianshibai));
                                                progress2.setVisibility(View.INVISIBLE);
                                                ivSuccess2.setVisibility(View.VISIBLE);
                                                ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                                            } else if (keyNum == 4) {
                                                tvMessage2.setText(getString(R.string.guanmenjianshibai));
                                                progress2.setVisibility(View.INVISIBLE);
                                                ivSuccess2.setVisibility(View.VISIBLE);
                                                ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                                            }
                                        } else if (tuyaNowStep.equals(TYPE_STOP)) {
                                            if (keyNum == 3) {
                                                tvMessage3.setText(getString(R.string.tingzhijianshibai));
                                                progress3.setVisibility(View.INVISIBLE);
                                                ivSuccess3.setVisibility(View.VISIBLE);
                                                ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                                            } else if (keyNum == 4) {
                                                tvMessage4.setText(getString(R.string.tingzhijianshibai));
                                                progress4.setVisibility(View.INVISIBLE);
                                                ivSuccess4.setVisibility(View.VISIBLE);
                                                ivSuccess4.setImageResource(R.mipmap.icon_cuowu);
                                            }
                                        } else if (tuyaNowStep.equals(TYPE_LOCK)) {
                                            if (keyNum == 3) {

                                            } else if (keyNum == 4) {
                                                tvMessage3.setText(getString(R.string.suojianshibai));
                                                progress3.setVisibility(View.INVISIBLE);
                                                ivSuccess3.setVisibility(View.VISIBLE);
                                                ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                                            }
                                        }
                                        // Runs for any errSta value, even when tuyaNowStep matched
                                        // no branch, so start becomes pressable again after every
                                        // reported error.
                                        enableStart();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed dp JSON is only logged; the current step and rows stay as they
                        // are.
                        e.printStackTrace();
                    }
                }

                // Removal, online and network changes are only logged; none of them alters the
                // pairing steps or the start button.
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
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending five-second openStatus callback from a broadcast start, so it cannot
        // run against views after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        WaitDialog.dismiss();
        // The listener is unregistered only when a device instance was created, either by
        // initTuYaListen or by tuYa.
        if (null != mDevice != false) {
            mDevice.unRegisterDevListener();
            KLog.e("涂鸦", "注销监听");
        }
    }

    private String device_seria;

    /**
     * Publishes dp 112 holding the remote id plus a one-character suffix per key: open "8", close
     * "a", lock "b", stop "9". Example: ctwing_telecontrol_id "12" with the close label publishes
     * {"112":"12a"}. A label matching none of the four publishes an empty object.
     */
    private void tuYa(final String TYPE) {
        // This is fastjson's JSONObject, separate from the org.json type the dp listener parses
        // with; the LinkedHashMap keeps keys in insertion order when serialized.
        com.alibaba.fastjson.JSONObject feedbackCodeJson = new com.alibaba.fastjson.JSONObject(new LinkedHashMap());
        if (TYPE.equals(TYPE_OPEN)) {
            feedbackCodeJson.put("112", ctwing_telecontrol_id + "8");
        } else if (TYPE.equals(TYPE_CLOSE)) {
            feedbackCodeJson.put("112", ctwing_telecontrol_id + "a");
        } else if (TYPE.equals(TYPE_LOCK)) {
            feedbackCodeJson.put("112", ctwing_telecontrol_id + "b");
        }else if (TYPE.equals(TYPE_STOP)) {
            feedbackCodeJson.put("112", ctwing_telecontrol_id + "9");
        }
        String dps = feedbackCodeJson.toString();

        KLog.e("涂鸦", "device_seria:" + device_seria);
        KLog.e("涂鸦配遥控", "dps:" + dps);
        // Reuses the instance made in initTuYaListen; a new one is created here only when none
        // exists.
        if (null == mDevice) {
            mDevice = ThingHomeSdk.newDeviceInstance(device_seria);
        }
        mDevice.publishDps(dps, new IResultCallback() {
            // A rejected publish shows the SDK code and message in a toast, marks the row for this
            // key failed and re-enables start; tuyaNowStep keeps the previous key because only
            // onSuccess changes it.
            @Override
            public void onError(String code, String error) {
                KLog.e("涂鸦", "code:" + code + "error:" + error);
                ToastUtil.showToast(getString(R.string.operation_failed) + "code:" + code + "error:" + error);

                if (TYPE.equals(TYPE_OPEN)) {
                    tvMessage1.setText(getString(R.string.kaimenjianpeiduishibai));
                    progress1.setVisibility(View.INVISIBLE);
                    ivSuccess1.setVisibility(View.VISIBLE);
                    ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                } else if (TYPE.equals(TYPE_CLOSE)) {
                    if (keyNum == 3) {
                        tvMessage2.setText(getString(R.string.guanmenjianshibai));
                        progress2.setVisibility(View.INVISIBLE);
                        ivSuccess2.setVisibility(View.VISIBLE);
                        ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                    } else if (keyNum == 4) {
                        tvMessage2.setText(getString(R.string.guanmenjianshibai));
                        progress2.setVisibility(View.INVISIBLE);
                        ivSuccess2.setVisibility(View.VISIBLE);
                        ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                    }
                } else if (TYPE.equals(TYPE_STOP)) {
                    if (keyNum == 3) {
                        tvMessage3.setText(getString(R.string.tingzhijianshibai));
                        progress3.setVisibility(View.INVISIBLE);
                        ivSuccess3.setVisibility(View.VISIBLE);
                        ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                    } else if (keyNum == 4) {
                        tvMessage4.setText(getString(R.string.tingzhijianshibai));
                        progress4.setVisibility(View.INVISIBLE);
                        ivSuccess4.setVisibility(View.VISIBLE);
                        ivSuccess4.setImageResource(R.mipmap.icon_cuowu);
                    }
                } else if (TYPE.equals(TYPE_LOCK)) {
                    if (keyNum == 3) {

                    } else if (keyNum == 4) {
                        tvMessage3.setText(getString(R.string.suojianshibai));
                        progress3.setVisibility(View.INVISIBLE);
                        ivSuccess3.setVisibility(View.VISIBLE);
                        ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                    }
                }
                enableStart();
            }

            @Override
            public void onSuccess() {
                KLog.e("涂鸦", "成功");
                // The step is recorded only once the SDK accepts the publish; the dp listener then
                // uses it to place later standby or errSta reports.
                tuyaNowStep = TYPE;
            }
        });
    }

    //*************************************************E:涂鸦********************************************//

    @OnClick({R.id.relativelayout_open, R.id.relativelayout_stop, R.id.relativelayout_close, R.id.button_next, R.id.rt_start})

    public void onViewClicked(View view) {
        // Only button_next and rt_start have cases; clicks on the three key rows are bound here
        // but match no case and do nothing.
        switch (view.getId()) {
            case R.id.button_next:
                // The flags come from loadingStatus; the finish_Pair string is posted for other
                // EventBus subscribers to act on.
                if (isClose && isOpen && isStop) {
                    EventBus.getDefault().post("finish_Pair");
                }
                break;
            case R.id.rt_start:
                // A new start press re-arms the open, stop, close and lock broadcast steps and
                // clears the Thing step, so earlier reports cannot advance the new run.
                isFirstOpen = true;
                isFirstStop = true;
                isFirstClose = true;
                isFirstSuo = true;
                // Start stays disabled for the whole run. enableStart, called on failures, is the
                // only place that turns it back on; a successful run leaves it locked.
                rtStart.setClickable(false);
                rtStart.setEnabled(false);
                rtStart.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));

                cutPos = 5;
                tuyaNowStep = "";
                //开门并传入遥控器编号
                if (zy_type_id.equals("25")) {
                    // Broadcast route: posts code "35" with "0" plus remoteNum, e.g. remoteNum "3"
                    // gives "03", the same form BlePairCallBackEvent compares at characters 40 to
                    // 41 of each scan record.
                    EventBus.getDefault().post(new BleNewDevArgEvent("35", "0" + remoteNum, deviceType));
                    // The wait dialog covers the five seconds before openStatus shows row 1 in
                    // progress.
                    WaitDialog.show(mActivity, getString(R.string.duimazhong));
                    // A Handler made without a looper binds to the current thread. Here that is
                    // the main thread that built the fragment, so openStatus runs where the views
                    // were touched.
                    mHandler.postDelayed(new Runnable() {
                        public void run() {
                            WaitDialog.dismiss();
                            openStatus();
                        }
                    }, 5000);

                } else {
                    // Other types send the open key through sendCommand, which itself chooses
                    // Thing, BLE link or server. The server form is the remote id plus ",7", e.g.
                    // "12,7". openStatus runs at once since no delay is needed here.
                    sendCommand(TYPE_OPEN, ctwing_telecontrol_id + ",7");
                    openStatus();
                }
                break;
        }
    }

    /**
     * Puts row 1 in progress and the other rows idle with their default texts, clears the done
     * flags and shows tvZhishideng. Unlike loadingStatus(0), row 1's ivNor icon is hidden.
     * tvMessage1 ends with long_click_open_2, replacing the default text set just before.
     */
    void openStatus() {
        if (keyNum == 3) {
            ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
            ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
            ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
            ivSuccess1.setVisibility(View.INVISIBLE);
            ivSuccess2.setVisibility(View.INVISIBLE);
            ivSuccess3.setVisibility(View.INVISIBLE);
            progress1.setVisibility(View.VISIBLE);
            progress2.setVisibility(View.INVISIBLE);
            progress3.setVisibility(View.INVISIBLE);
            tvMessage1.setText(getString(R.string.kaimenjianpeidui));
            tvMessage2.setText(getString(R.string.guanmenjianpeidui));
            tvMessage3.setText(getString(R.string.tingzhijianpeidui));
            isStop = false;
            isOpen = false;
            isClose = false;
            ivNor1.setVisibility(View.INVISIBLE);
            ivNor2.setVisibility(View.VISIBLE);
            ivNor3.setVisibility(View.VISIBLE);
            tvMessage1.setText(getString(R.string.long_click_open_2));
            tvZhishideng.setVisibility(View.VISIBLE);

        } else if (keyNum == 4) {
            ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
            ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
            ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
            ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
            ivSuccess1.setVisibility(View.INVISIBLE);
            ivSuccess2.setVisibility(View.INVISIBLE);
            ivSuccess3.setVisibility(View.INVISIBLE);
            ivSuccess4.setVisibility(View.INVISIBLE);
            progress1.setVisibility(View.VISIBLE);
            progress2.setVisibility(View.INVISIBLE);
            progress3.setVisibility(View.INVISIBLE);
            progress4.setVisibility(View.INVISIBLE);
            tvMessage1.setText(getString(R.string.kaimenjianpeidui));
            tvMessage2.setText(getString(R.string.guanmenjianpeidui));
            tvMessage3.setText(getString(R.string.suojianpeidui));
            tvMessage4.setText(getString(R.string.tingzhijianpeidui));
            isStop = false;
            isOpen = false;
            isClose = false;
            isSuo = false;
            ivNor1.setVisibility(View.INVISIBLE);
            ivNor2.setVisibility(View.VISIBLE);
            ivNor3.setVisibility(View.VISIBLE);
            ivNor4.setVisibility(View.VISIBLE);
            tvMessage1.setText(getString(R.string.long_click_open_2));
            tvZhishideng.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Asks the user to confirm before the next key goes out; the message appends the key label. On
     * OK, "broadcast" posts BleNewDevArgEvent with 36 for close, 41 for lock, 37 for stop; any
     * other status calls sendCommand with ",9" for close, ",6" for lock, ",8" for stop. An open
     * label sends nothing here, since open is sent from the start button.
     */
    private void showNextTipDialog(final String pairStatus, final String type) {
        new MessageDialog(getString(R.string.prompt), getString(R.string.dianjikaishipeidui) + type, getString(R.string.confirm))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Callers pass "broadcast", "wifi" or "REAL_BLE"; the last two both take
                        // the sendCommand branch, which picks the route again on its own.
                        if (pairStatus.equals("broadcast")) {
                            if (type.equals(TYPE_STOP)) {
                                EventBus.getDefault().post(new BleNewDevArgEvent("37", "0" + remoteNum, deviceType));

                            } else if (type.equals(TYPE_CLOSE)) {
                                EventBus.getDefault().post(new BleNewDevArgEvent("36", "0" + remoteNum, deviceType));

                            } else if (type.equals(TYPE_LOCK)) {
                                EventBus.getDefault().post(new BleNewDevArgEvent("41", "0" + remoteNum,deviceType));

                            }
                        } else {
                            if (type.equals(TYPE_STOP)) {
                                sendCommand(TYPE_STOP, ctwing_telecontrol_id + ",8");
                            } else if (type.equals(TYPE_CLOSE)) {
                                sendCommand(TYPE_CLOSE, ctwing_telecontrol_id + ",9");
                            } else if (type.equals(TYPE_LOCK)) {
                                sendCommand(TYPE_LOCK, ctwing_telecontrol_id + ",6");
                            }
                        }
                        baseDialog.dismiss();
                        return false;
                    }
                }).show();
    }


    /**
     * One-shot guards for the broadcast route: BlePairCallBackEvent can deliver the same code many
     * times, and each guard lets only the first matching record advance its key and open its
     * prompt.
     */
    private boolean isFirstStop = true;
    private boolean isFirstOpen = true;
    private boolean isFirstClose = true;
    private boolean isFirstSuo = true;
    /**
     * Shared with onDestroy, which removes any callback still queued on it.
     */
    private final Handler mHandler = new Handler();
    private Drawable startBackground;

    /** A failed key ends the run, so start can be pressed again with its first look. */
    private void enableStart() {
        rtStart.setClickable(true);
        rtStart.setEnabled(true);
        rtStart.setBackground(startBackground);
    }

    /**
     * Redraws all rows for one step: rows before the step show a success icon, the step's row
     * shows a spinner, later rows stay idle with their ivNor icon. Steps run 0 to 3 for three keys
     * and 0 to 4 for four; the last one enables buttonNext, locks start and calls editorYK. Any
     * other step or keyNum value changes nothing.
     */
    private void loadingStatus(final int step) {
        if (keyNum == 3) {
            if (step == 0) {
                //初始化状态
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.INVISIBLE);
                ivSuccess2.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                tvMessage2.setText(getString(R.string.guanmenjianpeidui));
                tvMessage3.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = false;
                isClose = false;
                ivNor1.setVisibility(View.VISIBLE);
                ivNor2.setVisibility(View.VISIBLE);
                ivNor3.setVisibility(View.VISIBLE);
            } else if (step == 1) {
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.VISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianchenggong));
                tvMessage2.setText(getString(R.string.long_click_close_2));
                tvMessage3.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = true;
                isClose = false;
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.VISIBLE);

            } else if (step == 2) {
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.VISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianchenggong));
                tvMessage2.setText(getString(R.string.guanmenjianpeiduichenggong));
                tvMessage3.setText(getString(R.string.long_click_stop_2));
                isStop = false;
                isOpen = true;
                isClose = true;
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);

            } else if (step == 3) {
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.VISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianchenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.tingzhijianpeiduichenggong));
                isStop = true;
                isOpen = true;
                isClose = true;
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);

                // Final three-key step: buttonNext becomes usable with the bind background while
                // start stays locked, then editorYK saves the key count.
                buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                buttonNext.setClickable(true);

                rtStart.setClickable(false);
                rtStart.setEnabled(false);
                rtStart.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                //配对完成后保存遥控器键位
                editorYK();
            }
        } else if (keyNum == 4) {
            if (step == 0) {
                //初始化状态
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.INVISIBLE);
                ivSuccess2.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                ivSuccess4.setVisibility(View.INVISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                progress4.setVisibility(View.INVISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                tvMessage2.setText(getString(R.string.guanmenjianpeidui));
                tvMessage3.setText(getString(R.string.suojianpeidui));
                tvMessage4.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = false;
                isClose = false;
                isSuo = false;
                ivNor1.setVisibility(View.VISIBLE);
                ivNor2.setVisibility(View.VISIBLE);
                ivNor3.setVisibility(View.VISIBLE);
                ivNor4.setVisibility(View.VISIBLE);
            } else if (step == 1) {
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                ivSuccess4.setVisibility(View.INVISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.VISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                progress4.setVisibility(View.INVISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianpeiduichenggong));
                tvMessage2.setText(getString(R.string.long_click_close_2));
                tvMessage3.setText(getString(R.string.suojianpeidui));
                tvMessage4.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = true;
                isClose = false;
                isSuo = false;
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.VISIBLE);
                ivNor4.setVisibility(View.VISIBLE);

            } else if (step == 2) {
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                ivSuccess4.setVisibility(View.INVISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.VISIBLE);
                progress4.setVisibility(View.INVISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianpeiduichenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.long_click_suo_2));
                tvMessage4.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = true;
                isClose = true;
                isSuo = false;
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);
                ivNor4.setVisibility(View.VISIBLE);

            } else if (step == 3) {
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.VISIBLE);
                ivSuccess4.setVisibility(View.INVISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                progress4.setVisibility(View.VISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianpeiduichenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.suojianchenggong));
                tvMessage4.setText(getString(R.string.long_click_stop_2));
                // Four-key step 3: lock is done and the stop row shows its spinner; isStop stays
                // false until step 4, so button_next still refuses to finish.
                isStop = false;
                isOpen = true;
                isClose = true;
                isSuo = true;
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);
                ivNor4.setVisibility(View.INVISIBLE);

            } else if (step == 4) {
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.VISIBLE);
                ivSuccess4.setVisibility(View.VISIBLE);
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                progress4.setVisibility(View.INVISIBLE);
                tvMessage1.setText(getString(R.string.kaimenjianpeiduichenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.suojianchenggong));
                tvMessage4.setText(getString(R.string.tingzhijianchenggong));
                isStop = true;
                isOpen = true;
                isClose = true;
                isSuo = true;
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);
                ivNor4.setVisibility(View.INVISIBLE);

                // Same completion as the three-key step 3, reached here only after the stop key
                // succeeds with four keys.
                buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                buttonNext.setClickable(true);

                rtStart.setClickable(false);
                rtStart.setEnabled(false);
                rtStart.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                //配对完成后保存遥控器键位
                editorYK();
            }

        }

    }

    //*************************S:EVENTBUS*****************************//

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBindA4ListEvent event) {
        // Sticky, so a set posted before this fragment registered is still delivered. It stores
        // bindMap and logs the sizes of both collections.
        if (event == null) return;
        LinkedHashSet bindA4List = event.getBindA4List();
        bindMap = event.getBindMap();
        KLog.e("HomeBindA4ListEvent", bindA4List.size() + "|" + bindMap.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlePairCallBackEvent event) {
        if (event == null) return;

        String macAddress = event.getMacAddress();

        String scanRecord16 = event.getScanRecord16();
        KLog.e("手柄返回", scanRecord16);
        //按键回应"01"且遥控器编号一致时视为当前遥控器
        boolean isSelected = false;
        // A record selects this remote only when characters 42 to 43 are "01" and characters 40 to
        // 41 equal "0" plus remoteNum. Example: remoteNum "3" and characters 40 to 43 "0301"
        // select it. A two-character remoteNum makes a three-character target that no
        // two-character slice can equal.
        if (scanRecord16.substring(42, 44).equals("01") && scanRecord16.substring(40, 42).equals("0" + remoteNum)) {
            isSelected = true;
        }
        // The log reads through character 45, so a record shorter than 46 characters throws
        // StringIndexOutOfBoundsException here.
        KLog.e("手柄返回", scanRecord16.substring(42, 46) + "||" + scanRecord16.substring(40, 42) + "||" + command);
        receivedCode = scanRecord16.substring(42, 44);
        // Any code other than "01" becomes the current command and stays until another code
        // replaces it; "01" leaves it. Trace: "0336" sets command to "36" but selects nothing,
        // then "0301" selects the remote with command still "36", so the close branch runs once.
        if (!receivedCode.equals(command) && !receivedCode.equals("01")) {
            command = receivedCode;
        }
        // Codes follow the order used when sending: 35 open, 36 close, 41 lock, 37 stop.
        if (command.equals("35")) {
            // Only the open branch also requires a non-empty deviceType.
            if (!TextUtils.isEmpty(deviceType) && isSelected) {
                if (isFirstOpen) {
                    loadingStatus(1);
                    isFirstOpen = false;
                    KLog.e("发送", "开门成功，发送关门");
                    showNextTipDialog("broadcast", TYPE_CLOSE);
                }
            }
        } else if (command.equals("37")) {
            // Stop is the last key for both counts, so it advances straight to the final step, 3
            // or 4, with no further prompt.
            if (isSelected && isFirstStop) {
                isFirstStop = false;
                if (keyNum == 3) {
                    loadingStatus(3);
                } else if (keyNum == 4) {
                    loadingStatus(4);

                }
            }
        } else if (command.equals("36")) {
            // Close always advances to step 2, then prompts stop with three keys or lock with
            // four.
            if (isSelected && isFirstClose) {
                isFirstClose = false;
                loadingStatus(2);
                if (keyNum == 3) {
                    KLog.e("发送", "关门成功，发送停止");
                    showNextTipDialog("broadcast", TYPE_STOP);
                } else if (keyNum == 4) {
                    KLog.e("发送", "关门成功，发送锁键");
                    showNextTipDialog("broadcast", TYPE_LOCK);
                }

            }
        } else if (command.equals("41")) {
            // Advances to step 3 and prompts stop; keyNum is not checked here, so with four keys
            // this marks lock done.
            if (isSelected && isFirstSuo) {
                isFirstSuo = false;
                loadingStatus(3);
                KLog.e("发送", "锁键成功，发送停止");
                showNextTipDialog("broadcast", TYPE_STOP);
            }
        }
    }
    //*************************E:EVENTBUS******************************//

    //*************************S:指令事件*****************************//

    private void sendCommand(final String type, String cmd) {
        // Routes one key. deviceType "5" goes to tuYa whatever the host is; otherwise a missing
        // CotrollerCodeMode4gActivity host ends the call, getUseBleStatus true posts
        // RealBlePairEvent, and false sends cmd to the server through deviceControl.
        KLog.e("连接蓝牙", "remoteNum" + remoteNum);
        // getActivity returns null once the fragment is detached; the check below ends the call in
        // that case.
        CotrollerCodeMode4gActivity codeModeTwo4gActivity = (CotrollerCodeMode4gActivity) getActivity();
        KLog.e("涂鸦", "deviceType" + deviceType);
        KLog.e("涂鸦", "device_seria" + device_seria);
        if (deviceType.equals("5")) {
            tuYa(type);
            return;
        }
        // Checked after the Thing branch, so a dp publish does not need the host activity.
        if (codeModeTwo4gActivity == null) return;
        if (codeModeTwo4gActivity.getUseBleStatus()) {
            if (type.equalsIgnoreCase(TYPE_OPEN)) {
                // BLE link codes are the broadcast codes doubled: 3535 open, 3636 close, 4141
                // lock, 3737 stop. Confirmation arrives as LinkBleSuccessEvent with the same code.
                EventBus.getDefault().post(new RealBlePairEvent("3535", remoteNum, "32"));
            } else if ((type.equalsIgnoreCase(TYPE_CLOSE))) {
                EventBus.getDefault().post(new RealBlePairEvent("3636", remoteNum, "32"));
            } else if ((type.equalsIgnoreCase(TYPE_LOCK))) {
                EventBus.getDefault().post(new RealBlePairEvent("4141", remoteNum, "32"));
            } else if ((type.equalsIgnoreCase(TYPE_STOP))) {
                EventBus.getDefault().post(new RealBlePairEvent("3737", remoteNum, "32"));
            }
        } else

            new OkgoNetwork(mActivity).deviceControl(relation_id, device_id, "set_cmd", cmd, "", new BeanCallback<SendCommand4gBean>(mActivity, SendCommand4gBean.class, false) {
                @Override
                public void onSuccess(SendCommand4gBean bean, String msg) {
                    // Keeps the returned command id for this key so the TouChuanBean handler can
                    // match the device's later report; with three keys a lock send stores nothing.
                    if (keyNum == 3) {
                        if (type.equalsIgnoreCase(TYPE_OPEN)) {
                            opeNcommand_id = bean.getResult().getCommand_id();
                        } else if ((type.equalsIgnoreCase(TYPE_STOP))) {
                            stoPcommand_id = bean.getResult().getCommand_id();
                        } else if ((type.equalsIgnoreCase(TYPE_CLOSE))) {
                            closEcommand_id = bean.getResult().getCommand_id();
                        }
                    } else if (keyNum == 4) {
                        if (type.equalsIgnoreCase(TYPE_OPEN)) {
                            opeNcommand_id = bean.getResult().getCommand_id();
                        } else if ((type.equalsIgnoreCase(TYPE_CLOSE))) {
                            closEcommand_id = bean.getResult().getCommand_id();
                        } else if ((type.equalsIgnoreCase(TYPE_LOCK))) {
                            locKcommand_id = bean.getResult().getCommand_id();
                        } else if ((type.equalsIgnoreCase(TYPE_STOP))) {
                            stoPcommand_id = bean.getResult().getCommand_id();
                        }
                    }
                }

                @Override
                public void onDefeat(SendCommand4gBean bean, String code, String msg) {
                    // For zy_type_id 73, 74, 76 and 77 a failed server call retries over the BLE
                    // link with the doubled codes, and start stays disabled; any other type hands
                    // the failure to the base callback and re-enables start.
                    if (zy_type_id.equals("73") || zy_type_id.equals("74") || zy_type_id.equals("76") || zy_type_id.equals("77")) {
                        if (type.equalsIgnoreCase(TYPE_OPEN)) {
                            EventBus.getDefault().post(new RealBlePairEvent("3535", remoteNum, "32"));
                        } else if ((type.equalsIgnoreCase(TYPE_CLOSE))) {
                            EventBus.getDefault().post(new RealBlePairEvent("3636", remoteNum, "32"));
                        } else if ((type.equalsIgnoreCase(TYPE_LOCK))) {
                            EventBus.getDefault().post(new RealBlePairEvent("4141", remoteNum, "32"));
                        } else if ((type.equalsIgnoreCase(TYPE_STOP))) {
                            EventBus.getDefault().post(new RealBlePairEvent("3737", remoteNum, "32"));
                        }
                    } else {
                        super.onDefeat(bean, code, msg);
                        enableStart();
                    }
                }
            });
    }

    //设置遥控器键位
    private void editorYK() {
        // Saves keyNumber for the remote on the server once the last step completes. On success it
        // posts EditorRemoteNameEvent with an empty name and the key count, then the
        // refresh_ykList and Refresh_DeviceInfo strings for other subscribers.
        new OkgoNetwork(mActivity).editTelecontrol4g(relation_id, device_id, telecontrol_name, telecontrol_id, keyNumber, "", new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                EventBus.getDefault().post(new EditorRemoteNameEvent("", keyNumber));
                EventBus.getDefault().post("refresh_ykList");
                EventBus.getDefault().post("Refresh_DeviceInfo");
            }

        });

    }

    /**
     * 透传返回命令
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TouChuanBean itemBean) {
        // Server reports count only for this device_id and are then matched by command_id to the
        // key that produced them; equalsIgnoreCase returns false for a null id, so a key whose
        // send has not returned yet matches nothing.
        if (itemBean == null) {
            return;
        }
        KLog.e("接收到透传消息", new Gson().toJson(itemBean));
        String command_id = itemBean.getCommand_id();
        String resultCode = itemBean.getResultCode();
        String device_id1 = itemBean.getDevice_id();
        if (device_id1.equalsIgnoreCase(device_id)) {           //判断device_id是否和当前设备一致
            if (command_id.equalsIgnoreCase(opeNcommand_id)) {  //判断command_id
                if (itemBean.getType().equalsIgnoreCase("ctwing_data_report")) {   //判断事件
                    // Success needs ack "1" and status "2", failure is ack "0"; any other
                    // combination leaves the row unchanged and the run waiting.
                    if (itemBean.getCtwing_door_ack().equalsIgnoreCase("1") && itemBean.getCtwing_door_sta().equalsIgnoreCase("2")) {
                        if (keyNum == 3) {
                            loadingStatus(1);
                            KLog.e("发送", "开门成功，发送关门" + command);
                            showNextTipDialog("wifi", TYPE_CLOSE);

                        } else if (keyNum == 4) {
                            loadingStatus(1);
                            KLog.e("发送", "开门成功，发送关门" + command);
                            showNextTipDialog("wifi", TYPE_CLOSE);
                        }
                    } else if (itemBean.getCtwing_door_ack().equalsIgnoreCase("0")) {
                        enableStart();
                        tvMessage1.setText(getString(R.string.kaimenjianpeiduishibai));
                        progress1.setVisibility(View.INVISIBLE);
                        ivSuccess1.setVisibility(View.VISIBLE);
                        ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                    }
                }
            } else if (command_id.equalsIgnoreCase(closEcommand_id)) {
                if (itemBean.getType().equalsIgnoreCase("ctwing_data_report")) {
                    if (itemBean.getCtwing_door_ack().equalsIgnoreCase("1") && itemBean.getCtwing_door_sta().equalsIgnoreCase("2")) {
                        if (keyNum == 3) {
                            loadingStatus(2);
                            showNextTipDialog("wifi", TYPE_STOP);
                            KLog.e("发送", "关门成功,发送停止" + command);
                        } else if (keyNum == 4) {
                            loadingStatus(2);
                            //发送锁门
                            KLog.e("发送", "关门成功，发送锁门" + command);
                            showNextTipDialog("wifi", TYPE_LOCK);
                        }
                    } else if (itemBean.getCtwing_door_ack().equalsIgnoreCase("0")) {
                        enableStart();

                        if (keyNum == 3) {
                            tvMessage2.setText(getString(R.string.guanmenjianshibai));
                            progress2.setVisibility(View.INVISIBLE);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                        } else if (keyNum == 4) {
                            tvMessage2.setText(getString(R.string.guanmenjianshibai));
                            progress2.setVisibility(View.INVISIBLE);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                        }
                    }
                }
            } else if (command_id.equalsIgnoreCase(stoPcommand_id)) {
                if (itemBean.getType().equalsIgnoreCase("ctwing_data_report")) {
                    if (itemBean.getCtwing_door_ack().equalsIgnoreCase("1") && itemBean.getCtwing_door_sta().equalsIgnoreCase("2")) {
                        if (keyNum == 3) {
                            loadingStatus(3);
                            KLog.e("发送", "停止成功" + command);
                        } else if (keyNum == 4) {
                            loadingStatus(4);
                            KLog.e("发送", "停止成功" + command);
                        }
                    } else if (itemBean.getCtwing_door_ack().equalsIgnoreCase("0")) {
                        enableStart();
                        if (keyNum == 3) {
                            tvMessage3.setText(getString(R.string.tingzhijianshibai));
                            progress3.setVisibility(View.INVISIBLE);
                            ivSuccess3.setVisibility(View.VISIBLE);
                            ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                        } else if (keyNum == 4) {
                            tvMessage4.setText(getString(R.string.tingzhijianshibai));
                            progress4.setVisibility(View.INVISIBLE);
                            ivSuccess4.setVisibility(View.VISIBLE);
                            ivSuccess4.setImageResource(R.mipmap.icon_cuowu);
                        }
                    }
                }
            } else if (command_id.equalsIgnoreCase(locKcommand_id)) {
                if (itemBean.getType().equalsIgnoreCase("ctwing_data_report")) {
                    if (itemBean.getCtwing_door_ack().equalsIgnoreCase("1") && itemBean.getCtwing_door_sta().equalsIgnoreCase("2")) {
                        // The three-key branch is empty, since that flow never stores a lock
                        // command id.
                        if (keyNum == 3) {
                        } else if (keyNum == 4) {
                            loadingStatus(3);
                            KLog.e("发送", "锁门成功，发送停止" + command);
                            showNextTipDialog("wifi", TYPE_STOP);
                        }
                    } else if (itemBean.getCtwing_door_ack().equalsIgnoreCase("0")) {
                        enableStart();
                        if (keyNum == 3) {
                        } else if (keyNum == 4) {
                            tvMessage3.setText(getString(R.string.suojianshibai));
                            progress3.setVisibility(View.INVISIBLE);
                            ivSuccess3.setVisibility(View.VISIBLE);
                            ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the scan-record handler assigns this field, with the two-character key codes of the
     * broadcast route. Several logs print it.
     */
    private String command = "";//当前正在发送的命令指令

    /**
     * No threadMode is given, so EventBus delivers this on the thread that posted the event, using
     * its default POSTING mode, unlike the MAIN handlers above.
     */
    @Subscribe
    public void onEvent(LinkBleSuccessEvent event) {
        if (event == null) return;
        String statusCode = event.getStatusCode();
        String endCommand = event.getEndCommand();
        KLog.e("连接蓝牙", statusCode);
        KLog.e("连接蓝牙", event.getCommand());
        KLog.e("连接蓝牙", event.getEndCommand());
        // statusCode "32" with endCommand "31" confirms the key named by the event's
        // four-character code; statusCode "30" marks that key failed. Every other combination is
        // only logged.
        if (statusCode.equals("32") && endCommand.equals("31")) {
            // This local shadows the field. Both branches read the event's four-character code.
            String command = event.getCommand();
            if (command.equals("3535")) {
                if (keyNum == 3) {
                    loadingStatus(1);
                    KLog.e("发送", "开门成功，发送关门" + command);
                    // A REAL_BLE status makes the prompt send the next key through sendCommand,
                    // which returns to the BLE link while getUseBleStatus stays true.
                    showNextTipDialog("REAL_BLE", TYPE_CLOSE);
                } else if (keyNum == 4) {
                    loadingStatus(1);
                    KLog.e("发送", "开门成功，发送关门" + command);
                    showNextTipDialog("REAL_BLE", TYPE_CLOSE);
                }
            } else if (command.equals("3636")) {
                if (keyNum == 3) {
                    loadingStatus(2);
                    showNextTipDialog("REAL_BLE", TYPE_STOP);
                    KLog.e("发送", "关门成功,发送停止" + command);
                } else if (keyNum == 4) {
                    loadingStatus(2);
                    //发送锁门
                    KLog.e("发送", "关门成功，发送锁门" + command);
                    showNextTipDialog("REAL_BLE", TYPE_LOCK);
                }
            } else if (command.equals("3737")) {
                if (keyNum == 3) {
                    loadingStatus(3);
                    KLog.e("发送", "停止成功" + command);
                } else if (keyNum == 4) {
                    loadingStatus(4);
                    KLog.e("发送", "停止成功" + command);
                }
            } else if (command.equals("4141")) {
                if (keyNum == 3) {
                } else if (keyNum == 4) {
                    loadingStatus(3);
                    KLog.e("发送", "锁门成功，发送停止" + command);
                    // Passes "wifi" where the other branches pass "REAL_BLE"; both reach the same
                    // sendCommand branch, so the stop key follows the same route.
                    showNextTipDialog("wifi", TYPE_STOP);
                }
            }
        } else if (statusCode.equals("30")) {
            // Start is re-enabled first, then the failed key's row gets the error icon, with the
            // same row layout as the other failure paths.
            enableStart();
            if (event.getCommand().equals("3535")) {
                tvMessage1.setText(getString(R.string.kaimenjianpeiduishibai));
                progress1.setVisibility(View.INVISIBLE);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
            } else if (event.getCommand().equals("3636")) {
                if (keyNum == 3) {
                    tvMessage2.setText(getString(R.string.guanmenjianshibai));
                    progress2.setVisibility(View.INVISIBLE);
                    ivSuccess2.setVisibility(View.VISIBLE);
                    ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                } else if (keyNum == 4) {
                    tvMessage2.setText(getString(R.string.guanmenjianshibai));
                    progress2.setVisibility(View.INVISIBLE);
                    ivSuccess2.setVisibility(View.VISIBLE);
                    ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                }
            } else if (event.getCommand().equals("3737")) {
                if (keyNum == 3) {
                    tvMessage3.setText(getString(R.string.tingzhijianshibai));
                    progress3.setVisibility(View.INVISIBLE);
                    ivSuccess3.setVisibility(View.VISIBLE);
                    ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                } else if (keyNum == 4) {
                    tvMessage4.setText(getString(R.string.tingzhijianshibai));
                    progress4.setVisibility(View.INVISIBLE);
                    ivSuccess4.setVisibility(View.VISIBLE);
                    ivSuccess4.setImageResource(R.mipmap.icon_cuowu);
                }
            } else if (event.getCommand().equals("4141")) {
                if (keyNum == 3) {
                } else if (keyNum == 4) {
                    tvMessage3.setText(getString(R.string.suojianshibai));
                    progress3.setVisibility(View.INVISIBLE);
                    ivSuccess3.setVisibility(View.VISIBLE);
                    ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                }
            }
        }
    }

//*************************E:指令事件*****************************//

    private void setPair(String type) {
    }
}
