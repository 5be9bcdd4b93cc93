package com.android.autohome.feature.home.dev4g.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.yingshi.ActivityUtils;
import com.socks.library.KLog;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.LocalInfo;
import com.videogo.util.Utils;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.CustomRect;
import com.videogo.widget.RingView;

/**
 * Fragment for one camera's live view: playback failures, voice talk with a landscape button
 * animation and a talkback pop-up, PTZ direction hints and pinch-zoom state. Messages and surface
 * and touch events come through the callback interfaces it implements.
 */
public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {


    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    private PopupWindow mTalkPopupWindow;

    private EZCameraInfo mCameraInfo;
    private EZDeviceInfo mDeviceInfo;

    private Rect mRealPlayRect = null;

    /**
     * 0 means no zoom gesture is being tracked; startZoom and stopZoom treat it as the reset
     * value.
     */
    private float mZoomScale = 0;
    private float mPlayScale;

    private int mStatus;
    private int mOrientation;

    private String support_ptz;
    //是否在语音对讲
    private boolean mIsOnTalk;


    // Play
    private EZPlayer mEZPlayer;



    @BindView(R.id.ll_control)
    LinearLayout llControl;
    @BindView(R.id.realplay_full_flow_ly)
    LinearLayout mRealPlayFullFlowLy;
    private String cameraId;
    @BindView(R.id.fullscreen_full_button)
    CheckTextButton mFullscreenFullButton;
    @BindView(R.id.realplay_full_play_btn)
    ImageButton mRealPlayFullPlayBtn;
    @BindView(R.id.realplay_full_talk_btn)
    ImageButton mRealPlayFullTalkBtn;
    @BindView(R.id.realplay_full_talk_anim_btn)
    ImageButton mRealPlayFullTalkAnimBtn;

    @BindView(R.id.realplay_full_previously_btn)
    ImageButton mRealPlayFullCaptureBtn;
    @BindView(R.id.realplay_full_video_btn)
    ImageButton mRealPlayFullRecordBtn;
    @BindView(R.id.realplay_full_ptz_btn)
    ImageButton mRealPlayFullPtzBtn;
    @BindView(R.id.realplay_full_anim_btn)
    ImageButton mRealPlayFullAnimBtn;

    /**
     * Window position of the talk button, filled when talk starts. Stopping replays the animation
     * from mEndXy back to this, so both arrays must keep their values between the two.
     */
    private int[] mStartXy = new int[2];
    private int[] mEndXy = new int[2];
    private RingView mTalkRingView;
    private Button mTalkBackControlBtn;

    private View.OnTouchListener mOnTouchListener;
    private View.OnClickListener mOnPopWndClickListener;

    @BindView(R.id.realplay_play_rl)
    RelativeLayout mRealPlayPlayRl;


    // ptz  direction
    @BindView(R.id.realplay_ptz_direction_iv)
    ImageView mRealPlayPtzDirectionIv;

    @BindView(R.id.realplay_sv)
    SurfaceView mRealPlaySv;

    private LocalInfo mLocalInfo;

    private Handler mHandler;

    /**
     * Returns without changing any state when the player or camera is missing. Sound is closed
     * before talk starts, and handleVoiceTalkStoped reopens it afterwards.
     */
    private void startVoiceTalk() {
        if (mEZPlayer == null) {
            return;
        }
        if (mCameraInfo == null) {
            return;
        }


        // Set before the animation and the SDK call, so the flag is already true while the
        // animation runs.
        mIsOnTalk = true;

        updateOrientation();
        ToastUtil.showToast(getString(R.string.start_voice_talk));
        // Both talk buttons stay disabled until handleVoiceTalkSucceed or handleVoiceTalkStoped
        // enables them again.
        mRealPlayFullTalkBtn.setEnabled(false);
        mRealPlayFullTalkAnimBtn.setEnabled(false);
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mRealPlayFullAnimBtn.setBackgroundResource(R.drawable.speech_1);
            mRealPlayFullTalkBtn.getLocationInWindow(mStartXy);
            // The animated button slides horizontally to 20 dp from the left edge and keeps the
            // talk button's vertical position.
            mEndXy[0] = Utils.dip2px(mActivity, 20);
            mEndXy[1] = mStartXy[1];
            startFullBtnAnim(mRealPlayFullAnimBtn, mStartXy, mEndXy, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ToastUtil.showToast(getString(R.string.realplay_full_talk_start_tip));
                    mRealPlayFullTalkAnimBtn.setVisibility(View.VISIBLE);
                    mRealPlayFullAnimBtn.setVisibility(View.GONE);


                    onRealPlaySvClick();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // Close volume
        if (null != mEZPlayer) {
            mEZPlayer.closeSound();
        }
        mEZPlayer.startVoiceTalk();
    }


    /**
     * Does nothing, and leaves mIsOnTalk set, when the camera or player is missing.
     */
    private void stopVoiceTalk(boolean playSound) {
        if (mCameraInfo == null || null == mEZPlayer) {
            return;
        }
        mEZPlayer.stopVoiceTalk();
        handleVoiceTalkStoped(playSound);

    }


    private void handleVoiceTalkStoped(boolean playSound) {
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }

        // Only landscape has the animated button. With playSound it slides back from mEndXy to
        // mStartXy; without it the buttons are hidden at once.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (playSound) {
                mRealPlayFullTalkAnimBtn.setVisibility(View.GONE);
                mFullscreenFullButton.setVisibility(View.GONE);
                mRealPlayFullAnimBtn.setBackgroundResource(R.drawable.speech_1);
                startFullBtnAnim(mRealPlayFullAnimBtn, mEndXy, mStartXy, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mRealPlayFullAnimBtn.setVisibility(View.GONE);


                        onRealPlaySvClick();

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                mRealPlayFullTalkAnimBtn.setVisibility(View.GONE);
                mFullscreenFullButton.setVisibility(View.GONE);
            }
        }
        mRealPlayFullTalkBtn.setEnabled(true);
        mRealPlayFullTalkAnimBtn.setEnabled(true);

        // Sound comes back only when mStatus is 3, and then follows the saved sound preference.
        // stopRealPlay sets 2, so after a stop the sound stays closed.
        if (mStatus == 3) {
            if (mEZPlayer != null) {
                if (mLocalInfo.isSoundOpen()) {
                    mEZPlayer.openSound();
                } else {
                    mEZPlayer.closeSound();
                }
            }
        }
    }

    private void startFullBtnAnim(final View animView, final int[] startXy, final int[] endXy,
                                  Animation.AnimationListener pStartAnimationListener) {
        animView.setVisibility(View.VISIBLE);
        // Runs for 500 ms from startXy to endXy. The listener's onAnimationEnd is where callers
        // hide the moving button.
        TranslateAnimation talkAnim = new TranslateAnimation(startXy[0], endXy[0], startXy[1], endXy[1]);
        talkAnim.setAnimationListener(pStartAnimationListener);
        talkAnim.setDuration(500);
        animView.startAnimation(talkAnim);
    }


    /**
     * Nothing happens when mDeviceInfo is null or the device status is not 1.
     */
    private void onRealPlaySvClick() {

        if (mCameraInfo == null || mEZPlayer == null) {
            return;
        }
        if (mDeviceInfo != null) {
            if (mDeviceInfo.getStatus() != 1) {//离线不作处理
                return;
            }
            setRealPlayControlRlVisibility();
        }

    }

    private void handleVoiceTalkSucceed() {
        mEZPlayer.setVoiceTalkStatus(true);
        mRealPlayFullTalkBtn.setEnabled(true);
        mRealPlayFullTalkAnimBtn.setEnabled(true);
    }


    /**
     * Open the talkback pop-up
     */
    private void openTalkPopupWindow(boolean animIsUp) {
        if (mEZPlayer == null && mDeviceInfo == null) {
            return;
        }
        // Any earlier pop-up is dismissed without stopping talk, so at most one talkback window
        // exists.
        closeTalkPopupWindow(false, false);
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.realplay_talkback_wnd, null, true);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back closes the pop-up and stops talk with no return animation. Returning
                    // false lets the key event keep propagating.
                    closeTalkPopupWindow(true, false);
                }
                return false;
            }
        });


        ImageButton closeBtn = (ImageButton) layout.findViewById(R.id.talkback_close_btn);
        closeBtn.setOnClickListener(mOnPopWndClickListener);
        mTalkRingView = (RingView) layout.findViewById(R.id.talkback_rv);
        mTalkBackControlBtn = (Button) layout.findViewById(R.id.talkback_control_btn);
        mTalkBackControlBtn.setOnTouchListener(mOnTouchListener);

        // The pop-up fills the space below the tool bar and play area, minus a top offset.
        // Example: screen 1920, llTool 200 and play area 600 give 1120. With mRealPlayRect.top at
        // 72 the window is 1048 high.
        int height = mLocalInfo.getScreenHeight() - llTool.getHeight() - mRealPlayPlayRl.getHeight();
        int h;
        if (mRealPlayRect != null) {
            h = mRealPlayRect.top;
        } else {
            h = mLocalInfo.getNavigationBarHeight();
        }
        mTalkPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, height - h, true);
        if (animIsUp) {
            mTalkPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        }
        // Not focusable and not closed by outside touches, so it stays open until the close
        // button, Back or closeTalkPopupWindow.
        mTalkPopupWindow.setFocusable(false);
        mTalkPopupWindow.setOutsideTouchable(false);
        mTalkPopupWindow.showAsDropDown(llControl);
        mTalkPopupWindow.update();

        // Posted so the button has been laid out and getHeight() is no longer 0. The null check
        // skips the call if the pop-up closed before the post ran.
        mTalkRingView.post(new Runnable() {
            @Override
            public void run() {
                if (mTalkRingView != null) {
                    mTalkRingView.setMinRadiusAndDistance(mTalkBackControlBtn.getHeight() / 2.0f,
                            Utils.dip2px(mActivity, 22));
                }
            }
        });
    }

    /**
     * Close the talkback pop-up
     *
     * @param isStopTalk
     * @param playSound
     */
    private void closeTalkPopupWindow(boolean isStopTalk, boolean playSound) {
        if (null != mTalkPopupWindow) {
            dismissPopWindow(mTalkPopupWindow);
            mTalkPopupWindow = null;
        }

        // Cleared even when no window was open, so a pending ring-view update sees null.
        mTalkRingView = null;

        if (isStopTalk) {
            stopVoiceTalk(playSound);
        }
    }



    /**
     * Operation start
     *
     * @param zoomScale zoomScale
     */
    private void startZoom(float zoomScale) {
        if (null == mEZPlayer) {
            return;
        }
        hideControlRlAndFullOperateBar(false);
        // 1.01 splits scales into enlarged and not enlarged. mZoomScale keeps the first scale on
        // each side. Example: stored 1.2, new 1.5 keeps 1.2. Stored 1.5, new 0.8 resets and stores
        // 0.8.
        boolean isOldLarge = mZoomScale > 1.01 ? true : false;
        boolean isNewLarge = zoomScale > 1.01 ? true : false;
        if (mZoomScale != 0 && isOldLarge != isNewLarge) {
            mZoomScale = 0;
        }
        // A scale of 0 only applies the reset above and stores nothing.
        if (zoomScale == 0) {
            return;
        } else if (mZoomScale == 0) {
            mZoomScale = zoomScale;
        } else if (isOldLarge != isNewLarge) {
            mZoomScale = zoomScale;
        }
    }

    /**
     * Operation stop
     */
    private void stopZoom() {
        if (null == mEZPlayer) {
            return;
        }
        if (mZoomScale != 0) {
            mZoomScale = 0;
        }
    }

    private void setPlayScaleUI(float scale, CustomRect realRect, CustomRect oldRealRect) {

        // Scale 1 clears the display region so the full frame is shown. SDK errors here are only
        // printed.
        if (scale == 1) {
            try {
                if (null != mEZPlayer) {
                    mEZPlayer.setDisplayRegion(false, null, null);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        } else if (mPlayScale == scale) {
            try {
                if (null != mEZPlayer) {
                    mEZPlayer.setDisplayRegion(true, realRect, oldRealRect);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
            return;
        } else {
            try {
                if (null != mEZPlayer) {
                    mEZPlayer.setDisplayRegion(true, realRect, oldRealRect);
                }
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }

        mPlayScale = scale;

    }


    /**
     * Controlling PTZ direction tips
     *
     * @param command Control Commands
     */
    private void setPtzDirectionIv(int command) {
        setPtzDirectionIv(command, 0);
    }

    /**
     * Control the PTZ direction hint, also when a limit is reached
     *
     * @param command     Control Commands
     * @param limitStatus limit condition
     */
    private void setPtzDirectionIv(int command, int limitStatus) {
        RelativeLayout.LayoutParams ly = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams svLy;


        // Command -1 with no limit hides the hint. A limit takes priority over the command. An
        // unknown command keeps the previous background and layout but is still shown.
        if (command != -1 && limitStatus == 0) {
            // The relevant direction indicators are displayed correctly based on different direction controls.
            switch (command) {
                case 0: // UP
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.up_twinkle);
                    ly.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 1: // DOWN
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.down_twinkle);
                    ly.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ly.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 2: // Left control
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.left_twinkle);
                    ly.addRule(RelativeLayout.CENTER_VERTICAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);


                    break;
                case 3: // RIGHT control
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.right_twinkle);
                    ly.addRule(RelativeLayout.CENTER_VERTICAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                default:
                    break;
            }
            mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);
            // Any pending 204 message is removed first, so repeated calls restart the 500 ms delay
            // instead of queueing several messages.
            if (mHandler != null) {
                mHandler.removeMessages(204);
            }
            Message msg = new Message();
            msg.what = 204;
            msg.arg1 = 1;
            mHandler.sendMessageDelayed(msg, 500);
        } else if (limitStatus != 0) {// limit reached

            // Limit images take the surface view's width (top and bottom) or height (left and
            // right), so the bar spans the video edge.
            svLy = (RelativeLayout.LayoutParams) mRealPlaySv.getLayoutParams();
            switch (limitStatus) {
                case 380515: // top limit
                    // same width as the surface view
                    ly = new RelativeLayout.LayoutParams(svLy.width, RelativeLayout.LayoutParams.WRAP_CONTENT); //width
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_top_limit);
                    ly.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 380516: // bottom limit
                    // same width as the surface view
                    ly = new RelativeLayout.LayoutParams(svLy.width, RelativeLayout.LayoutParams.WRAP_CONTENT); //width
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_bottom_limit);
                    ly.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ly.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.realplay_sv);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 380517: // left limit
                    // same height as the surface view
                    ly = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, svLy.height); //height
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_left_limit);
                    ly.addRule(RelativeLayout.CENTER_VERTICAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);

                    break;
                case 380518: // right limit
                    // same height as the surface view
                    ly = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, svLy.height); //height
                    mRealPlayPtzDirectionIv.setBackgroundResource(R.drawable.ptz_right_limit);
                    ly.addRule(RelativeLayout.CENTER_VERTICAL);
                    ly.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    mRealPlayPtzDirectionIv.setLayoutParams(ly);
                    break;
                default:
                    break;
            }
            mRealPlayPtzDirectionIv.setVisibility(View.VISIBLE);

            mHandler.removeMessages(204);
            Message msg = new Message();
            msg.what = 204;
            msg.arg1 = 1;
            mHandler.sendMessageDelayed(msg, 500);
        } else {
            mRealPlayPtzDirectionIv.setVisibility(View.GONE);
            mHandler.removeMessages(204);
        }
    }


    /**
     * ptz上下左右操作
     *
     * @param command
     * @param action
     */
    private void ptzOption(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {

        // Control the PTZ off the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // support_ptz must be set before this runs. A null value throws a
                    // NullPointerException on this thread, and the catch below only handles
                    // BaseException.
                    if (support_ptz.equals("1")) {
                        if (mCameraInfo != null) {
                            AppApplication.getOpenSDK().controlPTZ(mCameraInfo.getDeviceSerial(), mCameraInfo.getCameraNo(), command,
                                    action, 0);
                        }
                    } else {
                        // The toast is posted to the UI thread because this code runs on a worker
                        // thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(getString(R.string.shebei_no_ptz));
                            }
                        });

                    }
                } catch (BaseException e) {
                    e.printStackTrace();

                }
            }
        }).start();
    }


    private void stopRealPlay() {
        // The status changes before the SDK stop call, so a talk ending afterwards will not reopen
        // sound.
        mStatus = 2;

        if (null != mEZPlayer) {
            mEZPlayer.stopRealPlay();
        }
    }

    /**
     * Shows the UI for a failed real play
     */
    private void updateRealPlayFailUI(int errorCode) {

        String strErr = null;
        switch (errorCode) {
            case 10086:
                strErr = mActivity.getString(R.string.door_unbind_camera);
                break;
            case 10087:
                strErr = mActivity.getString(R.string.meiyouquanxianshexiangtou);
                break;
            case 400035:
            case 400036:
                // Verification code error
                ToastUtil.showToast("验证码错误");
                // fall through
            case 101011:
            case 120005:
                strErr = null;
                break;
            case 110031:
                // No Ezviz permission
                KLog.e("没有萤石权限，解绑摄像头" + cameraId);
                strErr = mActivity.getString(R.string.door_unbind_camera);
                break;
            case 380045:
                strErr = mActivity.getString(R.string.remoteplayback_over_link);
                break;
            case 400034:
                strErr = mActivity.getString(R.string.realplay_fail_connect_device);
                break;
            case 400901:
                // Device not available
                if (mCameraInfo != null) {
                    // Marks the camera as not shared before showing the not-exist message.
                    mCameraInfo.setIsShared(0);
                }
                strErr = mActivity.getString(R.string.realplay_fail_device_not_exist);
                break;
            case 400902:
                // Session invalid
                ActivityUtils.goToLoginAgain(mActivity);
                // Returns without touching the play UI, because the user is sent to log in again.
                return;
            case 400903:
                strErr = "请在萤石客户端关闭终端绑定 Please close the terminal binding on the fluorite client";
                break;
         
            default:
                // Unlisted codes get a generic failure tip built with the error code.
                strErr = Utils.getErrorTip(mActivity, R.string.realplay_play_fail, errorCode);
                break;
        }
        // An empty message means a plain stop UI rather than a failure screen.
        if (!TextUtils.isEmpty(strErr)) {
            setRealPlayFailUI(strErr);
        } else {

            setRealPlayStopUI();

        }
    }

    private void setRealPlayFailUI(String errorStr) {
        stopUpdateTimer();
        updateOrientation();
        setLoadingFail(errorStr);
        if (null != mRealPlayFullFlowLy)
            mRealPlayFullFlowLy.setVisibility(View.GONE);

        hideControlRlAndFullOperateBar(true);


        // Capture, record and PTZ are disabled only when both camera and device info are known.
        if (mCameraInfo != null && mDeviceInfo != null) {
            try {
                mRealPlayFullPlayBtn.setBackgroundResource(R.drawable.play_full_play_selector);


                mRealPlayFullCaptureBtn.setEnabled(false);
                mRealPlayFullRecordBtn.setEnabled(false);
                mRealPlayFullPtzBtn.setEnabled(false);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
