/*
 * Runs a camera QR-code scanner whose handling of each decoded text depends on a "status" string
 * passed in by the launcher. Each scan, from the camera or from a picked photo, arrives in
 * onScannerCompletion, which either calls a server endpoint directly (statuses "7", "8", "9") or
 * parses the text into serial number, verification code and device type and then validates it.
 * Validation either checks the serial as a camera, parses a dashed or "="-style device code, or
 * falls back to a per-status action. Every failure path that calls restartPreviewAfterDelay
 * reopens the camera for another scan, while successful paths usually open another screen and
 * close this one. mLastResult and number are the state that the handlers share.
 */
package com.android.autohome.common;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.bean.UserTypeBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.DevActive26Activity;
import com.android.autohome.feature.home.bean.IsArrowAddCamera;
import com.android.autohome.feature.home.bean.Query4gDevBean;
import com.android.autohome.feature.home.blue.ScanBleResultActivity;
import com.android.autohome.feature.home.camera.NoWhiteListCameraActivity;
import com.android.autohome.feature.home.camera.ScannResultActivity;
import com.android.autohome.feature.home.dev4g.Dev4gScanResultActivity;
import com.android.autohome.feature.home.dev4g.DevActivateActivity;
import com.android.autohome.feature.mine.baoxian.MotorDetailActivity;
import com.android.autohome.feature.mine.bean.ScanBaodanInfoBean;
import com.android.autohome.feature.mine.debt.ActiveLinkActivity;
import com.android.autohome.feature.mine.debt.CreatNewDebtDevActivity;
import com.android.autohome.feature.test.bean.BindCustomBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PhotoPickerUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.exception.BaseException;
import com.videogo.util.Base64;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalValidate;
import com.videogo.util.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives decoded results through OnScannerCompletionListener; the ScannerView and the photo
 * decoder both report here.
 */
public class ScannerActivity extends BaseActivity implements OnScannerCompletionListener {

    @BindView(R.id.mo_scanner_back)
    ImageView moScannerBack;
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    @BindView(R.id.tv_bottom_message)
    TextView tvBottomMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_flash)
    LinearLayout llFlash;
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    @BindView(R.id.tv_flash)
    TextView tvFlash;

    /**
     * Last decoded result; non-null only between a scan and the next preview restart, so onKeyDown
     * can tell whether a back press should rescan or leave.
     */
    private Result mLastResult;
    /**
     * Next count to show after a successful status "7" bind; initView sets it to the stored count
     * plus one so the count carries across visits.
     */
    private int number = 1;
    /**
     * Passed on to the activation screen and the activation request in checkQrCode and
     * isAgent99Active.
     */
    private String lianbaId;
    /**
     * Serial number, verification code and device type filled by parseQrContent and read by
     * isValidate and the result screens.
     */
    private String mSerialNoStr = null;
    private String mSerialVeryCodeStr = null;
    private String deviceType = "";
    /**
     * Mode string from the launching intent; it selects the branch in onScannerCompletion,
     * initView and isValidate and is read without a null check.
     */
    private String status;
    private String api_number;
    private String f_full_name;
    /**
     * True means the next flash tap turns the light on; it is flipped after every tap.
     */
    private boolean isLight = true;
    private LocalValidate mLocalValidate = null;
    /**
     * 返回扫码结果
     */
    public static final int RESULT_SUCCESS = 200;

    /**
     * 打开扫码页面
     */
    public static void Launch(BaseActivity baseActivity, String status) {
        // Every Launch overload starts this screen for result with request code 100 and always
        // sets "status"; the other extras are read only by the status branches that need them.
        Intent intent = new Intent(baseActivity, ScannerActivity.class);
        intent.putExtra("status", status);
        baseActivity.startActivityForResult(intent, 100);
    }


    /**
     * Location, device and key extras are read back only in the status "9" branch of
     * onScannerCompletion.
     */
    public static void Launch(BaseActivity baseActivity, String status, String province,
                              String city, String district, String device_seria, String keyEnd,
                              String longitude, String latitude, String macAddress) {
        Intent intent = new Intent(baseActivity, ScannerActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        intent.putExtra("device_seria", device_seria);
        intent.putExtra("keyEnd", keyEnd);
        intent.putExtra("longitude", longitude);
        intent.putExtra("latitude", latitude);
        intent.putExtra("macAddress", macAddress);
        baseActivity.startActivityForResult(intent, 100);
    }

    /**
     * api_number keys the stored outbound count and is sent with the status "7" bind requests.
     */
    public static void Launch(BaseActivity baseActivity, String status, String f_full_name, String api_number) {
        Intent intent = new Intent(baseActivity, ScannerActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("f_full_name", f_full_name);
        intent.putExtra("api_number", api_number);
        baseActivity.startActivityForResult(intent, 100);
    }

    public static void Launch(BaseActivity baseActivity, String status, String lianbaId) {
        Intent intent = new Intent(baseActivity, ScannerActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("lianbaId", lianbaId);
        baseActivity.startActivityForResult(intent, 100);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The translucent status bar is requested only on API 21 and above; ImmersionBar then
        // places the status bar view over top_view with light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ImmersionBar.with(this)
                .reset()
                .statusBarView(R.id.top_view)
                .addTag("PicAndColor")
                .statusBarDarkFont(false)
                .init();
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        // When the camera permission is missing, an explanation is shown first and the system
        // request runs only after the user taps it; a denial only shows a toast, and scanner setup
        // below continues either way.
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            mActivity.showPermissionDescription(getString(R.string.paizhaoquanxianshuoming),
                    getString(R.string.shexiangtouquanxianxinxi),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RxPermissions rxPermissions = new RxPermissions(mActivity);
                            rxPermissions
                                    .request(Manifest.permission.CAMERA)
                                    .subscribe(granted -> {
                                        if (!granted) {
                                            ToastUtil.showToast(mActivity.getString(R.string.shexiangyouquanxianbeijujue));
                                        }
                                    });
                        }
                    });
        }
        Intent intent = this.getIntent();
        status = intent.getStringExtra("status");
        lianbaId = intent.getStringExtra("lianbaId");
        api_number = intent.getStringExtra("api_number");
        f_full_name = intent.getStringExtra("f_full_name");
        // Statuses "4", "8" and "9" are activation flows, so the bottom text is swapped for the
        // activation hint.
        if (status.equals("4") || status.equals("8") || status.equals("9")) {
            tvBottomMessage.setText(R.string.saomajihuo);
        }
        // Restores the outbound count for this api_number: a stored 5 shows "5 shipped" and sets
        // number to 6, so the next success shows 6; a stored 0 clears the text and leaves number
        // at 1.
        if (status.equals("7")) {
            int getout = PreferenceUtil.getInt(this, "TEST_GETOUT" + api_number, 0);
            if (getout == 0) {
                tvBottomMessage.setText("");
            } else {
                tvBottomMessage.setText("已出库：" + getout + "台");
                number = getout + 1;
            }
        }
        mScannerView.setOnScannerCompletionListener(this);
        // Limits decoding to QR codes and hides the frame border by making it transparent, keeping
        // only the themed corner marks, laser line, beep and an empty tip.
        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        builder.setFrameStrokeColor(getResources().getColor(R.color.transparent))//扫码框边框颜色
                .setFrameCornerLength(22) //扫描框四角线条的长度
                .setFrameCornerWidth(3)//扫描框四角线条的宽度
                .setFrameCornerColor(getResources().getColor(R.color.theme_color))//扫描框四角线条的颜色
                .setMediaResId(R.raw.weixin_beep)//扫描成功的声音来源
                .setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.mipmap.wx_scan_line)//扫描线样式
                .setScanMode(BarcodeFormat.QR_CODE)//扫码模式
                .setTipTextSize(19)//扫描提示语文字大小
                .setTipTextColor(getResources().getColor(R.color.theme_color))//扫描提示语文字颜色
                .setTipText("");//扫描提示语文字
        mScannerView.setScannerOptions(builder.build());
    }

    /**
     * @param result 扫码的结果result.getText()
     */
    @Override
    public void onScannerCompletion(Result result, ParsedResult parsedResult, Bitmap barcode) {
        // A null result comes from a photo with no readable QR code; the screen then closes
        // instead of rescanning.
        if (result == null) {
            ToastUtil.showToast(getString(R.string.weifaxianqrcode));
            finish();
            return;
        }
        mLastResult = result;
        KLog.e("扫码结果", result.getText());
        // Status "7" binds the code to a customer, "8" checks it as a promoter code, "9" records
        // an activation with the location extras, and every other status goes through
        // parseQrContent and isValidate.
        if (status.equalsIgnoreCase("7")) {
            bindCustom(result.getText());
        } else if (status.equals("8")) {
            checkQrCode(result.getText(), status);
        } else if (status.equals("9")) {
            String province = getIntent().getStringExtra("province");
            String city = getIntent().getStringExtra("city");
            String district = getIntent().getStringExtra("district");
            String device_seria = getIntent().getStringExtra("device_seria");
            String keyEnd = getIntent().getStringExtra("keyEnd");
            String longitude = getIntent().getStringExtra("longitude");
            String latitude = getIntent().getStringExtra("latitude");
            String macAddress = getIntent().getStringExtra("macAddress");
            // The scanned text is sent as the serial number while the device_seria extra is sent
            // in the keyhash position.
            checkActive(province, city, district, result.getText(), device_seria, keyEnd, longitude, latitude, macAddress);
        } else {
            parseQrContent(result.getText());
        }

    }

    private void checkActive(String province, String city, String district,
                             String serialNo, String keyhash, String keyEnd,
                             String longitude, String latitude, String macAddress) {
        // Sends the location, the scanned serial and the device_seria extra; macAddress is not
        // sent and is only handed to DevActivateActivity on success.
        new OkgoNetwork(mActivity).createActiveRecord(province, city, district, serialNo, keyhash, keyEnd, longitude,
                latitude, new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        DevActivateActivity.Launch(mActivity, "", keyhash, macAddress, province, city, district);
                        baseFinish();
                    }
                });
    }

    private void bindCustom(String qrSerialNo) {
        // Binds the scanned serial to the customer named by api_number; the scanner stays open so
        // many devices can be shipped in a row.
        new OkgoNetwork(this).bindCustomer(api_number, qrSerialNo, new BeanCallback<BindCustomBean>(this, BindCustomBean.class, true) {
            @Override
            public void onSuccess(BindCustomBean bean, String msg) {
                ToastUtil.showLongToast(bean.getResult().getTip());
                BindCustomBean.ResultBean result = bean.getResult();
                // Code "200" counts one more shipped device, saves the count under "TEST_GETOUT"
                // plus api_number and the api code itself, then rescans after one second; "400"
                // means the device already has a customer and asks whether to override; other
                // codes only show the tip, with no rescan here.
                if (result.getCode().equals("200")) {
                    tvBottomMessage.setText("已出库：" + number + "台");
                    PreferenceUtil.putInt(ScannerActivity.this, "TEST_GETOUT" + api_number, number);
                    PreferenceUtil.putString(ScannerActivity.this, "TEST_GETOUT_API_CODE", api_number);
                    number++;
                    restartPreviewAfterDelay(1000);
                } else if (result.getCode().equals("400")) {
                    String customer_name = result.getCustomer_name();
                    result.getCustomer_no();
                    showChangeDialog(customer_name, api_number, qrSerialNo);
                }

            }

            @Override
            public void onDefeat(BindCustomBean bean, String msg, String json) {
                // Shows the server tip from the raw error JSON; if that JSON cannot be parsed the
                // base callback's default failure handling runs instead, and the preview restarts
                // in both cases.
                String tip;
                try {
                    BindCustomBean bindCustomBean = JSON.parseObject(json, BindCustomBean.class);
                    tip = bindCustomBean.getResult().getTip();
                    ToastUtil.showLongToast(tip);
                } catch (Exception e) {
                    e.printStackTrace();
                    super.onDefeat(bean, msg, json);
                }
                restartPreviewAfterDelay(1000);
            }
        });
    }

    /**
     * Confirming calls coverCustomer; the dismiss callback restarts the preview after one second
     * whichever way the dialog closes, which is why coverCustomer never restarts it itself.
     */
    private void showChangeDialog(String customer_name, String api_number, String qrSerialNo) {
        new MessageDialog(getString(R.string.prompt),
                "该设备已绑定过客户" + customer_name + "，是否覆盖",
                getString(R.string.shi_check),
                getString(R.string.fou_check)).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                coverCustomer(api_number, qrSerialNo);
                return false;
            }
        }).setDialogLifecycleCallback(new DialogLifecycleCallback<MessageDialog>() {
            @Override
            public void onDismiss(MessageDialog dialog) {
                super.onDismiss(dialog);
                restartPreviewAfterDelay(1000);
            }
        }).show();
    }

    /**
     * Repeats the bind as a forced rebind; a "200" code updates and stores the count exactly as
     * bindCustom does.
     */
    private void coverCustomer(String api_number, String qrSerialNo) {
        new OkgoNetwork(this).reBindCustomer(api_number, qrSerialNo, new BeanCallback<BindCustomBean>(this, BindCustomBean.class, true) {
            @Override
            public void onSuccess(BindCustomBean bean, String msg) {
                ToastUtil.showLongToast(bean.getResult().getTip());
                BindCustomBean.ResultBean result = bean.getResult();
                if (result.getCode().equals("200")) {
                    tvBottomMessage.setText("已出库：" + number + "台");
                    PreferenceUtil.putInt(ScannerActivity.this, "TEST_GETOUT" + api_number, number);
                    PreferenceUtil.putString(ScannerActivity.this, "TEST_GETOUT_API_CODE", api_number);
                    number++;
                }
            }
        });
    }

    private void TestAdd(String n, String v) {
    }

    private void addLianBa(String n, String v) {
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void onResume() {
        // Clearing mLastResult on resume means a back press right after returning from another
        // screen leaves instead of rescanning.
        mScannerView.onResume();
        resetStatusView();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a scan still pending, back restarts the camera at once and consumes the key;
        // because that clears mLastResult, a second back press leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLastResult != null) {
                restartPreviewAfterDelay(0L);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void resetStatusView() {
        mLastResult = null;
    }

    /**
     * Every rescan also clears mLastResult so the back key behaves normally again.
     */
    private void restartPreviewAfterDelay(long delayMS) {
        mScannerView.restartPreviewAfterDelay(delayMS);
        resetStatusView();
    }


    @OnClick({R.id.iv_flash, R.id.mo_scanner_back, R.id.tv_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mo_scanner_back:
                baseFinish();
                break;
            case R.id.iv_flash:
                //手电筒
                mScannerView.toggleLight(isLight);
                ivFlash.setImageResource(isLight ? R.drawable.icon_shoudiant_xuanzhong : R.drawable.icon_shoudiant_moren);
                tvFlash.setText(isLight ? R.string.light_off : R.string.light_on);
                tvFlash.setTextColor(ContextCompat.getColor(ScannerActivity.this,
                        isLight ? R.color.color_0EC3FF : R.color.white));
                isLight = !isLight;
                break;
            case R.id.tv_camera:
                // Decodes a gallery image instead of the camera; only the first picked path is
                // used, and QRDecode reports to onScannerCompletion, so a picked photo follows the
                // same status branches as a camera scan.
                PhotoPickerUtil.selectSinglePhoto(mActivity, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.size() != 0) {
                            List<String> paths = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                String cutPath = result.get(i).getRealPath();
                                paths.add(cutPath);
                            }
                            if (paths.size() != 0) {
                                QRDecode.decodeQR(paths.get(0), ScannerActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
        }
    }

    /**
     * 跳转后 的 结果返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择完成后返回结果
        if (resultCode == RESULT_SUCCESS) {
            setResult(RESULT_SUCCESS);
            baseFinish();//关闭扫码界面
        }

    }

    private void parseQrContent(String result) {
        // URLs of this form carry the device data Base64-encoded in the "f=" query value, after
        // URL-decoding the whole text.
        if (result.startsWith("http://") && result.contains("smart.jd.com")) {
            mSerialNoStr = "";
            mSerialVeryCodeStr = "";
            deviceType = "";
            String f = "f=";
            try {
                result = URLDecoder.decode(result, "UTF-8");
                int fst = result.indexOf(f);
                if (fst > -1) {
                    int start = fst + f.length();
                    String payload = result.substring(start);
                    byte[] decodedBytes = Base64.decode(payload.trim());
                    String decoded = new String(decodedBytes);
                    int pst = decoded.indexOf("$$$");
                    if (pst > -1) {
                        start = pst + "$$$".length();
                        payload = decoded.substring(start);
                        String[] split = payload.split("\r\n");
                        if (split.length >= 2) {
                            mSerialNoStr = split[1];
                        }
                        if (split.length >= 3) {
                            mSerialVeryCodeStr = split[2];
                        }
                        if (split.length >= 4) {
                            deviceType = split[3];
                        }
                        isValidate();
                    } else {
                        // Without "$$$" the whole decoded text is the serial, and without "f=" the
                        // decoded URL itself is the serial; all three paths go on to isValidate.
                        mSerialNoStr = decoded;
                        isValidate();
                    }
                } else {
                    mSerialNoStr = result;
                    isValidate();
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }
        } else {
            mSerialNoStr = "";
            mSerialVeryCodeStr = "";
            deviceType = "";
            // Plain-text codes are line based, with the first line a header; the separator kinds
            // are tried in this order and the first one found in the text wins.
            String[] splits = {"\n\r", "\r\n", "\r", "\n"};// 分隔符
            int splitLen = 1;
            // 跳过首行
            int pstHead = -1;
            for (String split : splits) {
                if (pstHead == -1) {
                    pstHead = result.indexOf(split);
                    // A separator in the last two characters does not count as a header break: for
                    // "SN\r\n" (length 4) the index 2 is above 1, so nothing is skipped and SN
                    // stays the first line.
                    if (pstHead > result.length() - 3) {
                        pstHead = -1;
                    }
                    if (pstHead != -1) {
                        splitLen = split.length();
                    }
                }
            }
            String rest;
            if (pstHead != -1) {
                rest = result.substring(pstHead + splitLen);
            } else {
                rest = result;
            }
            // 序列号
            int pstSNo = -1;
            for (String split : splits) {
                if (pstSNo == -1) {
                    pstSNo = rest.indexOf(split);
                    if (pstSNo != -1) {
                        mSerialNoStr = rest.substring(0, pstSNo);
                        splitLen = split.length();
                    }
                }
            }
            if (mSerialNoStr != null && pstSNo != -1) {
                int start = pstSNo + splitLen;
                if (start <= rest.length()) {
                    rest = rest.substring(start);
                }
            }
            // 验证码
            int pstSVCode = -1;
            // This loop does not update splitLen, so the cut after the verification code uses the
            // length of the separator that ended the serial.
            for (String split : splits) {
                if (pstSVCode == -1) {
                    pstSVCode = rest.indexOf(split);
                    if (pstSVCode != -1) {
                        mSerialVeryCodeStr = rest.substring(0, pstSVCode);
                    }
                }
            }
            if (mSerialNoStr != null && pstSVCode != -1) {
                int start = pstSVCode + splitLen;
                if (start <= rest.length()) {
                    rest = rest.substring(start);
                }
            }

            // Any text left after the code becomes the device type, even for a single-line code;
            // for "ABC" with no separator, both the device type and, below, the serial are "ABC".
            if (rest != null && rest.length() > 0) {
                deviceType = rest;
            }

            if (pstSNo == -1) {
                mSerialNoStr = rest;
            }

            if (mSerialNoStr == null) {
                mSerialNoStr = result;
            }
            KLog.e("ScannerActivity", "mSerialNoStr = "
                    + mSerialNoStr + ",mSerialVeryCodeStr = "
                    + mSerialVeryCodeStr + ",deviceType = "
                    + deviceType);
            isValidate();
        }
    }

    /**
     * Validates the parsed serial with the videogo LocalValidate rules; a pass needs a network and
     * a verification code before the allow check in isArrowAdd.
     */
    private void isValidate() {
        mLocalValidate = new LocalValidate();
        try {
            mLocalValidate.localValidatSerialNo(mSerialNoStr);
            LogUtil.i("ScannerActivity", mSerialNoStr);
        } catch (BaseException e) {
            try {
                //解析非萤石序列号的设备编码
                String before;
                String after;
                String keyhash;
                String ctwing_device_id;
                // "-LB-" codes keep the text before the first "_" and take the key before "-LB-":
                // "ABC-LB-123_x" gives before "ABC-LB-123" and key "ABC", marked type "2".
                if (mSerialNoStr.contains("-LB-")) {
                    before = mSerialNoStr.substring(0, mSerialNoStr.indexOf("_"));
                    KLog.e("ctwing_device_id", before);
                    keyhash = before.substring(0, before.indexOf("-LB-"));
                    KLog.e("ctwing_device_id2", keyhash);
                    ctwing_device_id = "2";//2代表电信云设备
                } else {
                    // Other codes split at the first "=" (kept in before) and take the key between
                    // the first and second "_" after it: "k=a_b_c" gives before "k=" and key "b",
                    // marked type "1".
                    before = mSerialNoStr.substring(0, mSerialNoStr.indexOf("=") + 1);
                    KLog.e("before", before);
                    after = mSerialNoStr.substring(mSerialNoStr.indexOf("=") + 1);
                    KLog.e("after", after);
                    keyhash = after.substring(after.indexOf("_") + 1, after.indexOf("_", after.indexOf("_") + 1));
                    ctwing_device_id = "1";
                }

                // The parsed code is acted on only when status is not "3": type "1" is refused and
                // the screen closes, type "2" is looked up by query4gDev.
                if (!status.equals("3")) {
                    if (ctwing_device_id.equals("1")) {
                        ToastUtil.showToast("暂不支持此二维码");
                        baseFinish();
                    } else if (ctwing_device_id.equals("2")) {
                        query4gDev(before, keyhash, mSerialNoStr);
                    }
                }
            } catch (Exception e2) {
                // When neither rule fits, status "1" looks the code up as an insured vehicle, "2"
                // reports the original validation error code, and "4", "5" and "6" hand the raw
                // text to activation or binding; other statuses do nothing.
                if (status.equals("1")) {
                    getInfo(mSerialNoStr);
                    return;
                } else if (status.equals("2")) {
                    handleLocalValidateSerialNoFail(e.getErrorCode());
                    return;
                } else if (status.equals("4")) {//扫码激活
                    checkQrCode(mSerialNoStr, status);
                } else if (status.equals("5")) {//连把激活
                    ActiveLinkActivity.Launch(this, mSerialNoStr);
                    baseFinish();
                } else if (status.equals("6")) {//连把绑定
                    CreatNewDebtDevActivity.Launch(this, "", mSerialNoStr, "",
                            "", "", "");
                }
            }
            return;
        }
        // Reached only when the serial passed local validation; a missing verification code is
        // reported with the -1 code that handleLocalValidateSerialNoFail maps to its own message.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            ToastUtil.showToast(getString(R.string.query_camera_fail_network_exception));
        } else if (TextUtils.isEmpty(mSerialVeryCodeStr)) {
            handleLocalValidateSerialNoFail(-1);
        } else {
            isArrowAdd(mSerialNoStr);
        }
    }


    /**
     * 判断二维码是物业码还是地推码 是否能够激活
     *
     * @param qrcode
     * @param status
     */
    private void checkQrCode(String qrcode, String status) {
        // Asks the server what kind of user the scanned code belongs to.
        new OkgoNetwork(this).userType(qrcode, "ToPushTheIdentity",
                new BeanCallback<UserTypeBean>(this, UserTypeBean.class, true) {
                    @Override
                    public void onSuccess(UserTypeBean bean, String msg) {
                        // Result values "4" and "2" open DevActive26Activity with the code,
                        // lianbaId and status; "99" activates directly through isAgent99Active;
                        // any other value asks for a promoter's phone QR code and rescans.
                        if (bean.getResult().getResult_value().equals("4") ||
                                bean.getResult().getResult_value().equals("2")) {
                            DevActive26Activity.Launch(mActivity, qrcode, lianbaId, status);
                            baseFinish();
                        } else if (bean.getResult().getResult_value().equals("99")) {
                            isAgent99Active(qrcode);
                        } else {
                            ToastUtil.showToast("请扫描地推人员的手机号二维码");
                            restartPreviewAfterDelay(1000);
                        }
                    }

                    @Override
                    public void onDefeat(UserTypeBean bean, String msg, String json) {
                        // After the base callback's own failure handling, the preview restarts so
                        // the user can scan again.
                        super.onDefeat(bean, msg, json);
                        restartPreviewAfterDelay(1000);
                    }

                });

    }

    //代理商9.9活动激活设备
    private void isAgent99Active(String qrcode) {
        // Sends the code, lianbaId, a fixed event label, the mobile number saved under
        // "USER_MOBILE" and fixed address strings; without a failure override the scanner is not
        // restarted here.
        new OkgoNetwork(this).activeLianba(qrcode, lianbaId, "9.9活动", PreferenceUtil.getPreference_String("USER_MOBILE", ""),
                "示例省示例市示例区", "示例镇示例路1号", "", "",
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        ToastUtil.showToast(bean.getMsg());
                        // Posts two plain string events on the default EventBus after activation,
                        // before closing.
                        EventBus.getDefault().post("Refresh_HomeFragment");
                        EventBus.getDefault().post("Refresh_DeviceInfo");
                        baseFinish();
                    }
                });
    }

    private void isArrowAdd(String serialNo) {
        // Code "200" opens the camera result screen with the parsed fields and reports
        // RESULT_SUCCESS; "8860" opens the fee screen with the returned fee and description while
        // the scanner stays open; any other code only shows a toast.
        new OkgoNetwork(this).isAllowCameraSerial(serialNo, new BeanCallback<IsArrowAddCamera>(this, IsArrowAddCamera.class, false) {
            @Override
            public void onSuccess(IsArrowAddCamera bean, String msg) {
                if (bean.getResult().getCode().equals("200")) {
                    ScannResultActivity.Launch(ScannerActivity.this, serialNo, mSerialVeryCodeStr, "1", deviceType);
                    setResult(RESULT_SUCCESS);
                    baseFinish();
                } else if (bean.getResult().getCode().equals("8860")) {
                    IsArrowAddCamera.ResultBean result = bean.getResult();
                    String camera_white_list_fee = result.getCamera_white_list_fee();
                    String camera_white_list_fee_description = result.getCamera_white_list_fee_description();
                    NoWhiteListCameraActivity.Launch(mActivity, camera_white_list_fee, camera_white_list_fee_description, serialNo, mSerialVeryCodeStr);
                } else {
                    ToastUtil.showToast(getString(R.string.gaishexiangtoubunengtianjia));
                }
            }
        });
    }

    private void handleLocalValidateSerialNoFail(int errorCode) {
        // -1 is the missing-verification-code case from isValidate and 410026 an empty serial;
        // every other code is shown in the error message, and each case rescans after one second.
        switch (errorCode) {
            case -1:
                ToastUtil.showToast(getString(R.string.weinengshibieyanzhengma));
                restartPreviewAfterDelay(1000);
                break;
            case 410026:
                ToastUtil.showToast(getString(R.string.serial_number_is_null));
                restartPreviewAfterDelay(1000);
                break;
            default:
                showToast(R.string.serial_number_error, errorCode);
                restartPreviewAfterDelay(1000);
                break;
        }
    }

    /**
     * 扫码查询保单车辆信息
     *
     * @param qrSerialNo
     */
    private void getInfo(final String qrSerialNo) {
        KLog.e("点击二维码", qrSerialNo);
        // Status "1" path: a found record opens MotorDetailActivity with it and closes this
        // screen; a failure rescans.
        new OkgoNetwork(this).isInsuranceMotor(qrSerialNo, new BeanCallback<ScanBaodanInfoBean>(this, ScanBaodanInfoBean.class, true) {
            @Override
            public void onSuccess(ScanBaodanInfoBean bean, String msg) {
                ScanBaodanInfoBean.ResultBean result = bean.getResult();
                MotorDetailActivity.Launch(ScannerActivity.this, result);
                baseFinish();
            }

            @Override
            public void onDefeat(ScanBaodanInfoBean bean, String msg, String json) {
                super.onDefeat(bean, msg, json);
                restartPreviewAfterDelay(1000);
            }
        });
    }

    /**
     * 查询4g设备用于 判断该设备是否可以激活
     *
     * @param before
     * @param keyhash
     * @param qrcode
     */
    private void query4gDev(String before, String keyhash, String qrcode) {
        KLog.e("vercode", keyhash);
        KLog.e("keyhash", before);
        // Queries the device by the text before "_" and the parsed key; success opens the 4G
        // result screen with type "2" and the full scanned text.
        new OkgoNetwork(this).query4GDev(before, keyhash,
                new BeanCallback<Query4gDevBean>(this, Query4gDevBean.class, true) {
                    @Override
                    public void onSuccess(Query4gDevBean bean, String msg) {
                        bean.getResult().getDevice_info().getDevice_status();
                        KLog.e("电信云扫码");
                        Dev4gScanResultActivity.Launch(ScannerActivity.this, before, keyhash,
                                "2", mSerialNoStr);
                        baseFinish();
                    }

                    @Override
                    public void onDefeat(Query4gDevBean bean, String msg, String json) {
                        super.onDefeat(bean, msg, json);
                        // A "status" of 400 in the error JSON means the device is already bound:
                        // the owner's phone is shown, or the email when the phone is empty, and
                        // the screen closes; other statuses and unparseable JSON leave the scanner
                        // as is.
                        if (json != null) {
                            try {
                                JSONObject object = new JSONObject(json);
                                int status = object.optInt("status");
                                if (status == 400) {
                                    Query4gDevBean query4gDevBean = JSON.parseObject(json, Query4gDevBean.class);
                                    Query4gDevBean.ResultBean result = query4gDevBean.getResult();
                                    result.getDevice_info();
                                    Query4gDevBean.ResultBean.DeviceUserBean device_user = result.getDevice_user();
                                    String account;
                                    if (TextUtils.isEmpty(device_user.getPhone())) {
                                        account = device_user.getEmail();
                                    } else {
                                        account = device_user.getPhone();
                                    }
                                    KLog.e("电信云扫码");
                                    ScanBleResultActivity.Launch(mActivity, account, "该设备已被" + account + "用户绑定",
                                            qrcode, before);
                                    baseFinish();

                                }
                            } catch (JSONException e) {
                                KLog.e("电信云扫码");
                            }
                        }
                    }
                });
    }


}
