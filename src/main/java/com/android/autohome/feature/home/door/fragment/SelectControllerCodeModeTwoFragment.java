/*
 * Runs a step-by-step pairing of the keys of a device (open, close, an optional lock, then stop)
 * and shows each key's progress in one row of icons and text. Tapping Start posts a
 * BleNewDevArgEvent with code "35". Replies arrive either as BlePairCallBackEvent scan records or
 * as DevBleReceiveStatusEvent comma-separated values, and both handlers share the cutPos, command,
 * completion flags and isFirst guards. Each confirmed key calls loadingStatus to redraw every row,
 * then showNextTipDialog asks the user to go on, and its OK posts the next key's code. After the
 * last key, Next either finishes the host's configuration or opens AddSuccessActivity.
 */
package com.android.autohome.feature.home.door.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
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
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.door.AddSuccessActivity;
import com.android.autohome.feature.home.door.CotrollerCodeModeActivity;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.main.event.DevBleReceiveStatusEvent;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择控制器代码模式页面
 */
public class SelectControllerCodeModeTwoFragment extends BaseFragment {


    /**
     * Each key row i, from 1 to 4, has a nor icon for a key still waiting, a success icon that
     * also shows the error image on failure, a progress spinner and a message text; loadingStatus
     * and the reply handlers switch these together.
     */
    @BindView(R.id.iv_nor1)
    ImageView ivNor1;
    @BindView(R.id.iv_success_1)
    ImageView ivSuccess1;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.ll_message1)
    LinearLayout llMessage1;
    @BindView(R.id.iv_nor2)
    ImageView ivNor2;
    @BindView(R.id.iv_success_2)
    ImageView ivSuccess2;
    @BindView(R.id.progress_2)
    ProgressBar progress2;
    @BindView(R.id.tv_message2)
    TextView tvMessage2;
    @BindView(R.id.ll_message_2)
    LinearLayout llMessage2;
    @BindView(R.id.iv_nor3)
    ImageView ivNor3;
    @BindView(R.id.iv_success_3)
    ImageView ivSuccess3;
    @BindView(R.id.progress_3)
    ProgressBar progress3;
    @BindView(R.id.tv_message3)
    TextView tvMessage3;
    @BindView(R.id.ll_message3)
    LinearLayout llMessage3;
    /**
     * Hidden together with llMessage4 when keyNum is 3, so only three rows show in that layout.
     */
    @BindView(R.id.ll_dian_3)
    LinearLayout llDian3;
    @BindView(R.id.iv_nor4)
    ImageView ivNor4;
    @BindView(R.id.iv_success_4)
    ImageView ivSuccess4;
    @BindView(R.id.progress_4)
    ProgressBar progress4;
    @BindView(R.id.tv_message4)
    TextView tvMessage4;
    @BindView(R.id.ll_message4)
    LinearLayout llMessage4;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_dian_1)
    LinearLayout llDian1;
    @BindView(R.id.ll_dian_2)
    LinearLayout llDian2;
    /**
     * Made unclickable in initView and clickable again only by the last step of loadingStatus
     * (status 3 for three keys, 4 for four keys).
     */
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    /**
     * Start locks itself when tapped and unlocks through enableStart after a failed key; the last
     * step of loadingStatus locks it again.
     */
    @BindView(R.id.rt_start)
    Button rtStart;
    @BindView(R.id.textview_open_tipe)
    TextView textviewOpenTipe;
    @BindView(R.id.relativelayout_open)
    RelativeLayout relativelayoutOpen;
    @BindView(R.id.textview_stop_tipe)
    TextView textviewStopTipe;
    @BindView(R.id.relativelayout_stop)
    RelativeLayout relativelayoutStop;
    @BindView(R.id.textview_close_tipe)
    TextView textviewCloseTipe;
    @BindView(R.id.relativelayout_close)
    RelativeLayout relativelayoutClose;
    /**
     * Made visible only on the "A3" path, once the five-second wait is over.
     */
    @BindView(R.id.tv_zhishideng)
    TextView tvZhishideng;


    /**
     * Key labels loaded from string resources in initView. showNextTipDialog matches its type
     * argument against them by text to pick the code to post, so if two labels read the same, the
     * first matching branch wins.
     */
    private String TYPE_CLOSE,TYPE_STOP,TYPE_OPEN,TYPE_LOCK;

    /**
     * 设备类别
     */
    private String device_type_id;

    /**
     * 序列号
     **/
    private String keyhashTarget;

    /**
     * 版本号
     **/
    private String vercode;

    /**
     * 设备编号
     **/
    private String devNum;

    /**
     * 校验位
     **/
    private String pair;
    /**
     * Set only when vercode is "23" or "24"; otherwise both stay null.
     */
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Replaced in initView by the "keytNumber" extra, and reset to "3333" when that extra is
     * missing, empty or not exactly four characters long.
     */
    private String keytNumber = "3333";
    /**
     * Completion flags written by loadingStatus and read by the Next button, which needs isOpen,
     * isClose and isStop all true; isSuo is not part of that check.
     */
    private boolean isOpen = false, isStop = false, isClose = false ,isSuo=false;
    /**
     * Chooses the branch of the DevBleReceiveStatusEvent handler: 5 open, 6 close, 7 stop, 100
     * lock. It stays 0 until Start sets it to 5, so status values arriving before then fall to the
     * default branch and are dropped.
     */
    private int cutPos = 0;//用于判断当前调整的是哪个键
    /**
     * These are one-shot guards, so a reply received more than once advances its step only once.
     * Tapping Start re-arms open, stop, close and lock.
     */
    private boolean isFirstOpen = true, isFirstStop = true, isFirstClose = true,isFirstSuo=true;
    /**
     * The last non-"01" code seen in a scan record. It starts empty, so no branch of the pair
     * handler matches until a record brings a code.
     */
    private String command = "";

    /**
     * The two-character code field at positions 42 and 43 of the latest scan record.
     */
    private String pairCommand;//校验的命令

    /**
     * 判断扫描来源（广播，wifi）
     **/
    private final String BROADCAST = "broadcast";
    /**
     * Every call to showNextTipDialog in this file passes BROADCAST, so only that branch of the
     * dialog's OK handler posts a command.
     */
    private final String WIFI = "wifi";
    private final String WIFIBLE = "wifiBle";

    /**
     * Sent as the third argument of every BleNewDevArgEvent. When it is empty, Start posts
     * nothing; "A3", in any letter case, takes the delayed path.
     */
    private String devTypeArgs;
    /**
     * Read from the intent with a default of 3. Only 3 and 4 are handled: any other value leaves
     * the rows as laid out and makes loadingStatus do nothing.
     */
    private int keyNum;
    /**
     * 已绑定的a4和a16设备
     */
    private HashMap<String, String> bindMap;

    /**
     * Runs the five-second delayed start of the "A3" path. onDestroyView clears it so the runnable
     * cannot reach views that are already unbound.
     */
    private final Handler mHandler = new Handler();
    /**
     * Captured in initView before any code recolours Start, so enableStart can put the original
     * drawable back.
     */
    private Drawable startBackground;

    /** A failed key ends the run, so start can be pressed again with its first look. */
    private void enableStart() {
        rtStart.setClickable(true);
        rtStart.setEnabled(true);
        // Undoes the theme_color_lock colour that the Start tap and the last step of loadingStatus
        // set.
        rtStart.setBackground(startBackground);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_controller_code_mode_two;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        // Drops the pending "A3" runnable, and dismisses a WaitDialog that may still be showing,
        // before the bound views go away.
        mHandler.removeCallbacksAndMessages(null);
        WaitDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    protected void initView(Bundle bundle) {

        // Reads its inputs from the host activity's intent rather than from fragment arguments;
        // getStringExtra gives null for any key that is missing.
        Intent intent = getActivity().getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        keyhashTarget = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devNum = intent.getStringExtra("devNum");
        pair = intent.getStringExtra("pair");
        keytNumber = intent.getStringExtra("keytNumber");
        devTypeArgs=intent.getStringExtra("devTypeArgs");
        keyNum = intent.getIntExtra("keyNum",3);

        TYPE_CLOSE = getString(R.string.guanmenjian);
        TYPE_STOP = getString(R.string.tingzjijian);
        TYPE_LOCK = getString(R.string.suojian);
        TYPE_OPEN = getString(R.string.kaimenjian);
        // Normalises the key number: a missing value or "12" becomes "3333", while "1234" is kept
        // as it is.
        if (TextUtils.isEmpty(keytNumber)){
            keytNumber = "3333";
        }else if(keytNumber.length()!=4){
            keytNumber = "3333";
        }
        // Next stays inert until every key has been paired.
        buttonNext.setClickable(false);
        // Kept so that a failed key can give start its first look back.
        startBackground = rtStart.getBackground();


        // vercode must be present here; calling equals on a null vercode throws
        // NullPointerException before the layout is set up.
        if (vercode.equals("23") || vercode.equals("24")) {
            mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
        KLog.e("2222pair值", pair);
        KLog.e("2222devNum值", devNum);
        KLog.e("2222keyNum", keyNum+"");
        KLog.e("2222vercode",vercode+"");
        KLog.e("2222devTypeArgs",devTypeArgs+"");

        // Chooses three or four visible rows; loadingStatus and the reply handlers then update row
        // 3 or row 4 for the stop key depending on the same keyNum.
        if (keyNum == 3) {
            llDian3.setVisibility(View.GONE);
            llMessage4.setVisibility(View.GONE);
        } else if (keyNum == 4) {
            llDian3.setVisibility(View.VISIBLE);
            llMessage4.setVisibility(View.VISIBLE);
        }

        // Puts every row into its idle state (nor icons shown, no spinners, flags false) before
        // any reply can arrive.
        loadingStatus(0);
        EventBus.getDefault().post("Continue_ff");

    }


    /**
     * Butter Knife wires these view ids to this method; only button_next and rt_start have
     * behaviour here.
     */
    @OnClick({R.id.button_next, R.id.rt_start,R.id.ll_one,R.id.ll_two,R.id.ll_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_next:
                // The three flags are true together only after the last loadingStatus step, so a
                // tap before pairing is complete does nothing.
                if (isClose && isOpen && isStop) {
                    // device_type_id must be non-null. For "-100" the host activity must be a
                    // CotrollerCodeModeActivity, otherwise the cast throws ClassCastException.
                    if (device_type_id.equals("-100")){
                        EventBus.getDefault().post("finish_Pair");
                        ((CotrollerCodeModeActivity)getActivity()).finishConfig();
                    }else {
                        // Any other device type goes on to the success screen with the serial
                        // number and version code read in initView.
                        AddSuccessActivity.Launch(mActivity, keyhashTarget, vercode);
                    }
                }
                break;
            case R.id.rt_start:
                isFirstOpen = true;
                isFirstStop = true;
                isFirstClose = true;
                isFirstSuo = true;
                // A failed key enables Start again, so pairing can be retried.
                rtStart.setClickable(false);
                rtStart.setEnabled(false);
                rtStart.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));

                // With an empty devTypeArgs no command is sent and no row changes.
                if (!TextUtils.isEmpty(devTypeArgs)) {
                    if (devTypeArgs.equalsIgnoreCase("A3")) {
                        //直接发送开始配对命令
                        EventBus.getDefault().post(new BleNewDevArgEvent("35", "0" + devNum, devTypeArgs));
                        // The wait dialog covers the five seconds before the rows are reset for
                        // the open key.
                        WaitDialog.show(mActivity, getString(R.string.duimazhong));

                        // The Handler uses the looper of the thread that built the fragment, the
                        // main thread, so the delayed runnable can touch views.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WaitDialog.dismiss();
                                //初始化状态，开始开门键调整
                                cutPos = 5;

                                // Same reset as loadingStatus(0), except that row 1 shows its
                                // spinner and hides its nor icon; tvMessage1 is set twice, and the
                                // long-press prompt is the text that stays.
                                if (keyNum == 3) {
                                    //success图标初始化
                                    ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                                    ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                                    ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                                    ivSuccess1.setVisibility(View.INVISIBLE);
                                    ivSuccess2.setVisibility(View.INVISIBLE);
                                    ivSuccess3.setVisibility(View.INVISIBLE);
                                    //progress图标初始化,相关状态复位
                                    progress1.setVisibility(View.VISIBLE);
                                    progress2.setVisibility(View.INVISIBLE);
                                    progress3.setVisibility(View.INVISIBLE);
                                    //message文字初始化
                                    tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                                    tvMessage2.setText(getString(R.string.guanmenjianpeidui));
                                    tvMessage3.setText(getString(R.string.tingzhijianpeidui));

                                    // Clearing the flags makes Next inert again during a rerun.
                                    isStop = false;
                                    isOpen = false;
                                    isClose = false;

                                    // nor图标初始化
                                    ivNor1.setVisibility(View.INVISIBLE);
                                    ivNor2.setVisibility(View.VISIBLE);
                                    ivNor3.setVisibility(View.VISIBLE);
                                    tvMessage1.setText(getString(R.string.long_click_open_2));
                                    tvZhishideng.setVisibility(View.VISIBLE);
                                }else if(keyNum == 4){
                                    //success图标初始化
                                    ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                                    ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                                    ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                                    ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                                    ivSuccess1.setVisibility(View.INVISIBLE);
                                    ivSuccess2.setVisibility(View.INVISIBLE);
                                    ivSuccess3.setVisibility(View.INVISIBLE);
                                    ivSuccess4.setVisibility(View.INVISIBLE);

                                    //progress图标初始化,相关状态复位
                                    progress1.setVisibility(View.VISIBLE);
                                    progress2.setVisibility(View.INVISIBLE);
                                    progress3.setVisibility(View.INVISIBLE);
                                    progress4.setVisibility(View.INVISIBLE);
                                    //message文字初始化
                                    tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                                    tvMessage2.setText(getString(R.string.guanmenjianpeidui));
                                    tvMessage3.setText(getString(R.string.suojianpeidui));
                                    tvMessage4.setText(getString(R.string.tingzhijianpeidui));

                                    isStop = false;
                                    isOpen = false;
                                    isClose = false;
                                    isSuo=false;

                                    // nor图标初始化
                                    ivNor1.setVisibility(View.INVISIBLE);
                                    ivNor2.setVisibility(View.VISIBLE);
                                    ivNor3.setVisibility(View.VISIBLE);
                                    ivNor4.setVisibility(View.VISIBLE);
                                    tvMessage1.setText(getString(R.string.long_click_open_2));
                                    tvZhishideng.setVisibility(View.VISIBLE);

                                }


                            }
                        }, 5000);
                    } else {
                        KLog.e("发送参数设置","" + devTypeArgs);
                        // Posts the same start command as the "A3" path, but moves to the open
                        // step at once with no wait.
                        EventBus.getDefault().post(new BleNewDevArgEvent("35", "0" + devNum, devTypeArgs));
                        cutPos = 5;


                        // Repeats the row reset of the "A3" path without showing tvZhishideng.
                        if (keyNum == 3) {
                            //success图标初始化
                            ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                            ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                            ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                            ivSuccess1.setVisibility(View.INVISIBLE);
                            ivSuccess2.setVisibility(View.INVISIBLE);
                            ivSuccess3.setVisibility(View.INVISIBLE);
                            //progress图标初始化,相关状态复位
                            progress1.setVisibility(View.VISIBLE);
                            progress2.setVisibility(View.INVISIBLE);
                            progress3.setVisibility(View.INVISIBLE);
                            //message文字初始化
                            tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                            tvMessage2.setText(getString(R.string.guanmenjianpeidui));
                            tvMessage3.setText(getString(R.string.tingzhijianpeidui));

                            isStop = false;
                            isOpen = false;
                            isClose = false;

                            // nor图标初始化
                            ivNor1.setVisibility(View.INVISIBLE);
                            ivNor2.setVisibility(View.VISIBLE);
                            ivNor3.setVisibility(View.VISIBLE);
                            // setText with a resource id shows the same text as
                            // setText(getString(id)).
                            tvMessage1.setText(R.string.long_click_open_2);
                        }else if(keyNum == 4){
                            //success图标初始化
                            ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                            ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                            ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                            ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                            ivSuccess1.setVisibility(View.INVISIBLE);
                            ivSuccess2.setVisibility(View.INVISIBLE);
                            ivSuccess3.setVisibility(View.INVISIBLE);
                            ivSuccess4.setVisibility(View.INVISIBLE);

                            //progress图标初始化,相关状态复位
                            progress1.setVisibility(View.VISIBLE);
                            progress2.setVisibility(View.INVISIBLE);
                            progress3.setVisibility(View.INVISIBLE);
                            progress4.setVisibility(View.INVISIBLE);
                            //message文字初始化
                            tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                            tvMessage2.setText(getString(R.string.guanmenjianpeidui));
                            tvMessage3.setText(getString(R.string.suojianpeidui));
                            tvMessage4.setText(getString(R.string.tingzhijianpeidui));

                            isStop = false;
                            isOpen = false;
                            isClose = false;
                            isSuo=false;

                            // nor图标初始化
                            ivNor1.setVisibility(View.INVISIBLE);
                            ivNor2.setVisibility(View.VISIBLE);
                            ivNor3.setVisibility(View.VISIBLE);
                            ivNor4.setVisibility(View.VISIBLE);
                            tvMessage1.setText(getString(R.string.long_click_open_2));
                        }

                    }
                }

                break;
            case R.id.ll_one:

                break;
            case R.id.ll_two:

                break;

            case R.id.ll_three:

                break;
                default:
                    break;
        }

    }


    /**
     * 处理手柄返回的配对结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BlePairCallBackEvent event) {
        // The null check guards against an empty event before its fields are read.
        if (event != null) {
            //处理event

            String macAddress = event.getMacAddress();
            // Read as fixed two-character fields; the logging below reads up to index 46, so the
            // record must hold at least 46 characters or substring throws
            // StringIndexOutOfBoundsException.
            String scanRecord16 = event.getScanRecord16();

            KLog.e("手柄返回", scanRecord16);




            // A reply counts as a confirmation only when the code field is "01" and the number
            // field matches this device. For devNum "3", a record with "03" at positions 40-41 and
            // "01" at 42-43 gives true.
            Boolean numpd = false;
            if (scanRecord16.substring(42, 44).equals("01") && scanRecord16.substring(40, 42).equals("0" + devNum)) {
                numpd = true;
            } else {
                numpd = false;
            }

            KLog.e("手柄返回", scanRecord16.substring(42, 46) + "||" + scanRecord16.substring(40, 42)+"||"+command);
            // The new code is stored before any decision, so the branch chosen below depends on
            // the record just received.
            pairCommand = scanRecord16.substring(42, 44);


            if (!pairCommand.equals(command)) {

                // "01" never replaces command, so an acknowledgement is read against the code that
                // came before it. For example, a record carrying "36" sets command to "36", and a
                // later matching "01" record then finishes the close step.
                if (!pairCommand.equals("01")){
                    command = pairCommand;
                }

            }
            // The open step is confirmed here only when devTypeArgs is set. isFirstOpen is shared
            // with the other handler, so the step advances once even when both paths report it.
            if (command.equals("35")) {  //第一个指令，并校验手柄
                //当前收到第一个指令
                if (!TextUtils.isEmpty(devTypeArgs)) {
                    if (numpd && isFirstOpen) {
                        loadingStatus(1);
                        isFirstOpen = false;
                        KLog.e("发送","开门成功，发送关门");
                        showNextTipDialog(BROADCAST,TYPE_CLOSE);
                    }
                }

            } else if (command.equals("37")) {
                // Stop is the last key, so it jumps to the final status: 3 for three keys, 4 for
                // four keys.
                if (numpd && isFirstStop) {
                    isFirstStop = false;
                    if (keyNum == 3){
                        loadingStatus(3);
                    }else if(keyNum == 4){
                        loadingStatus(4);
                    }
                }
            } else if (command.equals("36")) {
                // After close, three keys go straight to stop, while four keys go to the lock key
                // first.
                if (numpd && isFirstClose) {
                    isFirstClose = false;
                    loadingStatus(2);
                    if (keyNum == 3){
                        KLog.e("发送","关门成功，发送停止");
                        showNextTipDialog(BROADCAST,TYPE_STOP);

                    }
                    else if(keyNum == 4){
                        KLog.e("发送","关门成功，发送锁键");
                        showNextTipDialog(BROADCAST,TYPE_LOCK);
                    }
                }
            }else if(command.equals("41")){
                // Lock moves to status 3, which in the four-key layout marks lock done and starts
                // the spinner on the stop row, then prompts for stop.
                if (numpd && isFirstSuo){
                    isFirstSuo= false;
                    loadingStatus(3);
                    KLog.e("发送","锁键成功，发送停止");
                    showNextTipDialog(BROADCAST,TYPE_STOP);
                }
            }
        }
    }


    /**
     * 蓝牙广播
     */
    @Subscribe
    public void onEvent(final DevBleReceiveStatusEvent event) {
        if (event != null) {
            String name = event.getName();
            final String value = event.getValue();
            // Only the first comma-separated field is used. A value such as "," splits into an
            // empty array and is dropped, while "" yields one empty field that matches no suffix.
            final String[] split = value.split(",");
            KLog.e("蓝牙回调", value);
            // Each case reads the last character of split[0]: "1" confirms the current key, "0"
            // marks it failed, and "5", "6", "7" or "c" move cutPos to 5, 6, 7 or 100 so that the
            // next value is handled under that key. Since only the ending is checked, "10" counts
            // as a failure.
            switch (cutPos) {
                case 5://开门
                    if (split.length==0){
                        return;
                    }
                    // A success counts once per run because of isFirstOpen, which the pair handler
                    // also clears; Start re-arms it.
                    if (split[0].endsWith("1")) {
                        if (cutPos == 5) {
                            if (isFirstOpen){
                                //开门调整完成
                                isFirstOpen =false;
                                loadingStatus(1);
                                showNextTipDialog(BROADCAST,TYPE_CLOSE);
                            }
                        }
                    } else if (split[0].endsWith("5")) {
                        // A suffix only moves cutPos. The dialog's OK posts a command but does not
                        // change cutPos, so the device's own status value decides which key is
                        // being handled.
                        cutPos =5;

                    } else if (split[0].endsWith("6")) {
                        cutPos = 6;
                    } else if (split[0].endsWith("7")) {
                        cutPos = 7;
                    } else if (split[0].endsWith("c")) {
                        cutPos = 100;
                    } else if (split[0].endsWith("0")){
                        // A failure is shown only while the open key is not yet done, so a stray
                        // "0" after success leaves row 1 as it is. enableStart lets the user run
                        // pairing again.
                        if (cutPos == 5 && !isOpen) {
                            enableStart();
                            //开门调整失败
                            tvMessage1.setText(getString(R.string.kaimenjianpeiduishibai));
                            progress1.setVisibility(View.INVISIBLE);
                            ivSuccess1.setVisibility(View.VISIBLE);
                            ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                        }
                    }
                    break;
                case 6://关门
                    KLog.e("收到event", "关门键调整");
                    KLog.e("收到event内容", "属性名：" + name + "。属性值：" + value);

                    if (split.length==0){
                        return;
                    }
                    if (split[0].endsWith("1")) {

                        // For three keys the next prompt is stop; for four keys it is lock,
                        // matching the order used by the pair handler.
                        if (cutPos == 6 && isFirstClose){
                            isFirstClose = false;
                            loadingStatus(2);
                            if (keyNum == 3){
                                showNextTipDialog(BROADCAST,TYPE_STOP);
                            }else if (keyNum == 4){
                                showNextTipDialog(BROADCAST,TYPE_LOCK);
                            }
                        }

                    } else if (split[0].endsWith("5")) {
                        cutPos = 5;
                    } else if (split[0].endsWith("6")) {
                        cutPos = 6;
                    }else if (split[0].endsWith("7")) {
                        cutPos = 7;
                    } else if (split[0].endsWith("c")) {
                        cutPos = 100;
                    } else if (split[0].endsWith("0")){
                        // The close row shows the error icon only while close is unconfirmed.
                        if (cutPos == 6 && !isClose) {
                            enableStart();
                            //关门调整失败
                          tvMessage2.setText(getString(R.string.guanmenjianshibai));
                            progress2.setVisibility(View.INVISIBLE);
                            ivSuccess2.setVisibility(View.VISIBLE);
                            ivSuccess2.setImageResource(R.mipmap.icon_cuowu);

                        }
                    }
                    break;
                case 7://停止
                    KLog.e("收到event", "停止键调整");
                    KLog.e("收到event内容", "属性名：" + name + "。属性值：" + value);

                    if (split.length==0){
                        return;
                    }
                    if (split[0].endsWith("1")) {

                        // A confirmed stop ends the run through the last loadingStatus step for
                        // the current key count.
                        if (cutPos == 7 && isFirstStop){
                            isFirstStop = false;
                            if (keyNum == 3){
                                loadingStatus(3);
                            }else if (keyNum == 4){
                                loadingStatus(4);
                            }
                        }

                    } else if (split[0].endsWith("5")) {
                        cutPos = 5;
                    } else if (split[0].endsWith("6")) {
                        cutPos = 6;
                    } else if (split[0].endsWith("7")) {
                        cutPos = 7;
                    } else if (split[0].endsWith("c")) {
                        cutPos = 100;
                    } else if (split[0].endsWith("0")){
                        // The stop key sits in row 3 for three keys and in row 4 for four keys, so
                        // the failure is drawn on the matching row.
                        if (cutPos == 7 && !isStop) {
                            enableStart();
                            //停止键调整失败
                            if (keyNum == 3){
                                tvMessage3.setText(getString(R.string.tingzhijianshibai));
                                progress3.setVisibility(View.INVISIBLE);
                                ivSuccess3.setVisibility(View.VISIBLE);
                                ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                            }else if (keyNum == 4){
                                tvMessage4.setText(getString(R.string.tingzhijianshibai));
                                progress4.setVisibility(View.INVISIBLE);
                                ivSuccess4.setVisibility(View.VISIBLE);
                                ivSuccess4.setImageResource(R.mipmap.icon_cuowu);
                            }

                        }
                    }
                    break;
                case 100://锁键
                    KLog.e("收到event", "锁键调整");
                    KLog.e("收到event内容", "属性名：" + name + "。属性值：" + value);

                    if (split.length==0){
                        return;
                    }
                    if (split[0].endsWith("1")) {

                        // A confirmed lock moves to status 3 and then asks for the stop key.
                        if (cutPos == 100 && isFirstSuo){
                            isFirstSuo = false;
                            loadingStatus(3);
                            showNextTipDialog(BROADCAST,TYPE_STOP);
                        }

                    } else if (split[0].endsWith("5")) {
                        cutPos = 5;
                    } else if (split[0].endsWith("6")) {
                        cutPos = 6;
                    } else if (split[0].endsWith("7")) {
                        cutPos = 7;
                    } else if (split[0].endsWith("c")) {
                        cutPos = 100;
                    } else if (split[0].endsWith("0")){
                        // Lock uses row 3, the row that loadingStatus labels as the lock key in
                        // the four-key layout.
                        if (cutPos == 100 && !isSuo) {
                            enableStart();
                            //锁键调整失败
                            tvMessage3.setText(getString(R.string.suojianshibai));
                            progress3.setVisibility(View.INVISIBLE);
                            ivSuccess3.setVisibility(View.VISIBLE);
                            ivSuccess3.setImageResource(R.mipmap.icon_cuowu);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled by tapping outside, with the prompt text followed
     * by the key label. Its OK handler maps the label to a code: stop posts "37", close "36" and
     * lock "41", each with the padded device number and devTypeArgs.
     */
    private void showNextTipDialog(String pairStatus,String type) {
        // 提示框+提示内容文本
        MessageDialog dialog = new MessageDialog(getString(R.string.prompt),
                getString(R.string.dianjikaishipeidui) + type,
                getString(R.string.confirm),
                getString(R.string.cancel))
                .setCancelable(false)
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        //继续发送命令
                        if (pairStatus.equals(BROADCAST)){
                            // The label is compared by text with the TYPE_* fields loaded in
                            // initView; a label that matches none of them posts nothing.
                            if (type.equals(TYPE_STOP))
                                EventBus.getDefault().post(new BleNewDevArgEvent("37", "0" + devNum, devTypeArgs));
                            else if (type.equals(TYPE_CLOSE))
                                EventBus.getDefault().post(new BleNewDevArgEvent("36", "0" + devNum, devTypeArgs));
                            else if (type.equals(TYPE_LOCK))
                                EventBus.getDefault().post(new BleNewDevArgEvent("41", "0" + devNum, devTypeArgs));
                        }
                        else if (pairStatus.equals(WIFIBLE)){
                        }
                        else if (pairStatus.equals(WIFI)){
                        }

                        // The dialog is dismissed after the command is posted, so the next reply
                        // can open the prompt for the following key.
                        dialog.dismiss();
                        return false;
                    }
                });

        dialog.show();

    }

    /**
     * Redraws every row and rewrites the completion flags for one status, so the screen shows only
     * the given step whatever came before. For three keys: 0 idle, 1 open done and close running,
     * 2 close done and stop running, 3 all done. For four keys: 0 idle, 1 open, 2 close, 3 lock, 4
     * stop done. Other values change nothing.
     */
    private void loadingStatus(int status) {
        if (keyNum == 3) {
            if (status == 0) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.INVISIBLE);
                ivSuccess2.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                tvMessage2.setText(getString(R.string.guanmenjianpeidui));
                tvMessage3.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = false;
                isClose = false;

                // nor图标初始化
                ivNor1.setVisibility(View.VISIBLE);
                ivNor2.setVisibility(View.VISIBLE);
                ivNor3.setVisibility(View.VISIBLE);


            } else if (status == 1) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.VISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianchenggong));
                tvMessage2.setText(getString(R.string.long_click_close_2));
                tvMessage3.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                // Only isOpen is set here, so Next still does nothing.
                isOpen = true;
                isClose = false;

                // nor图标初始化
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.VISIBLE);


            } else if (status == 2) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.VISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianchenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.long_click_stop_2));
                // isStop stays false until status 3, which keeps Next inert while the stop key is
                // pending.
                isStop = false;
                isOpen = true;
                isClose = true;

                // nor图标初始化
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);
            } else if (status == 3) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.VISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianchenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.tingzhijianchenggong));
                isStop = true;
                isOpen = true;
                isClose = true;

                // nor图标初始化
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);

                // Last step for three keys: Next gets its active background and becomes clickable,
                // and Start is locked so a finished run cannot be started over.
                buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                buttonNext.setClickable(true);
                rtStart.setClickable(false);
                rtStart.setEnabled(false);
                rtStart.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));
                // bindMap stays null until a HomeBindA4ListEvent has been received, which is why
                // it is checked here.
                if (bindMap != null){
                    for (Map.Entry<String,String> entry : bindMap.entrySet()){
                        String s = entry.getValue();
                        if (keyhashTarget.equals(s)){
                            String key = entry.getKey();
                            break;
                        }
                    }
                }
                // A plain string event announces that the pairing for this device is complete.
                EventBus.getDefault().post("Refresh_DeviceInfo");

            }

        } else if (keyNum == 4) {
            // Four-key states follow the same pattern as the three-key ones, with row 3 for lock
            // and row 4 for stop.
            if (status == 0) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.INVISIBLE);
                ivSuccess2.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                ivSuccess4.setVisibility(View.INVISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                progress4.setVisibility(View.INVISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianpeidui));
                tvMessage2.setText(getString(R.string.guanmenjianpeidui));
                tvMessage3.setText(getString(R.string.suojianpeidui));
                tvMessage4.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = false;
                isClose = false;
                isSuo=false;

                // nor图标初始化
                ivNor1.setVisibility(View.VISIBLE);
                ivNor2.setVisibility(View.VISIBLE);
                ivNor3.setVisibility(View.VISIBLE);
                ivNor4.setVisibility(View.VISIBLE);

            } else if (status == 1) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.INVISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                ivSuccess4.setVisibility(View.INVISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.VISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                progress4.setVisibility(View.INVISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianpeiduichenggong));
                tvMessage2.setText(getString(R.string.long_click_close_2));
                tvMessage3.setText(getString(R.string.suojianpeidui));
                tvMessage4.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = true;
                isClose = false;
                isSuo=false;

                // nor图标初始化
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.VISIBLE);
                ivNor4.setVisibility(View.VISIBLE);


            } else if (status == 2) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.INVISIBLE);
                ivSuccess4.setVisibility(View.INVISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.VISIBLE);
                progress4.setVisibility(View.INVISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianpeiduichenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.long_click_suo_2));
                tvMessage4.setText(getString(R.string.tingzhijianpeidui));
                isStop = false;
                isOpen = true;
                isClose = true;
                isSuo=false;

                // nor图标初始化
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);
                ivNor4.setVisibility(View.VISIBLE);


            } else if (status == 3) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.VISIBLE);
                ivSuccess4.setVisibility(View.INVISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                progress4.setVisibility(View.VISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianpeiduichenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.suojianchenggong));
                tvMessage4.setText(getString(R.string.long_click_stop_2));
                // At status 3 lock is done and stop is still running, so isStop stays false and
                // Next stays inert.
                isStop = false;
                isOpen = true;
                isClose = true;
                isSuo=true;

                // nor图标初始化
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);
                ivNor4.setVisibility(View.INVISIBLE);


            }
            else if (status == 4) {
                //success图标初始化
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess3.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess4.setImageResource(R.mipmap.icon_zhengque);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess2.setVisibility(View.VISIBLE);
                ivSuccess3.setVisibility(View.VISIBLE);
                ivSuccess4.setVisibility(View.VISIBLE);
                //progress图标初始化,相关状态复位
                progress1.setVisibility(View.INVISIBLE);
                progress2.setVisibility(View.INVISIBLE);
                progress3.setVisibility(View.INVISIBLE);
                progress4.setVisibility(View.INVISIBLE);
                //message文字初始化
                tvMessage1.setText(getString(R.string.kaimenjianpeiduichenggong));
                tvMessage2.setText(getString(R.string.guanmenjianchenggong));
                tvMessage3.setText(getString(R.string.suojianchenggong));
                tvMessage4.setText(getString(R.string.tingzhijianchenggong));
                // Only status 4 sets all four flags, so for four keys Next works only after stop
                // is confirmed.
                isStop = true;
                isOpen = true;
                isClose = true;
                isSuo=true;

                // nor图标初始化
                ivNor1.setVisibility(View.INVISIBLE);
                ivNor2.setVisibility(View.INVISIBLE);
                ivNor3.setVisibility(View.INVISIBLE);
                ivNor4.setVisibility(View.INVISIBLE);

                // Last step for four keys: Next becomes active and Start is locked, as at status 3
                // for three keys.
                buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                buttonNext.setClickable(true);
                rtStart.setClickable(false);
                rtStart.setEnabled(false);
                rtStart.setBackgroundColor(getResources().getColor(R.color.theme_color_lock));

                if (bindMap != null){
                    for (Map.Entry<String,String> entry : bindMap.entrySet()){
                        String s = entry.getValue();
                        if (keyhashTarget.equals(s)){
                            String key = entry.getKey();
                            break;
                        }
                    }
                }
                EventBus.getDefault().post("Refresh_DeviceInfo");

            }

        }
    }
    /**
     * A sticky subscriber also receives the most recent HomeBindA4ListEvent posted before
     * registration, so bindMap can be filled even when the list was sent earlier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN , sticky = true)
    public void onEvent(HomeBindA4ListEvent event) {
        if (event != null) {
            LinkedHashSet bindA4List = event.getBindA4List();
            bindMap = event.getBindMap();
            // The log calls size() on both values, so the event must carry a non-null list and a
            // non-null map.
            KLog.e("HomeBindA4ListEvent",bindA4List.size()+"|"+bindMap.size());
        }
    }
}
