/*
 * Runs a two-step controller setup over Bluetooth. The first step is a code conversion
 * (button_bmzj), then pairing (button_pair, button_pair_ok). Each step posts a BleNewDevArgEvent
 * command, and results come back as EventBus events handled by the two onEvent methods. Device
 * parameters are read in initView from the host activity's intent. cutPos records which step was
 * last started, so status replies are read for that step. The next button stays disabled until a
 * conversion success arrives, and confirming pairing also needs the checkbox ticked.
 */
package com.android.autohome.feature.home.door.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.HomePagerAdapter;
import com.android.autohome.feature.home.door.AddSuccessActivity;
import com.android.autohome.feature.home.door.CotrollerCodeModeActivity;
import com.android.autohome.feature.home.event.BleNewDevArgEvent;
import com.android.autohome.feature.home.event.BlePairCallBackEvent;
import com.android.autohome.feature.main.event.DevBleReceiveStatusEvent;
import com.socks.library.KLog;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectControllerCodeModeOneFragment extends BaseFragment {

    @BindView(R.id.textview_title)
    TextView textviewTitle;
    @BindView(R.id.button_pair)
    Button buttonPair;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.button_pair_ok)
    Button buttonPairOk;
    @BindView(R.id.relativelayout_pair)
    LinearLayout relativelayoutPair;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.button_bmzj)
    Button buttonBmzj;
    @BindView(R.id.textview_zhcg_tipe)
    TextView textviewZhcgTipe;
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.relativelayout_bmzh)
    RelativeLayout relativelayoutBmzh;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Two hex digits taken from the latest scan record, at offset 42.
     */
    private String commandCode;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<String> mTitles = new ArrayList<>();
    private String vercode, devTypeArgs;
    private String keyhashTarget;
    private String pair;
    /**
     * Set true by a "38" pair callback, or by a status reply whose first field ends in "1" while
     * cutPos is 8.
     */
    private boolean isPairSuccess = false;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * 0 until a button is tapped; while it is 0, status replies match no case and are ignored.
     */
    private int cutPos = 0;
    /**
     * Last command code seen in a scan record other than "01"; "34" here is what marks a finished
     * conversion.
     */
    private String command = "";
    private String device_type_id;
    private String devNum;

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_controller_code_mode_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // vercode and device_type_id are later compared with equals, so the host intent must
        // supply both or a NullPointerException follows.
        Intent intent = getActivity().getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        keyhashTarget = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devNum = intent.getStringExtra("devNum");
        pair = intent.getStringExtra("pair");
        devTypeArgs = intent.getStringExtra("devTypeArgs");
        KLog.e("pair",pair+"");
        // Both buttons start disabled; the checkbox listener below enables pair_ok, and a
        // conversion success enables next.
        buttonNext.setClickable(false);
        buttonPairOk.setClickable(false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonPairOk.setClickable(true);
                    buttonPairOk.setBackgroundResource(R.drawable.button_bg_shape_bind_device);
                } else {
                    buttonPairOk.setClickable(false);
                    buttonPairOk.setBackgroundResource(R.drawable.button_bg_shape_bind_device_nor);
                }
            }
        });


        // The Bluetooth manager and adapter are fetched only for vercode "23" or "24"; otherwise
        // both stay null.
        if (vercode.equals("23")||vercode.equals("24")) {
            mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
    }

    @Override
    protected void initData() {
        // Two guide pages with empty titles feed the pager, and the indicator follows its
        // position.
        mFragments.add(new Guide1Fragment());
        mFragments.add(new Guide2Fragment());
        mTitles.add("");
        mTitles.add("");
        HomePagerAdapter adapter = new HomePagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        vp.setAdapter(adapter);
        indicator.setViewPager(vp);
    }

    @OnClick({R.id.button_pair, R.id.button_pair_ok, R.id.button_bmzj, R.id.button_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_pair: //配对
                // cutPos is set even when nothing is posted, so later status replies are still
                // read as pairing replies.
                cutPos = 8;
                if (!TextUtils.isEmpty(devTypeArgs)) {
                    // devNum gets a leading "0", e.g. "3" becomes "03", the same form matched at
                    // offset 40 of the scan record.
                    EventBus.getDefault().post(new BleNewDevArgEvent("38", "0" + devNum, devTypeArgs));
                }
                break;
            case R.id.button_pair_ok:
                //配对完成
                if (checkbox.isChecked()) {
                    if (isPairSuccess) {
                        // Both isPairSuccess branches act alike: "-100" hands control back through
                        // the host's finishConfig, and the host must then be a
                        // CotrollerCodeModeActivity; any other id opens AddSuccessActivity.
                        if (device_type_id.equals("-100")) {
                            ((CotrollerCodeModeActivity) getActivity()).finishConfig();
                        } else {
                            AddSuccessActivity.Launch(mActivity, keyhashTarget, vercode);
                        }
                    } else {
                        if (device_type_id.equals("-100")) {
                            ((CotrollerCodeModeActivity) getActivity()).finishConfig();
                        } else {
                            AddSuccessActivity.Launch(mActivity, keyhashTarget, vercode);
                        }
                    }
                }

                break;
            case R.id.button_bmzj:
                //编码转换
                cutPos = 4;
                if (!TextUtils.isEmpty(devTypeArgs)) {
                    EventBus.getDefault().post(new BleNewDevArgEvent("34", "0" + devNum, devTypeArgs));
                    textviewZhcgTipe.setText(getString(R.string.bind_devive_code_two_pair_load_tipe));
                    textviewZhcgTipe.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.button_next:
                //下一步
                relativelayoutBmzh.setVisibility(View.GONE);
                relativelayoutPair.setVisibility(View.VISIBLE);
                textviewTitle.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Subscribe
    public void onEvent(BlePairCallBackEvent event) {
        if (event != null) {
            event.getMacAddress();
            String command = event.getCommand();
            String scanRecord16 = event.getScanRecord16();
            // scanRecord16 must be at least 46 characters long, or these substring calls throw
            // StringIndexOutOfBoundsException.
            KLog.e("编码转换1", scanRecord16.substring(42, 46));
            KLog.e("编码转换2", this.command);
            KLog.e("编码转换3", scanRecord16.substring(40, 42));

            // Matches when offset 40 holds "0"+devNum and offset 42 holds "0101", e.g. devNum "3"
            // needs "030101" starting at offset 40.
            boolean isMyDevice = scanRecord16.substring(42, 46).equals("0101") && scanRecord16.substring(40, 42).equals("0" + devNum);


            commandCode = scanRecord16.substring(42, 44);
            // A code of "01" never replaces an earlier one. For example, "34" then "01" leaves
            // this.command at "34".
            if (!commandCode.equals(this.command)) {
                if (!commandCode.equals("01")) {
                    this.command = commandCode;
                }
            }

            // isMyDevice forces commandCode to be "01", so this only passes when an earlier record
            // already set this.command to "34".
            if (this.command.equals("34") && isMyDevice) {
                textviewZhcgTipe.setVisibility(View.VISIBLE);
                textviewZhcgTipe.setText(R.string.bind_devive_code_one_fragment_change_success_tipe);
                buttonNext.setClickable(true);
                buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
            }

            // Uses the local command from the event, which hides the field of the same name.
            if (command.equals("38")) {
                isPairSuccess = true; //配对成功
            }
        }
    }

    @Subscribe
    public void onEvent(DevBleReceiveStatusEvent event) {
        if (event != null) {
            String name = event.getName();
            String value = event.getValue();
            // The length check matters because "," splits into an empty array, while "" gives one
            // empty field.
            String[] values = value.split(",");

            switch (cutPos) {
                case 4: //进行编码配置
                    KLog.e("收到event", "编码方式转换");
                    KLog.e("收到event内容", "属性名：" + name + "。属性值：" + value);
                    if (values.length != 0) {
                        // Only the last character of the first field counts: "1" is success and
                        // enables next, "4" is in progress, "0" is failure, and any other ending
                        // changes nothing.
                        if (values[0].endsWith("1")) {
                            textviewZhcgTipe.setVisibility(View.VISIBLE);
                            textviewZhcgTipe.setText(R.string.bind_devive_code_one_fragment_change_success_tipe);
                            buttonNext.setClickable(true);
                            buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                        } else if (values[0].endsWith("4")) {
                            textviewZhcgTipe.setVisibility(View.VISIBLE);
                            textviewZhcgTipe.setText(R.string.bind_devive_code_two_pair_load_tipe);
                        } else if (values[0].endsWith("0")) {
                            textviewZhcgTipe.setVisibility(View.VISIBLE);
                            textviewZhcgTipe.setText(R.string.config_fail);
                        }
                    }
                    break;
                case 8:
                    KLog.e("收到event", "配对");
                    KLog.e("收到event内容", "属性名：" + name + "。属性值：" + value);
                    if (values.length != 0) {
                        // A pairing reply only sets the flag; the UI is not updated here.
                        if (values[0].endsWith("1")) {
                            isPairSuccess = true;
                        }
                    }
                    break;
            }

        }
    }


}
