/*
 * Sends the phone's current Wi-Fi SSID and password to a nearby device with an EsptouchTask, which
 * runs inside an AsyncTask, and shows the progress and the outcome in a single status row. Launch
 * asks for location permissions before it opens the screen. Passwords are stored per SSID in
 * PreferenceUtil and filled in again on start and on resume. A tap on rt_start runs
 * executeEsptouch, which starts EsptouchAsyncTask4. If the attempt succeeds, onPostExecute enables
 * rt_next, and a tap on it reports the SSID to the server through editLianbaInfo before it moves
 * on to Dev4gSetNameActivity. mTask holds the one running attempt, and each new start cancels the
 * one before it.
 */
package com.android.autohome.feature.home.dev4g;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.Dev4gSetNameActivity;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.flyco.roundview.RoundTextView;
import com.hikvision.wifi.configuration.BaseUtil;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.util.ConnectionDetector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class Dev4gDoorWifiActivity extends BaseActivity {
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.iv_success_1)
    ImageView ivSuccess1;
    @BindView(R.id.iv_nor_1)
    ImageView ivNor1;
    @BindView(R.id.progress_1)
    ProgressBar progress1;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.ll_message1)
    LinearLayout llMessage1;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rt_help)
    RoundTextView rtHelp;
    @BindView(R.id.rt_start)
    RoundTextView rtStart;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.edittext_pwd)
    EditText edittextPwd;
    @BindView(R.id.text_ssid)
    TextView textSsid;
    @BindView(R.id.textview_change_wifi)
    TextView textviewChangeWifi;
    /**
     * When this is null, executeEsptouch uses the bytes of the SSID text shown on screen.
     */
    private byte[] mSsidBytes;
    /**
     * The BSSID of the connected access point. It is read again in initView, in onResume and after
     * a failed start, and it is "" when the WifiManager gives no connection info.
     */
    private String mBssid;
    /**
     * Both come from the launch intent and are passed unchanged to the server call and to the next
     * screen.
     */
    private String relation_id, device_id;
    private Dev4gListData data4g;

    /**
     * RxPermissions emits true only when all three permissions are granted, so the screen opens
     * only in that case and a toast is shown otherwise. The caller gets result code 200 through
     * request code 100 after the server call succeeds.
     */
    public static void Launch(final AppCompatActivity mActivity, final String relation_id,
                              final String device_id, final Dev4gListData data) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS).subscribe(aBoolean -> {
            if (aBoolean) {
                Intent intent = new Intent(mActivity, Dev4gDoorWifiActivity.class);
                intent.putExtra("relation_id", relation_id);
                intent.putExtra("device_id", device_id);
                intent.putExtra("dataBean", data);
                mActivity.startActivityForResult(intent, 100);
            } else {
                ToastUtil.showToast(mActivity.getString(R.string.shiyongpeiwang_dingwei));

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dev4g_door_wifi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.weishebeipeizhiwifi);

        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        data4g = (Dev4gListData) intent.getSerializableExtra("dataBean");

        tvSkip.setVisibility(View.GONE);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
        // Next stays disabled until onPostExecute sees a successful result.
        rtNext.setClickable(false);
        rtNext.setEnabled(false);
        textSsid.setText(BaseUtil.getWifiSSID(this));
        rtNext.setClickable(false);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        mBssid = info == null ? "" : info.getBSSID();

        // The saved password is looked up under the trimmed SSID, and an empty string is used when
        // none was stored.
        String pwd = PreferenceUtil.getString(this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(pwd);


        // connection type 3 is Wi-Fi
        if (ConnectionDetector.getConnectionType(this) != 3) {
            // Without Wi-Fi there is nothing to provision, so the user must go to settings or
            // leave.
            showWifiRequiredDialog();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This refreshes the fields after a return from settings, because the user may have joined
        // a different network there.
        textSsid.setText(BaseUtil.getWifiSSID(this));
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        mBssid = info == null ? "" : info.getBSSID();

        String pwd = PreferenceUtil.getString(this, textSsid.getText().toString().trim(), "");
        edittextPwd.setText(pwd);
    }

    private void showWifiRequiredDialog() {
        // Because the dialog cannot be cancelled, the user must pick one of the two buttons: the
        // settings button keeps this screen open, and cancel backs out of it.
        new AlertDialog.Builder(this).setTitle(R.string.auto_wifi_dialog_title_wifi_required).
                setMessage(R.string.please_open_wifi_network).
                setNegativeButton(R.string.auto_wifi_dialog_btn_wifi, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Every SDK level above 10 opens the general settings screen, and older
                        // levels open the wireless settings instead.
                        if (Build.VERSION.SDK_INT > 10) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        } else {
                            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                        }
                    }
                }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onBackPressed();

            }
        }).setCancelable(false).create().show();
    }

    @Override
    protected void getData() {

    }

    @Override
    @OnClick({R.id.ll_left, R.id.rt_start, R.id.rt_next, R.id.rt_help, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // Closes without setting a result.
                baseFinish();
                break;
            case R.id.tv_skip:
                // Dev4GMainActivity opens only when device data came with the intent, but the
                // screen closes in either case.
                if (data4g != null) {
                    Dev4GMainActivity.Launch(mActivity, relation_id, device_id, data4g);
                }
                baseFinish();
                break;
            case R.id.rt_next:
                editLianbaInfo();
                break;
            case R.id.rt_start:
                KeyboardUtil.hideKeyboard(this);
                // Wi-Fi is checked again at tap time because the connection may have changed since
                // initView.
                if (ConnectionDetector.getConnectionType(this) != 3) {
                    showWifiRequiredDialog();
                    return;
                }
                // The password is saved before the task starts, so it is filled in again the next
                // time the same SSID is shown.
                PreferenceUtil.putString(this, textSsid.getText().toString(), edittextPwd.getText().toString());
                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                executeEsptouch();
                break;
        }
    }

    private void editLianbaInfo() {
        // The literal arguments are passed as they stand, together with the SSID text. On success
        // this opens the set-name screen when data4g is present, posts "Refresh_DeviceInfo" on
        // EventBus, sets result 200 and finishes.
        new OkgoNetwork(this).editLianbaInfo(relation_id, device_id, "12", "", textSsid.getText().toString(), new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                if (data4g != null) {
                    Dev4gSetNameActivity.Launch(mActivity, "2", relation_id, device_id, data4g);
                }
                EventBus.getDefault().post("Refresh_DeviceInfo");
                setResult(200);
                baseFinish();
            }
        });
    }

    /**
     * The current provisioning task, or null when none is running. onPostExecute and onDestroy
     * clear it.
     */
    private EsptouchAsyncTask4 mTask;

    private void executeEsptouch() {
        byte[] ssid = mSsidBytes;
        if (ssid == null) {
            ssid = ByteUtil.getBytesByString(textSsid.getText().toString());
        }

        CharSequence pwdStr = edittextPwd.getText();
        // The password stays null only when the EditText returns no text.
        byte[] password = pwdStr == null ? null : ByteUtil.getBytesByString(pwdStr.toString());
        byte[] bssid;
        try {
            // Any exception from here on goes to the catch block, which refreshes SSID, BSSID and
            // password and shows a toast instead of starting a task.
            bssid = TouchNetUtil.parseBssid2bytes(mBssid);
            // The result count travels as the decimal text "1", which doInBackground parses back
            // to the int 1 for executeForResults.
            byte[] taskResultCount = "1".toString().getBytes();
            // A single flag byte of 1, which doInBackground reads back as true for
            // setPackageBroadcast.
            byte[] broadcast = {(byte) (true ? 1 : 0)};

            // Cancelling any earlier task keeps one attempt at a time and also resets the status
            // row icons.
            if (mTask != null) {
                mTask.cancelEsptouch();
            }
            mTask = new EsptouchAsyncTask4(this);
            // The order of these arguments must match the indices 0 to 4 that doInBackground
            // reads: ssid, bssid, password, count and broadcast.
            mTask.execute(ssid, bssid, password, taskResultCount, broadcast);
            return;
        }catch (Exception e) {
            e.printStackTrace();
            textSsid.setText(BaseUtil.getWifiSSID(this));

            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
            WifiInfo info = wifiManager.getConnectionInfo();
            mBssid = info == null ? "" : info.getBSSID();
            String pwd = PreferenceUtil.getString(this, textSsid.getText().toString().trim(), "");
            edittextPwd.setText(pwd);

            ToastUtil.showToast(getString(R.string.weinengsousuodaowifiming));
            return;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts a running attempt so it does not go on after the screen is gone.
        if (mTask != null) {
            mTask.cancelEsptouch();
            mTask = null;
        }
    }

    /**
     * As an inner class it reaches the activity's view fields directly, and it uses the
     * WeakReference for the null checks and for the application context.
     */
    private class EsptouchAsyncTask4 extends AsyncTask<byte[], IEsptouchResult, List<IEsptouchResult>> {
        private final WeakReference<Dev4gDoorWifiActivity> mActivity;

        /**
         * Guards mEsptouchTask, because doInBackground assigns it on a worker thread while
         * cancelEsptouch reads it on the UI thread.
         */
        private final Object mLock = new Object();
        private IEsptouchTask mEsptouchTask;

        EsptouchAsyncTask4(Dev4gDoorWifiActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        void cancelEsptouch() {
            // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so the
            // status row is reset here.
            cancel(true);
            Dev4gDoorWifiActivity activity = mActivity.get();
            if (activity != null) {
                ivSuccess1.setVisibility(View.INVISIBLE);
                ivNor1.setVisibility(View.VISIBLE);
                progress1.setVisibility(View.INVISIBLE);
            }
            synchronized (mLock) {
                if (mEsptouchTask != null) {
                    mEsptouchTask.interrupt();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            Dev4gDoorWifiActivity activity = mActivity.get();
            // The status row switches to the spinner and the in-progress message before the
            // background work starts.
            ivSuccess1.setVisibility(View.INVISIBLE);
            ivNor1.setVisibility(View.INVISIBLE);
            progress1.setVisibility(View.VISIBLE);
            tvMessage1.setText(R.string.zhengzaipeiwang);
            tvMessage1.setTextColor(getResources().getColor(R.color.text_black));
        }

        @Override
        protected void onProgressUpdate(IEsptouchResult... values) {
            Dev4gDoorWifiActivity activity = mActivity.get();
            if (activity != null) {
                IEsptouchResult result = values[0];
                KLog.e("4g设备配网", "EspTouchResult: " + result);
                String text = String.format(Locale.ENGLISH,
                        "%s,%s\n", result.getInetAddress()
                                .getHostAddress(), result.getBssid());
                KLog.e("4g设备配网2", text);
            }
        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {

            Dev4gDoorWifiActivity activity = mActivity.get();
            int taskResultCount;
            synchronized (mLock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] taskResultCountBytes = params[3];
                byte[] broadcastBytes = params[4];
                // Empty count bytes give -1, and the "1" sent by executeEsptouch gives 1.
                taskResultCount = taskResultCountBytes.length == 0 ? -1 : Integer.parseInt(new String(taskResultCountBytes));
                Context context = activity.getApplicationContext();
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
                mEsptouchTask.setPackageBroadcast(broadcastBytes[0] == 1);
                mEsptouchTask.setEsptouchListener(new IEsptouchListener() {
                    @Override
                    public void onEsptouchResultAdded(IEsptouchResult result) {
                        // Each device found is handed to onProgressUpdate on the UI thread, where
                        // it is only logged.
                        EsptouchAsyncTask4.this.publishProgress(result);
                    }
                });
                // If cancelEsptouch ran before the task existed, it found null to interrupt, so
                // this check interrupts the new task instead.
                if (isCancelled()) {
                    mEsptouchTask.interrupt();
                }
            }
            // Runs outside the lock so that cancelEsptouch can take the lock and interrupt while
            // this call blocks.
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {

            Dev4gDoorWifiActivity activity = mActivity.get();

            // Cleared so that a later start does not try to cancel a finished task.
            activity.mTask = null;

            ivSuccess1.setVisibility(View.VISIBLE);
            ivNor1.setVisibility(View.INVISIBLE);
            progress1.setVisibility(View.INVISIBLE);
            // A null list shows the failure icon and the port failure message.
            if (result == null) {
                ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                tvMessage1.setText(R.string.esptouch1_configure_result_failed_port);
                tvMessage1.setTextColor(getResources().getColor(R.color.text_black));
                return;
            }

            // nothing to show when the task was cancelled
            IEsptouchResult firstResult = result.get(0);
            if (!firstResult.isCancelled()) {


                // Only the first result's success flag decides whether the attempt counts as a
                // failure or a success.
                if (!firstResult.isSuc()) {

                    ivSuccess1.setImageResource(R.mipmap.icon_cuowu);
                    tvMessage1.setText(R.string.configure_result_failed);
                    tvMessage1.setTextColor(getResources().getColor(R.color.text_black));
                    return;
                }

                ivSuccess1.setImageResource(R.mipmap.icon_zhengque);
                tvMessage1.setText(R.string.peiwangchenggong);
                tvMessage1.setTextColor(getResources().getColor(R.color.text_black));

                // This is the only place Next becomes usable and takes the bright theme
                // background.
                rtNext.setClickable(true);
                rtNext.setEnabled(true);
                rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.theme_color_bright));


                // Builds one formatted line per returned device, holding its BSSID and host
                // address.
                List<CharSequence> resultMsgList = new ArrayList<>(result.size());

                for (IEsptouchResult touchResult : result) {
                    String message = activity.getString(R.string.esptouch1_configure_result_success_item,
                            touchResult.getBssid(), touchResult.getInetAddress().getHostAddress());
                    resultMsgList.add(message);
                }
            }
        }
    }
}
