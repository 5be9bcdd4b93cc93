/*
 * Shows the live view of one P2P camera, named by the device id and password in the fragment
 * arguments, plus a night-vision toggle. initView registers the device in the static host list and
 * starts a connection through the IpCamManager singleton. Library callbacks (onConnect, onCmdIn,
 * onShowVideo) are forwarded as Messages to a main-looper Handler, which moves conncect_status and
 * the loading views along. When the login reply reports zero, playCamera attaches the
 * TextureCameraView and sends the live-start command. stopLive and the disconnect run in onDestroy
 * unless the "Finish_Activity" bus event has already run them.
 */
package com.android.autohome.feature.home.fragemnt.camra;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.ywl.camera.HostDevBean;
import com.android.autohome.feature.home.ywl.camera.Util;
import com.android.autohome.feature.home.ywl.camera.cmd.DataTransUtil;
import com.android.autohome.feature.home.ywl.camera.cmd.IoCtrl;
import com.android.autohome.feature.home.ywl.event.YwlControlsEvent;
import com.android.autohome.feature.home.ywl.event.YwlInfoEvent;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.yingshi.LoadingTextView;
import com.flyco.roundview.RoundLinearLayout;
import com.ixrelor.ipcam.lib.control.Base_P2P_Api;
import com.ixrelor.ipcam.lib.control.CMD_Head;
import com.ixrelor.ipcam.lib.control.IpCamInterFace;
import com.ixrelor.ipcam.lib.control.IpCamManager;
import com.ixrelor.ipcam.lib.control.LanSearchData;
import com.ixrelor.ipcam.lib.control.P2p_Action_Response;
import com.ixrelor.ipcam.lib.control.Ret_Cmd;
import com.ixrelor.ipcam.lib.intface.P2PNotifyInterface;
import com.ixrelor.ipcam.lib.intface.RealLiveInfoInterface;
import com.ixrelor.ipcam.lib.view.CameraOpenGLView.OpenGLCameraInfterface;
import com.ixrelor.ipcam.lib.view.CameraOpenGLView.TextureCameraView;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YwlCameraFragment extends BaseFragment implements P2PNotifyInterface, IpCamInterFace, RealLiveInfoInterface, OpenGLCameraInfterface {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    @BindView(R.id.glCameraView)
    TextureCameraView glCameraView;
    private Dev4gDetailBean.ResultBean result;


    @BindView(R.id.realplay_play_rl)
    RelativeLayout realplayPlayRl;
    @BindView(R.id.tv_osd)
    TextView tv_osd;
    @BindView(R.id.realplay_loading_rl)
    RelativeLayout realplay_loading_rl;
    @BindView(R.id.realplay_tip_tv)
    TextView realplay_tip_tv;
    @BindView(R.id.realplay_loading)
    LoadingTextView realplay_loading;
    @BindView(R.id.rtv_yeshi)
    RoundLinearLayout rtvYeshi;
    @BindView(R.id.iv_yeshi)
    ImageView ivYeshi;
    @BindView(R.id.tv_yeshi)
    TextView tvYeshi;

    private String did;
    private String pwd;
    private boolean infrared;
    private IpCamManager m_IpCamManager = null;
    private int screenWidth = 0;
    /**
     * Connection state shared by the Handler and the connect callback. 0 follows a connect result
     * of 0 and 1 follows a result of 1. 2 is set only when the login reply is zero. 3 follows a
     * connect result of 3 or a non-zero login reply. initLinkCamera will not connect again in
     * states 1 to 3, and live start and stop commands go out only in state 2.
     */
    private int conncect_status = 0;
    /**
     * Passed as the quality of every live-start request; nothing in this class changes it from 2.
     */
    private int currentQuality = 2;
    /**
     * Stream type written into the live-start buffer, taken from IoCtrl.ENUM_STREAM_TYPE.
     */
    private int flg_audio_video = IoCtrl.ENUM_STREAM_TYPE.SIO_TYPE_VIDEO.getValue();
    /**
     * Static, so it is shared by every instance. initView clears it and adds one entry for this
     * device. The Handler drops any message whose did has no entry here.
     */
    public static ArrayList<HostDevBean> mHostDatas = new ArrayList<HostDevBean>();
    /**
     * Cleared by the "Finish_Activity" event after it has stopped and disconnected, so onDestroy
     * does not repeat that teardown.
     */
    private boolean isFirstClose = true;

    /**
     * Puts the detail bean, device id and password into the arguments Bundle, which Android keeps
     * when it re-creates the fragment. initView reads them back under the same keys.
     */
    public static YwlCameraFragment newInstance(Dev4gDetailBean.ResultBean result, String did, String pwd) {
        YwlCameraFragment fragment = new YwlCameraFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, result);
        args.putString(ARG_PARAM2, did);
        args.putString(ARG_PARAM3, pwd);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_ywl_camera;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        KLog.e("易微联", "initview");
        // Cleared first so getHost finds only this device's entry, not one left by an earlier
        // page.
        mHostDatas.clear();
        result = (Dev4gDetailBean.ResultBean) getArguments().getSerializable(ARG_PARAM1);
        did = getArguments().getString(ARG_PARAM2);
        pwd = getArguments().getString(ARG_PARAM3);
        // The Handler updates this bean's online field as connect and login results arrive.
        HostDevBean bean = new HostDevBean(0, did, pwd, "demogateway", "03", false);
        bean.shareDeviceId = 0;
        bean.setPlatForm("ppcs");
        mHostDatas.add(bean);
        initLinkCamera();
        KLog.e("返回键被触发", "返回键被触发");
    }

    /**
     * Starts a connection unless the state is connecting, logged in or refused (1, 2, 3); in those
     * states it only shows a toast. The manager singleton is configured once per fragment. A P2P
     * API is created and connected only when none exists for this did, so a call while one exists
     * does nothing.
     */
    private void initLinkCamera() {
        if (this.conncect_status == 1) {
            ToastUtil.showToast("正在连接");
            return;
        }
        if (this.conncect_status == 2) {
            ToastUtil.showToast("已连接");
            return;
        }
        if (this.conncect_status == 3) {
            ToastUtil.showToast("密码错误");
            return;
        }

        if (m_IpCamManager == null) {
            m_IpCamManager = IpCamManager.getInstance();
            m_IpCamManager.setContext(mActivity);
            m_IpCamManager.setFrameSize(mActivity, Util.getAvailMemory(mActivity));
            m_IpCamManager.setIpCamInterFace(this);
        }
        Base_P2P_Api api = m_IpCamManager.getP2pApi(did);
        if (api == null) {
            m_IpCamManager.initP2PApi(did);
            m_IpCamManager.setconnectmodel(did, 126);
            m_IpCamManager.connect(did, pwd);
            // The outcome of this connect comes back through onConnect and is turned into Handler
            // messages.
            m_IpCamManager.setP2PNotifyInterface(did, YwlCameraFragment.this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onEvent has already done the same teardown for "Finish_Activity".
        if (isFirstClose) {
            stopLive();
            if (glCameraView != null) {
                glCameraView.releaseGl();
                glCameraView.setOpenGLCamraInterface(null);
                glCameraView = null;
            }
            // Disconnected and removed in any state (connecting, logged in or refused), so a page
            // opened again connects afresh instead of finding this page's API.
            if (m_IpCamManager.getP2pApi(did) != null) {
                m_IpCamManager.disConnect(did);
                m_IpCamManager.removeApi(did);
            }
        }
        // The manager is a singleton, so its interface reference to this fragment is cleared even
        // when teardown was skipped.
        if (m_IpCamManager != null) {
            m_IpCamManager.setIpCamInterFace(null);
        }
    }


    /**
     * On "Finish_Activity" it does the same teardown as onDestroy, marks it done through
     * isFirstClose, then finishes the activity; any other string is ignored. It runs on the main
     * thread, like the Handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (!TextUtils.isEmpty(event) && event.equals("Finish_Activity")) {
            isFirstClose = false;
            stopLive();
            if (glCameraView != null) {
                glCameraView.releaseGl();
                glCameraView.setOpenGLCamraInterface(null);
                glCameraView = null;
            }
            if (m_IpCamManager.getP2pApi(did) != null) {
                m_IpCamManager.disConnect(did);
                m_IpCamManager.removeApi(did);
            }
            mActivity.baseFinish();
        }
    }

    /**
     * Linear search of mHostDatas for the first non-null entry whose did equals the given one;
     * returns null when nothing matches.
     */
    public static HostDevBean getHost(Context context, String did) {
        HostDevBean host = null;

        for (HostDevBean item : mHostDatas) {
            if (item != null && item.did.equals(did)) {
                host = item;
                break;
            }
        }
        return host;
    }

    /**
     * Called from the Handler after a successful login. Routes the camera's frames into
     * glCameraView and starts the stream once. Returns quietly if the manager, the P2P API for did
     * or the view is missing.
     */
    private void playCamera() {
        if (m_IpCamManager == null) {
            return;
        }
        Base_P2P_Api p2papi = m_IpCamManager.getP2pApi(did);
        if (p2papi == null) {
            return;
        }
        if (glCameraView == null) {
            return;
        }
        m_IpCamManager.setRealLiveInfoInterface(did, this);
        p2papi.setFrameChangeInterface(glCameraView);
        m_IpCamManager.useHardWayDecode(did, 1);
        glCameraView.initView(p2papi);
        glCameraView.setOpenGLCamraInterface(this);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Full screen width at 16:9 plus one pixel; for a 1080-pixel width the height is 1080*9/16
        // = 607 in integer division, plus 1 = 608.
        glCameraView.setAutoSize(screenWidth, screenWidth * 9 / 16 + 1, false);
        // isFirst limits this start to the first successful login; onResume sends any later start
        // itself.
        if (isFirst) {
            liveStart();
            isFirst = false;
        }
    }

    /**
     * Requests the stream with the current quality, stream mode 0, 15 fps and 256 as the bitrate
     * argument. sendLiveStart drops the request unless login has succeeded.
     */
    private void liveStart() {
        sendLiveStart(currentQuality, (byte) 2, (byte) 0, 15, 256, 1);
    }


    /**
     * Only in state 2: it sets frame rate, bitrate and quality on the manager, then sends the
     * IoCtrl live-start buffer as command type 1. In any other state nothing is sent, so an
     * onResume before login has no effect.
     */
    private void sendLiveStart(int quality, byte channel, byte streamMode, int fps, int bps, int svr) {
        if (this.conncect_status == 2) {
            m_IpCamManager.setCamFpsBps(did, fps, bps, svr, streamMode, quality);
            byte[] resp = IoCtrl.SIoctrlStartLiveReq.createBuff(quality, flg_audio_video, streamMode);
            final CMD_Head head = new CMD_Head(did, 0, 1, resp);
            m_IpCamManager.sendCmd(head);
            KLog.e("易微联", "IOCTRL_TYPE_LIVE_START_REQ quality:" + quality);
        }
    }

    /**
     * Local video reading is switched off in every state. The stop request (command type 3) is
     * sent only while logged in.
     */
    private void stopLive() {
        m_IpCamManager.readVideo(did, false, (byte) 0, (byte) 0);
        if (this.conncect_status == 2) {
            byte[] resp = IoCtrl.SIoctrlStopLiveReq.createBuff(0);
            final CMD_Head head = new CMD_Head(did, 0, 3, resp);
            m_IpCamManager.sendCmd(head);
        }
        KLog.e("易微联", "stopLive done");
    }

    /**
     * Runs on the main looper, so every state change and view update coming from library callbacks
     * happens on the UI thread. Each message carries a did and, for command replies, the reply
     * bytes. The message's what is the connect result from onConnect, the command type from
     * onCmdIn, or 123456 from onShowVideo.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message message) {
            super.handleMessage(message);
            Bundle data = message.getData();
            byte[] resp = data.getByteArray("resp");
            String did = data.getString("did");
            HostDevBean host = getHost(mActivity, did);
            if (host == null)
                return;
            switch (message.what) {
                // Offline: show the spinner again and reset to state 0, so initLinkCamera may
                // connect again.
                case 0:
                    host.online = 0;
                    YwlCameraFragment.this.conncect_status = 0;
                    KLog.e("易微联", "离线");
                    realplay_loading_rl.setVisibility(View.VISIBLE);
                    realplay_loading.setVisibility(View.VISIBLE);
                    realplay_tip_tv.setVisibility(View.GONE);
                    break;
                case 1:
                    host.online = 1;
                    YwlCameraFragment.this.conncect_status = 1;
                    KLog.e("易微联", "正在连接");
                    realplay_loading_rl.setVisibility(View.VISIBLE);
                    realplay_loading.setVisibility(View.VISIBLE);
                    realplay_tip_tv.setVisibility(View.GONE);
                    break;
                // Connect result 2 sends the login with the password as command type 16. Its reply
                // returns through onCmdIn as case 16 below. Video reading resumes here only if a
                // login had already succeeded.
                case 2:
                    CMD_Head itHead = new CMD_Head(did, 0, 16, IoCtrl.SLOGINReq.createBuff(pwd.getBytes()));
                    m_IpCamManager.sendCmd(itHead);
                    if (YwlCameraFragment.this.conncect_status == 2) {
                        m_IpCamManager.readVideo(did, true, (byte) 0, (byte) 0);
                    }
                    break;
                case 16:
                    // The login result is read from the reply bytes at offset 0. A result of 0
                    // leads to state 2, playCamera and the audio format request. Any other value
                    // leads to state 3, after which initLinkCamera refuses to retry.
                    int reLoginRst = DataTransUtil.byteArrayToInt_Little(resp, 0);
                    if (reLoginRst == 0) {
                        host.online = 2;
                        YwlCameraFragment.this.conncect_status = 2;
                        KLog.e("易微联", "在线");
                        playCamera();
                        getAudioFormat();
                    } else {
                        host.online = 3;
                        YwlCameraFragment.this.conncect_status = 3;
                        KLog.e("易微联", "密码错误");
                    }
                    break;
                // Sent by onShowVideo once frames appear: hides the loading overlay and shows the
                // time OSD.
                case 123456:
                    realplay_loading_rl.setVisibility(View.GONE);
                    tv_osd.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Forwards each connect result two ways: as a Handler message with no reply bytes, and as a
     * UI-thread runnable that sets conncect_status.
     */
    @Override
    public void onConnect(final P2p_Action_Response rst) {

        if (rst != null) {
            String did = rst.did;
            Bundle resultData = new Bundle();
            resultData.putString("did", did);
            resultData.putByteArray("resp", null);
            Message msg = handler.obtainMessage();
            msg.what = rst.ret_Connect;
            msg.setData(resultData);
            handler.sendMessage(msg);
        }
        if (rst != null) {
            mActivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    switch (rst.ret_Connect) {
                        case 0:
                            YwlCameraFragment.this.conncect_status = 0;
                            break;
                        case 1:
                            YwlCameraFragment.this.conncect_status = 1;
                            break;
                        // Result 2 leaves the state unchanged here; state 2 is set only by a zero
                        // login reply.
                        case 2:
                            final CMD_Head head = new CMD_Head(did, 0, 16, IoCtrl.SLOGINReq.createBuff(pwd.getBytes()));
                            m_IpCamManager.sendCmd(head);
                            break;
                        case 3:
                            YwlCameraFragment.this.conncect_status = 3;
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Called when frames start showing. If the shared preference "isfirstopenlive" is "1" and the
     * activity is fixed to portrait, rotation is handed back to the user. It then shows the
     * night-vision button and queues message 123456.
     */
    @Override
    public void onShowVideo(int width, int height) {
        String isFirst = Util.getSharedPre(mActivity, "isfirstopenlive");
        if (isFirst != null && isFirst.equals("1")) {
            if (mActivity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mActivity.setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }
        KLog.e("易微联", "onShowVideo");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rtvYeshi.setVisibility(View.VISIBLE);
            }
        });
        // The did is added because the Handler drops a message whose did has no host entry.
        Message msg = handler.obtainMessage(123456);
        msg.getData().putString("did", did);
        handler.sendMessage(msg);
    }

    /**
     * The time arrives in seconds and is multiplied by 1000 for Date; for example, 90 becomes
     * 90000 ms. It is then formatted in the device's default time zone into the OSD text.
     */
    @Override
    public void onShowTimeScale(final long time) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Date date = new Date(time * 1000);
                Log.i("aaaa", "date:" + date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                format.setTimeZone(TimeZone.getDefault());
                String dateValue = format.format(date);
                tv_osd.setText(dateValue);

            }
        });
    }

    @Override
    public void onScale(float fScale) {

    }

    @Override
    public void onScaleFinish() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onDecodFail(String error) {

    }

    @Override
    public void onInitMp4Res(int flag) {

    }

    @Override
    public void onUpdateFpsAndOnlines(int onLines, int fps, int bitsPerSecond) {

    }

    @Override
    public void onSnapshot(Bitmap bm) {

    }

    @Override
    public void openGLClick(View view, String psZoom) {

    }

    @Override
    public void openGLLongClick(View view, String psZoom) {

    }

    @Override
    public void onRecvAudioData(byte[] data) {

    }

    @Override
    public void onLanSearch(ArrayList<LanSearchData> lanSearchDataList) {

    }

    /**
     * Turns a command reply into a Handler message whose what is the first entry of the reply's
     * type array, so the type-16 login reply reaches case 16. Types with no case fall to the
     * default branch.
     */
    @Override
    public void onCmdIn(P2p_Action_Response resp) {
        if (resp != null) {
            Ret_Cmd cmd = resp.ret_CmdIn;
            byte[] data = cmd.data;
            int[] cmdtype = cmd.ioCtrlType;
            String did = resp.did;
            Bundle resultData = new Bundle();
            resultData.putString("did", did);
            resultData.putByteArray("resp", data);
            Message msg = handler.obtainMessage();
            msg.what = cmdtype[0];
            msg.setData(resultData);
            handler.sendMessage(msg);
        }
    }

    @Override
    public void onCmdOut(P2p_Action_Response rsp) {

    }

    @Override
    public void onVideo(P2p_Action_Response rst) {

    }

    @Override
    public void onP2PNotifyData(String did, int i, int j, byte[] data) {
        Log.i("aaaa", "notify did:" + did + "--action:" + i + "--channel:" + j);
    }

    /**
     * Asks the camera for its audio output format as command type 810, right after a successful
     * login; the Handler has no case for this type.
     */
    private void getAudioFormat() {
        CMD_Head head = new CMD_Head(this.did, 0, 810, IoCtrl.SMsgAVIoctrlGetAudioOutFormatReq.parseContent());
        m_IpCamManager.sendCmd(head);
    }

    /**
     * Makes playCamera start the stream only on its first call.
     */
    private boolean isFirst = true;

    /**
     * Re-registers this fragment as the manager's interface, which onDestroy clears, and asks for
     * the stream again; sendLiveStart drops the request unless logged in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (m_IpCamManager != null) {
            KLog.e("易微联", "liveStart");
            m_IpCamManager.setIpCamInterFace(this);
            liveStart();
        }
    }

    /**
     * Posts the requested night-vision change, then switches the button's text, colour and icon
     * and inverts the local flag at once. A YwlInfoEvent afterwards sets the flag and views from
     * the value it carries.
     */
    @OnClick({R.id.rtv_yeshi})
    public void onBindClick(View view) {
        if (view.getId() == R.id.rtv_yeshi) {
            if (!infrared) {
                EventBus.getDefault().post(new YwlControlsEvent("infrared", "true"));
                tvYeshi.setText(R.string.yeshiguan);
                tvYeshi.setTextColor(getResources().getColor(R.color.white));
                ivYeshi.setImageResource(R.mipmap.yeshiguan);
            } else {
                EventBus.getDefault().post(new YwlControlsEvent("infrared", "false"));
                tvYeshi.setText(R.string.yehsikai);
                tvYeshi.setTextColor(getResources().getColor(R.color.theme_color));
                ivYeshi.setImageResource(R.mipmap.yeshikai);
            }
            infrared = !infrared;
        }
    }

    /**
     * Sticky, so the last posted state is delivered even if it was posted before this fragment
     * subscribed. When infrared is on, the button shows yeshiguan with white text; when off, it
     * shows yehsikai in the theme colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(YwlInfoEvent event) {
        if (event != null) {
            infrared = event.isInfrared();
            KLog.e("易微联夜视", "夜视" + infrared);
            if (event.isInfrared()) {
                tvYeshi.setText(R.string.yeshiguan);
                tvYeshi.setTextColor(getResources().getColor(R.color.white));
                ivYeshi.setImageResource(R.mipmap.yeshiguan);
            } else {
                tvYeshi.setText(R.string.yehsikai);
                tvYeshi.setTextColor(getResources().getColor(R.color.theme_color));
                ivYeshi.setImageResource(R.mipmap.yeshikai);
            }
        }
    }
}
