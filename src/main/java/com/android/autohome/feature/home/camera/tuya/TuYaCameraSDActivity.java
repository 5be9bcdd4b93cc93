/*
 * Shows a camera's recordings for one chosen day and plays them back over a P2P session from the
 * Tuya (ThingClips) camera SDK. On start the activity reads the device id, builds the P2P object
 * and video view, and connects. Only after the connection succeeds does it query the recorded time
 * pieces for the day shown in tvDay. Results reach the grid and the timeline through mHandler on
 * the main thread. Tapping a grid cell or dragging the timeline starts playback from a chosen
 * second. The listener and connection follow onResume/onPause, and the session is closed only when
 * the activity is finishing.
 */
package com.android.autohome.feature.home.camera.tuya;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.bean.CameraBottomListBean;
import com.android.autohome.feature.home.bean.RecordInfoBean;
import com.android.autohome.feature.home.bean.TuyaSdListBean;
import com.android.autohome.feature.home.camera.tuya.adapter.CameraVideoTimeAdapter;
import com.android.autohome.feature.home.camera.tuya.utils.MessageUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.TimeUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.socks.library.KLog;
import com.thingclips.smart.android.camera.sdk.ThingIPCSdk;
import com.thingclips.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.thingclips.smart.android.camera.sdk.api.IThingIPCCore;
import com.thingclips.smart.android.camera.timeline.OnBarMoveListener;
import com.thingclips.smart.android.camera.timeline.OnSelectedTimeListener;
import com.thingclips.smart.android.camera.timeline.ThingTimelineView;
import com.thingclips.smart.android.camera.timeline.TimeBean;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.thingclips.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.thingclips.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.thingclips.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.thingclips.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.thingclips.smart.camera.middleware.widget.ThingCameraView;

import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Most fields are bound by ButterKnife from activity_tu_ya_camera_sdactivity, so they are only
 * usable after BaseActivity binds the layout and calls initView.
 */
public class TuYaCameraSDActivity extends BaseActivity {

    @BindView(R.id.realplay_sv)
    ThingCameraView mVideoView;
    /**
     * P2P session for devId; stays null when the SDK has no camera instance, and most paths check
     * for that before using it.
     */
    private IThingSmartCameraP2P mCameraP2P;
    private String devId;
    /**
     * Ratio used for the portrait video height, which is width * 9 / 16.
     */
    private static final int ASPECT_RATIO_WIDTH = 9;
    private static final int ASPECT_RATIO_HEIGHT = 16;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.camera_video_view_Rl)
    RelativeLayout cameraVideoViewRl;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.realplay_record_ly)
    LinearLayout realplayRecordLy;
    @BindView(R.id.realplay_record_iv)
    ImageView realplayRecordIv;
    @BindView(R.id.realplay_record_tv)
    TextView realplayRecordTv;
    @BindView(R.id.realplay_page_anim_iv)
    ImageView realplayPageAnimIv;
    @BindView(R.id.realplay_loading)
    LoadingTextView realplayLoading;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout realplayLoadingRl;
    @BindView(R.id.realplay_privacy_ly)
    LinearLayout realplayPrivacyLy;
    @BindView(R.id.realplay_play_iv)
    ImageView realplayPlayIv;
    @BindView(R.id.realplay_full_ptz_prompt_iv)
    ImageView realplayFullPtzPromptIv;
    @BindView(R.id.realplay_tip_tv)
    TextView realplayTipTv;
    @BindView(R.id.realplay_tip_orange)
    TextView realplayTipOrange;
    /**
     * Portrait height of the video container, computed once in initView from the screen width.
     */
    private int height;
    private int width;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_no_sd)
    LinearLayout llNoSd;
    @BindView(R.id.timeline)
    ThingTimelineView timelineView;
    @BindView(R.id.timeline_layout)
    RelativeLayout timelineLayout;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.tv_sd_message)
    TextView tvSdMessage;
    @BindView(R.id.progress_seekbar)
    SeekBar progressSeekbar;
    @BindView(R.id.iv_rili_left)
    ImageView ivRiliLeft;
    @BindView(R.id.iv_rili_right)
    ImageView ivRiliRight;
    @BindView(R.id.ll_select_rili)
    LinearLayout llSelectRili;
    @BindView(R.id.rll_rili)
    RoundLinearLayout rllRili;

    /**
     * Starts this screen for result with request code 100, passing the device id under
     * "intent_devId" and the serializable list item under "item", the two extras initView reads
     * back.
     */
    public static void Launch(BaseActivity context, String devId, CameraBottomListBean.ResultBean item) {
        Intent intent = new Intent(context, TuYaCameraSDActivity.class);
        intent.putExtra("intent_devId", devId);
        intent.putExtra("item", item);
        context.startActivityForResult(intent, 100);
    }

    /**
     * Mute state as last reported by the SDK in muteClick; starts at 1, which matches the
     * icon_sy_2 icon that initCamera sets and that handleMute shows for 1.
     */
    private int mPlaybackMute = 1;
    /**
     * 是否支持回放下载
     */
    private boolean isSupportPlaybackDownload;

    private boolean isSupportPlaybackDelete;

    private boolean isPlayback = false;

    /**
     * Time pieces for the selected day, shared by the grid adapter, the timeline and playback; it
     * is refilled in place on the main thread, never replaced.
     */
    private List<TuyaSdListBean> timeList = new ArrayList<>();
    private CameraVideoTimeAdapter timeAdapter;
    private CameraBottomListBean.ResultBean cameraData;

    @Override
    protected void getData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The status bar is drawn into top_view with dark text for the portrait layout.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PicAndColor").statusBarDarkFont(true).init();
        Intent intent = getIntent();
        devId = intent.getStringExtra("intent_devId");
        cameraData = (CameraBottomListBean.ResultBean) intent.getSerializableExtra("item");
        Date date = new Date();
        // The yyyy/MM/dd format matters: showTimePieceAtDay splits tvDay's text on "/" to get
        // year, month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String today = sdf.format(date);
        tvDay.setText(today);
        titleBarTitle.setText(getString(R.string.bendicuncu));
        // Keeps the screen on while video may be playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        // Integer math, so a 1080-pixel width gives 1080 * 9 / 16 = 607 pixels. It must run before
        // portrait(), which uses height.
        height = width * ASPECT_RATIO_WIDTH / ASPECT_RATIO_HEIGHT;
        KLog.e("涂鸦", width + "");
        portrait();
        initCamera();
    }

    /**
     * Called from the connect callback, which may run off the main thread, so the UI work is
     * posted. Once connected it hides the loading overlay and starts the first record query for
     * the day in tvDay.
     */
    private void setLoadingSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realplayLoadingRl.setVisibility(View.INVISIBLE);
                realplayTipTv.setVisibility(View.GONE);
                realplayTipOrange.setVisibility(View.GONE);
                realplayLoading.setVisibility(View.GONE);
                realplayPlayIv.setVisibility(View.GONE);
                showTimePieceAtDay(tvDay.getText().toString());
            }
        });
    }

    /**
     * Shows the error overlay with the given text; like setLoadingSuccess it posts to the UI
     * thread because P2P callbacks may arrive on another thread.
     */
    public void setLoadingFail(final String errorStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                realplayLoadingRl.setVisibility(View.VISIBLE);
                realplayTipTv.setVisibility(View.VISIBLE);
                realplayTipTv.setText(errorStr);
                realplayLoading.setVisibility(View.GONE);
                realplayPlayIv.setVisibility(View.GONE);
                realplayPrivacyLy.setVisibility(View.GONE);
                realplayTipOrange.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_tu_ya_camera_sdactivity;
    }


    /**
     * Wires the P2P session to the video view and the timeline, starts the connection, and
     * prepares the 3-column grid of time pieces. The day's records are not queried here but after
     * connecting.
     */
    private void initCamera() {
        ivVoice.setBackgroundResource(R.mipmap.icon_sy_2);
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        // 获取设备配置信息
        if (cameraInstance != null) {
            cameraInstance.getCameraConfig(devId);
        }
        // 创建Camera P2P对象，用于执行基础功能
        if (cameraInstance != null) {
            mCameraP2P = cameraInstance.createCameraP2P(devId);
        }
        // 获取CameraView用于显示视频画面
        mVideoView.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                if (mCameraP2P != null) {
                    mCameraP2P.generateCameraView(view);
                }
            }
        });
        mVideoView.createVideoView(devId);
        if (mCameraP2P == null) {
            ToastUtil.showToast(getString(R.string.not_support_device));
        }
        // 未连接时建立P2P连接
        if (mCameraP2P != null && !mCameraP2P.isConnecting()) {
            mCameraP2P.connect(devId, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    setLoadingSuccess();
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    setLoadingFail(getString(R.string.lianjieshibai) + errCode);
                }
            });
        }
        timelineView.setOnBarMoveListener(new OnBarMoveListener() {
            @Override
            public void onBarMoveFinish(long startTimeStamp, long endTimeStamp, long timeStamp) {
                // Re-enables querying on the timeline and turns off loading of new video data
                // before any playback begins.
                timelineView.setCanQueryData();
                timelineView.setQueryNewVideoData(false);
                // The timeline reports -1 when the bar did not land in a recorded range, so no
                // playback is started then. The longs are cast to int to fit playback's
                // parameters.
                if (startTimeStamp != -1 && endTimeStamp != -1) {
                    playback((int) startTimeStamp, (int) endTimeStamp, (int) timeStamp);
                }
            }

            @Override
            public void onBarMove(long startTimeStamp, long endTimeStamp, long timeStamp) {

            }

            @Override
            public void onBarActionDown() {

            }
        });
        timelineView.setOnSelectedTimeListener(new OnSelectedTimeListener() {
            @Override
            public void onDragging(long startLocatedTime, long endLocatedTime) {
                KLog.e("涂鸦", "timelineView" + startLocatedTime + "|" + endLocatedTime);
            }
        });

        // Both flags are read once here; each returns false when the SDK or the device config is
        // missing.
        isSupportPlaybackDownload = isSupportPlaybackDownload();
        isSupportPlaybackDelete = isSupportPlaybackDelete();
        timeAdapter = new CameraVideoTimeAdapter();
        RecycleViewUtil.setGridView(this, rcv, 3, timeAdapter);
        // The adapter is given timeList itself; later updates clear and refill that same list and
        // then call notifyDataSetChanged.
        timeAdapter.setNewData(timeList);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuyaSdListBean item = (TuyaSdListBean) adapter.getItem(position);
                TimePieceBean timebean = item.getTimeBean();
                // A tapped piece plays from its own start second, so playback marks that cell as
                // checked.
                playback(timebean.getStartTime(), timebean.getEndTime(), timebean.getStartTime());
            }
        });
    }

    @Override
    @OnClick({R.id.iv_full, R.id.iv_voice, R.id.ll_left, R.id.ll_select_rili, R.id.rl_left, R.id.rl_right})
    public void onClick(View view) {
        // Dispatches the bound click ids. The day arrows move dayNum by one and show the day
        // TimeUtil.getOldDate4 returns for it, then query that day's records.
        switch (view.getId()) {
            case R.id.iv_full:
                // Full-screen toggles by the current orientation: any non-portrait state goes back
                // to portrait.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    //当前是横屏
                    portrait();
                } else {
                    //当前是竖屏
                    landscape();
                }
                break;
            case R.id.iv_voice:
                muteClick();
                break;
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_select_rili:
                showTime();
                break;
            case R.id.rl_left:
                // dayNum is the day offset from today, shared with showTime, so picking a date and
                // then stepping continues from the picked day.
                dayNum--;
                String oldDate = TimeUtil.getOldDate4(dayNum);
                tvDay.setText(oldDate);
                showTimePieceAtDay(tvDay.getText().toString());
                break;
            case R.id.rl_right:
                dayNum++;
                String oldDate2 = TimeUtil.getOldDate4(dayNum);
                tvDay.setText(oldDate2);
                showTimePieceAtDay(tvDay.getText().toString());
                break;
        }
    }

    /**
     * Opens a date-only picker (year, month and day columns shown, time columns hidden), starting
     * at the current date. On selection it updates tvDay, recomputes dayNum and queries that day.
     */
    private void showTime() {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDay.setText(getTime(date));
                // Today and the chosen date are both formatted as yyyy-MM-dd, dropping the time of
                // day so getQuot counts whole calendar days; a date three days back gives -3.
                SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = yyyyMMdd.format(new Date());
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String format = df.format(date);
                long quot = getQuot(format1, format);
                dayNum= (int) quot;
                showTimePieceAtDay(tvDay.getText().toString());
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel)).setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18).setTitleSize(20).setTitleText("").setOutSideCancelable(true)
                .isCyclic(false).setTitleColor(Color.BLACK).setCancelColor(getResources().getColor(R.color.home_tab_select_nor)).setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(Color.WHITE).setBgColor(Color.WHITE)
                .setLabel("", "", "", "", "", "").isCenterLabel(false).isDialog(false).build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Returns the days from time1 to time2: parses both as yyyy-MM-dd, subtracts the milliseconds
     * and divides by 86,400,000, truncating toward zero. For example, 172,800,000 ms gives 2. A
     * parse failure is logged and 0 is returned.
     */
    public static long getQuot(String time1, String time2) {
        long quot = 0;
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date1 = ft.parse(time1);
            Date date2 = ft.parse(time2);
            quot = date2.getTime() - date1.getTime();
            quot = quot / 1000 / 60 / 60 / 24;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return quot;
    }

    /**
     * Same yyyy/MM/dd format as initView, so showTimePieceAtDay can split the text.
     */
    private String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }

    /**
     * Full-screen mode: hides the system bars, forces landscape, lets the video container wrap its
     * content at full width, and hides the tool row.
     */
    public void landscape() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        LinearLayout.LayoutParams fl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fl.gravity = Gravity.CENTER;
        cameraVideoViewRl.setLayoutParams(fl);
        llTool.setVisibility(View.GONE);
        ivFull.setImageResource(R.mipmap.qiehuan_shuping);
    }

    /**
     * Restores portrait: shows the bars, forces portrait, gives the video container the 16:9
     * height from initView, and shows the tool row again.
     */
    public void portrait() {
        ImmersionBar.with(this).hideBar(BarHide.FLAG_SHOW_BAR).init();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        LinearLayout.LayoutParams fl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        fl.gravity = Gravity.CENTER;
        cameraVideoViewRl.setLayoutParams(fl);
        llTool.setVisibility(View.VISIBLE);
        ivFull.setImageResource(R.mipmap.qiehuanquanping);
    }

    @Override
    public void onBackPressed() {
        // In landscape, Back returns to portrait instead of leaving the screen.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            //当前是横屏
            portrait();
        } else {
            //当前是竖屏
            baseFinish();
        }
    }

    /**
     * True only when the SDK instance and the device config both exist and the config reports
     * playback download support.
     */
    private boolean isSupportPlaybackDownload() {
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        // 获取设备配置信息
        if (cameraInstance != null) {
            ICameraConfigInfo cameraConfigInfo = cameraInstance.getCameraConfig(devId);
            if (cameraConfigInfo != null) {
                return cameraConfigInfo.isSupportPlaybackDownload();
            }
        }
        return false;
    }

    /**
     * Same lookup as isSupportPlaybackDownload, reading the delete capability instead.
     */
    private boolean isSupportPlaybackDelete() {
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        // 获取设备配置信息
        if (cameraInstance != null) {
            ICameraConfigInfo cameraConfigInfo = cameraInstance.getCameraConfig(devId);
            if (cameraConfigInfo != null) {
                return cameraConfigInfo.isSupportPlaybackDelete();
            }
        }
        return false;
    }

    /**
     * Asks the camera for the recorded time slices of a yyyy/MM/dd day. It does nothing without a
     * P2P session or when the text has no "/". The month is passed as shown, 1 to 12.
     */
    private void showTimePieceAtDay(String day) {
        KLog.e("涂鸦", day);
        if (mCameraP2P == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(day) && day.contains("/")) {
                String[] split = day.split("/");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day2 = Integer.parseInt(split[2]);
                mCameraP2P.queryRecordTimeSliceByDay(year, month, day2, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        // The SDK returns JSON; parsePlaybackData turns it into list items and
                        // hands them to the main thread.
                        parsePlaybackData(data);
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        KLog.e("涂鸦", day + sessionId + "---" + requestId + " --- " + errCode);
                        // Status 1 marks failure, so handleDataDay shows an error toast.
                        mHandler.sendMessage(MessageUtil.getMessage(MSG_QUERY_RECORD_TIME_FAIL, 1));
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the SDK's JSON into RecordInfoBean and wraps each TimePieceBean as an unchecked list
     * item. A count of 0 or an empty or null item list leaves the new list empty, which
     * handleDataDay shows as the no-records view.
     */
    private void parsePlaybackData(Object data) {

        RecordInfoBean recordInfoBean = JSONObject.parseObject(data.toString(), RecordInfoBean.class);
        final List<TuyaSdListBean> newList = new ArrayList<>();
        if (recordInfoBean.getCount() != 0) {
            List<TimePieceBean> items = recordInfoBean.getItems();
            if (items != null && items.size() != 0) {
                for (int i = 0; i < items.size(); i++) {
                    TuyaSdListBean tuyaSdListBean = new TuyaSdListBean(false, items.get(i));
                    newList.add(tuyaSdListBean);
                }
            }
        }


        // The list is built off the UI thread and swapped into timeList only on the UI thread, so
        // the adapter never sees a half-filled list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                timeList.clear();
                timeList.addAll(newList);
                // Status 0 marks success; handleDataDay then refreshes the grid and the timeline.
                mHandler.sendMessage(MessageUtil.getMessage(MSG_QUERY_RECORD_TIME_SUCCESS, 0));
            }
        });
    }

    /**
     * Message codes for mHandler; query success and failure share one handler that branches on
     * arg1.
     */
    private static final int MSG_QUERY_RECORD_TIME_SUCCESS = 2045;

    private static final int MSG_QUERY_RECORD_TIME_FAIL = 2046;

    private static final int MSG_MUTE = 2024;
    private static final int MSG_QUERY_RECORD_DATE_SUCCESS = 2035;
    /**
     * Day offset from today, changed by the arrow buttons and recomputed by the date picker.
     */
    private int dayNum = 0;
    /**
     * Created with no looper argument, so it binds to the looper of the thread that builds the
     * activity, the main thread. SDK results therefore reach the views through it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUERY_RECORD_TIME_SUCCESS:
                case MSG_QUERY_RECORD_TIME_FAIL:
                    handleDataDay(msg);
                    break;
                case MSG_QUERY_RECORD_DATE_SUCCESS:
                    handleDataDate(msg);
                    break;
                case MSG_MUTE:
                    handleMute(msg);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * On success it refreshes the grid. When the day has records it copies each piece's start and
     * end into TimeBeans for the timeline, and shows the no-records view otherwise. Any nonzero
     * status shows a failure toast instead.
     */
    private void handleDataDay(Message msg) {
        if (msg.arg1 == 0) {
            timeAdapter.notifyDataSetChanged();
            if (timeList.size() == 0) {
                llNoSd.setVisibility(View.VISIBLE);
            } else {
                llNoSd.setVisibility(View.GONE);
                List<TimeBean> dataInfo = new ArrayList<>();

                for (TuyaSdListBean tuyaSdListBean : timeList) {
                    TimeBean time = new TimeBean();
                    time.setStartTime(tuyaSdListBean.getTimeBean().getStartTime());
                    time.setEndTime(tuyaSdListBean.getTimeBean().getEndTime());
                    dataInfo.add(time);
                }
                // Piece times are in seconds and the timeline takes milliseconds, so an end of
                // 1,000 s becomes 1,000,000 ms. The timeline is positioned at the end of the first
                // piece.
                timelineView.setCurrentTimeConfig(timeList.get(0).getTimeBean().getEndTime() * 1000L);
                timelineView.setRecordDataExistTimeClipsList(dataInfo);
            }
            timeAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }

    private void handleDataDate(Message msg) {
        if (msg.arg1 == 0) {
            KLog.e("涂鸦", "获取月份成功");
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }


    /**
     * Index in timeList of the piece playback last marked as checked.
     */
    private int playPos = 0;

    /**
     * Shows icon_sy_2 when the SDK reported mute state 1 and icon_sy_1 otherwise; a failed mute
     * call only shows a toast.
     */
    private void handleMute(Message msg) {
        if (msg.arg1 == 0) {
            if (mPlaybackMute == 1) {
                ivVoice.setBackgroundResource(R.mipmap.icon_sy_2);
            } else {
                ivVoice.setBackgroundResource(R.mipmap.icon_sy_1);
            }
        } else {
            ToastUtil.showToast(getString(R.string.operation_failed));
        }
    }

    /**
     * Marks the piece whose start equals startTime as checked and unchecks the others, then asks
     * the camera to play from playTime within startTime to endTime (all in seconds). A timeline
     * drag that does not start exactly on a piece start leaves every cell unchecked.
     */
    private void playback(int startTime, int endTime, int playTime) {
        KLog.e("涂鸦", "startTime:" + startTime);
        KLog.e("涂鸦", "endTime:" + endTime);
        KLog.e("涂鸦", "playTime:" + playTime);
        for (int i = 0; i < timeList.size(); i++) {
            if (timeList.get(i).getTimeBean().getStartTime() == startTime) {
                timeList.get(i).setCheck(true);
                playPos = i;
                KLog.e("涂鸦", "选中:" + startTime);
            } else {
                timeList.get(i).setCheck(false);
            }
        }
        timeAdapter.notifyDataSetChanged();
        // The first callback reports whether playback started and sets isPlayback to match. The
        // second callback clears isPlayback on both success and failure.
        mCameraP2P.startPlayBack(startTime, endTime, playTime, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isPlayback = true;
                KLog.e("涂鸦", "onSuccess" + sessionId + "|" + requestId + "|" + data);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isPlayback = false;
                KLog.e("涂鸦", "onFailure" + sessionId + "|" + requestId + "|" + errCode);
            }
        }, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isPlayback = false;
                KLog.e("涂鸦", "onSuccess" + sessionId + "|" + requestId + "|" + data);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                isPlayback = false;
                KLog.e("涂鸦", "onFailure" + sessionId + "|" + requestId + "|" + errCode);
            }
        });
    }

    /**
     * isPlayback is cleared right away rather than in the callback, so it is false even if the
     * stop request later fails.
     */
    private void stopClick() {
        mCameraP2P.stopPlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {

            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
        isPlayback = false;
    }

    /**
     * isPlayback becomes true only once the SDK confirms the resume.
     */
    private void resumeClick() {
        mCameraP2P.resumePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isPlayback = true;
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
    }

    /**
     * isPlayback becomes false only once the SDK confirms the pause.
     */
    private void pauseClick() {
        mCameraP2P.pausePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                isPlayback = false;
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
    }

    /**
     * Requests the opposite of the last known state. On success the stored state comes from the
     * SDK's reply string, not from the requested flag, so the icon follows what the device
     * reports.
     */
    private void muteClick() {
        if (mCameraP2P == null) {
            return;
        }
        int flag = mPlaybackMute == 1 ? 0 : 1;
        mCameraP2P.setMute(flag, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Integer.valueOf throws if the reply is not a number.
                mPlaybackMute = Integer.valueOf(data);
                mHandler.sendMessage(MessageUtil.getMessage(MSG_MUTE, 0));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageUtil.getMessage(MSG_MUTE, 1));
            }
        });
    }


    /**
     * Registered in onResume and removed in onPause; keeps the timeline cursor in step with the
     * frames being played.
     */
    private AbsP2pCameraListener p2pCameraListener = new AbsP2pCameraListener() {

        @Override
        public void onReceiveFrameYUVData(int sessionId, ByteBuffer framInfo,
                                          ByteBuffer sound, ByteBuffer vuData, int width, int height, int yWidthByte,
                                          int uvWidthByte, long timeStamp, long timeStampName, long reverse, Object camera) {
            super.onReceiveFrameYUVData(sessionId, framInfo, sound, vuData, width, height, yWidthByte,
                    uvWidthByte, timeStamp, timeStampName, reverse, camera);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The frame timestamp is in seconds and the timeline takes milliseconds; the
                    // update is posted because frames arrive off the UI thread.
                    timelineView.setCurrentTimeInMillisecond(timeStamp * 1000);
                }
            });
        }
    };


    /**
     * Runs on each return to the screen. It resumes the render view, re-registers the frame
     * listener and rebinds the current view to the P2P session.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
        if (null != mCameraP2P) {
            mCameraP2P.registerP2PCameraListener(p2pCameraListener);
            mCameraP2P.generateCameraView(mVideoView.createdView());
        }
    }

    /**
     * The frame listener is removed on every pause, but the P2P connection is closed only when the
     * activity is finishing; a screen merely sent to the background keeps its session.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != mCameraP2P) {
            mCameraP2P.removeOnP2PCameraListener();
            if (isFinishing()) {
                mCameraP2P.disconnect(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {

                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                    }
                });
            }
        }
    }

}
