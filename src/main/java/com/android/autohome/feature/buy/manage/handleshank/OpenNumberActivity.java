/*
 * Shows a door open-and-close count that is read over Bluetooth from a device. initView styles the
 * title bar and creates a RegBlueReadHelper for the value saved under a preference key. Tapping
 * the button sends a three-byte request and disables the button until the listener hears back. A
 * 14-character reply has its count parsed from hex and shown, and any reply or a dropped
 * connection enables the button again. If the helper reports the wrong device, the screen closes;
 * onDestroy releases the helper.
 */
package com.android.autohome.feature.buy.manage.handleshank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.ToastUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.talvalia.wang.bluetoochlibrary.RegBlueReadHelper;
import com.talvalia.wang.bluetoochlibrary.SPUtiljack;
import com.talvalia.wang.bluetoochlibrary.listener.OnMessageComingListener;
import com.socks.library.KLog;

/**
 * 开关门次数
 */
public class OpenNumberActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;//标题栏返回
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;//标题栏最右边文字
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;//标题栏最右边文图标
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_open_num)
    TextView tvOpenNum;
    @BindView(R.id.tv_btn)
    TextView tvBtn;


    /**
     * Starts the screen with no extras, because everything it needs is read from preferences in
     * initBlue.
     */
    public static void Launch(Context c) {
        Intent intent = new Intent(c, OpenNumberActivity.class);  //目标Activity，即进入的目标界面
        c.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_open_number;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.kaiguanmencishu));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        tvBtn.setText(getString(R.string.huoqushuju));
        // The button starts clickable so the first request can be sent as soon as the screen
        // opens. initBlue runs last, after the views its callbacks update are set up.
        tvBtn.setClickable(true);
        initBlue();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the Bluetooth service and unregisters the broadcasts the helper took with this
        // screen, so neither keeps the closed screen.
        mHelper.onDestory();
    }

    /**
     * 开关门次数
     */
    private void initBlue() {
        // A new helper is made for each screen instance and stored before initBlueTooch runs, so
        // getBlueData and onDestroy can reach it.
        mHelper = new RegBlueReadHelper();
        mHelper.setTestMode(false);
        mHelper.setSurfaceMode(false);
        // Connects with the string saved under that preference key, falling back to an empty
        // string when none is stored.
        mHelper.initBlueTooch(this, SPUtiljack.getPrefString(this, "ble蓝牙", ""), new OnMessageComingListener() {
            @Override
            public void onMessageComing(String devices, String message) {
                // Every reply is toasted raw, with the device name, before any length check, so
                // replies that are not parsed are still visible.
                ToastUtil.showToast(devices + ",," + message);
                KLog.e("开关门返回", message);
                // Only a 14-character reply is parsed. Any other reply is toasted and logged,
                // and the button is enabled again so the request can be retried.
                if (message.length() == 14) {
                    // Characters 9 to 11 (the end index is exclusive) are read as three hex
                    // digits, so the count ranges from 0 to 4095. For example, a slice of "01A"
                    // gives 26, and the screen shows "26次".
                    String countHex = message.substring(9, 12);
                    int openCount = Integer.valueOf(countHex, 16);
                    tvOpenNum.setText(openCount + "次");
                    tvBtn.setText(R.string.chongxinhuoqu);
                    tvBtn.setClickable(true);
                    tvBtn.setAlpha(1.0f);
                } else {
                    tvBtn.setText(R.string.chongxinhuoqu);
                    tvBtn.setClickable(true);
                    tvBtn.setAlpha(1.0f);
                }
            }

            @Override
            public void onConnectChange(boolean success) {
                // A successful connection changes nothing. Only a drop resets the button, because
                // a pending request can no longer be answered then.
                if (success) {
                } else {
                    ToastUtil.showLongToast(getString(R.string.lanyalianjieduankai));
                    tvBtn.setText(R.string.chongxinhuoqu);
                    tvBtn.setClickable(true);
                    tvBtn.setAlpha(1.0f);
                }
            }

            @Override
            public void onDeviceNotFound(boolean notFound) {
                // The flag is appended to the toast text as true or false, and the screen then
                // finishes without showing a count.
                ToastUtil.showLongToast(getString(R.string.ninlianjiedebushizhidingshebei) + notFound);
                finish();
            }
        });
    }

    /**
     * Set in initBlue during initView, so it is non-null by the time callbacks, button clicks or
     * onDestroy use it.
     */
    RegBlueReadHelper mHelper;//蓝牙库

    /**
     * 蓝牙请求指令
     */
    private void getBlueData() {
        // After sending, the button is dimmed and made unclickable so requests cannot pile up. A
        // reply from the device or a dropped connection re-enables it.
        mHelper.sendBytes(new byte[]{(byte) 0x55, (byte) 0x01, (byte) 0x66});
        tvBtn.setText("获取中");
        tvBtn.setClickable(false);
        tvBtn.setAlpha(0.5f);
    }

    /**
     * Nothing is fetched when the screen starts; data arrives only after the button sends a
     * request.
     */
    @Override
    protected void getData() {
    }

    @OnClick({R.id.ll_left, R.id.tv_btn})
    public void onViewClicked(View view) {
        // @OnClick routes both ids here: the back area closes the screen through baseFinish, and
        // the button sends the request.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_btn:
                getBlueData();

                break;
        }
    }
}
