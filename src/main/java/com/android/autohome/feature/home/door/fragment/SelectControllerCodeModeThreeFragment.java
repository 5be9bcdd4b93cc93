/*
 * Runs a two-step pairing screen. A tap on the scan button resets both step rows and opens the
 * scanner. The scanned text comes back as a ScannerResultEvent and is sent to getLianbaInfo
 * together with the serial number from the host activity's intent. The reply sets row one and
 * packs the returned key and id into an 11-byte buffer. Row two is completed by
 * DevBleReceiveStatusEvent messages named statep, and only a first field of 1 unlocks the next
 * button, which forwards the intent extras to BlueSeaCodeActivity. The fields read in initView are
 * used by every later step, so initView has to run before any click or event.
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
import com.android.autohome.feature.buy.bean.Bean_SCAN_Handle;
import com.android.autohome.feature.home.bean.BlueSeaInfoBean;
import com.android.autohome.feature.home.door.BlueSeaCodeActivity;
import com.android.autohome.feature.main.event.DevBleReceiveStatusEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.utils.ToastUtil;
import com.talvalia.wang.bluetoochlibrary.utils.BytesUtil;
import com.socks.library.KLog;

import java.math.BigInteger;

import org.greenrobot.eventbus.Subscribe;

public class SelectControllerCodeModeThreeFragment extends BaseFragment {
    @BindView(R.id.button_next)
    Button buttonNext;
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

    /**
     * Read once from the host activity's intent in initView and passed on unchanged when
     * BlueSeaCodeActivity is launched.
     */
    private String device_type_id;
    /**
     * Holds the intent extra named seriseNum; it is sent as the key hash to getLianbaInfo and
     * forwarded to the next screen.
     */
    private String keyhashTarget;
    /**
     * Compared with "23" and "24" in initView, so the host intent must carry this extra as a
     * non-null value.
     */
    private String vercode;
    private String devNum;
    private String pair;
    private String devTypeArgs;
    /**
     * Obtained only when vercode is 23 or 24; otherwise it stays null.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothManager mBluetoothManager;

    /**
     * Idle markers for each step row; they are shown on reset and hidden once that row's spinner
     * starts.
     */
    @BindView(R.id.iv_nor1)
    ImageView ivNor1;
    @BindView(R.id.iv_nor2)
    ImageView ivNor2;

    @Override
    protected int getLayout() {
        return R.layout.fragment_select_controller_code_mode_three;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras come from the activity's intent, not from fragment arguments, so the host
        // activity must be started with them.
        Intent intent = getActivity().getIntent();
        device_type_id = intent.getStringExtra("device_type_id");
        keyhashTarget = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        devNum = intent.getStringExtra("devNum");
        pair = intent.getStringExtra("pair");
        devTypeArgs = intent.getStringExtra("devTypeArgs");
        // The next button starts locked with the grey background; only a statep reply of 1 unlocks
        // it.
        buttonNext.setClickable(false);
        buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device_nor));
        if (vercode.equals("23") || vercode.equals("24")) {
            mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = mBluetoothManager.getAdapter();
        }
    }

    @OnClick({R.id.button_next, R.id.button_smj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_next:
                // Forwards the same six extras that initView read; the button can only be clicked
                // after a successful write reply.
                BlueSeaCodeActivity.Launch(mActivity, device_type_id, keyhashTarget, vercode, devNum, pair, devTypeArgs);
                break;
            case R.id.button_smj:

                startScanFather();
                break;
        }
    }

    private void startScanFather() {
        // Resets both rows to idle, with spinners hidden and the success icon reloaded, so a new
        // scan after a failure does not keep the error icon.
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
        // The result comes back asynchronously through onEvent(ScannerResultEvent), not as an
        // activity result.
        GeneralScannerActivity.Launch(mActivity);
    }

    /**
     * 从扫码界面获取结果
     *
     * @param event
     */
    @Subscribe
    public void onEvent(ScannerResultEvent event) {
        if (event != null) {
            String result = event.getResult();
            ToastUtil.showToast(getString(R.string.yuanpeishoubingsaomasuccess));
            //开始请求去白海获取验证码
            llProgress.setVisibility(View.VISIBLE);
            ivSuccess1.setVisibility(View.INVISIBLE);
            ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
            progress1.setVisibility(View.VISIBLE);
            ivNor1.setVisibility(View.INVISIBLE);
            tvMessage1.setText(getString(R.string.huoqushujuzhong));
            llMessage1.setVisibility(View.VISIBLE);
            llDian1.setVisibility(View.INVISIBLE);
            // Row two's message is hidden while step one runs; every outcome of the network
            // callback shows it again.
            llMessage2.setVisibility(View.INVISIBLE);
            // The scanned text is used as the id hash and the serial number from the intent as the
            // key hash.
            getidCode(result, keyhashTarget);
        }
    }

    /**
     * Alternative lookup through gethandleInfo. A null parse, a status other than success, an
     * empty key or id, or a failed request each put the error icon on row one. Only a success with
     * both fields non-empty moves on to row two and builds the buffer.
     */
    private void getHandInfo(String result) {
        OkgoNetwork.getStatic(mActivity).gethandleInfo(result, (isSuccess, code, msg) -> {
            if (isSuccess) {
                Bean_SCAN_Handle bean_SCAN_Handle = JSON.parseObject(msg, Bean_SCAN_Handle.class);
                if (bean_SCAN_Handle == null) {
                    ivSuccess1.setVisibility(View.VISIBLE);
                    ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                    tvMessage1.setText(getString(R.string.huoqushujushibai));
                    progress1.setVisibility(View.INVISIBLE);
                    llDian1.setVisibility(View.VISIBLE);
                    llMessage2.setVisibility(View.VISIBLE);
                    return;
                }

                String status = bean_SCAN_Handle.getStatus();
                if (status.equals("success")) {
                    String secretKey = bean_SCAN_Handle.getSecretKey();
                    String idCode = bean_SCAN_Handle.getIdCode();
                    if (!TextUtils.isEmpty(secretKey) && !TextUtils.isEmpty(idCode)) {
                        ivSuccess1.setVisibility(View.VISIBLE);
                        ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                        tvMessage1.setText(getString(R.string.huoqushujuchenggong));
                        progress1.setVisibility(View.INVISIBLE);
                        llDian1.setVisibility(View.VISIBLE);
                        llMessage2.setVisibility(View.VISIBLE);
                        //开始进行写入数据
                        progress2.setVisibility(View.VISIBLE);
                        ivNor2.setVisibility(View.INVISIBLE);

                        //合并两个数据
                        byte[] OpenCode1 = new byte[11];
                        //开始处理明文数据
                        toDoKeyByte(secretKey, OpenCode1);
                        //开始处理序列号
                        toDoNoByte(idCode, OpenCode1);

                        BytesUtil.bytesToHexString(OpenCode1);
                    } else if (TextUtils.isEmpty(idCode)) {
                        ToastUtil.showToast(getString(R.string.huoquidshibai));
                        ivSuccess1.setVisibility(View.VISIBLE);
                        ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                        tvMessage1.setText(getString(R.string.huoqushujushibai));
                        progress1.setVisibility(View.INVISIBLE);
                        llDian1.setVisibility(View.VISIBLE);
                        llMessage2.setVisibility(View.VISIBLE);
                    } else {
                        ToastUtil.showToast(getString(R.string.huoqumiyaoshibai));
                        ivSuccess1.setVisibility(View.VISIBLE);
                        ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                        tvMessage1.setText(getString(R.string.huoqushujushibai));
                        progress1.setVisibility(View.INVISIBLE);
                        llDian1.setVisibility(View.VISIBLE);
                        llMessage2.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtil.showToast(bean_SCAN_Handle.getMessage());
                    ivSuccess1.setVisibility(View.VISIBLE);
                    ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                    tvMessage1.setText(getString(R.string.huoqushujushibai));
                    progress1.setVisibility(View.INVISIBLE);
                    llDian1.setVisibility(View.VISIBLE);
                    llMessage2.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.showToast(msg);
                ivSuccess1.setVisibility(View.VISIBLE);
                ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                tvMessage1.setText(getString(R.string.huoqushujushibai));
                progress1.setVisibility(View.VISIBLE);
                llDian1.setVisibility(View.VISIBLE);
            }
        });
    }

    private void getidCode(String idhashId, String keyHash) {
        // The third callback value is the JSON body that gets parsed.
        OkgoNetwork.getStatic(mActivity).getLianbaInfo(idhashId, keyHash, (isSuccess, msg, msg1) -> {
            if (isSuccess) {
                BlueSeaInfoBean blueSeaInfoBean = JSON.parseObject(msg1, BlueSeaInfoBean.class);
                // A null parse result or a missing status both fall to the failure branch, because
                // the comparison is made on the literal.
                String status = blueSeaInfoBean == null ? null : blueSeaInfoBean.getStatus();
                if ("success".equals(status)) {
                    ivSuccess1.setVisibility(View.VISIBLE);
                    ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                    tvMessage1.setText(getString(R.string.huoqushujuchenggong));
                    progress1.setVisibility(View.INVISIBLE);
                    llDian1.setVisibility(View.VISIBLE);
                    llMessage2.setVisibility(View.VISIBLE);
                    //开始进行写入数据
                    progress2.setVisibility(View.VISIBLE);
                    ivNor2.setVisibility(View.INVISIBLE);

                    String idCode = blueSeaInfoBean.getIdCode();
                    String secretKey = blueSeaInfoBean.getSecretKey();


                    // Same layout as in getHandInfo: key in bytes 0 to 7, id in bytes 8 to 10.
                    byte[] OpenCode1 = new byte[11];
                    try {
                        //开始处理明文数据
                        toDoKeyByte(secretKey, OpenCode1);
                        //开始处理序列号
                        toDoNoByte(idCode, OpenCode1);
                    } catch (NumberFormatException | NullPointerException e) {
                        ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                        tvMessage1.setText(getString(R.string.huoqushujushibai));
                        progress2.setVisibility(View.INVISIBLE);
                        ivNor2.setVisibility(View.VISIBLE);
                    }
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
     * 处理秘钥明文
     *
     * @param secretKey
     */
    private void toDoKeyByte(String secretKey, byte[] OpenCode1) {
        // The key arrives as decimal text. For "65536", toByteArray gives 01 00 00, so count is 5
        // and the bytes land at indices 5 to 7.
        BigInteger bigInteger = new BigInteger(secretKey, 10);

        byte[] bytes = toByteArray(bigInteger);
        // Values that need more than 8 bytes (2^64 and above) are rejected with a toast and leave
        // the buffer untouched.
        if (bytes.length > 8) {
            ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
        } else {
            int count = 8 - bytes.length;
            if (count > 0) {
                for (int i = 0; i <= count; i++) {
                    OpenCode1[i] = 0x00;
                }
            }
            for (int m = 0; m < bytes.length; m++) {
                OpenCode1[count + m] = bytes[m];
            }
        }

    }

    /**
     * Writes the id into bytes 8 to 10, left-padded with zeros. For example, "300" is 0x012C and
     * becomes 00 01 2C. An id of zero gives an empty array, and an id needing more than 3 bytes
     * matches no case, so both leave those bytes as they were.
     */
    private void toDoNoByte(String id, byte[] OpenCode1) {
        KLog.e("mNo", id);
        BigInteger bigInteger = new BigInteger(id, 10);
        byte[] bytes = toByteArray(bigInteger);
        if (bytes.length == 2) {
            OpenCode1[8] = 0x00;
            OpenCode1[9] = bytes[0];
            OpenCode1[10] = bytes[1];
        }
        if (bytes.length == 1) {
            OpenCode1[8] = 0x00;
            OpenCode1[9] = 0x00;
            OpenCode1[10] = bytes[0];
        }
        if (bytes.length == 3) {
            OpenCode1[8] = bytes[0];
            OpenCode1[9] = bytes[1];
            OpenCode1[10] = bytes[2];
        }

    }

    /**
     * BigInteger.toByteArray adds a leading zero sign byte when the top bit is set, and this
     * method drops it so only the magnitude bytes remain. 255 gives 00 FF, trimmed to FF; 127
     * gives 7F and is kept; 0 gives a single 00 and becomes an empty array.
     */
    public byte[] toByteArray(BigInteger bigInt) {
        byte[] result = bigInt.toByteArray();
        if (result[0] == 0) {
            byte[] temp = new byte[result.length - 1];
            System.arraycopy(result, 1, temp, 0, temp.length);
            result = temp;
        }
        return result;
    }


    /**
     * 接受到了模块返回的字符
     *
     * @param event
     */
    @Subscribe
    public void onEvent(DevBleReceiveStatusEvent event) {
        if (event != null) {
            String name = event.getName();
            String value = event.getValue();
            // A value of "," splits to an empty array, which the length check skips. An empty
            // value gives one empty field, which is treated as a failure.
            String[] split = value.split(",");

            // Only statep messages change this screen; messages with any other name are ignored.
            if (name.equals("statep")) {
                if (split.length != 0) {
                    String s = split[0];
                    // A first field of 1 completes row two and unlocks next. A 9 only updates the
                    // text while the spinner keeps running. Any other code shows the error icon.
                    if (s.equals("1")) {
                        ivSuccess2.setVisibility(View.VISIBLE);
                        ivSuccess2.setImageResource(R.mipmap.icon_zhengque);
                        progress2.setVisibility(View.INVISIBLE);
                        tvMessage2.setVisibility(View.VISIBLE);
                        tvMessage2.setText(getString(R.string.shujuluruchenggong));
                        buttonNext.setBackground(getResources().getDrawable(R.drawable.button_bg_shape_bind_device));
                        buttonNext.setClickable(true);
                    } else if (s.equals("9")) {
                        tvMessage2.setText("录入中..");
                    } else {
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
