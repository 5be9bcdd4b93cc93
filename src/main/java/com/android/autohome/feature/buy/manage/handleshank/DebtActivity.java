package com.android.autohome.feature.buy.manage.handleshank;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Bean_SCAN_Handle;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.talvalia.wang.bluetoochlibrary.RegBlueReadHelper;
import com.talvalia.wang.bluetoochlibrary.SPUtiljack;
import com.talvalia.wang.bluetoochlibrary.listener.OnMessageComingListener;
import com.talvalia.wang.bluetoochlibrary.utils.BytesUtil;
import com.socks.library.KLog;

import java.math.BigInteger;

public class DebtActivity extends BaseActivity {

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
    @BindView(R.id.tv_saoma)
    RoundTextView tvSaoma;
    @BindView(R.id.tv_1)
    RoundTextView tv1;
    @BindView(R.id.tv_2)
    RoundTextView tv2;
    @BindView(R.id.tv_3)
    RoundTextView tv3;
    @BindView(R.id.tv_4)
    RoundTextView tv4;
    /**
     * Hex of the last frame sent, compared with each incoming message to decide success. It is
     * empty until the first send.
     */
    private String mSendHaxString = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_debt;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Commands need the key, so the buttons stay disabled until loadSecretKey succeeds.
        tv1.setClickable(false);
        tv2.setClickable(false);
        tv3.setClickable(false);
        tv4.setClickable(false);
        showLoadingDialog();
        // Bluetooth setup waits 1500 ms behind a loading dialog; mHelper is null until then, and
        // stays null if the screen was closed meanwhile, as nothing would release it then.
        new Handler().postDelayed(() ->
        {
            if (!isDestroyed()) initBlue();
            dismissDialog();
        }, 1500);

    }

    /**
     * Created by initBlue and released in onDestroy.
     */
    RegBlueReadHelper mHelper;

    private void startScanSon(String bbb) {
        // Uses the library's QrManager rather than GeneralQrManager. The scanned text goes
        // straight to the key lookup.
        QrManager.getInstance().init(getQrConfig()).startScan(mActivity, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                loadSecretKey(result.getContent());
            }
        });
    }

    private String secretKey;

    private void loadSecretKey(String codeString) {

        OkgoNetwork.getStatic(this).gethandleInfo(codeString, (success, url, result) ->
        {
            // Closes the loading dialog first, whatever the outcome, then reports the result
            // through toasts.
            dismissDialog();
            if (success) {

                Bean_SCAN_Handle mHandle = JSON.parseObject(result, Bean_SCAN_Handle.class);
                if (mHandle != null) {
                    // Checks run in order: the status must be "success", then a surplus count of
                    // -2 ends with the not-exist message, then an empty key ends with a failure
                    // toast. Only after all three is the key stored.
                    if (mHandle.getStatus().equals("success")) {

                        if (mHandle.getSurplusCount() == -2) {
                            ToastUtil.showToast(getString(R.string.bb_noexist));
                        } else {
                            if (TextUtils.isEmpty(mHandle.getSecretKey())) {
                                ToastUtil.showToast("获取密钥失败");
                                return;
                            }
                            ToastUtil.showToast("获取密钥成功");

                            // A later successful scan overwrites the key, so the commands that
                            // follow use the newest one.
                            secretKey = mHandle.getSecretKey();
                            tv1.setClickable(true);
                            tv2.setClickable(true);
                            tv3.setClickable(true);
                            tv4.setClickable(true);
                            RoundViewDelegate delegate = tv1.getDelegate();
                            RoundViewDelegate delegate2 = tv2.getDelegate();
                            RoundViewDelegate delegate3 = tv3.getDelegate();
                            RoundViewDelegate delegate4 = tv4.getDelegate();
                            delegate.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                            delegate2.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                            delegate3.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                            delegate4.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                        }
                    } else {
                        ToastUtil.showToast(mHandle.getMessage());
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.gethandle_faild));
                }


            } else {
                // On request failure, result is shown to the user as is.
                ToastUtil.showToast(result);
            }

        });
    }

    /**
     * Differs from QrCodeConfig's configs: no title, auto zoom on, vibration off and a longer
     * looper wait. A fresh config is built for each scan.
     */
    private QrConfig getQrConfig() {
        int color = ContextCompat.getColor(mActivity, R.color.theme_color_bright);
        int lineColor = ContextCompat.getColor(mActivity, R.color.color_0EC3FF);

        QrConfig options = new QrConfig.Builder()
                .setDesText(getString(R.string.qingsaomiaoyuanpei))//扫描框下文字
                .setShowDes(true)//是否显示扫描框下面文字
                .setShowLight(true)//显示手电筒按钮
                .setTitleBackgroudColor(0)//扫描页面标题栏背景色
                .setTitleTextColor(Color.WHITE)//扫描页面标题栏文字颜色
                .setShowTitle(false)//显示扫描页面标题
                .setShowAlbum(false)//显示从相册选择按钮
                .setCornerColor(color)//设置扫描框颜色
                .setLineColor(lineColor)//设置扫描线颜色
                .setLineSpeed(2000)//设置扫描线速度
                .setScanType(1)//设置扫码类型
                .setScanViewType(1)//设置扫描框类型
                .setCustombarcodeformat(25)//自定义条码格式
                .setPlaySound(true)//是否扫码成功后播放声音
                .setNeedCrop(true)//设定是否需要截图
                .setIsOnlyCenter(true)//是否只识别框中内容
                .setTitleText("")//设置Tilte文字
                .setShowZoom(false)//是否开启变焦
                .setAutoZoom(true)//是否开启自动变焦
                .setFingerZoom(true)//是否开启双指滑动和双击切换变焦事件
                .setScreenOrientation(1)//设置屏幕方向
                .setDoubleEngine(false)//是否开启双引擎识别(Zbar+Zxing)
                .setOpenAlbumText("选择要识别的图片")//从相册选择按钮文字
                .setLooperScan(false)//启动连扫模式
                .setLooperWaitTime(5000)//连扫时两次扫描的间隔时间
                .setScanLineStyle(3)//设置扫描线的样式
                .setAutoLight(false)//光线强的情况下是否自动开启闪光灯
                .setShowVibrator(false)//是否开启震动
                .create();

        return options;
    }

    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.tv_saoma, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4})
    public void onViewClicked(View view) {
        // Frame layout: byte 0 is 0x11, byte 1 is the command chosen by the button, bytes 2 to 9
        // hold the key and byte 10 is 0x22. A new zeroed array on each click means no bytes from
        // an earlier command remain.
        byte[] cims = new byte[11];
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_saoma:
                startScanSon("");
                break;
            case R.id.tv_1:
                cims[0] = 0X11;
                cims[10] = 0x22;
                cims[1] = 0X11;
                toDoKeyByte(secretKey, cims);
                // The hex is taken after the key is written and before sending, so a reply is
                // compared with exactly these bytes rather than with the previous frame.
                mSendHaxString = BytesUtil.bytesToHexString(cims);
                mHelper.sendBytes(cims);
                break;
            case R.id.tv_2:
                cims[0] = 0X11;
                cims[10] = 0x22;
                cims[1] = 0X12;
                toDoKeyByte(secretKey, cims);
                mSendHaxString = BytesUtil.bytesToHexString(cims);
                mHelper.sendBytes(cims);
                break;
            case R.id.tv_3:
                cims[0] = 0X11;
                cims[10] = 0x22;
                cims[1] = 0X21;
                toDoKeyByte(secretKey, cims);
                mSendHaxString = BytesUtil.bytesToHexString(cims);
                mHelper.sendBytes(cims);
                break;
            case R.id.tv_4:
                cims[0] = 0X11;
                cims[10] = 0x22;
                cims[1] = 0X31;
                toDoKeyByte(secretKey, cims);
                mSendHaxString = BytesUtil.bytesToHexString(cims);
                mHelper.sendBytes(cims);
                break;
        }
    }

    // 密钥按大端写入 cims[2..9]，不足 8 字节时前面补 0
    private void toDoKeyByte(String secretKey, byte[] cims) {
        // Parses in base 10, so the key must be a decimal string. For example, "258" gives bytes
        // 01 02: cims[2..7] are 0, cims[8] is 0x01 and cims[9] is 0x02.
        BigInteger mInteger = new BigInteger(secretKey, 10);
        byte[] keyByte = toByteArray(mInteger);
        KLog.e("keyByte", keyByte.length + "s");
        // A key of 2^64 or more needs 9 bytes. It is reported with a toast, and the key bytes of
        // the frame are left as they were.
        if (keyByte.length > 8) {
            ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
            return;
        }

        int mLinshilength = 8 - keyByte.length;
        if (mLinshilength > 0) {
            for (int i = 0; i < mLinshilength; i++) {
                cims[2 + i] = 00;
            }
        }
        for (int i = 0; i < keyByte.length; i++) {
            cims[2 + mLinshilength + i] = keyByte[i];
        }
    }

    public byte[] toByteArray(BigInteger integer) {
        byte[] byteArray = integer.toByteArray();
        if (byteArray[0] == 0) {
            byte[] tmp = new byte[byteArray.length - 1];
            System.arraycopy(byteArray, 1, tmp, 0, tmp.length);
            byteArray = tmp;
        }
        return byteArray;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the Bluetooth service and unregisters the broadcasts the helper took with this
        // screen; mHelper is still null when the screen closes before the delayed initBlue ran.
        if (mHelper != null) {
            mHelper.onDestory();
        }
    }

    private void initBlue() {
        mHelper = new RegBlueReadHelper();
        mHelper.setTestMode(false);
        mHelper.setSurfaceMode(false);
        // The device address comes from the saved preference, with an empty default when none has
        // been stored.
        mHelper.initBlueTooch(this, SPUtiljack.getPrefString(this, "ble蓝牙", ""), new OnMessageComingListener() {
            @Override
            public void onMessageComing(String ccc, String hax16String) {
                KLog.e("message", ccc);
                // Success means the device sent back the exact hex of the last frame. Any other
                // reply shows nothing to the user.
                if (hax16String.equals(mSendHaxString)) {
                    ToastUtil.showToast("成功");
                } else {
                    String dddd = "失败\n   send:" + mSendHaxString + "\nreceive:" + hax16String;
                }
            }

            @Override
            public void onConnectChange(boolean isConnect) {
                if (!isConnect) {
                    // On disconnect, the helper's own dialog is shown over this screen.
                    mHelper.showDialog(DebtActivity.this);
                }
            }

            @Override
            public void onDeviceNotFound(boolean isNotFount) {
                // Shows the flag value in a toast and then closes the screen.
                ToastUtil.showLongToast("您连接的不是指定设备" + isNotFount);
                finish();
            }
        });
    }
}
