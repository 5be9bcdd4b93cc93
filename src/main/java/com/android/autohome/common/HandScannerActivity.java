/*
 * Scans a QR code with the camera, or decodes one from a picked photo, and checks the decoded text
 * against the server through OkgoNetwork.gethandleInfo. If the check passes, it returns the raw
 * response and the launch title to the caller and finishes. Launch asks for permissions first and
 * then starts the screen, and the isfather extra picks which validation path every decode takes. A
 * rejected code shows a toast and restarts the preview after one second. mLastResult records that
 * a result is being handled, so the back key resumes scanning instead of leaving the screen.
 */
package com.android.autohome.common;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.Bean_SCAN_Handle;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.utils.PhotoPickerUtil;
import com.android.autohome.utils.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class HandScannerActivity extends BaseActivity implements OnScannerCompletionListener {

    /**
     * Result codes passed to setResult on success: 111 after the father checks in toFatherResult
     * pass, 112 after the son checks in toSonResult pass, so the caller can tell which path
     * accepted the code.
     */
    public static final int RESULT_CODE_SCANNER_FATHER = 111;//扫描结果给父BB
    public static final int RESULT_CODE_SCANNER_SON = 112;//扫描结果给子BB

    /**
     * Keys under which the unparsed server response string and the title received at launch are
     * returned to the caller.
     */
    public static final String EXTRA_RETURN_SCANNER_RESULT_JSON = "return_scanner_result_json";
    public static final String EXTRA_RETURN_SCANNER_RESULT_TITLE = "return_scanner_result_title";
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    //上一次扫描结果
    private Result mLastResult;
    @BindView(R.id.mo_scanner_back)
    ImageView moScannerBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_flash)
    ImageView ivFlash;
    @BindView(R.id.tv_flash)
    TextView tvFlash;
    @BindView(R.id.ll_flash)
    LinearLayout llFlash;
    /**
     * Holds the value passed to toggleLight on the next flash tap; it starts true and is flipped
     * after each tap, so taps alternate true, false, true.
     */
    private boolean isLight = true;
    /**
     * title is shown in the header and echoed back in the result; father_qr is the code a son scan
     * must not equal.
     */
    private String title, father_qr;
    /**
     * Only chooses the success toast: 1 and 2 each have their own strings, and any other value
     * shows none.
     */
    private int scan_type;
    private boolean isfather;

    //start scaner BB qr activity
    public static void Launch(BaseActivity activity, String title, boolean isfather,String father_qr, int scan_type) {
        //拍照权限申请
        RxPermissions rxPermissions = new RxPermissions(activity);
        // A single boolean arrives for the whole request, so the screen opens only when all three
        // permissions are granted; otherwise a toast is shown and nothing starts.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(activity, HandScannerActivity.class);
                        intent.putExtra("title", title);
                        intent.putExtra("isfather", isfather);
                        intent.putExtra("father_qr", father_qr);
                        intent.putExtra("scan_type", scan_type);
                        // Request code 100 is the same for both paths; the outcome is told apart
                        // by result code 111 or 112.
                        activity.startActivityForResult(intent, 100);
                    } else {
                        ToastUtil.showToast(activity.getString(R.string.shexiangyouquanxianbeijujue));
                    }
                });
    }

    @Override
    protected void getData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On API 21 and above the status bar is made translucent so the layout draws beneath it;
        // ImmersionBar then sizes top_view to fill that space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0以上
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PicAndColor").statusBarDarkFont(false).init();

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        father_qr = intent.getStringExtra("father_qr");
        scan_type = intent.getIntExtra("scan_type", 0);
        // A missing extra defaults to true, so such a launch runs the father checks.
        isfather = intent.getBooleanExtra("isfather", true);
        tvTitle.setText(title);

        // Routes every decoded camera frame to onScannerCompletion; the photo path in
        // onViewClicked passes this same listener to QRDecode.
        mScannerView.setOnScannerCompletionListener(this);

        ScannerOptions.Builder scannerOptionsBuilder = new ScannerOptions.Builder();
        // A transparent frame stroke leaves only the 22-by-3 corner marks in the theme colour;
        // decoding is limited to QR_CODE and the tip text is empty.
        scannerOptionsBuilder.setFrameStrokeColor(getResources().getColor(R.color.transparent))
                .setFrameCornerLength(22)
                .setFrameCornerWidth(3)
                .setFrameCornerColor(getResources().getColor(R.color.theme_color))
                .setMediaResId(R.raw.weixin_beep)
                .setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.mipmap.wx_scan_line)
                .setScanMode(BarcodeFormat.QR_CODE)
                .setTipTextSize(19)
                .setTipTextColor(getResources().getColor(R.color.theme_color))
                .setTipText("");

        mScannerView.setScannerOptions(scannerOptionsBuilder.build());
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {

        // A null result closes the screen after a toast without calling setResult, rather than
        // restarting the preview.
        if (rawResult == null) {
            ToastUtil.showToast(getString(R.string.weifaxianqrcode));
            finish();
        } else {
            // Stored before the network lookup starts, so a back press during the lookup restarts
            // scanning instead of closing.
            mLastResult = rawResult;
            if (isfather) {
                toFatherResult(rawResult.getText());
            } else {
                toSonResult(rawResult.getText());
            }
        }

    }

    @Override
    protected void onResume() {
        // The preview resumes first, then any held result is cleared so the back key closes the
        // screen normally.
        mScannerView.onResume();
        resetStatusView();
        super.onResume();
    }

    @Override
    public void onPause() {
        //停止扫描(无论是否有结果)，如果你获得一个结果且未调用此方法，再次调用onResume()拿到的是上一次结果（无论是否重新启动应用程序）
        //然后可以调用restartPreviewAfterDelay(long) 或者 restartPreview() 以继续解码图像
        mScannerView.onPause();

        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a result is held, back restarts the preview at once and is consumed; with no
        // result it falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLastResult != null) {
            restartPreviewAfterDelay(0L);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears only the held result, on every resume and every preview restart; the camera itself is
     * untouched.
     */
    private void resetStatusView() {
        mLastResult = null;

    }

    /**
     * 重启预览，并将关闭上一次扫描结果
     *
     * @param delayMS
     */
    private void restartPreviewAfterDelay(long delayMS) {
        // The preview restarts after delayMS, but mLastResult is cleared immediately, so back
        // behaves normally even during the delay.
        mScannerView.restartPreviewAfterDelay(delayMS);
        resetStatusView();
    }

    @OnClick({R.id.mo_scanner_back, R.id.tv_camera, R.id.iv_flash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mo_scanner_back:
                baseFinish();
                break;
            case R.id.tv_camera:
                // A single picked photo is decoded from its real path with this activity as
                // listener, so it goes through onScannerCompletion exactly like a camera scan.
                PhotoPickerUtil.selectSinglePhoto(mActivity, null, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // An empty selection or a cancel does nothing, and the scanner keeps
                        // running.
                        if (result.size() != 0) {
                            List<String> photos = new ArrayList<>();
                            for (int i = 0; i < result.size(); i++) {
                                LocalMedia img = result.get(i);
                                photos.add(img.getRealPath());
                            }
                            if (photos.size() != 0) {
                                QRDecode.decodeQR(photos.get(0), HandScannerActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.iv_flash:
                // The current value is applied first, then the icon, text and colour are set from
                // it, and only then is it flipped; for example, the first tap passes true, shows
                // the selected icon and light_off text, and leaves isLight false.
                mScannerView.toggleLight(isLight);
                ivFlash.setImageResource(isLight ? R.drawable.icon_shoudiant_xuanzhong : R.drawable.icon_shoudiant_moren);
                tvFlash.setText(isLight ? R.string.light_off : R.string.light_on);
                tvFlash.setTextColor(ContextCompat.getColor(this, isLight ? R.color.color_0EC3FF : R.color.white));
                isLight = !isLight;
                break;
        }
    }

    private void toSonResult(String profileId) {
        /**
         * 扫描子BB
         */
        Log.e("扫描结果", "onScanSuccess: " + profileId);
        //判断是不是同一个
        if (father_qr.equals(profileId)) {
            ToastUtil.showLongToast(getString(R.string.done_same));
            restartPreviewAfterDelay(1000 * 1);
            return;
        }

        // The loading dialog is shown before the request, and every branch of the callback
        // dismisses it before acting.
        showLoadingDialog();
        OkgoNetwork.getStatic(this).gethandleInfo(profileId, (flag, status, message) -> {
            dismissDialog();
            if (flag) {
                // The response must parse to a bean whose status equals "success"; a null bean or
                // any other status is rejected with a toast and a one-second restart.
                Bean_SCAN_Handle bean_scan_handle = JSON.parseObject(message, Bean_SCAN_Handle.class);
                if (bean_scan_handle == null) {
                    ToastUtil.showToast(getString(R.string.gethandle_faild));
                    restartPreviewAfterDelay(1000 * 1);
                    return;
                }
                if (!bean_scan_handle.getStatus().equals("success")) {
                    ToastUtil.showToast(bean_scan_handle.getMessage());

                    restartPreviewAfterDelay(1000 * 1);
                    return;
                }
                // surplusCount -2 and -1 are rejected with different toasts, 0 opens a dialog, and
                // any other value passes on to success.
                if (bean_scan_handle.getSurplusCount() == -2) {
                    ToastUtil.showToast(getString(R.string.bb_noexist));
                    restartPreviewAfterDelay(1000 * 1);
                    return;
                }
                if (bean_scan_handle.getSurplusCount() == -1) {
                    ToastUtil.showToast(getString(R.string.pleasesacn_bb));
                    restartPreviewAfterDelay(1000 * 1);
                    return;
                }

                if (bean_scan_handle.getSurplusCount() == 0) {

                    // The dialog cannot be dismissed by cancelling, so scanning resumes only
                    // through its OK button, which restarts the preview after one second.
                    MessageDialog dialog=new MessageDialog(getString(R.string.prompt), getString(R.string.num_is_0), getString(R.string.i_know));
                            dialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    restartPreviewAfterDelay(1000 * 1);
                                    return false;
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                    return;
                }
                if (scan_type == 1) {
                    ToastUtil.showToast(getString(R.string.ccccokokok2));
                } else if (scan_type == 2) {
                    ToastUtil.showToast(getString(R.string.ccccokokok4));
                }
                // The whole response string is returned rather than the parsed bean, so the caller
                // has to parse it again.
                Intent data = new Intent();
                data.putExtra(EXTRA_RETURN_SCANNER_RESULT_JSON, message);
                data.putExtra(EXTRA_RETURN_SCANNER_RESULT_TITLE, title);
                setResult(RESULT_CODE_SCANNER_SON, data);
                finish();

            } else {
                // When the request fails, message carries the error text, which is shown before
                // scanning restarts.
                ToastUtil.showToast(message);
                restartPreviewAfterDelay(1000 * 1);
            }
        });
    }

    /**
     * 扫描父BB
     */
    private void toFatherResult(String profileId) {
        // The father checks differ from the son ones: there is no status or equality check, only
        // surplusCount -2 is rejected, and the code must carry a non-empty secret key.
        Log.e("扫描结果", "onScanSuccess: " + profileId);
        showLoadingDialog();
        OkgoNetwork.getStatic(this).gethandleInfo(profileId, (flag, status, message) -> {
            dismissDialog();
            if (flag) {
                Log.d("获取手柄数据", message);
                Bean_SCAN_Handle bean_scan_handle = JSON.parseObject(message, Bean_SCAN_Handle.class);
                if (bean_scan_handle == null) {
                    ToastUtil.showToast(getString(R.string.gethandle_data_faild));
                    restartPreviewAfterDelay(1000 * 1);
                    return;
                }
                if (bean_scan_handle.getSurplusCount() == -2) {
                    ToastUtil.showToast(getString(R.string.bb_noextit));
                    restartPreviewAfterDelay(1000 * 1);
                    return;
                }
                // A null or empty secretKey is rejected, so only codes whose response includes a
                // key are accepted as father codes.
                if (TextUtils.isEmpty(bean_scan_handle.getSecretKey())) {
                    ToastUtil.showToast(getString(R.string.please_scan_parent_bb));
                    restartPreviewAfterDelay(1000 * 1);
                    return;
                }

                if (scan_type == 1) {
                    ToastUtil.showToast(getString(R.string.ccccokokok));
                } else if (scan_type == 2) {
                    ToastUtil.showToast(getString(R.string.ccccokokok3));
                }
                // A second loading dialog covers a 2 × 1000 = 2000 ms pause before the result is
                // returned, giving the success toast time to show.
                showLoadingDialog();
                new Handler().postDelayed(() -> {
                    // The null check keeps dismissDialog from running when no loading dialog
                    // exists.
                    if (loadingDialog != null) {
                        dismissDialog();
                    }
                    Intent data = new Intent();
                    data.putExtra(EXTRA_RETURN_SCANNER_RESULT_JSON, message);
                    data.putExtra(EXTRA_RETURN_SCANNER_RESULT_TITLE, title);
                    setResult(RESULT_CODE_SCANNER_FATHER, data);
                    finish();
                }, 2 * 1000);

            } else {
                ToastUtil.showToast(message);
                restartPreviewAfterDelay(1000 * 1);
            }
        });
    }

}
