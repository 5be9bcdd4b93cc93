/*
 * Runs a full-screen QR scanner with a flashlight toggle and a gallery option: live camera frames
 * or a picked image are decoded, and any non-empty text is passed to onScanned. The camera
 * permission is requested on open, and the screen closes if it is refused. onResume and onPause
 * resume and pause the scanner view with the activity. Subclasses can override onScanned to send
 * the text elsewhere, because every successful read, from camera or gallery, goes through it.
 */
package com.android.autohome.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.autohome.R;
import com.android.autohome.common.event.ScannerResultEvent;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.utils.PhotoPickerUtil;
import com.android.autohome.utils.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Scans any QR code and hands its text back twice: as the activity result (code 110, extra
 * "return_scanner_result") for the calling screen, and as a ScannerResultEvent for fragments.
 */
public class GeneralScannerActivity extends BaseActivity implements OnScannerCompletionListener {
    /**
     * Used both as the request code when launched and as the result code when returning, so
     * callers can match either.
     */
    public static final int RESULT_CODE_SCANNER = 110;
    public static final String EXTRA_RETURN_SCANNER_RESULT = "return_scanner_result";

    private ScannerView mScannerView;
    private ImageView ivFlash;
    /**
     * Value passed on the next flash tap; it starts true, so the first tap passes true, and then
     * it alternates.
     */
    private boolean isLight = true;

    /**
     * Starts the scanner for a result; the caller receives it in onActivityResult with
     * RESULT_CODE_SCANNER as the request code.
     */
    public static void Launch(Activity activity) {
        Intent intent = new Intent(activity, GeneralScannerActivity.class);
        activity.startActivityForResult(intent, RESULT_CODE_SCANNER);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mScannerView = findViewById(R.id.scanner_view);
        ivFlash = findViewById(R.id.iv_flash);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(R.string.saoyisao);
        findViewById(R.id.mo_scanner_back).setOnClickListener(v -> baseFinish());
        ivFlash.setOnClickListener(this::toggleLight);
        findViewById(R.id.tv_camera).setOnClickListener(v -> PhotoPickerUtil.selectSinglePhoto(mActivity, null, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The first picked image is decoded; its result comes back through onScannerCompletion.
                if (!result.isEmpty()) {
                    QRDecode.decodeQR(result.get(0).getRealPath(), GeneralScannerActivity.this);
                }
            }

            // Cancelling the picker leaves the live scanner running as before.
            @Override
            public void onCancel() {
            }
        }));

        mScannerView.setOnScannerCompletionListener(this);
        // Only QR codes are decoded, with theme-coloured frame corners and no tip text.
        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        builder.setFrameCornerColor(getResources().getColor(R.color.theme_color))
                .setScanMode(BarcodeFormat.QR_CODE)
                .setTipText("");
        mScannerView.setScannerOptions(builder.build());

        // Asked after the view is set up; a refusal shows a toast and closes the screen, while a
        // grant needs no action because the scanner is already configured.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (!granted) {
                ToastUtil.showToast(getString(R.string.shexiangyouquanxianbeijujue));
                baseFinish();
            }
        });
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void onResume() {
        // The scanner view resumes before the super call here and pauses before it in onPause, so
        // the camera follows the activity's visible lifetime.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        // A null or empty read shows a toast and restarts the preview after 1000 ms, keeping the
        // screen open for another try instead of returning nothing.
        if (rawResult == null || TextUtils.isEmpty(rawResult.getText())) {
            ToastUtil.showToast(getString(R.string.weifaxianqrcode));
            mScannerView.restartPreviewAfterDelay(1000);
            return;
        }
        onScanned(rawResult.getText());
    }

    /**
     * Hands the read text back to the caller and closes.
     */
    protected void onScanned(String text) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RETURN_SCANNER_RESULT, text);
        // Sets result code 110 rather than RESULT_OK, so callers test for RESULT_CODE_SCANNER.
        setResult(RESULT_CODE_SCANNER, data);
        // Posted on EventBus as well, so the text reaches both the result receiver and any
        // subscriber.
        EventBus.getDefault().post(new ScannerResultEvent(text));
        finish();
    }

    private void toggleLight(View view) {
        mScannerView.toggleLight(isLight);
        // The icon follows the value just passed: the selected icon after a call with true, the
        // default icon after false.
        ivFlash.setImageResource(isLight ? R.drawable.icon_shoudiant_xuanzhong : R.drawable.icon_shoudiant_moren);
        isLight = !isLight;
    }
}
