/*
 * Runs the second step of adding a door device. It reads the network credentials and the mode
 * passed by Launch, lets the user start provisioning once the checkbox is ticked, and unlocks Next
 * after provisioning succeeds. In "wifi" mode the add button starts an EsptouchAsyncTask4, whose
 * EsptouchTask sends the SSID, BSSID and password bytes and reports each result through
 * myListener. In "ap" mode startAp runs the SDK's AP configuration. On success that chains bindDev
 * and then addLianBa, which reads the device's expire_time attribute and posts it to the server.
 * The flag isWifiSuccess gates the Next handler, which checks the device list before opening
 * SelectCotrollerCodeModeActivity.
 */
package com.android.autohome.feature.home.door;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.ZYSDKManage;
import com.android.autohome.http.ZYerrorCodeUtils;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.WifiProgressDialog;
import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchListener;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.espressif.iot.esptouch.IEsptouchTask;
import com.espressif.iot.esptouch.util.ByteUtil;
import com.espressif.iot.esptouch.util.TouchNetUtil;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.alnolor.sdk.dao.APConfigWifiListener;
import com.alnolor.sdk.dao.ZYListener;
import com.alnolor.sdk.entity.DeviceAttr;
import com.alnolor.sdk.entity.DeviceInfoEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Second step of door Wi-Fi setup. Status "wifi" provisions through EspTouch, and status "ap"
 * runs startAp. Next stays disabled until a success callback sets isWifiSuccess.
 * Without a device_type_id, success returns RESULT_OK and finishes.
 */
public class DoorWifiSecondActivity extends BaseActivity {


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
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.rt_add)
    RoundTextView rtAdd;
    @BindView(R.id.rt_next)
    RoundTextView rtNext;

    /**
     * Only one provisioning task is tracked at a time. A new add press cancels the previous task,
     * and onPostExecute clears this field back to null.
     */
    private EsptouchAsyncTask4 mTask;
    private String ssid;
    private String pwd;
    private String bssid;
    private String device_type_id;
    private String seriseNum;
    private String vercode;
    /**
     * These are filled in initView only when the SSID is non-empty and is not the "<unknown ssid>"
     * placeholder; otherwise they stay null.
     */
    private byte[] ssid_byte;
    private byte[] password_byte;
    private byte[] bssid_byte;
    /**
     * This is the provisioning mode from the intent. onViewClicked calls status.equals on it, so
     * it must be non-null when the add button is pressed.
     */
    private String status;

    /**
     * Packs all seven values as string extras under their own names and starts the activity for a
     * result with request code 100. The caller then gets RESULT_OK from the success paths that
     * finish when there is no device_type_id.
     */
    public static void Launch(Activity context, String ssid, String pwd, String bssid, String device_type_id, String seriseNum, String vercode, String status) {
        Intent intent = new Intent(context, DoorWifiSecondActivity.class);
        intent.putExtra("ssid", ssid);
        intent.putExtra("pwd", pwd);
        intent.putExtra("bssid", bssid);
        intent.putExtra("device_type_id", device_type_id);
        intent.putExtra("seriseNum", seriseNum);
        intent.putExtra("vercode", vercode);
        intent.putExtra("status", status);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_door_wifi_second;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        ssid = intent.getStringExtra("ssid");
        pwd = intent.getStringExtra("pwd");
        bssid = intent.getStringExtra("bssid");
        device_type_id = intent.getStringExtra("device_type_id");
        seriseNum = intent.getStringExtra("seriseNum");
        vercode = intent.getStringExtra("vercode");
        status = intent.getStringExtra("status");

        KLog.e("ssid", ssid);
        KLog.e("bssid", bssid);
        // An empty SSID or the "<unknown ssid>" placeholder only shows a toast, and the byte
        // arrays stay null.
        if (TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")) {
            ToastUtil.showToast(getString(R.string.wifi_cant_use));

        } else {
            ssid_byte = ByteUtil.getBytesByString(ssid);
            password_byte = ByteUtil.getBytesByString(pwd);
            // Converts the BSSID text to the byte form that EsptouchTask takes as its second
            // argument.
            bssid_byte = TouchNetUtil.parseBssid2bytes(bssid);
        }
        // Without a device type the flow ends at provisioning. Next is hidden, and the success
        // callbacks finish the activity instead.
        if (TextUtils.isEmpty(device_type_id)) {
            rtNext.setVisibility(View.GONE);
        }

        final RoundViewDelegate delegate = rtAdd.getDelegate();
        // Both buttons start unclickable. The checkbox listener enables Add, and only a success
        // callback enables Next.
        rtAdd.setClickable(false);
        rtNext.setClickable(false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    delegate.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    rtAdd.setClickable(true);
                } else {
                    // The translucent tint marks Add as disabled, so the look and the clickability
                    // of Add always change together.
                    delegate.setBackgroundColor(Color.parseColor("#66FF9C44"));
                    rtAdd.setClickable(false);
                }
            }
        });

    }


    @OnClick({R.id.ll_left, R.id.rt_add, R.id.rt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rt_add:
                // Checked again here so the add action never runs while the box is unticked.
                if (!checkbox.isChecked()) {
                    return;
                }

                if (status.equals("wifi")) {
                    // expected result count and broadcast flag for the esptouch task
                    byte[] taskResultCountB = "1".getBytes();
                    // The expression always yields 1, which doInBackground reads as descendMode[0]
                    // == 1 and so turns broadcast sending on.
                    byte[] packageModeCountCheckB = {(byte) (true ? 1 : 0)};
                    // A task that is still running is cancelled first. This closes its dialogs and
                    // interrupts its EsptouchTask before the replacement starts.
                    if (mTask != null) {
                        mTask.cancelEsptouch();
                    }
                    mTask = new EsptouchAsyncTask4(this);
                    // The order matters: doInBackground reads params[0] to params[4] as SSID,
                    // BSSID, password, result count and broadcast flag.
                    mTask.execute(ssid_byte, bssid_byte, password_byte,
                            taskResultCountB, packageModeCountCheckB);
                } else if (status.equals("ap")) {
                    startAp();
                }


                break;
            case R.id.rt_next:

                // Only the EspTouch listener and startAp's onSuccess set this flag to true.
                if (!isWifiSuccess) {
                    return;
                }
                // The device list is only used to confirm that the SDK call succeeded. The list
                // itself is logged and not passed on.
                new ZYSDKManage(this).getDevList(new ZYListener.getDevList() {
                    @Override
                    public void callBackDevList(List<DeviceInfoEntity> devinfoList, int retcode, String retmsg) {
                        KLog.e("getDevList", new Gson().toJson(devinfoList) + "s");
                        if (!ZYerrorCodeUtils.isSuccess(DoorWifiSecondActivity.this, retcode, retmsg)) {
                            return;
                        } else {
                            // Forwards the type, serial number and code received through Launch,
                            // plus fixed arguments, to the next step.
                            SelectCotrollerCodeModeActivity.Launch(DoorWifiSecondActivity.this, device_type_id, seriseNum, vercode, "1", "0111", "3333");
                        }
                    }

                });
                break;
        }
    }

    /**
     * Runs one EspTouch session off the UI thread, with a progress dialog before it and a result
     * dialog after it. It holds the activity through a WeakReference so the task does not keep the
     * activity alive. mLock guards mEsptouchTask between doInBackground, which creates it, and the
     * dialog's cancel listeners on the UI thread, which interrupt it.
     */
    private static class EsptouchAsyncTask4 extends AsyncTask<byte[], Void, List<IEsptouchResult>> {

        private WeakReference<DoorWifiSecondActivity> mActivity;

        private final Object mLock = new Object();
        private ProgressDialog mProgressDialog;

        private AlertDialog mResultDialog;
        private IEsptouchTask mEsptouchTask;

        EsptouchAsyncTask4(DoorWifiSecondActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        /**
         * Called by the activity before a replacement task starts. cancel(true) also interrupts
         * the worker thread, and both dialogs are dismissed if they exist.
         */
        void cancelEsptouch() {
            cancel(true);
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (mResultDialog != null) {
                mResultDialog.dismiss();
            }
            if (mEsptouchTask != null) {
                mEsptouchTask.interrupt();
            }
        }

        @Override
        protected void onPreExecute() {
            Activity activity = mActivity.get();
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setMessage(activity.getString(R.string.configuring_message));
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // A cancel before doInBackground has created mEsptouchTask finds null here;
                    // doInBackground then sees the task cancelled and interrupts it.
                    cancel(false);
                    synchronized (mLock) {
                        if (mEsptouchTask != null) {
                            mEsptouchTask.interrupt();
                        }
                    }
                }
            });
            // The Cancel button repeats the dialog's cancel path. It marks the AsyncTask cancelled
            // without interrupting its thread, then interrupts the EspTouch task while holding
            // mLock.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getText(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            cancel(false);
                            synchronized (mLock) {
                                if (mEsptouchTask != null) {
                                    mEsptouchTask.interrupt();
                                }
                            }
                        }
                    });
            mProgressDialog.show();
        }

        @Override
        protected List<IEsptouchResult> doInBackground(byte[]... params) {
            DoorWifiSecondActivity activity = mActivity.get();
            int taskResultCount;
            // Holding mLock while the task is built and configured keeps the dialog listeners from
            // interrupting a half-configured mEsptouchTask.
            synchronized (mLock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                byte[] taskResultCountStr = params[3];
                byte[] descendMode = params[4];
                // With the "1" bytes passed from onViewClicked, new String gives "1" and
                // taskResultCount becomes 1. An empty array would give -1.
                taskResultCount = taskResultCountStr.length == 0 ? -1 : Integer.parseInt(new String(taskResultCountStr));
                Context context = activity.getApplicationContext();
                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, context);
                mEsptouchTask.setPackageBroadcast(descendMode[0] == 1);
                // Results reach the activity's myListener as they are added, separately from the
                // list returned below.
                mEsptouchTask.setEsptouchListener(activity.myListener);
                if (isCancelled()) {
                    mEsptouchTask.interrupt();
                }
            }
            // Runs outside the lock, so the cancel listeners can take mLock and interrupt the task
            // while this call is still working.
            return mEsptouchTask.executeForResults(taskResultCount);
        }

        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            DoorWifiSecondActivity activity = mActivity.get();
            mProgressDialog.dismiss();
            // A null list shows the port failure message and returns early.
            if (result == null) {
                mResultDialog = new AlertDialog.Builder(activity)
                        .setMessage(R.string.configure_result_failed_port)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                mResultDialog.setCanceledOnTouchOutside(false);
                return;
            }

            // check whether the task is cancelled and no results received
            IEsptouchResult firstResult = result.get(0);
            // No dialog appears when the first result is cancelled or the activity is finishing.
            // Otherwise the outcome of the first result decides between the success list and the
            // failure message.
            if (!firstResult.isCancelled() && !activity.isFinishing()) {
                if (firstResult.isSuc()) {
                    // Every entry is the same wifi_success string, so only the number of entries
                    // reflects how many results came back.
                    ArrayList<CharSequence> resultMsgList = new ArrayList<>(result.size());
                    for (IEsptouchResult resultInList : result) {
                        resultMsgList.add(activity.getString(R.string.wifi_success));

                    }
                    final CharSequence[] items = new CharSequence[resultMsgList.size()];
                    mResultDialog = new AlertDialog.Builder(activity)
                            .setTitle(R.string.configure_result_success)
                            .setItems(resultMsgList.toArray(items), null)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                    mResultDialog.setCanceledOnTouchOutside(false);
                } else {
                    mResultDialog = new AlertDialog.Builder(activity)
                            .setMessage(R.string.configure_result_failed)
                            .setPositiveButton(android.R.string.ok, null)
                            .show();
                    mResultDialog.setCanceledOnTouchOutside(false);
                }
            }

            // Cleared on every non-null outcome, so a later add press does not try to cancel a
            // finished task. The null-result branch returns before reaching this line.
            activity.mTask = null;
        }
    }

    /**
     * Nothing in this class sets it back to false, so once it is set Next stays usable for the
     * rest of this activity.
     */
    private boolean isWifiSuccess = false;
    private IEsptouchListener myListener = new IEsptouchListener() {

        @Override
        public void onEsptouchResultAdded(final IEsptouchResult result) {
            onEsptoucResultAddedPerform(result);
        }
    };


    /**
     * runOnUiThread lets the callback change views and finish the activity whichever thread it
     * arrives on.
     */
    private void onEsptoucResultAddedPerform(final IEsptouchResult result) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ToastUtil.showToast(getString(R.string.configure_result_success));
                isWifiSuccess = true;
                rtNext.setClickable(true);
                rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button));
                // Without a device type there is no Next step, so the activity returns RESULT_OK
                // to Launch's caller right away.
                if (TextUtils.isEmpty(device_type_id)) {
                    setResult(RESULT_OK);
                    baseFinish();
                }
            }

        });
    }

    /**
     * Shows the loading dialog, sets the SDK's AP info and starts AP configuration with the plain
     * SSID and password. Codes 3 and 4 from on() each end the attempt with a toast and close the
     * dialog. Any other code is only logged, and the dialog stays up.
     */
    private void startAp() {


        KLog.e("startAp1", ssid + "s");
        showLoadingDialog();

        new ZYSDKManage(this).setDevAPInfo("anlin_ap", null);
        new ZYSDKManage(this).startAPConfigWifi(ssid, pwd, new APConfigWifiListener() {
            @Override
            public void on(int code, String message) {
                KLog.e("AP配网on", code + "i");
                KLog.e("AP配网on", message + "s");
                if (code == 3) {
                    ToastUtil.showToast(getString(R.string.lianjieshibai));
                    dismissDialog();
                } else if (code == 4) {
                    ToastUtil.showToast(getString(R.string.lianjiechaoshi));
                    dismissDialog();
                }
            }

            @Override
            public void onSuccess(String account, int userId, int isBind) {
                ToastUtil.showToast(getString(R.string.lianjiechenggong));
                dismissDialog();
                isWifiSuccess = true;
                // Unlike the EspTouch path, AP success also greys out and disables Add, so
                // configuration cannot be restarted from this screen.
                rtAdd.getDelegate().setBackgroundColor(Color.parseColor("#66FF9C44"));
                rtAdd.setClickable(false);
                rtNext.setClickable(true);
                rtNext.getDelegate().setBackgroundColor(getResources().getColor(R.color.door_button));
                if (TextUtils.isEmpty(device_type_id)) {
                    setResult(RESULT_OK);
                    baseFinish();
                } else {
                    // With a device type, the serial number is bound right away, before Next is
                    // pressed.
                    bindDev(seriseNum);
                }
            }
        });
    }

    /**
     * Binds the device under keyhash with vercode. On success it stores the current time in
     * milliseconds, as text, under "DEV_ADD_TIME" + keyhash and moves on to addLianBa. When
     * isSuccess returns false, the chain stops here.
     */
    private void bindDev(String keyhash) {
        new ZYSDKManage(this).bindDev(keyhash, vercode, new ZYListener() {
            @Override
            public void callBackRetcode(int retcode, String retmsg) {
                if (!ZYerrorCodeUtils.isSuccess(DoorWifiSecondActivity.this, retcode, retmsg)) {
                    return;
                } else {
                    PreferenceUtil.putString(AppApplication.getInstances(), "DEV_ADD_TIME" + keyhash, System.currentTimeMillis() + "");
                    addLianBa(keyhash, vercode);
                }
            }
        });
    }

    /**
     * Reads the device's attributes, takes the value of the "expire_time@zot" attribute, and sends
     * it with keyhash and vercode through OkgoNetwork.AddLianBa. A failed retcode, a null device
     * or a missing attribute each return without doing anything, and the server's reply is
     * ignored.
     */
    private void addLianBa(String keyhash, String vercode) {
        new ZYSDKManage(mActivity).getDevAttrList(keyhash, new ZYListener.getDevInfo() {
            @Override
            public void callBackDevInfo(DeviceInfoEntity devinfoDetail, int retcode, String retmsg) {
                //得到过期时间
                if (!ZYerrorCodeUtils.isSuccess(mActivity, retcode, retmsg)) {
                    return;
                }
                if (devinfoDetail == null) {
                    return;
                }

                DeviceAttr deviceAttr = (DeviceAttr) devinfoDetail.getAttrs().get("expire_time@zot");
                if (deviceAttr == null) {

                    return;
                } else {
                    String expire_time = deviceAttr.getValue();
                    new OkgoNetwork(mActivity).AddLianBa(keyhash, "", vercode, expire_time, new BeanCallback<StringBean>(mActivity, StringBean.class, false) {

                        @Override
                        public void onSuccess(StringBean stringBean, String msg) {

                        }
                    });

                }
            }
        });
    }


    /**
     * In "ap" mode a running AP configuration is stopped before leaving. Exceptions from that
     * step, including one from a null status, are caught, so back always goes ahead.
     */
    @Override
    public void onBackPressed() {
        try {
            if (status.equals("ap")) {
                new ZYSDKManage(this).stopAPConfigWifi();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }


    /**
     * Empty: this screen loads nothing beyond what initView reads from the intent.
     */
    @Override
    protected void getData() {

    }
}
