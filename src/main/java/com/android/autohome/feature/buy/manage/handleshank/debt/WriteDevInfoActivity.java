package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Bean_SCAN_Handle;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.EditorDevBean;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.FirstAddBean;
import com.android.autohome.feature.buy.manage.handleshank.debt.event.AddActivationEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.dialog.DebtPayDialog;
import com.android.autohome.widget.dialog.DebtWaittingDialog;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.talvalia.wang.bluetoochlibrary.RegBlueReadHelper;
import com.talvalia.wang.bluetoochlibrary.SPUtiljack;
import com.talvalia.wang.bluetoochlibrary.listener.OnMessageComingListener;
import com.talvalia.wang.bluetoochlibrary.utils.BytesUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;

import java.math.BigInteger;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WriteDevInfoActivity extends BaseActivity {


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
    @BindView(R.id.et_dev_info)
    EditText etDevInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rtv_delete)
    RoundTextView rtvDelete;
    @BindView(R.id.rtv_continue)
    RoundTextView rtvContinue;
    @BindView(R.id.rtv_save)
    RoundTextView rtvSave;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Raw scan result, sent with every save and with the first-entry check.
     */
    private String qrCode;
    /**
     * Scan JSON. Its secretKey field supplies the Bluetooth key, and the whole string is also sent
     * with every save.
     */
    private String json;
    /**
     * Project id, sent with saves and replaced when a child screen returns result code 200.
     */
    private String pid;
    /**
     * Empty or null for a new device, which switches initView and the continue button to the
     * create flow; otherwise it is the record to edit or delete.
     */
    private String debtId;
    /**
     * In the share flow, "2" leads to a lock frame after saving and "1" to an unlock frame; any
     * other value sends nothing.
     */
    private String device_status;
    private String remark;
    private String debtName;
    /**
     * When true, a first-time save is followed by activation through AddActivationEvent instead of
     * going straight to the success screen.
     */
    private boolean isActivation;
    /**
     * Must be non-null, since it is compared with "share" in initView and in both save callbacks.
     */
    private String mStatus;
    /**
     * Value reported by operateDeviceLock: "1" after a lock frame, "2" after an unlock or
     * activation frame.
     */
    private String nowLockStatus;
    /**
     * Record and project that the pending operateDeviceLock call reports on. They are copied from
     * the activity fields or from an AddActivationEvent just before a frame is sent, and cleared
     * when that call ends.
     */
    private String nowDebtId;
    private String nowPid;

    /**
     * Starts the screen for a result with request code 100; the extra keys must match the ones
     * read in initView.
     */
    public static void Launch(Activity context, String qrCode, String json, String pid, String debtId, String device_status, String remark, String debtName, boolean isActivation,String status) {
        Intent intent = new Intent(context, WriteDevInfoActivity.class);
        intent.putExtra("qrCode", qrCode);
        intent.putExtra("json", json);
        intent.putExtra("pid", pid);
        intent.putExtra("debtId", debtId);
        intent.putExtra("device_status", device_status);
        intent.putExtra("remark", remark);
        intent.putExtra("debtName", debtName);
        intent.putExtra("isActivation", isActivation);
        intent.putExtra("status", status);
        context.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_write_dev_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        titleBarTitle.setText(getString(R.string.tianxiexinxi_title));
        llTool.setBackgroundColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        qrCode = intent.getStringExtra("qrCode");
        json = intent.getStringExtra("json");
        pid = intent.getStringExtra("pid");
        debtId = intent.getStringExtra("debtId");
        device_status = intent.getStringExtra("device_status");
        remark = intent.getStringExtra("remark");
        debtName = intent.getStringExtra("debtName");
        mStatus = intent.getStringExtra("status");
        isActivation = intent.getBooleanExtra("isActivation", false);

        etDevInfo.setMaxLines(20);
        // An empty debtId hides the delete button and relabels the continue button. For an
        // existing record, remark must be non-null, because its length feeds the counter.
        if (TextUtils.isEmpty(debtId)) {
            rtvDelete.setVisibility(View.GONE);
            rtvContinue.setText(R.string.queren);
        } else {
            rtvContinue.setText(R.string.baocunbingfanhui);
            etName.setText(debtName);
            etDevInfo.setText(remark);
            tvNum.setText(remark.length() + "/20");
            rtvDelete.setVisibility(View.VISIBLE);
        }

        //从共享而来
        if (mStatus.equals("share")) {
            // The share flow uses the new-entry layout even when a debtId was passed.
            rtvDelete.setVisibility(View.GONE);
            rtvContinue.setText(R.string.queren);
        }


        etDevInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current character count out of 20 on every change; it does not stop
                // longer input.
                tvNum.setText(charSequence.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Bluetooth is set up at start so the connection is ready before any frame is sent; its
        // callbacks can also close this screen.
        initBlue();
    }


    @Override
    protected void getData() {

    }

    @OnClick({R.id.ll_left, R.id.ll_choose, R.id.rtv_save, R.id.rtv_continue, R.id.rtv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_choose:
                ChooseProjectActivity.Launch(this, "", "1", "");
                break;

            case R.id.rtv_continue:
                // Same split as in initView: with no debtId a first-time add begins with a server
                // check, otherwise the record is saved with mode 2.
                if (TextUtils.isEmpty(debtId)) {
                    //首次添加
                    isFirstAdd(qrCode);
                } else {
                    editorDev(2);
                }
                break;
            case R.id.rtv_delete:
                deleteDev(debtId);
                break;
        }
    }

    private void deleteDev(String debtId) {
        // The server delete runs only after the user confirms in this dialog.
        MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), getString(R.string.quedingshanchudev), getString(R.string.confirm), getString(R.string.cancel));
        messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog messageDialog, View v) {
                // On success the list refresh is posted and the screen closes without setting a
                // result code.
                OkgoNetwork.getStatic(WriteDevInfoActivity.this).deleteDebtInfo(debtId, new BeanCallback<StringBean>(WriteDevInfoActivity.this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String content) {
                        ToastUtil.showToast(bean.getMsg());
                        EventBus.getDefault().post("refresh_Debt");
                        baseFinish();
                    }
                });
                return false;
            }
        }).show();
    }

    /**
     * Saves the form to the server. Outside the share flow, status 1 returns RESULT_OK to the
     * caller before finishing and 2 only finishes. In the share flow, device_status picks a lock
     * or unlock frame instead, and operateDeviceLock reports it two seconds after the send.
     */
    private void editorDev(int status) {
        //保存
        new OkgoNetwork(WriteDevInfoActivity.this).editDevice(etName.getText().toString().trim(), etDevInfo.getText().toString().trim(),
                json, qrCode, pid, debtId, device_status, new BeanCallback<EditorDevBean>(WriteDevInfoActivity.this, EditorDevBean.class, true) {
                    @Override
                    public void onSuccess(EditorDevBean bean, String content) {
                        ToastUtil.showToast(bean.getMsg());
                        EventBus.getDefault().post("refresh_Debt");
                        if (mStatus.equals("share")) {
                            //从分享信息补全过来
                            if (WriteDevInfoActivity.this.device_status.equals("2")) {
                                //锁车操作，先蓝牙锁车
                                String secretKey = JSON.parseObject(json, Bean_SCAN_Handle.class).getSecretKey();
                                // A key that needs more than 8 bytes cannot fit the frame's key
                                // area, so the flow stops with a toast before any dialog or send.
                                // A secretKey that is not a decimal number makes new BigInteger
                                // throw.
                                if (toByteArray(new BigInteger(secretKey, 10)).length > 8) {
                                    ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
                                    return;
                                }
                                showWaitDialog("1");
                                // Frame layout: fixed first and last bytes, a command byte at
                                // index 1 (0x12 here, 0x11 in the unlock paths) and the 8-byte key
                                // at indexes 2 to 9.
                                byte[] lock = new byte[11];
                                lock[0] = 0x11;
                                lock[lock.length - 1] = 0x22;
                                lock[1] = 0x12;
                                //如果是共享的来的则这里的状态变为1
                                nowLockStatus = "1";
                                // The delayed report reads these copies rather than debtId and pid
                                // directly.
                                nowDebtId = WriteDevInfoActivity.this.debtId;
                                nowPid = WriteDevInfoActivity.this.pid;
                                toDoKeyByte(secretKey, lock);
                                mSendHaxString = BytesUtil.bytesToHexString(lock);
                                KLog.e("mSendHaxString", mSendHaxString);
                                mHelper.sendBytes(lock);
                                // The server is told two seconds after the frame is sent; no reply
                                // from the device is awaited, since onMessageComing only logs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        operateDeviceLock();
                                    }
                                }, 2000);
                            } else if (WriteDevInfoActivity.this.device_status.equals("1")) {
                                //解锁操作，自己去蓝牙解锁
                                String secretKey = JSON.parseObject(json, Bean_SCAN_Handle.class).getSecretKey();
                                if (toByteArray(new BigInteger(secretKey, 10)).length > 8) {
                                    ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
                                    return;
                                }
                                showWaitDialog("2");
                                // Same frame as the lock path except byte 1, and the status to
                                // report is "2" instead of "1".
                                byte[] lock = new byte[11];
                                lock[0] = 0x11;
                                lock[lock.length - 1] = 0x22;
                                lock[1] = 0x11;
                                //这里的状态变为2
                                nowLockStatus = "2";
                                nowDebtId = WriteDevInfoActivity.this.debtId;
                                nowPid = WriteDevInfoActivity.this.pid;
                                toDoKeyByte(secretKey, lock);
                                mSendHaxString = BytesUtil.bytesToHexString(lock);
                                KLog.e("mSendHaxString", mSendHaxString);
                                mHelper.sendBytes(lock);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        operateDeviceLock();
                                    }
                                }, 2000);
                            }
                        } else {
                            if (status == 1) {
                                // The caller's onActivityResult treats RESULT_OK as success.
                                setResult(RESULT_OK);
                                baseFinish();
                            } else if (status == 2) {
                                baseFinish();
                            }

                        }
                    }
                });
    }

    /**
     * requestCode is not checked, so results from any child screen are handled alike. RESULT_OK is
     * passed up and closes this screen, 100 closes it, and 200 must carry data with "Pid" and
     * "debtName", which become the chosen project.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            baseFinish();
        } else if (resultCode == 100) {
            baseFinish();
        } else if (resultCode == 200) {
            pid = data.getStringExtra("Pid");
            String debtName = data.getStringExtra("debtName");
            KLog.e("选择所属工程返回", pid);
            tvProjectName.setText(debtName);
        }
    }

    /**
     * Receives the event that addDevUnFirst posts after a first-time save with activation. It
     * sends an unlock frame for the new record using the event's own JSON key, debt id and project
     * id.
     */
    @Subscribe
    public void onEvent(AddActivationEvent event) {
        if (event != null) {
            String secretKey = JSON.parseObject(event.getJson(), Bean_SCAN_Handle.class).getSecretKey();
            if (toByteArray(new BigInteger(secretKey, 10)).length > 8) {
                ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
                return;
            }
            showWaitDialog("2");
            //激活代办项
            byte[] lock = new byte[11];
            lock[0] = 0x11;
            lock[lock.length - 1] = 0x22;
            lock[1] = 0x11;
            nowDebtId = event.getDebtId();
            nowPid = event.getPid();
            //如果是代办项的则走这里
            nowLockStatus = "2";
            toDoKeyByte(secretKey, lock);
            mSendHaxString = BytesUtil.bytesToHexString(lock);
            KLog.e("mSendHaxString", mSendHaxString);
            mHelper.sendBytes(lock);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    operateDeviceLock();
                }
            }, 2000);
        }
    }

    /**
     * Created once, reused by showWaitDialog, and dismissed when operateDeviceLock ends.
     */
    private DebtWaittingDialog dialog;

    /**
     * The status sets the dialog's mode only when the dialog is first created; later calls show
     * the same instance again.
     */
    private void showWaitDialog(String status) {
        if (dialog == null) {
            String tag = "DebtWaittingDialog";
            dialog = DebtWaittingDialog.newInstance(mActivity, status);
            dialog.show(getSupportFragmentManager(), tag);
        } else {
            dialog.show(getSupportFragmentManager(), "DebtWaittingDialog");
        }
    }

    private RegBlueReadHelper mHelper;
    /**
     * While true, the first onDeviceNotFound callback is ignored; that first call clears it.
     */
    private boolean isFirstBlue = true;//第一次进来的标志位
    /**
     * Hex text of the last frame sent, used only for logging.
     */
    private String mSendHaxString = "";

    @Override
    protected void onDestroy() {
        // mHelper is created in initView, so initView must have run before this.
        super.onDestroy();
        // Unbinds the Bluetooth service and unregisters the broadcasts the helper took with this
        // screen, so neither keeps the closed screen.
        mHelper.onDestory();
    }

    /**
     * Connects to the device address saved in preferences, or an empty address if none is saved.
     * It ties the connection to this screen: a disconnect closes the screen, and so does every
     * device-not-found report after the first.
     */
    private void initBlue() {
        /**
         * 实例化ReaderHelper并设置监听
         */
        mHelper = new RegBlueReadHelper();
        mHelper.setTestMode(false);
        mHelper.setSurfaceMode(false);
        //传一个context
        mHelper.initBlueTooch(this, SPUtiljack.getPrefString(this, "ble蓝牙", ""), new OnMessageComingListener() {
            @Override
            public void onMessageComing(String via, String message) {
                KLog.e("hax16String", message);
            }

            // A gained connection needs no action; only a lost one shows a toast and closes the
            // screen.
            @Override
            public void onConnectChange(boolean isConnection) {
                if (isConnection) {
                    return;
                }
                ToastUtil.showLongToast(getString(R.string.lanyalianjieduankai));
                finish();
            }

            @Override
            public void onDeviceNotFound(boolean isFound) {
                if (!isFirstBlue) {
                    ToastUtil.showLongToast(getString(R.string.ninlianjiedebushizhidingshebei) + isFound);
                    finish();
                }
                isFirstBlue = false;
            }
        });

    }

    /**
     * Reports the pending lock change to the server with the shared now* fields. On success it
     * posts the list refresh and opens the success screen with a mode. In the share flow that mode
     * is the mStatus value after a lock ("1") and "shareJihuo" after an unlock; outside the share
     * flow it is empty.
     */
    private void operateDeviceLock() {
        new OkgoNetwork(this).operateDeviceLock(nowLockStatus,
                nowPid, nowDebtId,
                new BeanCallback<StringBean>(WriteDevInfoActivity.this, StringBean.class,
                        false) {
                    @Override
                    public void onSuccess(StringBean bean, String content) {
                        ToastUtil.showToast(bean.getMsg());
                        EventBus.getDefault().post("refresh_Debt");
                        if (mStatus.equals("share")) {
                            //从分享信息激活而来
                            if (nowLockStatus.equals("1")) {
                                //锁车成功
                                DebtSuccessActivity.Launch(mActivity, isActivation, mStatus);
                            } else {
                                //激活成功
                                DebtSuccessActivity.Launch(mActivity, isActivation, "shareJihuo");
                            }
                        } else {
                            DebtSuccessActivity.Launch(mActivity, isActivation, "");
                        }
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // The pending ids are cleared so a later report cannot reuse them;
                        // nowLockStatus keeps its value until the next frame sets it.
                        nowPid = "";
                        nowDebtId = "";
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Writes the decimal secretKey into lock as big-endian bytes at indexes 2 to 9, padding the
     * high end with zeros. Example: "258" gives key bytes 0x01 0x02 and offset 6, so indexes 2 to
     * 7 become 0, index 8 becomes 0x01 and index 9 becomes 0x02.
     */
    private void toDoKeyByte(String secretKey, byte[] lock) {
        BigInteger bigInteger = new BigInteger(secretKey, 10);
        byte[] keyByte = toByteArray(bigInteger);

        KLog.e("keyByte", keyByte.length + "s");
        // If the key needs more than 8 bytes, only a toast is shown and lock is left as is.
        // Callers check the length first and send nothing in that case.
        if (keyByte.length > 8) {
            ToastUtil.showToast(getString(R.string.zhuanhuanshibai_8));
            return;
        }
//      高位往低位填充
        int offset = 8 - keyByte.length;
        // An offset of 0 means the key fills all 8 bytes and no padding is written.
        if (offset > 0) {
            for (int i = 0; i < offset; i++) {
                lock[i + 2] = 0;
            }
        }
        for (int i = 0; i < keyByte.length; i++) {
            lock[i + offset + 2] = keyByte[i];
        }

    }

    /**
     * Returns the unsigned big-endian bytes of a non-negative value by dropping the sign byte that
     * BigInteger adds when the top bit is set. Example: 255 gives 0x00 0xFF from BigInteger and is
     * returned as the single byte 0xFF, so a full 8-byte key still passes the length check.
     */
    public byte[] toByteArray(BigInteger bigInt) {
        byte[] src = bigInt.toByteArray();
        int len = src.length;
        if (src[0] == 0) {
            src = Arrays.copyOfRange(src, 1, len);
        }
        return src;
    }

    /**
     * Asks the server whether qrCode is new. A result of "1" opens the deposit dialog with the
     * current form values, and that dialog takes over the save; any other result saves directly
     * through addDevUnFirst.
     */
    private void isFirstAdd(String qrCode) {
        new OkgoNetwork(this).isNewDebtDevice(qrCode, new BeanCallback<FirstAddBean>(this,
                FirstAddBean.class, true) {
            @Override
            public void onSuccess(FirstAddBean bean, String content) {
                //首次录入才显示定金
                if (bean.getResult().getSearch_result().equals("1")) {
                    DebtPayDialog.newInstance(WriteDevInfoActivity.this,
                            etName.getText().toString().trim(), etDevInfo.getText().toString().trim(),
                            json, qrCode, pid, debtId, device_status,
                            isActivation).show(getSupportFragmentManager(), "DebtPayDialog");
                } else {
                    addDevUnFirst();
                }
            }
        });
    }

    /**
     * Saves like editorDev. Afterwards it either posts AddActivationEvent, which onEvent above
     * subscribes to and answers with an unlock frame, or opens the success screen when no
     * activation was requested.
     */
    private void addDevUnFirst() {
        //保存
        new OkgoNetwork(mActivity).editDevice(etName.getText().toString().trim(),
                etDevInfo.getText().toString().trim(), json, qrCode, pid, debtId,
                device_status, new BeanCallback<EditorDevBean>(mActivity, EditorDevBean.class,
                        true) {
                    @Override
                    public void onSuccess(EditorDevBean bean, String content) {
                        ToastUtil.showToast(bean.getMsg());
                        EventBus.getDefault().post("refresh_Debt");
                        if (isActivation) {
                            //同步加完数据操作激活操作
                            EventBus.getDefault().post(new AddActivationEvent(bean.getResult().getDebt_id(), pid, json));
                        } else {
                            DebtSuccessActivity.Launch(mActivity, isActivation, "");
                        }
                    }
                });
    }
}
