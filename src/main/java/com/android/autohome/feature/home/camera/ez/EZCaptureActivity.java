/*
 * Runs a camera QR-scanning screen for adding a camera device. It opens the camera once the
 * preview surface exists and sizes the decode frame from the on-screen crop box. It then hands
 * frames to a CaptureActivityHandler that calls back into handleDecode. Decoded text, from the
 * camera or a picked photo, is split into serial number, verification code and device type, after
 * which the serial is checked locally and network availability is tested. Camera and handler are
 * torn down in onPause and rebuilt in onResume, and reScan reuses both to restart scanning.
 */
package com.android.autohome.feature.home.camera.ez;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.manage.scaner.CameraManager;
import com.android.autohome.manage.scaner.CaptureActivityHandler;
import com.android.autohome.manage.scaner.OnRxScanerListener;
import com.android.autohome.manage.scaner.RxBeepTool;
import com.android.autohome.manage.scaner.RxQrBarTool;
import com.android.autohome.manage.scaner.decoding.InactivityTimer;
import com.android.autohome.utils.ToastUtil;
import com.google.zxing.Result;
import com.socks.library.KLog;
import com.videogo.exception.BaseException;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalValidate;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class EZCaptureActivity extends BaseActivity{

    @BindView(R.id.titleBar_btn_back) ImageView titleBarBtnBack;
    @BindView(R.id.ll_left) LinearLayout llLeft;
    @BindView(R.id.titleBar_title) TextView titleBarTitle;
    @BindView(R.id.titleBar_right) TextView titleBarRight;
    @BindView(R.id.titleBar_right_img) ImageView titleBarRightImg;
    @BindView(R.id.ll_right) LinearLayout llRight;
    @BindView(R.id.ll_tool)         LinearLayout llTool;
    @BindView(R.id.capture_preview) SurfaceView capturePreview;
    @BindView(R.id.top_mask) ImageView topMask;
    @BindView(R.id.capture_scan_line) ImageView mQrLineView;
    @BindView(R.id.capture_crop_layout) RelativeLayout captureCropLayout;
    @BindView(R.id.ll_cap)          LinearLayout llCap;
    @BindView(R.id.bottom_mask) ImageView bottomMask;
    @BindView(R.id.left_mask)   ImageView leftMask;
    @BindView(R.id.right_mask)  ImageView rightMask;
    @BindView(R.id.capture_containter) LinearLayout captureContainter;

    /**
     * Static, so it outlives any one instance. When null, results are parsed here by
     * initDialogResult; otherwise they are forwarded to it. onDestroy clears it.
     */
    private static OnRxScanerListener mScanerListener;
    /**
     * Created in initCamera only after the camera opened, and dropped in onPause, so getHandler
     * returns null while scanning is stopped.
     */
    private CaptureActivityHandler handler;
    private InactivityTimer inactivityTimer;
    /**
     * Tracks whether the preview surface exists, so onResume can open the camera at once instead
     * of waiting for surfaceCreated.
     */
    private boolean hasSurface;
    private boolean vibrate = true;
    /**
     * Decode frame size in camera pixels, mirrored by the setters into CameraManager's static
     * FRAME_WIDTH and FRAME_HEIGHT.
     */
    private int mCropWidth = 0;
    private int mCropHeight = 0;
    private boolean mFlashing = true;
    /**
     * Parsed parts of the last scan. initDialogResult resets the verification code and device type
     * for each scan, but mSerialNoStr keeps its earlier value until parsing assigns it.
     */
    private String mSerialNoStr;
    private String mSerialVeryCodeStr = null;
    private String deviceType = "";

    private LocalValidate mLocalValidate = null;

    public static void Launch(Context mContext) {
        Intent intent = new Intent(mContext, EZCaptureActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.select_camera_title);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.add);

        initScanerAnimation();
        // CameraManager must be initialised before initCamera and onPause call
        // CameraManager.get().
        CameraManager.init(this);
        inactivityTimer = new InactivityTimer(this);
    }

    /**
     * 初始化扫描线的动画
     */
    private void initScanerAnimation() {
        // Scales only vertically from 0 to full height about the default top-left pivot, so the
        // scan line grows downward every 1200 ms and restarts forever (repeat count -1).
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 0f, 1.0f);
        scaleAnimation.setRepeatCount(-1);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        scaleAnimation.setInterpolator(linearInterpolator);
        scaleAnimation.setDuration(1200);
        mQrLineView.startAnimation(scaleAnimation);
        hasSurface = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived a pause, the camera reopens now. Otherwise opening waits for
        // surfaceCreated, whose hasSurface check keeps it from opening twice.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    if (!hasSurface) {
                        hasSurface = true;
                        initCamera(holder);
                    }
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Clearing the flag and removing the callback makes the next onResume register
                    // a fresh callback instead of opening the camera on a dead surface.
                    hasSurface = false;
                    holder.removeCallback(this);
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }
            });
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Decoding is stopped before the driver closes. Nulling the handler lets initCamera build
        // a new one on resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        mScanerListener = null;
        super.onDestroy();
    }

    /**
     * 初始化Camera
     *
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
            Point point = CameraManager.get().getCameraResolution();
            // Width and height are swapped from the camera resolution, matching a portrait screen
            // against the sensor's reported size.
            AtomicInteger width = new AtomicInteger(point.y);
            AtomicInteger height = new AtomicInteger(point.x);
            // Scales the crop box from screen pixels to camera pixels, multiplying before dividing
            // to keep integer precision. E.g. a 720 px tall box in an 1800 px container with
            // height 1920 gives 720*1920/1800 = 768.
            int cropWidth = captureCropLayout.getWidth() *
                    width.get() / captureContainter.getWidth();
            int cropHeight = captureCropLayout.getHeight() *
                    height.get() / captureContainter.getHeight();
            setCropWidth(cropWidth);
            setCropHeight(cropHeight);
        } catch (IOException ioe) {
            // Any failure, including an ArithmeticException from a zero-sized container, returns
            // before the handler exists, so no decoding starts.
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new CaptureActivityHandler(this);
        }
    }

    public void setCropWidth(int cropWidth) {
        mCropWidth = cropWidth;
        // A shared static field, so the value applies to every later use of CameraManager.
        CameraManager.FRAME_WIDTH = mCropWidth;

    }

    public void setCropHeight(int cropHeight) {
        this.mCropHeight = cropHeight;
        CameraManager.FRAME_HEIGHT = mCropHeight;
    }

    /**
     * 处理扫描结果
     *
     * @param result
     */
    public void handleDecode(Result result) {
        // Resets the idle timer and plays the beep helper with the vibrate flag. It then either
        // parses the text here or passes it to the static listener.
        inactivityTimer.onActivity();
        RxBeepTool.playBeep(this, vibrate);
        if (mScanerListener == null) {
            initDialogResult(result);
        } else {
            mScanerListener.onSuccess("From to Camera", result);
        }
    }

    /**
     * 解析二维码信息
     *
     * @param result
     */
    private void initDialogResult(Result result) {
        String decodeResult = result.getText();
        mSerialVeryCodeStr = null;
        deviceType = "";
        // Tried in array order, and the first one found anywhere wins, so \r\n is preferred over
        // its lone \r or \n.
        String[] splitFlagArray = {"\n\r", "\r\n", "\r", "\n"};
        String splitFlag = "\n";
        int position = -1;
        // Skips a first line. E.g. for HEAD\nSN1\nVC2\nT3 (15 chars), \n is found at 4, which is
        // not past 12, so temp becomes SN1\nVC2\nT3.
        for (String flag : splitFlagArray) {
            if (position == -1) {
                position = decodeResult.indexOf(flag);
                // A separator in the last two characters is ignored, so a trailing line break
                // alone is not taken as the end of a first line.
                if (position > decodeResult.length() - 3) {
                    position = -1;
                }
                if (position != -1) {
                    splitFlag = flag;
                }
            }
        }

        String temp = decodeResult;
        if (position != -1) {
            temp = decodeResult.substring(position + splitFlag.length());
        }
        //获取序列号
        position = -1;
        // The text before the next separator is the serial number, SN1 in the example; temp then
        // becomes VC2\nT3.
        for (String flag : splitFlagArray) {
            if (position == -1) {
                position = temp.indexOf(flag);
                if (position != -1) {
                    mSerialNoStr = temp.substring(0, position);
                    splitFlag = flag;
                }
            }
        }
        // Saved because position is reused below; -1 here means no serial separator was found.
        int serialNoPosition = position;
        if (null != mSerialNoStr && position != -1 && (position + splitFlag.length()) <= temp.length()) {
            temp = temp.substring(position + splitFlag.length());
        }

        //序列号后端一定是校验码
        position = -1;
        // The text before the next separator becomes the verification code, VC2 in the example.
        // This loop leaves splitFlag at the serial step's separator, and that length is used to
        // cut temp next.
        for (String flag : splitFlagArray) {
            if (position == -1) {
                position = temp.indexOf(flag);
                if (position != -1) {
                    mSerialVeryCodeStr = temp.substring(0, position);
                }
            }
        }

        if (null != mSerialNoStr && position != -1 && (position + splitFlag.length()) <= temp.length()) {
            temp = temp.substring(position + splitFlag.length());
        }
        // Whatever remains, T3 in the example, becomes the device type.
        if (null != temp && temp.length() > 0) {
            deviceType = temp;
        }
        //如果没有找到序列号的分隔符，把剩余内容赋值给sn
        if (serialNoPosition == -1) {
            // With no separator at all, e.g. plain SN1, the whole text becomes both serial number
            // and device type, and the verification code stays null.
            mSerialNoStr = temp;
        }

        if (mSerialNoStr == null) {
            //没有空格得话，说明直接扫整个结果
            mSerialNoStr = decodeResult;
        }
        KLog.e("扫描结果","mSerialNoStr = " +mSerialNoStr + ",mSerialVeryCodeStr = " + mSerialVeryCodeStr+",deviceType = " + deviceType);
        isValidate();
    }
    /**
     * Validates the parsed serial locally first. A failure shows a message and restarts scanning.
     * Success only goes on to check that a network is available and log the parsed values.
     */
    private void isValidate(){
        //本地校验序列号
        mLocalValidate = new LocalValidate();
        try {
            mLocalValidate.localValidatSerialNo(mSerialNoStr);
            KLog.e("查询结果" ,mSerialNoStr);
        } catch (BaseException e) {
            handleLocalValidateSerialNoFail(e.getErrorCode());
            KLog.e("查询结果","searchCameraBySN-> local validate serial no fail, errCode:" + e.getErrorCode());
            return;
        }
        if(!ConnectionDetector.isNetworkAvailable(this)){
            ToastUtil.showToast(getString(R.string.query_camera_fail_network_exception));
            return;
        }
        KLog.e("最终结果1",mSerialNoStr);
        KLog.e("最终结果2",mSerialVeryCodeStr);

    }

    /**
     * Two known error codes each show their own message resource. Any other code is shown with the
     * serial-number error message, and scanning then restarts.
     */
    private void handleLocalValidateSerialNoFail(int errCode) {
        switch (errCode) {
            case 410026:
                ToastUtil.showToast(getString(R.string.serial_number_is_null));
                break;
            case 410030:
                ToastUtil.showToast(getString(R.string.unable_identify_two_dimensional_code_tip));
                break;
            default:
                showToast(R.string.serial_number_error, errCode);
                break;
        }
        reScan();

    }

    /**
     * Runs the pause and resume steps directly. The handler and driver are released, then the
     * camera reopens at once if the surface still exists.
     */
    private void reScan() {
        onPause();
        onResume();
    }


    public Handler getHandler() {
        return handler;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ezcapture;
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:

                break;
            case R.id.ll_right:
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从相册选取二维码图片
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is checked, not the request code, so any successful result is treated
            // as a picked image whose URI is in data.
            ContentResolver resolver = getContentResolver();
            // 照片的原始资源地址
            Uri originalUri = data.getData();
            try {
                // 使用ContentProvider通过URI获取原始图片
                Bitmap photo = MediaStore.Images.Media.getBitmap(resolver, originalUri);

                // A photo result takes the same path as a camera scan, but without the beep or
                // idle-timer reset. A null result means no code was found in the image.
                Result result = RxQrBarTool.decodeFromPhoto(photo);
                if (null != result) {
                    if (mScanerListener == null) {
                        initDialogResult(result);
                    } else {
                        mScanerListener.onSuccess("From to Picture", result);
                    }
                } else {
                    if (mScanerListener == null) {
                        ToastUtil.showToast("图片识别失败.");
                    } else {
                        mScanerListener.onFail("From to Picture", "图片识别失败");
                    }
                }
            } catch (IOException e) {
                // A failure to load the image is only printed; no message reaches the user.
                e.printStackTrace();
            }
        }
    }
}
