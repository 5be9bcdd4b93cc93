/*
 * Drives one key-programming run for a handle device over Bluetooth Low Energy and then reports it
 * to the server. initView reads the launch extras and, after a 1.5 s loading delay, initBlue
 * connects the helper. After the user confirms, toHttp records the run on the server, and only its
 * success callback builds the 14-byte frame from mType, mNo and mKey, sends it and starts the
 * spinner runnable. The device reply arrives in onMessageComing, which compares it with the saved
 * hex of the sent frame, updates the count and the UI, stops the spinner, and on a match calls
 * toSaveData. Pressing the right button afterwards returns RESULT_CODE to the caller.
 */
package com.android.autohome.feature.buy.manage.handleshank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.Bean_StartBuring;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Bean_SCAN_Handle;
import com.android.autohome.feature.main.MainActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircularProgressBar;
import com.gyf.barlibrary.ImmersionBar;
import com.talvalia.wang.bluetoochlibrary.RegBlueReadHelper;
import com.talvalia.wang.bluetoochlibrary.SPUtiljack;
import com.talvalia.wang.bluetoochlibrary.listener.OnMessageComingListener;
import com.talvalia.wang.bluetoochlibrary.utils.BytesUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.math.BigInteger;

public class StartBuringActivity extends BaseActivity {
    @BindView(R.id.titleBar_title)
    TextView                      titleBarTitle;
    @BindView(R.id.titleBar_btn_back)
    ImageView                     mTitleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout                  mLlLeft;
    @BindView(R.id.titleBar_right)
    TextView                      mTitleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView                     mTitleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout                  mLlRight;
    @BindView(R.id.ll_tool)
    LinearLayout                  mLlTool;
    @BindView(R.id.rt_reset_pwd)
    Button                        mRtResetPwd;
    @BindView(R.id.rt_startburning_left)
    Button                        mRtLeft;
    @BindView(R.id.rt_startburning_right)
    Button                        mRtRight;
    @BindView(R.id.password_progressBar)
    CircularProgressBar           mProgress;
    @BindView(R.id.tv_remaining_size)
    TextView                      mTvSize;
    @BindView(R.id.tv_startok)
    TextView                      mTvOk;
    /**
     * Created in initBlue; it sends the frame, delivers replies through the listener passed there,
     * and is released in onDestroy.
     */
    RegBlueReadHelper             mHelper;
    /**
     * Callers match REQUEST_CODE in onActivityResult; only the right button sets RESULT_CODE, so
     * back, the title-bar exit and a disconnect finish without setting that result.
     */
    public static final int REQUEST_CODE = 0x123;
    public static final int RESULT_CODE  = 0x124;

    /**
     * Packs the launch values into extras that initView reads back under the same keys; sonCode is
     * used again only in toSaveData, and bean must not be null because toHttp reads its fields.
     */
    public static void Launch(Activity activity, String sonCode, int type, String code, String key, String No, int size, Bean_SCAN_Handle bean) {
        Intent intent = new Intent(activity, StartBuringActivity.class);
        intent.putExtra("scantext", code);
        intent.putExtra("type",type);
        intent.putExtra("sonCode",sonCode       );

        intent.putExtra("key", key);
        intent.putExtra("No", No);
        intent.putExtra("size", size);
        intent.putExtra("bean", bean);

        activity.startActivityForResult(intent, REQUEST_CODE);
    }



    /**
     * Hex text of the last frame sent; a reply equal to it counts as success, so it must be set
     * before sendBytes.
     */
    private String                mSendHaxString = "";
    String                        mScanQrText;
    String                        mSonQrCode;
    String                        mKey;
    int                           mType;
    String                        mNo;
    int                           mSize;
    private Bean_SCAN_Handle      bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_startburning;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reuses the scan-device title with the word 扫描 removed.
        titleBarTitle.setText(getString(R.string.add_device_type1).replace("扫描", ""));
        ImmersionBar
            .with( this )
            .navigationBarColor( R.color.white )
            .statusBarColor( R.color.white )
            .statusBarDarkFont( true )
            .navigationBarDarkIcon( true )
            .fitsSystemWindows( true )
            .init();
        mScanQrText = getIntent().getStringExtra("scantext");
        mSonQrCode = getIntent().getStringExtra("sonCode");
        mKey = getIntent().getStringExtra("key");
        // type defaults to 1, which puts 0x01 in the frame's second byte; any other value gives
        // 0x02.
        mType = getIntent().getIntExtra("type", 1);
        mNo = getIntent().getStringExtra("No");
        // size is the remaining programming count; with the default 0 the right button refuses to
        // continue.
        mSize = getIntent().getIntExtra("size", 0);
        bean = (Bean_SCAN_Handle)getIntent().getSerializableExtra("bean");
        mTvSize.setText(getString(R.string.candosize,mSize));

        findViewById(R.id.ll_tool).setBackgroundResource(R.color.white);
        mProgress.setPrimaryColor(ContextCompat.getColor(this,R.color.theme_color));
        showLoadingDialog();
        // mHelper stays null until this runs 1.5 s later, and onSuccess in toHttp calls
        // mHelper.sendBytes. It stays null if the screen was closed meanwhile, as nothing would
        // release it then.
        new Handler().postDelayed(() -> {
            if (!isDestroyed()) initBlue();
            dismissDialog();
        },1500);


    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the spinner runnable so it does not keep reposting itself after the screen is
        // gone.
        if (mHandler!=null){
                mHandler.removeCallbacks(mRunable);
        }
        // Unbinds the Bluetooth service and unregisters the broadcasts the helper took with this
        // screen; mHelper is still null when the screen closes before the delayed initBlue ran.
        if (mHelper != null) {
            mHelper.onDestory();
        }
    }


    @OnClick(R.id.rt_reset_pwd)
    public void onViewClicked2() {
        // Asks for confirmation before toHttp; the server call, and so the Bluetooth send, starts
        // only on OK.
        new MessageDialog(getString(R.string.prompt), getString(R.string.isfire), getString(R.string.confirm), getString(R.string.cancel))
            .setOkButtonClickListener((baseDialog, v) -> {
                toHttp();
                return false;
            })
            .show();

    }

    @OnClick(R.id.rt_startburning_left)
    public void onViewClicked3() {
        MainActivity.Launch(StartBuringActivity.this);
    }

    @OnClick(R.id.rt_startburning_right)
    public void onViewClicked4() {
        // With no count left, the screen stays open instead of returning a result.
        if (mSize==0) {
            ToastUtil.showToast(getString(R.string.nindekeyishaoxiecishubuzu));
            return;
        }
        // Resets the run state before finishing so the caller receives RESULT_CODE and can move on
        // to the next key.
        isOver = false;
        mRtResetPwd.setEnabled( true );
        mProgress.setVisibility(View.GONE);
        mRtLeft.setVisibility(View.GONE);
        mRtRight.setVisibility(View.GONE);
        setResult(RESULT_CODE);
        finish();
    }

    /**
     * Records the run on the server first; the frame is built and sent only inside onSuccess, so a
     * failed request sends nothing to the device. The remaining count is sent as decimal text.
     */
    private void toHttp() {
        new OkgoNetwork(this).recordProgrammer(mKey,
            mScanQrText,
            mNo,
            ""+bean.getSurplusCount(),
            bean.getCustomerNo(),
            bean.getCustomerName(),
            bean.getProductCode(),
            bean.getProductName(),
            new BeanCallback<Bean_StartBuring>(this, Bean_StartBuring.class, true) {
                @Override
                public void onSuccess(Bean_StartBuring data, String msg) {
                    // Frame layout: bytes 0 and 13 are fixed values, byte 1 is the type, bytes 2
                    // to 4 hold mNo, and bytes 5 to 12 hold mKey, both big-endian and
                    // right-aligned.
                    byte[] bytes = new byte[14];
                    bytes[0] = (byte) 0xAA;
                    bytes[13] = (byte) 0xBB;
                    bytes[1] = (byte) (mType == 1 ? 0x01 : 0x02);
                    toDoNoByte(bytes);
                    toDoKeyByte(bytes);
                    // Saved before sending so the reply listener compares against exactly these
                    // bytes; disabling the button below keeps a second frame from replacing it
                    // during a run.
                    mSendHaxString = BytesUtil.bytesToHexString(bytes);
                    mHelper.sendBytes(bytes);
                    mRtResetPwd.setEnabled( false );

                    mProgress.setVisibility(View.VISIBLE);
                    mTvOk.setVisibility(View.GONE);
                    // Starts the spinner, which runs until onMessageComing sets isOver.
                    mHandler.postDelayed(mRunable,100);
                }
            });
    }

    /**
     * Spinner state shared by the runnable, onMessageComing and onViewClicked4; isOver is volatile
     * so a write from any thread is seen by the runnable.
     */
    int level = 0;
    volatile boolean isOver = false;
    Handler mHandler = new Handler();
    /**
     * Advances the spinner every 100 ms, cycling from 1 to 99 and then back to 0, and reposts
     * itself until isOver is true or its callback is removed.
     */
    Runnable mRunable = new Runnable() {
        @Override
        public void run() {
            if (isOver) return;
            level ++;
            if (level==100) level = 0;
            mProgress.setProgress(level);
            mHandler.postDelayed(this,100);
        }
    };




    /**
     * Writes mKey into bytes 5 to 12, left-padded with zeros. Example: "65535" gives key bytes FF
     * FF, so num is 6, bytes 5 to 10 become 0, and bytes 11 and 12 become FF. A key needing more
     * than 8 bytes only shows a toast and leaves those bytes zero, while the caller still sends
     * the frame. A non-decimal mKey makes new BigInteger throw NumberFormatException.
     */
    private void toDoKeyByte(byte[] bytes) {

        byte[] key = toByteArray(new BigInteger(mKey, 10));
        if (key.length > 8) {
            ToastUtil.showToast(getString(R.string.zhuanhuanshibaidayu8));
            return;
        }
        int num = 8 - key.length;
        if (num > 0) {
            for (int i = 0; i <= num; i++) {
                bytes[i + 5] = (byte) 0;
            }
        }
        for (int i = 0; i < key.length; i++) {
            bytes[num + i+5] = key[i];
        }


    }

    /**
     * Writes mNo into bytes 2 to 4 as a 3-byte big-endian number. Example: "300" gives 01 2C, so
     * bytes 2 to 4 become 00 01 2C. A value needing more than 3 bytes matches no branch and leaves
     * bytes 2 to 4 zero.
     */
    private void toDoNoByte(byte[] bytes) {
        byte[] no = toByteArray(new BigInteger(mNo, 10));
        if (no.length==2) {
            bytes[2] = (byte) 0;
            bytes[3] = (byte) no[0];
            bytes[4] = (byte) no[1];
        }
        if (no.length==1) {
            bytes[2] = (byte) 0;
            bytes[3] = (byte) 0;
            bytes[4] = (byte) no[0];
        }
        if (no.length==3) {
            bytes[2] = (byte) no[0];
            bytes[3] = (byte) no[1];
            bytes[4] = (byte) no[2];
        }
    }

    /**
     * Sets the service and characteristic UUIDs on the helper's companion, which all helper
     * instances share, then connects to the device whose identifier is stored under the "ble蓝牙"
     * preference.
     */
    private void initBlue() {
        mHelper = new RegBlueReadHelper();
        mHelper.setTestMode( false );
        mHelper.setSurfaceMode( false );
        RegBlueReadHelper.Companion.setSER_UUID("0000ff00-0000-1000-8000-00805f9b34fb");
        RegBlueReadHelper.Companion.setCHAR_READ_UUID("0000ff01-0000-1000-8000-00805f9b34fb");
        RegBlueReadHelper.Companion.setCHAR_WRITE_UUID("0000ff02-0000-1000-8000-00805f9b34fb");
        mHelper.initBlueTooch( this, SPUtiljack.getPrefString(this,"ble蓝牙",""), new OnMessageComingListener() {
            @Override
            public void onMessageComing(String deviceName, String value) {
                // A reply equal to the sent hex means the device echoed the frame; only then is
                // the local count decreased and the server save posted.
                if (value.equals(mSendHaxString)){
                    String success = getString( R.string.burning_success );
                    mSize--;
                    mTvSize.setText(getString(R.string.candosize,mSize));
                    mTvOk.setVisibility(View.VISIBLE);
                    mTvOk.setText(getString(R.string.burning_success).replace("!",""));
                    mTvOk.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_chenggong,0,0,0);
                    toSaveData();
                }else {
                    // The failure dialog shows both hex strings so the mismatch can be read.
                    String failstr = getString( R.string.burning_faild )+"\n   send:"+ mSendHaxString+"\nreceive:"+value;
                    mTvOk.setVisibility(View.VISIBLE);
                    mTvOk.setText(getString( R.string.burning_faild ));
                    mTvOk.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shibai,0,0,0);

                    new MessageDialog(getString( R.string.prompt ), failstr, getString( R.string.confirm ))
                        .setOkButtonClickListener(
                            new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    return false;
                                }
                            }
                        ).setCancelable( false )
                        .show();
                }
                //返回消息,烧录完成 可以从信号中提示是成功还是失败
                isOver = true;
                // After either outcome this stops the spinner and shows the exit and continue
                // buttons; level resets so the next run's spinner starts from zero.
                if (mHandler!=null)
                mHandler.removeCallbacks(mRunable);
                level = 0;
                mRtLeft.setVisibility(View.VISIBLE);
                mRtRight.setVisibility(View.VISIBLE);
                mProgress.setProgress(100);
                mProgress.setVisibility(View.GONE);


            }

            @Override
            public void onConnectChange(boolean state) {
                // A disconnect ends the screen without setting a result.
                if (!state) {
                    ToastUtil.showLongToast( getString(R.string.lanyalianjieduankai) );
                    finish();
                }
            }

            @Override
            public void onDeviceNotFound(boolean state) {
                // Closes the screen when the helper cannot find the stored device; the flag is
                // appended to the toast text as is.
                ToastUtil.showLongToast( getString(R.string.ninlianjiedebushizhidingshebei)+state );
                finish();
            }
        } );
    }

    /**
     * BigInteger.toByteArray uses two's complement and adds a leading 0 byte when a positive
     * value's top bit is set; that byte is dropped here. Example: 255 gives 00 FF and is returned
     * as FF.
     */
    public byte[] toByteArray(BigInteger bi) {
        byte[] bytes = bi.toByteArray();
        if (bytes[0] == 0) {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            bytes = tmp;
        }
        return bytes;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation and returns true so the system does not also finish the
        // activity; other keys fall through to the default handling.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            new MessageDialog(getString( R.string.prompt ), getString( R.string.isexitfire ), getString( R.string.confirm ), getString(R.string.cancel))
                .setOkButtonClickListener(
                    new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog baseDialog, View v) {
                            finish();
                            return false;
                        }
                    }
                )
                .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toSaveData() {
        // Posts the successful run with the key, No, sonCode and the stored user mobile and
        // nickname; on success it only logs the reply, and on failure it shows the reply as a
        // toast.
        OkgoNetwork.getStatic(this).postSaveHandle(mKey, mNo, mSonQrCode, PreferenceUtil.getPreference_String("USER_MOBILE",""),PreferenceUtil.getPreference_String("NICK_NAME","")
        ,(isSuccess,time,data)-> {
            if (isSuccess) {
                Log.d("开始保存",  data);
            }else {
                ToastUtil.showToast(data);
            }
        });
    }

}
