/*
 * Drives a two-step setup screen. The user scans a code, key data for it is fetched from the
 * server, and the screen then waits for a Bluetooth status broadcast before letting the user
 * continue. Pressing button_smj resets both step indicators and opens the scanner. The scan result
 * arrives as a ScannerResultEvent, which starts step one and calls getidCode with the scanned text
 * and keyhashTarget. A successful reply is packed into one 11-byte buffer (an 8-byte key, then a
 * 3-byte number), and step two waits on DevBleReceiveStatusEvent. Only a 'statep' status of 1
 * makes button_next clickable; it forwards the intent extras read in initView to
 * BlueSeaCodeActivity.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.common.GeneralScannerActivity;
import com.android.autohome.common.event.ScannerResultEvent;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.BlueSeaInfoBean;
import com.android.autohome.feature.home.door.BlueSeaCodeActivity;
import com.android.autohome.feature.main.event.DevBleReceiveStatusEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.utils.ToastUtil;
import com.socks.library.KLog;

import java.math.BigInteger;

import org.greenrobot.eventbus.Subscribe;

public class SelectControllerCodeModeThree4gFragment extends BaseFragment {


    @BindView(R.id.button_smj)
    Button buttonSmj;
    @BindView(R.id.iv_success_1)
    ImageView ivSuccess1;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.ll_message1)
    LinearLayout llMessage1;
    @BindView(R.id.ll_dian_1)
    LinearLayout llDian1;
    @BindView(R.id.iv_success_2)
    ImageView ivSuccess2;
    @BindView(R.id.progress_2)
    ProgressBar progress2;
    @BindView(R.id.tv_message2)
    TextView tvMessage2;
    @BindView(R.id.ll_message_2)
    LinearLayout llMessage2;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.button_next)
    Button buttonNext;
    /**
     * Filled from the hosting activity's intent in initView and passed unchanged to
     * BlueSeaCodeActivity. keyhashTarget holds the 'seriseNum' extra.
     */
    private String keyhashTarget;
    private String vercode;
    private String devNum;
    private String pair;
    private String devTypeArgs;
    /**
     * Obtained only when vercode is 23 or 24; otherwise both fields stay null.
     */
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private boolean useBle;
    @BindView(R.id.iv_nor1)
    ImageView ivNor1;
    @BindView(R.id.iv_nor2)
    ImageView ivNor2;
    private String device_type_id;

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_controller_code_mode_three;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras come from the activity's intent, not from fragment arguments. vercode must be
        // present: equals is called on it directly, so a missing extra throws
        // NullPointerException.
        Intent intent = getActivity().getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        keyhashTarget = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devNum = intent.getStringExtra("devNum");
        pair = intent.getStringExtra("pair");
        devTypeArgs = intent.getStringExtra("devTypeArgs");
        useBle = intent.getBooleanExtra("useBle",false);
        // Next starts disabled with the inactive background. The statep success branch of the
        // Bluetooth event handler is the only place that enables it again.
        buttonNext.setClickable(false);
        buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device_nor));
        if (vercode.equals("23")||vercode.equals("24")){
            mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }

    }


    @OnClick({R.id.button_next, R.id.button_smj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_smj:
                //跳转到扫码
                startScanFather();
                break;
            case R.id.button_next:
                BlueSeaCodeActivity.Launch(mActivity,device_type_id, keyhashTarget, vercode, devNum, pair, devTypeArgs);
                break;
        }
    }


    /**
     * Puts both steps back to their idle look: neutral icons shown, spinners and result icons
     * hidden, and the start texts set. A rescan after a failure therefore begins from the same
     * state.
     */
    private void startScanFather() {
        llProgress.setVisibility(View.VISIBLE);
        ivNor1.setVisibility(View.VISIBLE);
        ivNor2.setVisibility(View.VISIBLE);
        progress1.setVisibility(View.INVISIBLE);
        progress2.setVisibility(View.INVISIBLE);
        tvMessage1.setText(getString(R.string.kaishihuoqushuju));
        tvMessage2.setText(getString(R.string.kaishilurushuju));
        ivSuccess1.setVisibility(View.INVISIBLE);
        ivSuccess2.setVisibility(View.INVISIBLE);
        ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
        ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
        GeneralScannerActivity.Launch(mActivity);
    }

    /**
     * 扫码
     */
    @Subscribe
    public void onEvent(ScannerResultEvent event) {
        // Marks step one as running: the spinner is shown, the neutral icon is hidden, and the
        // step-two row stays hidden until the server answers.
        if (event != null) {
            String result = event.getResult();
            ToastUtil.showToast(getString(R.string.yuanpeishoubingsaomasuccess));
            llProgress.setVisibility(View.VISIBLE);
            ivSuccess1.setVisibility(View.INVISIBLE);
            ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
            progress1.setVisibility(View.VISIBLE);
            ivNor1.setVisibility(View.INVISIBLE);
            tvMessage1.setText(getString(R.string.huoqushujuzhong));
            llMessage1.setVisibility(View.VISIBLE);
            llDian1.setVisibility(View.INVISIBLE);
            llMessage2.setVisibility(View.INVISIBLE);
            // keyhashTarget is passed as the second argument, vercod.
            getidCode(result, keyhashTarget);
        }
    }
    /**
     * 获取密钥
     */
    private void getidCode(String saomamas, String vercod) {


        // On a transport failure the callback shows a fixed message. A reply whose status is not
        // 'success' shows the failure string. Both cases reveal the step-two row without starting
        // its spinner, and Next stays untouched.
        OkgoNetwork.getStatic(mActivity).getLianbaInfo(saomamas, vercod, (isSuccess, message, data) -> {
                if (isSuccess) {
                    BlueSeaInfoBean info = JSON.parseObject(data, BlueSeaInfoBean.class);
                    // The reply must carry a status, since equals is called on it directly.
                    if (info.getStatus().equals("success")) {
                        ivSuccess1.setVisibility(View.VISIBLE);
                        ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                        tvMessage1.setText(getString(R.string.huoqushujuchenggong));
                        progress1.setVisibility(View.INVISIBLE);
                        llDian1.setVisibility(View.VISIBLE);
                        llMessage2.setVisibility(View.VISIBLE);
                        progress2.setVisibility(View.VISIBLE);
                        ivNor2.setVisibility(View.INVISIBLE);
                        String mNo = info.getIdCode();
                        String result = info.getSecretKey();
                        // Layout of the 11 bytes: indices 0 to 7 hold the secret key,
                        // right-aligned and zero-padded, and indices 8 to 10 hold the id code. The
                        // key is written first, then the id.
                        byte[] iCreatInfoCode = new byte[11];
                        toDoKeyByte(result, iCreatInfoCode);
                        toDoNoByte(mNo, iCreatInfoCode);
                    } else {
                        ivSuccess1.setVisibility(View.VISIBLE);
                        ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                        tvMessage1.setText(getString(R.string.huoqushujushibai));
                        progress1.setVisibility(View.INVISIBLE);
                        llDian1.setVisibility(View.VISIBLE);
                        llMessage2.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivSuccess1.setVisibility(View.VISIBLE);
                    ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                    tvMessage1.setText("请求失败");
                    progress1.setVisibility(View.INVISIBLE);
                    llDian1.setVisibility(View.VISIBLE);
                    llMessage2.setVisibility(View.VISIBLE);
                }
        });
    }

    /**
     * 把密钥写入前8个字节
     */
    private void toDoKeyByte(String mNo, byte[] iCreatInfoCode) {
        byte[] iCreatKey;
        // new BigInteger(mNo, 10) throws NumberFormatException when the text is not a decimal
        // integer.
        iCreatKey = toByteArray(new BigInteger(mNo, 10));
        // A key that needs more than 8 bytes is rejected with a toast and leaves the buffer
        // untouched. The caller still writes the id bytes afterwards.
        if (iCreatKey.length > 8) {
            ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
            return;
        }
        int mInsertIndex = 8 - iCreatKey.length;
        if (mInsertIndex > 0) {
            for (int i = 0; i <= mInsertIndex; i++) {
                iCreatInfoCode[i] = 0;
            }
        }
        for (int i = 0; i < iCreatKey.length; i++) {
            iCreatInfoCode[i + mInsertIndex] = iCreatKey[i];
        }
    }

    /**
     * 把编号写入后三个字节
     */
    private void toDoNoByte(String mNo, byte[] iCreatInfoCode) {
        KLog.e("mNo", mNo);
        byte[] iCreatNo;
        // Writes the id big-endian and right-aligned into indices 8 to 10. For example, 300 gives
        // 01 2C, so the buffer ends 00 01 2C. Only lengths 1 to 3 are handled; an id of 0 (an
        // empty array) or one needing more than 3 bytes leaves those indices as they were.
        iCreatNo = toByteArray(new BigInteger(mNo, 10));
        if (iCreatNo.length == 2) {
            iCreatInfoCode[8] = 0;
            iCreatInfoCode[9] = iCreatNo[0];
            iCreatInfoCode[10] = iCreatNo[1];
        }
        if (iCreatNo.length == 1) {
            iCreatInfoCode[8] = 0;
            iCreatInfoCode[9] = 0;
            iCreatInfoCode[10] = iCreatNo[0];
        }
        if (iCreatNo.length == 3) {
            iCreatInfoCode[8] = iCreatNo[0];
            iCreatInfoCode[9] = iCreatNo[1];
            iCreatInfoCode[10] = iCreatNo[2];
        }
    }

    /**
     * Returns the unsigned big-endian magnitude. BigInteger.toByteArray adds a leading 0 when the
     * top bit of a positive value is set: 255 gives 00 FF, which is trimmed here to FF. For 0 the
     * result is an empty array. Negative values keep their two's-complement form, since their
     * first byte is never 0.
     */
    public byte[] toByteArray(BigInteger bigInt) {
        byte[] bytes = bigInt.toByteArray();
        // 去掉符号位带来的前导0
        if (bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        } else {
            return bytes;
        }
    }

    /**
     * 监听蓝牙发送的广播
     */
    @Subscribe
    public void onEvent(DevBleReceiveStatusEvent event) {
        if (event != null) {
            String name = event.getName();
            String value = event.getValue();
            // Only the first comma-separated field is read. String.split drops trailing empty
            // fields, so a value made only of commas gives length 0 and is ignored below.
            String[] opt = value.split(",");
            if (name.equals("statep")) {//name是广播内的标识,用来区分蓝牙发回的广播是什么类型，这里使用statep
                if (opt.length != 0) {
                    //用来和蓝牙交互，得到交互成功后的广播处理
                    if (opt[0].equals("1")) {
                        ivSuccess2.setVisibility(View.VISIBLE);
                        ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                        progress2.setVisibility(View.INVISIBLE);
                        tvMessage2.setVisibility(View.VISIBLE);
                        tvMessage2.setText(getString(R.string.shujuluruchenggong));
                        buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                        buttonNext.setClickable(true);
                    } else if (opt[0].equals("9")) {
                        //正在录入中
                        tvMessage2.setText("录入中..");
                    } else{
                        ivSuccess2.setVisibility(View.VISIBLE);
                        ivSuccess2.setImageResource(R.mipmap.icon_cuowu);
                        progress2.setVisibility(View.INVISIBLE);
                        tvMessage2.setVisibility(View.VISIBLE);
                        tvMessage2.setText(getString(R.string.shujulurushibai));
                    }

                }
            }
        }
    }
}
