/*
 * Drives the screen that finds and connects a Bluetooth handle, through the shared helper
 * singleton that does the scanning and connecting. getData checks that Bluetooth is on and
 * present, then registers a connection listener and a scan listener and builds the bottom-sheet
 * device list. It then starts a scan and a 6-second timeout. Scan results auto-connect to the
 * first device whose name starts with DEVICE_START while nothing is connected, and list taps go
 * through checkClick. Every connection outcome ends in showState, which switches the two buttons,
 * the progress bar and the status label, and the next button only proceeds while the helper
 * reports a connection.
 */
package com.android.autohome.feature.buy.manage.handleshank;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.BlueToothAdapter;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.talvalia.wang.bluetoochlibrary.BlueToothHelper;
import com.talvalia.wang.bluetoochlibrary.listener.OnConnectListener;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

/**
 * Description:配置手柄
 */
public class ConfigureHandleActivity extends BaseActivity {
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


    /**
     * Created once in getData and reused each time the list button is tapped; onConnectOk cancels
     * it after the first successful connection.
     */
    BottomSheetDialog dialog;

    @BindView(R.id.tv_bluetooth_list)
    TextView tvBluetoothList;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rb_showButton)
    ProgressBar mPb;
    @BindView(R.id.tv_showButton)
    TextView mShowButton;


    /**
     * Assigned while the dialog is built, so refresh checks it for null in case a callback runs
     * before then.
     */
    private BlueToothAdapter mAdapter;
    /**
     * Rotation with a linear interpolator, restarted on the loading icon each time that icon is
     * tapped.
     */
    private Animation operatingAnim;
    public BlueToothHelper mHelper;
    /**
     * Stays true until the first successful connection, so only that one closes the device sheet
     * automatically.
     */
    boolean isFirst = true;

    /**
     * State codes read by showState: failed, connected and connecting.
     */
    public static final int ON_FAILD = 1;
    public static final int ON_SUCCRSS = 2;
    public static final int ON_LOADDING = 3;
    /**
     * Name prefix a device must have to be auto-connected or accepted from the list; a device with
     * a null name never qualifies.
     */
    public static final String DEVICE_START = "YHD";

    public static void Launch(AppCompatActivity context) {
        context.startActivity(new Intent(context, ConfigureHandleActivity.class));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The progress bar starts visible because getData begins scanning straight away.
        titleBarTitle.setText(R.string.manage_zengpei);
        mPb.setVisibility(View.VISIBLE);

        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
    }

    @Override
    protected void getData() {

        mHelper = BlueToothHelper.INSTANCE;
        mHelper.Init(this);

        // With Bluetooth off and permissions missing, the screen stays open and asks for
        // permissions; with permissions granted, it asks the system to enable Bluetooth (request
        // code 1) and closes itself.
        if (!mHelper.isOpenBlueTooch()) {
            ToastUtil.showToast(getString(R.string.qingxiandakailanya));
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                checkBlePermission();
                return;
            }
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ConfigureHandleActivity.this.startActivityForResult(mIntent, 1);
            finish();
            return;
        }
        // A null adapter means the device has no Bluetooth, so the screen closes.
        if (mHelper.getMBluetoothAdapter() == null) {
            ToastUtil.showToast(getString(R.string.shebeibuzhichilanya));
            finish();
            return;
        }


        mHelper.setIsTestMode(false);
        // Every callback restarts the scan list. Both disconnect cases and the device error map to
        // the failed state, and a successful connection maps to the connected state.
        mHelper.setConnectListener(false, false, new OnConnectListener() {
            @Override
            public void ondisconnectionByMyself() {
                refresh();
                showState(ON_FAILD);
            }

            @Override
            public void onErrorBlueDevice() {
                refresh();
                showState(ON_FAILD);
            }

            @Override
            public void onConnectOk(String deviceAddress) {
                refresh();
                showState(ON_SUCCRSS);

                if (isFirst) {
                    isFirst = false;
                    dialog.cancel();
                }
            }

            @Override
            public void onLoseConnect() {
                refresh();
                showState(ON_FAILD);
            }
        });

        // Auto-connect to the first matching handle while nothing is connected yet
        mHelper.setDeviceListener((devices, rssis, scanRecords) -> {
            // An empty helper address means no connection. The check is repeated inside the loop,
            // and break stops after the first matching device, so each batch of results starts at
            // most one connection; the whole batch still goes into the list.
            if (mHelper.getAddress().length() <= 0) {
                for (BluetoothDevice device : devices) {
                    if (device.getName() != null && device.getName().startsWith(DEVICE_START)
                            && mHelper.getAddress().length() == 0) {
                        showState(ON_LOADDING);
                        mHelper.startConnect(device, this);
                        break;
                    }

                }
            }
            mAdapter.addAll(devices);

        });


        if (dialog == null) {

            // The inflated layout holds the device list and a loading icon that also acts as a
            // refresh button.
            dialog = new BottomSheetDialog(this);
            //获取布局
            View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_bluerooth_list, null);
            RecyclerView rcv = view1.findViewById(R.id.rcv);
            ImageView loading = view1.findViewById(R.id.img_loading);

            operatingAnim = AnimationUtils.loadAnimation(this, R.anim.rotate2);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);

            // The adapter gets the helper, and the list cannot exist before this point.
            RecycleViewUtil.bindRecycleview(this, rcv, mAdapter = new BlueToothAdapter(this, mHelper));
            loading.setVisibility(View.VISIBLE);
            mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                checkClick(mAdapter.getItem(position));
            });

            loading.startAnimation(operatingAnim);
            loading.setOnClickListener(v -> {
                loading.startAnimation(operatingAnim);
                refresh();
                ToastUtil.showToast(getString(R.string.zhengzaishuaxin));
            });

            dialog.setContentView(view1);
        }

        // Both buttons stay dimmed and disabled until showState receives an outcome.
        tvNext.setAlpha(0.6f);
        tvNext.setEnabled(false);
        tvBluetoothList.setAlpha(0.6f);
        tvBluetoothList.setEnabled(false);

        // Scanning starts only after both listeners are registered, so no results or connection
        // events arrive unhandled.
        mHelper.startGetScanList();

        // Stop scanning and show failure if nothing got connected in time
        new Handler().postDelayed(() -> {
            // tvBluetoothList becomes null once the view bindings are cleared, which skips the
            // update after the screen is torn down; an empty address means no device connected
            // within 6000 ms.
            if (tvBluetoothList != null && mHelper != null && TextUtils.isEmpty(mHelper.getAddress())) {
                mHelper.stopScan();
                showState(ON_FAILD);
            }
        }, 6000);
    }


    @OnClick({R.id.ll_left, R.id.tv_bluetooth_list, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_bluetooth_list:

                // showBottomDialog always returns true, so opening the sheet always restarts the
                // scan.
                if (showBottomDialog())
                    refresh();
                break;
            case R.id.tv_next:
                if (mHelper.isConnect())
                    ChooseMultiActivity.Launch(this);
                else
                    ToastUtil.showToast(getString(R.string.qingxianlianjielanyashebei));
                break;
        }
    }

    /**
     * Handles a list tap. An entry with a null device or address, or a name without DEVICE_START,
     * shows a toast and the failed state. Tapping the device already connected asks whether to
     * disconnect, and any other device starts a connection.
     */
    private void checkClick(BluetoothDevice bluetoothDevice) {

        if (bluetoothDevice != null && bluetoothDevice.getAddress() != null) {
            if (bluetoothDevice.getName() == null || !bluetoothDevice.getName().startsWith(DEVICE_START)) {
                ToastUtil.showLongToast(getString(R.string.play_connect_true_drivice));
                showState(ON_FAILD);
                return;
            }
            //已连接此蓝牙设备，故先断开连接
            if (mHelper.getAddress().equals(bluetoothDevice.getAddress())) {
                new MessageDialog(mActivity.getString(R.string.prompt), mActivity.getString(R.string.isDisconnect), mActivity.getString(R.string.confirm), mActivity.getString(R.string.cancel))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                // The failed state is shown before disconnecting, so the next
                                // button is disabled at once.
                                showState(ON_FAILD);
                                mHelper.toDisconnect();
                                return false;
                            }
                        }).show();
                return;
            }
            // The connect call comes before the connecting state; its result later reaches the
            // connection listener.
            mHelper.startConnect(bluetoothDevice, this);
            showState(ON_LOADDING);
        } else {
            ToastUtil.showToast(getString(R.string.gailanyadizhiwuxiao));
            showState(ON_FAILD);
        }
    }

    @Override
    public void showLoadingDialog() {
        // The base loading dialog is made impossible to dismiss by an outside touch or the back
        // key.
        super.showLoadingDialog();
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    public void refresh() {
        // The current scan is stopped before a new one starts, and the list is then redrawn from
        // the adapter's current items.
        mHelper.stopScan();
        mHelper.startGetScanList();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the base class tears down, and the null check covers a
        // screen that closed before getData assigned it.
        if (mHelper != null)
            mHelper.onDestory(this);
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_configure_handle;
    }

    private boolean showBottomDialog() {
        dialog.show();
        return true;
    }

    /*
     * 1,连接失败    2.连接成功    3.正在连接
     * */
    private void showState(int state) {

        switch (state) {
            case ON_FAILD:
                tvNext.setAlpha(0.6f);
                tvNext.setEnabled(false);
                tvBluetoothList.setAlpha(1f);
                tvBluetoothList.setEnabled(true);
                mPb.setVisibility(View.GONE);
                mShowButton.setVisibility(View.VISIBLE);
                mShowButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shibai, 0, 0, 0);
                mShowButton.setText(R.string.con_faild2);
                break;
            case ON_SUCCRSS:
                tvNext.setAlpha(1f);
                tvNext.setEnabled(true);
                tvBluetoothList.setAlpha(1f);
                tvBluetoothList.setEnabled(true);
                mPb.setVisibility(View.GONE);
                mShowButton.setVisibility(View.VISIBLE);
                mShowButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_chenggong, 0, 0, 0);
                mShowButton.setText(R.string.conok);
                break;
            case ON_LOADDING:
                mPb.setVisibility(View.VISIBLE);
                mShowButton.setVisibility(View.GONE);
                tvNext.setAlpha(0.6f);
                tvNext.setEnabled(false);
                tvBluetoothList.setAlpha(0.6f);
                tvBluetoothList.setEnabled(false);
                break;
        }
    }

}
