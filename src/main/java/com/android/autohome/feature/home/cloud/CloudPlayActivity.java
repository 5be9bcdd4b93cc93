/*
 * Plays back recorded video segments of one camera through an EZPlayer. For device storage it also
 * lists one day's segments and reports on or formats the storage card. Launch passes the device, a
 * mode string and optional segment data; initView prepares the player and then either plays the
 * single passed segment (mode "1") or builds a clickable grid, and getData fetches the disk state
 * and the day's list only in mode "2". The player and a one-second timer both report to
 * playBackHandler, which moves the 0–1000 seek bar, counts recorded seconds and hides controls,
 * while the int status field decides which buttons act. When a segment ends, playback moves on to
 * the row after the checked one in mList.
 */
package com.android.autohome.feature.home.cloud;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.terminal.GoodsDetailActivity;
import com.android.autohome.feature.home.cloud.adapter.LocalVideoAdapter;
import com.android.autohome.feature.home.cloud.bean.CloudListBean;
import com.android.autohome.feature.home.cloud.bean.DeviceStatusBean;
import com.android.autohome.feature.home.cloud.bean.FullProgressEvent;
import com.android.autohome.feature.home.cloud.bean.FullScreenEvent;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.feature.home.cloud.cons.RemoteListUtil;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.DemoConfig;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.SaveUtils;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.lock.util.BitmapUtil;
import com.android.autohome.widget.pop.CustomAttachPopupBeiShu;
import com.android.autohome.widget.yingshi.AudioPlayUtil;
import com.android.autohome.widget.yingshi.EZUtils;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.exception.InnerException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.openapi.bean.EZStorageStatus;
import com.videogo.util.LocalInfo;
import com.videogo.util.MediaScanner;
import com.videogo.util.SDCardUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

public class CloudPlayActivity extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;

    @BindView(R.id.ll_select_rili)
    LinearLayout llSelectRili;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;//本地存储底部控制台
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.progress_seekbar)
    SeekBar progressSeekbar;//进度条
    @BindView(R.id.tv_start_time)
    TextView beginTimeTV;
    @BindView(R.id.tv_end_time)
    TextView endTimeTV;
    @BindView(R.id.iv_voice)
    ImageView soundBtn;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;//拍照
    @BindView(R.id.remoteplayback_record_iv)
    ImageView mRemotePlayBackRecordIv;//录制红点
    @BindView(R.id.remoteplayback_record_tv)
    TextView mRemotePlayBackRecordTv;//录制时间
    @BindView(R.id.remoteplayback_record_ly)
    LinearLayout mRemotePlayBackRecordLy;//录制布局
    @BindView(R.id.rl_luxiang)
    RelativeLayout rlLuxiang;
    @BindView(R.id.rl_beishu)
    RelativeLayout rlBeishu;
    @BindView(R.id.tv_beishu)
    TextView tvBeishu;

    @BindView(R.id.rl_speed10)
    RelativeLayout rlSpeed10;
    @BindView(R.id.iv_full)
    ImageView ivFull;

    @BindView(R.id.realplay_sv)
    SurfaceView surfaceView;
    @BindView(R.id.realplay_loading)
    LoadingTextView realplayLoading;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout loadingPbLayout;
    @BindView(R.id.realplay_tip_tv)
    TextView realplayTipTv;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout realplayPrivacyLy;
    @BindView(R.id.realplay_play_iv)
    ImageView realplayPlayIv;
    @BindView(R.id.realplay_play_rl)
    RelativeLayout realplayPlayRl;
    @BindView(R.id.realplay_tip_orange)
    TextView realplayTipOrange;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView realplayPageAnimIv;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.iv_rili_left)
    ImageView ivRiliLeft;

    @BindView(R.id.iv_rili_right)
    ImageView ivRiliRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.rll_rili)
    RoundLinearLayout rllRili;
    @BindView(R.id.iv_play)
    ImageView pauseBtn;//播放/停止播放控制按钮
    @BindView(R.id.ll_no_sd)
    LinearLayout llNoSd;
    @BindView(R.id.tv_sd_message)
    TextView tvSdMessage;
    @BindView(R.id.tv_open_cloud)
    TextView tvOpenCloud;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.rtv_add)
    RoundTextView rtvAdd;
    /**
     * Rows shown in the grid. The one row whose check flag is true marks the segment being played,
     * and onNextPlayBtnClick uses it to find the next row. getData refills the same list object.
     */
    private List<CloudListBean.ResultBean> mList = new ArrayList<>();
    private LocalVideoAdapter mAdapter;
    private String device_serial;
    private String device_validate_code;
    /**
     * Mode string from the "status" extra. "1" plays the passed cloudData segment alone, any other
     * value shows the day grid, and only "2" makes getData query the disk state and the segment
     * list.
     */
    private String statusType;
    private boolean isFirst = true;
    private Calendar seekTime;
    /**
     * Disk state code from the last getData reply, one of "0" to "3" or empty when no known prefix
     * matched; it is null until a reply arrives. Clicks on tv_open_cloud branch on it, and
     * TextUtils.isEmpty treats null and empty alike.
     */
    private String sdStatus;
    private EZCameraInfo mCameraInfo;

    /**
     * Segment passed by the seven-argument Launch. Mode "1" needs it, because it becomes
     * currentClickItemFile and its times are read at once.
     */
    private CloudListBean.ResultBean cloudData;
    /**
     * Service record passed by Launch. In mode "1" its expiry fills tvServiceTime, and rtv_add
     * hands it on to CloudCardActivity.
     */
    private IsOpenCloudBean.ResultBean item;

    /**
     * Starts the screen for a result with request code 100 but no segment or service record, so
     * cloudData and item read back as null in initView; mode "1" needs the longer overload.
     */
    public static void Launch(Activity activity, String device_serial, String status, EZCameraInfo mCameraInfo, String device_validate_code) {
        Intent intent = new Intent(activity, CloudPlayActivity.class);
        intent.putExtra("device_serial", device_serial);
        intent.putExtra("status", status);
        intent.putExtra("mCameraInfo", mCameraInfo);
        intent.putExtra("device_validate_code", device_validate_code);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Same as the shorter overload, but it also carries the segment to play and the service
     * record; initView reads both back with getSerializableExtra under the keys "cloudData" and
     * "item".
     */
    public static void Launch(Activity activity, String device_serial, String status, EZCameraInfo mCameraInfo,
                              String device_validate_code, CloudListBean.ResultBean cloudData, IsOpenCloudBean.ResultBean item) {
        Intent intent = new Intent(activity, CloudPlayActivity.class);
        intent.putExtra("device_serial", device_serial);
        intent.putExtra("status", status);
        intent.putExtra("mCameraInfo", mCameraInfo);
        intent.putExtra("device_validate_code", device_validate_code);
        intent.putExtra("cloudData", cloudData);
        intent.putExtra("item", item);

        activity.startActivityForResult(intent, 100);
    }

    /**
     * Range of the listed day as epoch seconds in string form, sent to getVideoByTime. Both stay
     * "0" until refreshListForNewTime sets them from a chosen day.
     */
    private String startTime = "0";
    private String endTime = "0";
    /**
     * Offset in days from today of the listed day. rl_left subtracts one, rl_right adds one and
     * showTime sets it from the picked date, so the arrows keep stepping from whatever day is
     * shown.
     */
    private int dayNum = 0;

    /**
     * Does nothing unless statusType is "2". Otherwise it matches the reply's disk state by its
     * leading character in the order 2, 1, 3, 0. Each branch shows either the no-card panel or the
     * grid and records sdStatus; only state "0" goes on to request the segment list for
     * startTime..endTime.
     */
    @Override
    protected void getData() {
        //获取磁盘状态
        if (statusType.equals("2")) {
            new OkgoNetwork(this).getDeviceStatus(device_serial, new BeanCallback<DeviceStatusBean>(this, DeviceStatusBean.class, true) {
                @Override
                public void onSuccess(DeviceStatusBean deviceStatusBean, String msg) {
                    DeviceStatusBean.ResultBean result = deviceStatusBean.getResult();
                    String diskNum = result.getDiskNum();
                    //硬盘格式化错误
                    if (result.getDiskState().startsWith("2")) {
                        llNoSd.setVisibility(View.VISIBLE);
                        rcv.setVisibility(View.GONE);
                        tvSdMessage.setText(R.string.sdkaweigeshihuawufa);
                        tvOpenCloud.setText(getString(R.string.geshihuasdka));
                        tvOpenCloud.setVisibility(View.VISIBLE);
                        sdStatus = "2";
                    } else if (result.getDiskState().startsWith("1")) {//储存介质异常
                        llNoSd.setVisibility(View.VISIBLE);
                        rcv.setVisibility(View.GONE);
                        tvSdMessage.setText(R.string.chucujiezhicuo);
                        tvOpenCloud.setVisibility(View.GONE);
                        sdStatus = "1";
                    } else if (result.getDiskState().startsWith("3")) {//正在格式化

                        llNoSd.setVisibility(View.VISIBLE);
                        rcv.setVisibility(View.GONE);
                        tvSdMessage.setText(getString(R.string.zhengzaigeshihua));
                        tvOpenCloud.setVisibility(View.GONE);
                        sdStatus = "3";
                        // State "3" starts getSdInfo polling, which calls getData again once a
                        // card reports status 0, so the screen reloads by itself when that state
                        // ends.
                        getSdInfo();
                    } else if (result.getDiskState().startsWith("0")) {
                        sdStatus = "0";
                        llNoSd.setVisibility(View.GONE);
                        rcv.setVisibility(View.VISIBLE);
                        new OkgoNetwork(CloudPlayActivity.this).getVideoByTime(device_serial, startTime, endTime, statusType, new BeanCallback<CloudListBean>(CloudPlayActivity.this, CloudListBean.class, true) {
                            @Override
                            public void onSuccess(CloudListBean cloudFileListBean, String msg) {
                                List<CloudListBean.ResultBean> result = cloudFileListBean.getResult();
                                // The list is cleared and refilled in place, and that same object
                                // is handed to setNewData, so mList and the adapter's data stay
                                // one list.
                                mList.clear();
                                mList.addAll(result);
                                mAdapter.setNewData(mList);
                                // The old footer is removed before a new one is added, so repeated
                                // getData calls (one per day change) still leave exactly one
                                // footer row.
                                mAdapter.removeAllFooterView();
                                View footView = getFootView();
                                mAdapter.addFooterView(footView);
                            }
                        });
                    } else {
                        // Any disk state not starting with 0 to 3 lands here. sdStatus becomes
                        // empty, so a later tv_open_cloud click follows the isEmpty branch.
                        llNoSd.setVisibility(View.VISIBLE);
                        rcv.setVisibility(View.GONE);
                        //没有sd卡
                        tvSdMessage.setText(R.string.wusdkahuoyingpan);
                        tvOpenCloud.setText(R.string.goumaisdka);
                        tvOpenCloud.setVisibility(View.GONE);
                        sdStatus = "";
                    }
                }
            });
        }
    }
    /**
     * Inflates the end-of-list footer against rcv's parent so that its layout params resolve,
     * without attaching it; addFooterView attaches it.
     */
    private View getFootView() {
        return getLayoutInflater().inflate(R.layout.foot_no_more, (ViewGroup) rcv.getParent(), false);
    }

    /**
     * Per-card storage list from the SDK, filled on worker threads in initView, getSdInfo and the
     * tv_open_cloud path. The UI thread reads it to find cards by status and to take their index
     * for formatStorage.
     */
    private List<EZStorageStatus> storageStatus;

    /**
     * Reads the Launch extras, sets up the seek bar and the player environment, then branches on
     * statusType. The order matters: getEZdata must set localInfo first, because initUi lays out
     * the surface with it and initRemoteListPlayer reads it in stopRemoteListPlayer.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        device_serial = intent.getStringExtra("device_serial");
        statusType = intent.getStringExtra("status");
        device_validate_code = intent.getStringExtra("device_validate_code");
        mCameraInfo = (EZCameraInfo) intent.getSerializableExtra("mCameraInfo");
        cloudData = (CloudListBean.ResultBean) intent.getSerializableExtra("cloudData");
        item = (IsOpenCloudBean.ResultBean) intent.getSerializableExtra("item");
        titleBarTitle.setText(getString(statusType.equals("1") ? R.string.yunchuncu : R.string.bendicuncu));
        titleBarRightImg.setVisibility(View.VISIBLE);
        titleBarRightImg.setImageResource(R.mipmap.icon_fenxiang);
        llRight.setVisibility(View.GONE);
        // The bar runs from 0 to 1000, so each step is one thousandth of the current segment's
        // length; every conversion between bar position and milliseconds in this class multiplies
        // or divides by 1000.
        progressSeekbar.setMax(1000);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getEZdata();
        initUi();
        initRemoteListPlayer();
        // While the thumb is dragged only the elapsed-time label changes; the seek happens once,
        // on release.
        progressSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (currentClickItemFile != null) {

                    long startTimeMS = currentClickItemFile.getStartTime();
                    long endTimeMS = currentClickItemFile.getEndTime();
                    long totleMs = endTimeMS - startTimeMS;
                    // Example: a 120000 ms segment at progress 250 gives 120000 * 250 / 1000 =
                    // 30000 ms, shown as 30 seconds.
                    int curSeconds = (int) (totleMs * progress / 1000) / 1000;//移动的进度换成秒数
                    String uiDuration = RemoteListUtil.convToUIDuration(curSeconds);
                    //获取开始时间
                    beginTimeTV.setText(uiDuration);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Releasing at the very end counts as the segment finishing: the player stops and
                // the next list row starts instead of a seek.
                if (progress == 1000) {
                    stopRemoteListPlayer();
                    handlePlaySegmentOver();
                    return;
                }
                if (currentClickItemFile != null) {
                    long startTimeMS = currentClickItemFile.getStartTime();
                    long endTimeMS = currentClickItemFile.getEndTime();
                    long totleMs = endTimeMS - startTimeMS;
                    // Dividing first gives whole milliseconds per step, so 120000 ms at progress
                    // 250 gives 120 * 250 = 30000 and trackTime is start plus 30 seconds; any part
                    // of the length below 1000 ms is dropped.
                    long curMs = (totleMs / 1000) * progress;//移动的进度换成毫秒值
                    long trackTime = startTimeMS + curMs;
                    KLog.e("trackTime", "" + trackTime);
                    // seekInit only resets control counters and icons. Unlike newPlayInit it keeps
                    // the current player and stream, so seekPlayback moves within the running
                    // playback.
                    seekInit(true, false);
                    if (mPlayer != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(trackTime));
                        mPlayer.seekPlayback(calendar);
                    }
                }
            }
        });
        // Mode "1": no day grid. The passed segment plays straight away, and the bottom bar and
        // the service expiry are shown.
        if (statusType.equals("1")) {
            llBottom.setVisibility(View.VISIBLE);
            rllRili.setVisibility(View.GONE);
            rcv.setVisibility(View.GONE);
            if (item!=null) {
                // The expiry is in milliseconds and is passed to TimeUtil.getStrTime2 as a string
                // of seconds.
                String date = TimeUtil.getStrTime2(item.getExpireTime() / 1000 + "");
                tvServiceTime.setText(getString(R.string.fuwuzhi_) + date);
            }
            EZDeviceRecordFile mPlayBackFile = new EZDeviceRecordFile();
            // currentClickItemFile must be non-null from here on, since its start and end times
            // are read below.
            currentClickItemFile = cloudData;
            if (bIsRecording) {
                mRecordSecond = 0;
                stopRemotePlayBackRecord();
                bIsRecording = !bIsRecording;
            }
            // newPlayInit runs initEZPlayer, so mPlayer exists when setHandler is called. The
            // handler is attached before startPlayback so that the player's first messages reach
            // playBackHandler.
            newPlayInit(true, true);
            showControlArea(true);
            timeBucketUIInit(currentClickItemFile.getStartTime(), currentClickItemFile.getEndTime());
            convertCloudPartInfoFile2EZDeviceRecordFile(mPlayBackFile, currentClickItemFile);
            mPlayer.setHandler(playBackHandler);
            mPlayer.setSurfaceHold(surfaceView.getHolder());
            mPlayer.startPlayback(mPlayBackFile);
            // Loads storageStatus on a worker thread to keep the synchronous SDK call off the UI
            // thread. A BaseException only prints its stack trace and leaves storageStatus as it
            // was.
            new Thread() {
                public void run() {
                    try {
                        storageStatus = AppApplication.getOpenSDK().getStorageStatus(device_serial);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } catch (BaseException e) {
                        e.printStackTrace();
                    }
                };
            }.start();
        } else {
            llBottom.setVisibility(View.GONE);
            rllRili.setVisibility(View.VISIBLE);
            rcv.setVisibility(View.VISIBLE);
            loadingPbLayout.setVisibility(View.GONE);
            // The day label starts at today in MM-dd form, matching dayNum's starting value of 0.
            String format = "MM-dd";
            Date date = new Date();
            SimpleDateFormat dateformat = new SimpleDateFormat(format);
            String s = dateformat.format(date);
            tvDay.setText(s);
            mAdapter = new LocalVideoAdapter(this);
            // Segments are laid out three per row.
            RecycleViewUtil.setGridView(this, rcv, 3, mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // After a click exactly one row is checked, and onNextPlayBtnClick relies on
                    // that to pick the following row.
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                    mList.get(position).setCheck(true);
                    mAdapter.notifyDataSetChanged();
                    EZDeviceRecordFile mPlayBackFile = new EZDeviceRecordFile();
                    currentClickItemFile = (CloudListBean.ResultBean) adapter.getItem(position);
                    // A running local recording is stopped before the new stream starts.
                    // stopRemotePlayBackRecord acts only while bIsRecording is still true, so the
                    // flag is flipped afterwards.
                    if (bIsRecording) {
                        mRecordSecond = 0;
                        stopRemotePlayBackRecord();
                        bIsRecording = !bIsRecording;
                    }
                    newPlayInit(true, true);
                    showControlArea(true);
                    timeBucketUIInit(currentClickItemFile.getStartTime(), currentClickItemFile.getEndTime());
                    convertCloudPartInfoFile2EZDeviceRecordFile(mPlayBackFile, currentClickItemFile);
                    mPlayer.setHandler(playBackHandler);
                    mPlayer.setSurfaceHold(surfaceView.getHolder());
                    mPlayer.startPlayback(mPlayBackFile);
                }
            });
            new Thread() {
                public void run() {
                    try {
                        storageStatus = AppApplication.getOpenSDK().getStorageStatus(device_serial);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } catch (BaseException e) {
                        e.printStackTrace();
                    }
                };
            }.start();
        }
    }

    /**
     * Fetches card states on a worker thread, then on the UI thread walks every card. A card with
     * status 3 shows its format percentage and schedules another poll after 3000 ms; a card with
     * status 0 calls getData. Each entry is handled on its own, so one pass can both reschedule
     * and reload, and an exception ends the polling.
     */
    private void getSdInfo() {
        new Thread() {
            public void run() {

                try {
                    storageStatus = AppApplication.getOpenSDK().getStorageStatus(device_serial);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (storageStatus != null) {
                                for (int i = 0; i < storageStatus.size(); i++) {
                                    if (storageStatus.get(i).getStatus() == 3) {
                                        int formatRate = storageStatus.get(i).getFormatRate();
                                        KLog.e("格式化进度", "" + formatRate);
                                        tvSdMessage.setText(getString(R.string.zhengzaigeshihua) + formatRate + "%");
                                        // This Handler is built inside runOnUiThread, so it posts
                                        // the next poll back to the main looper.
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                getSdInfo();
                                            }
                                        }, 3000);
                                    } else if (storageStatus.get(i).getStatus() == 0) {
                                        getData();
                                    }
                                }
                            }
                        }
                    });
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }

            ;
        }.start();

    }

    /**
     * One click dispatcher bound by ButterKnife. Several actions require status 5, which only
     * handleFirstFrame sets.
     */
    @OnClick({R.id.tv_open_cloud, R.id.rl_speed10, R.id.iv_play, R.id.rl_beishu, R.id.rl_left, R.id.rl_right, R.id.titleBar_btn_back, R.id.iv_voice, R.id.rl_luxiang, R.id.rl_picture, R.id.ll_select_rili, R.id.ll_left, R.id.ll_right, R.id.iv_full, R.id.rtv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_add:
                CloudCardActivity.Launch(mActivity,item, device_validate_code);
                break;
            case R.id.iv_full:
                // Full screen opens only with a chosen segment that is not paused and not being
                // recorded. It passes the segment and the elapsed seconds taken from beginTimeTV
                // through TimeUtil.toSeconds, so the other screen can start from that point.
                if (currentClickItemFile == null) {
                    return;
                }
                if (!notPause) {
                    return;
                }
                if (bIsRecording) {
                    return;
                }
                long date = TimeUtil.toSeconds(beginTimeTV.getText().toString());
                CloudFull2Activity.Launch(this, device_serial, statusType, currentClickItemFile, device_validate_code, date, notPause);
                break;
            case R.id.rl_speed10:
                // Status 5 exists only after a first frame, so during loading, pause or failure
                // the jump is refused with a toast.
                if (status != 5) {
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                if (bIsRecording) {
                    ToastUtil.showToast(getString(R.string.luxiangzhongbukecaozuo));
                    return;
                }
                int progress = progressSeekbar.getProgress();
                KLog.e("progress", "" + progress);
                // At or past 1000 the segment counts as finished and playback advances rather than
                // seeking.
                if (progress >= 1000) {
                    stopRemoteListPlayer();
                    handlePlaySegmentOver();
                    return;
                }
                if (currentClickItemFile != null) {
                    long startTimeMS = currentClickItemFile.getStartTime();
                    long endTimeMS = currentClickItemFile.getEndTime();
                    long totleMs = endTimeMS - startTimeMS;
                    long curMs = (totleMs / 1000) * progress;//移动的进度换成毫秒值
                    // Jumps 10000 ms past the bar position. Example: a 60000 ms segment at
                    // progress 500 gives 60 * 500 = 30000 ms, so the seek goes to start plus 40000
                    // ms.
                    long trackTime = startTimeMS + curMs + 10000;
                    seekInit(true, false);
                    if (mPlayer != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(trackTime));
                        mPlayer.seekPlayback(calendar);
                    }
                }
                break;
            case R.id.tv_open_cloud:
                if (TextUtils.isEmpty(sdStatus)) {
                    // With no recorded disk state, only a button showing R.string.goumaisdka opens
                    // the goods screen; any other text does nothing.
                    if (tvOpenCloud.getText().toString().equals(getString(R.string.goumaisdka))) {
                        GoodsDetailActivity.Launch(this, "1", "SDcard", null, "");
                    }

                } else if (sdStatus.equals("2")) {
                    //硬盘格式化错误
                    if (storageStatus != null) {
                        // Every card with status 2 gets its own formatStorage request on its own
                        // thread, and that card's index is captured for the call.
                        for (int i = 0; i < storageStatus.size(); i++) {
                            //两张卡的时候
                            if (storageStatus.get(i).getStatus() == 2) {
                                int index = storageStatus.get(i).getIndex();
                                // The loading dialog opens before each request and closes on the
                                // UI thread after either the result or a BaseException.
                                showLoadingDialog();
                                new Thread() {
                                    public void run() {
                                        try {
                                            boolean formatStorage = AppApplication.getOpenSDK().formatStorage(device_serial, index);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dismissDialog();
                                                    // On success the panel shows
                                                    // R.string.zhengzaigeshihua and getSdInfo polling
                                                    // takes over; that polling reloads the list once a
                                                    // card reports status 0.
                                                    if (formatStorage) {
                                                        llNoSd.setVisibility(View.VISIBLE);
                                                        rcv.setVisibility(View.GONE);
                                                        tvSdMessage.setText(R.string.zhengzaigeshihua);
                                                        tvOpenCloud.setVisibility(View.GONE);
                                                        getSdInfo();

                                                    }
                                                }
                                            });
                                        } catch (BaseException e) {
                                            e.printStackTrace();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    dismissDialog();
                                                }
                                            });
                                        }
                                    }

                                    ;
                                }.start();
                            }
                        }
                    } else {
                        // When storageStatus has not been loaded yet, it is fetched first and the
                        // same per-card format sequence then runs on the result.
                        new Thread() {
                            public void run() {
                                try {
                                    storageStatus = AppApplication.getOpenSDK().getStorageStatus(device_serial);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (storageStatus != null) {
                                                for (int i = 0; i < storageStatus.size(); i++) {
                                                    //两张卡的时候
                                                    if (storageStatus.get(i).getStatus() == 2) {
                                                        int index = storageStatus.get(i).getIndex();
                                                        showLoadingDialog();
                                                        new Thread() {
                                                            public void run() {
                                                                try {
                                                                    boolean formatStorage = AppApplication.getOpenSDK().formatStorage(device_serial, index);
                                                                    runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            // In this path the dialog is closed only when
                                                                            // formatStorage returns true.
                                                                            if (formatStorage) {
                                                                                dismissDialog();
                                                                                llNoSd.setVisibility(View.VISIBLE);
                                                                                rcv.setVisibility(View.GONE);
                                                                                tvSdMessage.setText(R.string.zhengzaigeshihua);
                                                                                tvOpenCloud.setVisibility(View.GONE);
                                                                                getSdInfo();
                                                                            }
                                                                        }
                                                                    });
                                                                } catch (BaseException e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }

                                                            ;
                                                        }.start();
                                                    }
                                                }
                                            }
                                        }
                                    });
                                } catch (BaseException e) {
                                    e.printStackTrace();
                                }
                            }

                            ;
                        }.start();
                    }
                }
                break;
            case R.id.iv_play:
                //播放 or 停止
                if (currentClickItemFile == null) {
                    return;
                }
                onPlayPauseBtnClick();
                break;
            case R.id.rl_left:
                // Each arrow shifts the day by one and reloads. TimeUtil.getOldDate2 supplies the
                // label and getOldDate3 the Date whose full-day range is queried.
                dayNum = dayNum - 1;
                String oldDate = TimeUtil.getOldDate2(dayNum);
                tvDay.setText(oldDate);
                Date oldDate1 = TimeUtil.getOldDate3(dayNum);
                refreshListForNewTime(oldDate1);//刷新列表
                break;
            case R.id.rl_right:
                dayNum = dayNum + 1;
                String oldDate2 = TimeUtil.getOldDate2(dayNum);
                tvDay.setText(oldDate2);
                Date oldDate3 = TimeUtil.getOldDate3(dayNum);
                refreshListForNewTime(oldDate3);//刷新列表
                break;
            case R.id.ll_right:
                if (storageStatus != null) {
                    KLog.e("storageStatus", storageStatus.size() + "s");
                }
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.iv_voice:
                //声音
                onSoundBtnClick();
                break;
            case R.id.rl_picture:
                //拍照
                onCapturePicBtnClick();
                break;
            case R.id.rl_luxiang:
                if (status != 5) {
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                onRecordBtnClick();
                break;
            case R.id.ll_select_rili:
                showTime();
                break;

            case R.id.rl_beishu:
                if (status != 5) {
                    ToastUtil.showToast(getString(R.string.dangqianshipinweibofang));
                    return;
                }
                // Opens the speed popup attached above tvBeishu, without a shadow. A chosen row
                // sets the player's playback rate.
                new XPopup.Builder(this)
                        .atView(tvBeishu)  // 依附于所点击的View
                        .popupAnimation(PopupAnimation.ScaleAlphaFromRightBottom)
                        .popupPosition(PopupPosition.Top)
                        .hasShadowBg(false)
                        .asCustom(new CustomAttachPopupBeiShu(this, new CustomAttachPopupBeiShu.OnSpeedClickListener() {
                            @Override
                            public void onClick(int position) {
                                // Row positions map to EZPlaybackRate values: 0 to
                                // EZ_PLAYBACK_RATE_2_1, 1 to EZ_PLAYBACK_RATE_1, 2 to
                                // EZ_PLAYBACK_RATE_2 and 3 to EZ_PLAYBACK_RATE_4; other positions
                                // do nothing. Only the result of the first is logged.
                                switch (position) {
                                    case 0:
                                        KLog.e("倍数", "" + mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2_1));
                                        break;
                                    case 1:
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                                        break;
                                    case 2:
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2);
                                        break;
                                    case 3:
                                        mPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                                        break;
                                }
                            }
                        }))
                        .show();
                break;
        }
    }

    /**
     * Turns a date into that day's range in epoch seconds, 00:00:00 to 23:59:59 in the default
     * time zone, and reloads through getData. Only hour, minute and second are set, so
     * milliseconds carried over from the source date remain, but the division by 1000 discards
     * them.
     */
    private void refreshListForNewTime(Date oldDate1) {

        Calendar beginCalendar = Calendar.getInstance();
        beginCalendar.setTime(oldDate1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(oldDate1);

        beginCalendar.set(Calendar.HOUR_OF_DAY, 0);
        beginCalendar.set(Calendar.MINUTE, 0);
        beginCalendar.set(Calendar.SECOND, 0);

        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);

        long begin = beginCalendar.getTimeInMillis() / 1000;
        long end = endCalendar.getTimeInMillis() / 1000;
        startTime = begin + "";
        endTime = end + "";
        KLog.e("startTimeTimeInMillis", "" + begin);
        KLog.e("endTimeTimeInMillis", "" + end);
        getData();
    }

    /**
     * Opens a date-only picker (year, month and day wheels) set to today. A pick updates the
     * label, reloads the list and recomputes dayNum.
     */
    private void showTime() {
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                tvDay.setText(time);
                refreshListForNewTime(date);
                Date date1 = new Date();
                String today = new SimpleDateFormat("yyyy-MM-dd").format(date1);
                String pickedDay = new SimpleDateFormat("yyyy-MM-dd").format(date);
                // getQuot(today, picked) is negative for past days, for example -3 for three days
                // ago, which matches the sign rl_left uses when it steps backwards.
                long quot = getQuot(today, pickedDay);
                dayNum = (int) quot;
                KLog.e("dayNum", "" + dayNum);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
        Calendar instance = Calendar.getInstance();
        timePickerView.setDate(instance);
        timePickerView.show();
    }

    /**
     * Same MM-dd label format that initView uses for today.
     */
    private String getTime(Date date) {
        String format = "MM-dd";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param started 较小的时间
     * @param ended   较大的时间
     * @return 相差天数
     */
    public static long getQuot(String started, String ended) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long quot = 0;
        try {
            Date date1 = simpleDateFormat.parse(started);
            Date date2 = simpleDateFormat.parse(ended);
            long startL = date1.getTime();
            long endL = date2.getTime();
            quot = endL - startL;
            quot = quot / 1000 / 60 / 60 / 24;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return quot;
    }

    //获取播放控件
    private EZPlayer mPlayer = null;

    /**
     * Keeps one player per screen. An existing player is only stopped (local recording first, then
     * playback) and reused. A new one is created for device_serial with 1 as the second argument,
     * and the verify code is set only at creation.
     */
    private void initEZPlayer() {
        if (mPlayer != null) {
            //停止录像
            mPlayer.stopLocalRecord();
            //停止播放
            mPlayer.stopPlayback();
            return;
        }
        mPlayer = AppApplication.getOpenSDK().createPlayer(device_serial, 1);
        //设置加密密码
        mPlayer.setPlayVerifyCode(device_validate_code);
    }

    private void initUi() {
        notPause = true;

        // Zoom is always refused and dragging is allowed only while mPlayScale differs from 1. A
        // single tap goes to onPlayAreaTouched; the other callbacks only log or do nothing.
        mRemotePlayBackTouchListener = new CustomTouchListener() {
            @Override
            public boolean canZoom(float scale) {
                return false;
            }

            @Override
            public boolean canDrag(int direction) {
                //当放大后才允许进行拖动
                return mPlayScale != 1.0f;
            }

            @Override
            public void onDoubleClick(View p1, MotionEvent p2) {
            }

            @Override
            public void onEnd(int event) {
                KLog.e("initUi", "onEnd:" + event);
            }

            @Override
            public void onDrag(int direction, float offsetX, float offsetY) {
                KLog.e("initUi", "onDrag:" + direction);
            }

            @Override
            public void onZoom(float scale) {

            }

            @Override
            public void onZoomChange(float scale, CustomRect oRect, CustomRect curRect) {
                KLog.e("initUi", "onZoomChange:" + scale);
            }

            @Override
            public void onSingleClick() {
                onPlayAreaTouched();
            }
        };

        // Registering the activity as the surface callback lets surfaceCreated and
        // surfaceDestroyed attach and detach the surface on the player.
        surfaceView.getHolder().addCallback(CloudPlayActivity.this);
        surfaceView.setOnTouchListener(mRemotePlayBackTouchListener);

        setRemoteListSvLayout();
    }

    /**
     * Sizes the surface. It starts from a full-width box at 0.5625 of the width (a 1080 px wide
     * screen gives 607), passes that box, mRealRatio and the screen size minus the navigation
     * height to Utils.getPlayViewLp, and centres the resulting width and height. The touch
     * listener's scale rectangle is reset to the same size.
     */
    private void setRemoteListSvLayout() {
        int screeenWidth = localInfo.getScreenWidth();
        int screeenHeight = localInfo.getScreenHeight() - localInfo.getNavigationBarHeight();

        int playViewWidth = localInfo.getScreenWidth();
        int playViewHeight = (int) (playViewWidth * 0.5625f);

        RelativeLayout.LayoutParams pRect = Utils.getPlayViewLp(mRealRatio, 1, playViewWidth, playViewHeight, screeenWidth, screeenHeight);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pRect.width, pRect.height);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        surfaceView.setLayoutParams(lp);
        mRemotePlayBackTouchListener.setSacaleRect(4f, 0, 0, pRect.width, pRect.height);
        setPlayScaleUI(1f, null, null);
    }

    /**
     * Taps toggle the controls only while playing (status 5) or paused (status 3).
     */
    private void onPlayAreaTouched() {
        if (status != 5 && status != 3)
            return;
        if (notShowControlArea)
            showControlArea(true);
        else
            hideControlArea();
    }

    /**
     * Stops any playback and resets status to 0 unless it is 6.
     */
    private void initRemoteListPlayer() {
        stopPlayTask();
        stopRemoteListPlayer();
        if (status != 6) {
            status = 0;
        }
    }

    //录像时间显示
    private int mRecordSecond = 0;
    /**
     * SDK singleton that holds the screen size, the navigation height, the flow limit and the
     * sound on/off flag read by every playback start.
     */
    private LocalInfo localInfo = null;
    //-----------------------------------------
    private int status = 0; //播放器的状态
    private SharedPreferences sharedPreferences;
    private AudioPlayUtil mAudioPlayUtil = null;


    private int mRealFlow = 0;

    /**
     * 1 means unzoomed; canDrag compares against it.
     */
    private float mPlayScale = 1f;

    private void setPlayScaleUI(float scale, CustomRect oRect, CustomRect curRect) {
    }

    private void showControlArea(boolean show) {
    }

    private boolean isCloudPrompt = false;
    //控制区域显示时间（秒），满5秒则隐藏
    private int mControlDisplaySec = 0;
    private boolean notShowControlArea = true;
    /**
     * True while the user wants playback running. onResume re-seeks only while it is true, and
     * full screen requires it.
     */
    private boolean notPause = true;
    private boolean isDateSelected = false;
    private boolean mShowNetworkTip = true;
    /**
     * True while a local recording runs. It blocks the speed jump and full screen, the seek bar
     * stays disabled, and the timer counts mRecordSecond.
     */
    private boolean bIsRecording = false;
    private int mCaptureDisplaySec = 0;

    /**
     * Display height divided by width. It starts at 0.5625 and handleFirstFrame replaces it from
     * the stream's message.
     */
    private float mRealRatio = 0.5625f;

    private TimerTask mUpdateTimerTask = null;
    private Timer mUpdateTimer = null;
    //播放回放控件
    private CustomTouchListener mRemotePlayBackTouchListener = null;
    //录像时间
    private String mRecordTime = null;

    /**
     * Hands each new surface to the player; surfaceDestroyed detaches it again with null.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mPlayer != null) {
            mPlayer.setSurfaceHold(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mPlayer != null) {
            mPlayer.setSurfaceHold(null);
        }
    }

    /**
     * Prepares the shared state that layout needs. It records the screen size and a navigation
     * height of ceil(density * 25) px (75 px at density 3) in LocalInfo, reads the flow limit and
     * the cloud-prompt flag from prefs "videoGo" (default true), and loads the shake animation
     * with fill-after set.
     */
    private void getEZdata() {
        // 控制面板信息
        localInfo = LocalInfo.getInstance();
        // 声音播放
        mAudioPlayUtil = AudioPlayUtil.getInstance(getApplication());
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        localInfo.setScreenWidthHeight(metric.widthPixels, metric.heightPixels);
        int navHeight = (int) Math.ceil(getResources().getDisplayMetrics().density * 25);
        localInfo.setNavigationBarHeight(navHeight);
        mRealFlow = localInfo.getLimitFlow();
        sharedPreferences = getSharedPreferences("videoGo", MODE_PRIVATE);
        isCloudPrompt = sharedPreferences.getBoolean(HAS_BEAN_CLOUD_PROMPT, true);
        downShake = AnimationUtils.loadAnimation(this, R.anim.button_shake);

        downShake.reset();
        downShake.setFillAfter(true);
    }

    private void fakePerformClickUI() {

        hideControlArea();

    }

    /**
     * Only resets the display counter and the hidden flag; no view changes here.
     */
    private void hideControlArea() {
        // 隐藏底部控制面板
        mControlDisplaySec = 0;
        notShowControlArea = true;
    }

    private static final String HAS_BEAN_CLOUD_PROMPT = "has_bean_cloud_prompt";

    /**
     * After 200 ms hides the soft keyboard for the surface's window. While playback is wanted, or
     * status is 6, it shows the surface, seeks back to the seek bar position and restarts the
     * one-second timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 延迟隐藏软键盘
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(surfaceView.getWindowToken(), 0);
            }
        }, 200);
        if (notPause || status == 6) {
            surfaceView.setVisibility(View.VISIBLE);
            onActivityResume();
            startUpdateTimer();
            isDateSelected = false;
        }
    }

    /**
     * Tears down in order: closePlayBack stops playback and the timer, the SDK then releases the
     * player, and finally pending playBackHandler messages are dropped so that none run after
     * destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        closePlayBack();
        if (mPlayer != null) {
            AppApplication.getOpenSDK().releasePlayer(mPlayer);
        }
        stopQueryTask();
        removeHandler(playBackHandler);
    }

    /**
     * Passing null removes every pending callback and message of any kind from that handler.
     */
    protected void removeHandler(Handler handler) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void stopQueryTask() {
    }

    /**
     * Resumes from the seek bar. Progress 1000 counts as finished and advances to the next row;
     * otherwise it seeks to start + (length / 1000) * progress, so a 90000 ms segment at 400 goes
     * to start + 36000 ms. Nothing happens without a current segment.
     */
    private void onActivityResume() {
        int progress = progressSeekbar.getProgress();
        if (progress == 1000) {
            stopRemoteListPlayer();
            handlePlaySegmentOver();
            return;
        }
        if (currentClickItemFile != null) {
            long startTimeMS = currentClickItemFile.getStartTime();
            long endTimeMS = currentClickItemFile.getEndTime();
            long totleMs = endTimeMS - startTimeMS;
            long curMs = (totleMs / 1000) * progress;//移动的进度换成毫秒值
            long trackTime = startTimeMS + curMs;
            seekInit(true, false);
            if (mPlayer != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date(trackTime));
                mPlayer.seekPlayback(calendar);
                KLog.e("术手术", "" + progress);
            }
        }
    }

    /**
     * Cancels both the timer and its task and clears the fields so startUpdateTimer can create
     * fresh ones; it also resets the control-display count.
     */
    private void stopUpdateTimer() {
        mControlDisplaySec = 0;
        if (mUpdateTimer != null) {
            mUpdateTimer.cancel();
            mUpdateTimer = null;
        }
        if (mUpdateTimerTask != null) {
            mUpdateTimerTask.cancel();
            mUpdateTimerTask = null;
        }
    }

    /**
     * Any old timer is cancelled first, because a cancelled java.util.Timer cannot schedule again.
     * The new one ticks every 1000 ms, starting at once, on its own thread.
     */
    private void startUpdateTimer() {
        stopUpdateTimer();
        mUpdateTimer = new Timer();
        mUpdateTimerTask = new TimerTask() {
            @Override
            public void run() {

                // Counting is posted to the main thread, where the counts are also reset. It counts
                // control-area seconds up to 5, and updateRemotePlayUI on the main thread hides the
                // controls and resets the count at 5. While status is 0 the count does not move.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mControlDisplaySec < 5 && status != 0) {
                            mControlDisplaySec++;
                        }

                        // mRecordSecond grows only when the time text from the player's OSD time
                        // changes, so a stalled stream does not add to the recorded time.
                        if (bIsRecording) {
                            Calendar osdTime = null;
                            if (mPlayer != null) {
                                osdTime = mPlayer.getOSDTime();
                            }
                            String curRecTime = null;
                            if (osdTime != null) {
                                curRecTime = Utils.OSD2Time(osdTime);
                            }
                            if (curRecTime != null && !curRecTime.equals(mRecordTime)) {
                                mRecordSecond++;
                                mRecordTime = curRecTime;
                            }
                        }
                    }
                });

                // 每秒刷新一次播放界面
                sendMessage(5000, 0, 0);
            }
        };
        mUpdateTimer.schedule(mUpdateTimerTask, 0, 1000);
    }

    /**
     * Takes a pooled Message with obtainMessage and sends it to playBackHandler; does nothing if
     * the handler field is null.
     */
    private void sendMessage(int what, int arg1, int arg2) {
        if (playBackHandler != null) {

            Message msg = playBackHandler.obtainMessage();
            msg.what = what;
            msg.arg1 = arg1;
            msg.arg2 = arg2;
            playBackHandler.sendMessage(msg);
        }
    }


    //---------------------------------------------------------------------------------------

    private void closePlayBack() {
        // Status 4 marks a closed screen, so repeat calls return at once. Otherwise it stops the
        // stream and the timer, resets the control flags and hides the surface.
        if (status == 4)
            return;

        stopPlayTask();
        stopRemoteListPlayer();

        onActivityStopUI();
        stopUpdateTimer();

        status = 4;

        if (surfaceView != null)
            surfaceView.setVisibility(View.GONE);
    }

    private void stopPlayTask() {
    }

    /**
     * Stops playback and any local recording and resets the flow counters. Exceptions are caught
     * and printed so teardown can go on.
     */
    private void stopRemoteListPlayer() {
        try {
            if (mPlayer != null) {
                mPlayer.stopPlayback();
                mPlayer.stopLocalRecord();
            }
            mRealFlow = localInfo.getLimitFlow();
            mStreamFlow = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Common reset before a new stream starts. It prepares or stops the player, shows the loading
     * views, can reset the pause icon and the progress, and sets the sound icon from localInfo;
     * reConnectPlay passes false twice to keep both.
     */
    private void newPlayInit(boolean resetPauseBtn, boolean resetProgress) {
        if (mShowNetworkTip)
            mShowNetworkTip = false;

        initEZPlayer();
        newPlayUIInit();

        if (resetPauseBtn)
            resetPauseBtnUI();

        if (resetProgress) {
            progressSeekbar.setProgress(0);
        }

        // 按钮图标显示
        if (localInfo.isSoundOpen())
            soundBtn.setImageResource(R.mipmap.icon_sy_1);
        else
            soundBtn.setImageResource(R.mipmap.icon_sy_2);
    }

    private void resetPauseBtnUI() {
        notPause = true;
        pauseBtn.setImageResource(R.mipmap.zanting);
    }

    private void newPlayUIInit() {
        surfaceView.setVisibility(View.INVISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
        realplayLoading.setVisibility(View.VISIBLE);
        loadingPbLayout.setVisibility(View.VISIBLE);

        // The controls count as shown again, and the five-second hide count starts from zero.
        notShowControlArea = false;
        mControlDisplaySec = 0;
    }

    /**
     * Runs once a second through the timer. It hides the controls after five counted seconds
     * unless status is 0, blinks and updates the recording label while recording, and while status
     * is 5 moves the bar to the player's OSD time.
     */
    private void updateRemotePlayUI() {
        if (mControlDisplaySec == 5) {
            mControlDisplaySec = 0;
            if (status != 0) {
                hideControlArea();
            }
        }

        updateCaptureUI();
        if (bIsRecording) {
            updateRecordTime();
        }

        if (mPlayer != null && status == 5) {
            Calendar curOSDTime = mPlayer.getOSDTime();
            if (curOSDTime != null) {
                handlePlayProgress(curOSDTime);
            }
        }
    }

    /**
     * Maps the player's OSD time into the 0–1000 range of the current segment. Example: 45000 ms
     * into a 180000 ms segment gives 45000 * 1000 / 180000 = 250 and a 45-second label. For a
     * zero-length segment the double division gives Infinity or NaN, which the int cast turns into
     * Integer.MAX_VALUE or 0.
     */
    private void handlePlayProgress(Calendar curOSDTime) {
        long osdTime = curOSDTime.getTimeInMillis();
        long startTime = currentClickItemFile.getStartTime();
        long endTime = currentClickItemFile.getEndTime();

        long elapse = osdTime - startTime;
        long totalTime = endTime - startTime;

        double perFrame = (double) (elapse * 1000L) / totalTime;
        progressSeekbar.setProgress((int) perFrame);

        int curSeconds = (int) (elapse / 1000);
        updateTimeBucketBeginTime(curSeconds);
    }

    private void updateTimeBucketBeginTime(int curSeconds) {
        String text = RemoteListUtil.convToUIDuration(curSeconds);
        beginTimeTV.setText(text);
    }

    /**
     * Blinks the red dot on each tick and shows mRecordSecond as minutes and seconds modulo one
     * hour: 3725 seconds leaves 125, shown as 02:05.
     */
    private void updateRecordTime() {
        if (mRemotePlayBackRecordIv.getVisibility() == View.VISIBLE)
            mRemotePlayBackRecordIv.setVisibility(View.INVISIBLE);
        else
            mRemotePlayBackRecordIv.setVisibility(View.VISIBLE);

        int r = mRecordSecond % 3600;
        int min = r / 60;
        int s = r % 60;
        String recordTime = String.format("%02d:%02d", min, s);
        mRemotePlayBackRecordTv.setText(recordTime);
    }

    /**
     * Sets status 1, stops the stream and shows a tip. Codes 400035, 400036 and 400902 show an
     * empty tip; 380209, 2004 and 400003 map to their own strings; any other code goes to
     * getErrorTip together with the code.
     */
    private void handlePlayFail(ErrorInfo info) {
        status = 1;
        stopRemoteListPlayer();

        //播放异常的提示，根据错误码进行分析
        int errorCode = info.errorCode;
        switch (errorCode) {
            case 400035:
            case 400036:
            case 400902:
                showTipDialog("");
                break;
            default:
                String tip = null;
                if (errorCode == 380209) {
                    tip = getString(R.string.remoteplayback_connect_server_error);
                } else if (errorCode == 2004) {
                    tip = getString(R.string.realplay_fail_connect_device);
                } else if (errorCode == 400003) {
                    tip = getString(R.string.camera_not_online);
                } else {
                    tip = getErrorTip(R.string.remoteplayback_fail, errorCode);
                }
                showTipDialog(tip);
                break;
        }
    }

    /**
     * Hides the loading text and shows the tip text in its place; loadingPbLayout keeps its
     * current visibility.
     */
    private void showTipDialog(String tip) {
        realplayLoading.setVisibility(View.GONE);
        mControlDisplaySec = 0;

        realplayTipTv.setVisibility(View.VISIBLE);
        realplayTipTv.setText(tip);
    }

    /**
     * Handles message 205. When arg1 is non-zero it takes arg2 / arg1 as the ratio (1080 / 1920
     * gives 0.5625). It then sets status 5 so that seek, speed and record accept input, re-lays
     * out the surface, hides the loading and tip views and applies the stored sound choice.
     */
    private void handleFirstFrame(Message msg) {
        if (msg.arg1 != 0) {
            mRealRatio = (float) msg.arg2 / (float) msg.arg1;
        }
        status = 5;

        notShowControlArea = true;
        mControlDisplaySec = 0;

        setRemoteListSvLayout();

        loadingPbLayout.setVisibility(View.GONE);
        realplayTipTv.setVisibility(View.GONE);

        if (localInfo.isSoundOpen()) {
            if (mPlayer != null) {
                mPlayer.openSound();
            }
        } else {
            if (mPlayer != null) {
                mPlayer.closeSound();
            }
        }
    }

    /**
     * Builds the SDK record file from the segment's start and end in milliseconds. Each is turned
     * into text by TimeUtil.getCalendar14 and back into a Calendar by Utils.convert14Calender; the
     * first conversion is only logged.
     */
    private void convertCloudPartInfoFile2EZDeviceRecordFile(EZDeviceRecordFile deviceRecordFile, CloudListBean.ResultBean cloudPartInfoFile) {
        String calendar14 = TimeUtil.getCalendar14(cloudPartInfoFile.getStartTime());
        KLog.e("calendar14", calendar14);
        deviceRecordFile.setStartTime(Utils.convert14Calender(TimeUtil.getCalendar14(cloudPartInfoFile.getStartTime())));
        deviceRecordFile.setStopTime(Utils.convert14Calender(TimeUtil.getCalendar14(cloudPartInfoFile.getEndTime())));
    }

    //停止播放回放
    private void handlePlaySegmentOver() {
        // Ends the current segment. It stops the stream and the recording (the recording while its
        // flag is still set), shows the total time as elapsed time, sets status 1, then starts the
        // next row.
        stopRemoteListPlayer();
        stopRemotePlayBackRecord();
        mRecordSecond = 0;
        bIsRecording = false;

        setRemoteListSvLayout();
        mControlDisplaySec = 0;
        beginTimeTV.setText(endTimeTV.getText());

        notShowControlArea = true;

        status = 1;
        //播放下一个
        onNextPlayBtnClick();
    }

    /**
     * Segment being played; null until a grid click or a mode "1" start. Every seek bar conversion
     * reads its start and end milliseconds.
     */
    private CloudListBean.ResultBean currentClickItemFile;

    /**
     * Picks the row after the last checked one and clears every check. With no checked row the
     * position stays 0 and the first row plays. When the checked row is last, or mList is empty,
     * the position equals the size and the method returns with nothing checked. In mode "1" mList
     * stays empty, so it returns before touching mAdapter, which that mode never creates.
     */
    private void onNextPlayBtnClick() {

        int position = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isCheck()) {
                position = i + 1;
            }
            mList.get(i).setCheck(false);
        }
        if (position == mList.size()) {
            return;
        }

        mList.get(position).setCheck(true);
        mAdapter.notifyDataSetChanged();
        EZDeviceRecordFile mPlayBackFile = new EZDeviceRecordFile();
        currentClickItemFile = mList.get(position);
        if (bIsRecording) {
            mRecordSecond = 0;
            stopRemotePlayBackRecord();
            bIsRecording = !bIsRecording;
        }
        newPlayInit(true, true);
        showControlArea(true);
        timeBucketUIInit(currentClickItemFile.getStartTime(), currentClickItemFile.getEndTime());
        convertCloudPartInfoFile2EZDeviceRecordFile(mPlayBackFile, currentClickItemFile);
        mPlayer.setHandler(playBackHandler);
        mPlayer.setSurfaceHold(surfaceView.getHolder());
        mPlayer.startPlayback(mPlayBackFile);
    }

    /**
     * Sets the labels for a new segment: elapsed 00:00:00 and the total length. The long is cast
     * to int before dividing, so 90000 ms gives 90 s, while differences above Integer.MAX_VALUE ms
     * wrap.
     */
    private void timeBucketUIInit(long startTimeMS, long endTimeMS) {
        long timeDiff = endTimeMS - startTimeMS;
        String uiDuration = RemoteListUtil.convToUIDuration((int) timeDiff / 1000);
        beginTimeTV.setText("00:00:00");
        endTimeTV.setText(uiDuration);
    }

    /**
     * No-op unless recording, which is why callers clear bIsRecording only after this call. It
     * plays the record sound, re-enables the seek bar and hides the record indicator.
     */
    private void stopRemotePlayBackRecord() {
        if (!bIsRecording)
            return;
        // 播放音效
        mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
        if (mPlayer != null) {
            setSeekBarClickable(1);
            mPlayer.stopLocalRecord();
        }
        mRemotePlayBackRecordLy.setVisibility(View.GONE);

        mCaptureDisplaySec = 0;
        updateCaptureUI();
    }

    private void updateCaptureUI() {
        if (!bIsRecording)
            mCaptureDisplaySec = 0;
    }

    /**
     * Resets control counters and icons for a seek within the same stream, leaving the player and
     * the loading views untouched.
     */
    private void seekInit(boolean resetPauseBtn, boolean resetProgress) {
        newSeekPlayUIInit();

        if (resetPauseBtn)
            resetPauseBtnUI();

        if (resetProgress)
            progressSeekbar.setProgress(0);

        // 按钮图标显示
        if (localInfo.isSoundOpen())
            soundBtn.setImageResource(R.mipmap.icon_sy_1);
        else
            soundBtn.setImageResource(R.mipmap.icon_sy_2);

    }

    private void newSeekPlayUIInit() {
        notShowControlArea = false;
        mControlDisplaySec = 0;
    }

    private Animation downShake;

    /**
     * Toggles pause. Pausing a running stream (status 5) sets status 3, stops any recording and
     * pauses the player; pausing in any other state stops the stream outright through pauseStop.
     */
    private void onPlayPauseBtnClick() {
        if (notPause) {//未停止
            notPause = false;
            pauseBtn.setImageResource(R.mipmap.bofang);
            if (status != 5) {
                KLog.e("状态", "1");
                pauseStop();
            } else { // 正在播放状态下的操作
                KLog.e("状态", "2");
                status = 3;
                if (mPlayer != null) {
                    stopRemotePlayBackRecord();
                    mRecordSecond = 0;
                    bIsRecording = false;
                    mPlayer.pausePlayback();
                }
            }
        } else {//停止了
            notPause = true;
            surfaceView.setVisibility(View.VISIBLE);
            pauseBtn.setImageResource(R.mipmap.zanting);
            // Only a status-3 pause is resumed in place; otherwise pausePlay starts playback
            // afresh.
            if (status != 3) {
                KLog.e("状态", "1");
                pausePlay();
            } else {
                if (mPlayer != null) {
                    KLog.e("状态", "2");
                    mPlayer.resumePlayback();
                }
                status = 5;
            }
        }
    }

    /**
     * Full stop, used when pausing before a first frame or after a failure; the next play then
     * goes through pausePlay.
     */
    private void pauseStop() {
        status = 1;
        stopRemoteListPlayer();
        loadingPbLayout.setVisibility(View.GONE);
    }

    /**
     * Picks the restart point: the player's OSD time when it has one, else the seek bar position
     * from getTimeBarSeekTime. It then reconnects from there to the segment's end.
     */
    private void pausePlay() {
        Calendar seekTime = getTimeBarSeekTime();
        Calendar osdTime = null;
        if (mPlayer != null) {
            osdTime = mPlayer.getOSDTime();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(osdTime != null ? osdTime.getTimeInMillis() : seekTime.getTimeInMillis());
        if (currentClickItemFile != null) {
            reConnectPlay(statusType, calendar);
        }
    }

    private void reConnectPlay(String netInfo, Calendar recoverTime) {
        // Both flags are false, so the pause icon and the bar position survive the restart. The
        // new file runs from recoverTime to the current segment's end.
        newPlayInit(false, false);
        EZDeviceRecordFile file = new EZDeviceRecordFile();
        file.setStartTime(recoverTime);
        file.setStopTime(Utils.convert14Calender(TimeUtil.getCalendar14(currentClickItemFile.getEndTime())));
        mPlayer.setHandler(playBackHandler);
        mPlayer.setSurfaceHold(surfaceView.getHolder());
        mPlayer.startPlayback(file);
    }

    /**
     * Seek bar position as a Calendar. Here the multiplication comes first, so 120000 * 250 / 1000
     * = 30000 ms after start. Returns null without a current segment.
     */
    private Calendar getTimeBarSeekTime() {
        if (currentClickItemFile != null) {
            long startTimeMS = currentClickItemFile.getStartTime();
            long endTimeMS = currentClickItemFile.getEndTime();
            long totleMs = endTimeMS - startTimeMS;
            long progressMs = progressSeekbar.getProgress();
            long curMs = totleMs * progressMs / 1000;
            long trackTime = startTimeMS + curMs;
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(trackTime);
            return calendar;
        }
        return null;
    }

    private void onActivityStopUI() {
        mControlDisplaySec = 0;
        notShowControlArea = true;
    }

    /**
     * Flips the shared sound flag in localInfo as well as on the player, so later starts in
     * newPlayInit, seekInit and handleFirstFrame apply the same choice.
     */
    private void onSoundBtnClick() {
        if (mPlayer == null)
            return;
        if (localInfo.isSoundOpen()) {
            localInfo.setSoundOpen(false);
            mPlayer.closeSound();
            soundBtn.setImageResource(R.mipmap.icon_sy_2);
        } else {
            localInfo.setSoundOpen(true);
            mPlayer.openSound();
            soundBtn.setImageResource(R.mipmap.icon_sy_1);
        }
    }

    private long mStreamFlow = 0;

    /**
     * Requests both storage permissions. requestEachCombined emits one Permission that is granted
     * only when all the requested ones are. The capture then needs a usable card with at least
     * 10485760 bytes (10 MB) free.
     */
    private void onCapturePicBtnClick() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                String name = permission.name;
                if (permission.granted) {
                    // 用户已经同意
                    mControlDisplaySec = 0;
                    // sdcard是否可用
                    if (!SDCardUtil.isSDCardUseable()) {
                        ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                        return;
                    }
                    // sdcard剩余容量是否支持拍照（至少10MB）
                    if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                        ToastUtil.showToast(getString(R.string.remoteplayback_capture_fail_for_memory));
                        return;
                    }

                    if (mPlayer != null) {
                        mCaptureDisplaySec = 4;
                        updateCaptureUI();
                        // 点击截屏时音效显示
                        new Thread() {
                            @Override
                            public void run() {
                                // capturePicture runs on a worker thread; a null bitmap skips
                                // saving altogether.
                                Bitmap bmp = mPlayer.capturePicture();
                                if (null != bmp) {
                                    try {
                                        mAudioPlayUtil.playAudioFile(AudioPlayUtil.CAPTURE_SOUND);
                                        BitmapUtil bitmapUtil = new BitmapUtil();
                                        bitmapUtil.SaveToAlbum(mActivity, bmp);
                                        Date myDate = new Date();
                                        StringBuilder sb = new StringBuilder();
                                        // Builds the path from the current time with Formatter
                                        // date conversions: a folder named by year, month and day,
                                        // and a file named by hour, minute, second and
                                        // milliseconds, in the form yyyyMMdd/HHmmssSSS.jpg under
                                        // fixed folders of external storage.
                                        sb.append(Environment.getExternalStorageDirectory().getPath()).append("/HomeCam")
                                                .append("/CapturePicture")
                                                .append("/").append(String.format("%tY", myDate))
                                                .append(String.format("%tm", myDate)).append(String.format("%td", myDate))
                                                .append("/").append(String.format("%tH", myDate))
                                                .append(String.format("%tM", myDate)).append(String.format("%tS", myDate))
                                                .append(String.format("%tL", myDate)).append(".jpg");
                                        String picturePath = sb.toString();

                                        if (TextUtils.isEmpty(picturePath)) {
                                            return;
                                        }

                                        EZUtils.saveCapturePictrue(picturePath, bmp);

                                        MediaScanner mMediaScanner = new MediaScanner(mActivity);
                                        mMediaScanner.scanFile(picturePath, "jpg");
                                    } catch (InnerException e) {
                                        e.printStackTrace();
                                    } finally {
                                        // The bitmap is recycled after the album save, the file
                                        // save and the media scan, and also when one of them
                                        // throws InnerException.
                                        if (bmp != null) {
                                            bmp.recycle();
                                            bmp = null;
                                        }
                                    }
                                }
                                super.run();
                            }
                        }.start();

                    }
                } else {
                    ToastUtil.showToast("您禁用了存储权限");
                }
            }
        });
    }

    /**
     * Toggles local recording. Starting flips the flag first and flips it back if the card is
     * unusable or has under 10 MB free. Otherwise it disables the seek bar and records to a
     * timestamped mp4 in DemoConfig's records folder; when the SDK reports the finished file, it
     * is copied into DCIM and added to the system album on the UI thread.
     */
    private void onRecordBtnClick() {
        mControlDisplaySec = 0;
        if (bIsRecording) {
            mRecordSecond = 0;
            mRemotePlayBackRecordTv.setText("00:00");
            stopRemotePlayBackRecord();

            bIsRecording = !bIsRecording;
        } else {
            bIsRecording = !bIsRecording;
            // sdcard是否可用
            if (!SDCardUtil.isSDCardUseable()) {
                ToastUtil.showToast(getString(R.string.remoteplayback_SDCard_disable_use));
                bIsRecording = false;
                return;
            }
            // sdcard剩余容量是否录像（至少10MB）
            if (SDCardUtil.getSDCardRemainSize() < 10485760L) {
                ToastUtil.showToast(getString(R.string.remoteplayback_record_fail_for_memory));
                bIsRecording = false;
                return;
            }

            updateCaptureUI();
            // 播放音效
            mAudioPlayUtil.playAudioFile(AudioPlayUtil.RECORD_SOUND);
            if (mPlayer != null) {
                mRemotePlayBackRecordLy.setVisibility(View.VISIBLE);
                if (bIsRecording) {
                    setSeekBarClickable(2);
                }
                String savePath = DemoConfig.getRecordsFolder() + "/" + System.currentTimeMillis() + ".mp4";
                mPlayer.setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                    @Override
                    public void onSuccess(String filepath) {
                        //刷新相册
                        KLog.e("录像地址", filepath);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String saveFileP = SaveUtils.getSDcardDCIMFile(".mp4");
                                KLog.e("录像地址", "" + saveFileP);
                                boolean b = SaveUtils.copyFile(filepath, saveFileP);
                                KLog.e("录像地址", "" + b);
                                SaveUtils.saveVideoToSystemAlbum(saveFileP, CloudPlayActivity.this);
                            }
                        });

                        ToastUtil.showToast(getResources().getString(R.string.already_saved_to_volume));
                    }

                    @Override
                    public void onError(EZOpenSDKListener.EZStreamDownloadError error) {
                        ToastUtil.showToast("录制失败" + error);
                    }
                });
                mPlayer.startLocalRecordWithFile(savePath);
            }
        }
    }

    /**
     * The int parameter hides the bIsRecording field. 1 enables dragging, as when a recording
     * stops; any other value, 2 when one starts, disables it.
     */
    private void setSeekBarClickable(int bIsRecording) {
        // 1 为可拖动进度条，其他值禁用
        if (bIsRecording == 1) {
            progressSeekbar.setClickable(true);
            progressSeekbar.setEnabled(true);
            progressSeekbar.setSelected(true);
            progressSeekbar.setFocusable(true);
        } else {
            progressSeekbar.setClickable(false);
            progressSeekbar.setEnabled(false);
            progressSeekbar.setSelected(false);
            progressSeekbar.setFocusable(false);
        }
    }

    /**
     * Created as a field on the main thread, so it handles messages on the main looper; the player
     * (after setHandler) and the timer both post here. 5000 refreshes the UI, 205 handles the
     * first frame, 206 brings an ErrorInfo in obj, 201 and 380061 end the segment, 4012 ends it
     * only when arg1 is 380061, and 6000 shows a fixed tip.
     */
    private Handler playBackHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 5000:
                    updateRemotePlayUI();
                    break;
                case 205:
                    handleFirstFrame(msg);
                    break;
                case 206:
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    handlePlayFail(errorInfo);
                    break;
                case 201:
                case 380061:
                    handlePlaySegmentOver();
                    break;
                case 4012:
                    if (msg.arg1 == 380061) {
                        handlePlaySegmentOver();
                    }
                    break;
                case 6000:
                    showTipDialog("请求超时");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_play;
    }

    /**
     * Seeks the player to the event's Calendar; ignored when there is no player.
     */
    @Subscribe
    public void onEvent(FullScreenEvent event) {
        if (event != null) {
            if (mPlayer != null) {
                mPlayer.seekPlayback(event.getSeekTime());
            }
        }
    }

    /**
     * Copies the event's progress into the seek bar only, and only while a player exists; the
     * stream itself is not moved here.
     */
    @Subscribe
    public void onEvent(FullProgressEvent event) {
        if (event != null) {
            if (mPlayer != null) {
                int progress = event.getProgress();
                KLog.e("术手术", "" + progress);
                progressSeekbar.setProgress(progress);
            }
        }
    }

    @Override
    @Subscribe
    public void onEvent(String streamUrl) {
        // Only the exact string "FullPlayPause" toggles pause; any other string is ignored.
        if (streamUrl.equals("FullPlayPause")) {
            onPlayPauseBtnClick();
        }
    }
}
