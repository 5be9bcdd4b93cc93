/*
 * Runs the app's bottom-tab shell and, alongside it, a continuous Bluetooth LE scan and a
 * single-connection device pipeline driven by EventBus. initView reads stored account flags to
 * build two or three tabs. It also registers push identifiers with the server, checks for an
 * update and starts a one-second runnable that restarts the scan whenever it is idle. Other
 * screens post LinkBleEvent to connect; the MTU request, GATT service walk, indicate subscription
 * and first handshake write then follow in that order. Device replies arrive in
 * onCharacteristicChanged and go back out as events. The fields set by LinkBleEvent and by the
 * service walk are shared by every later callback, so a link must happen before any write.
 */
package com.android.autohome.feature.main;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.bean.CheckVersionBean;
import com.android.autohome.bean.StringBean;
import com.android.autohome.bean.TabEntity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.blue.helper.BluetoothUtils;
import com.android.autohome.feature.home.event.ControlBleEvent;
import com.android.autohome.feature.home.event.LinkBleEvent;
import com.android.autohome.feature.home.event.LinkBleSuccessEvent;
import com.android.autohome.feature.home.ywl.event.YwlAddDevEvent;
import com.android.autohome.feature.home.ywl.event.YwlDevLogEvent;
import com.android.autohome.feature.home.ywl.event.YwlLoginBean;
import com.android.autohome.feature.home.ywl.event.YwlScanPairNetEvent;
import com.android.autohome.feature.home.ywl.event.YwlSend07Event;
import com.android.autohome.feature.main.event.BleMacEvent;
import com.android.autohome.feature.main.event.BlueToothLinkEvent;
import com.android.autohome.feature.main.event.RefreshPageEvent;
import com.android.autohome.feature.main.fragment.BuyFragment;
import com.android.autohome.feature.main.fragment.HomeFragment;
import com.android.autohome.feature.main.fragment.ManageFragment;
import com.android.autohome.feature.main.fragment.MineFragment;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.receiver.bean.BleLinkEvent;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.utils.UpdateManager;
import com.android.autohome.utils.aes.AESEncryptUtils;
import com.baidu.techain.ac.Callback;
import com.baidu.techain.ac.TH;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleIndicateCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides hosting the tabs, acts as the EventBus endpoint for scan, connect and write requests,
 * keeping the connection state in fields.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.fl_change)
    FrameLayout flChange;

    /**
     * Rebuilt in initView with either three or two entries; its length decides how many tab
     * entries and fragments are created.
     */
    private String[] mTitles;
    private TextView tvNowpush, tv_id;
    /**
     * Parallel to mTitles by index. Entry 1 is overwritten with the manage icon for qualifying
     * accounts, and the whole array is replaced by a two-element one when the middle tab is
     * dropped.
     */
    private int[] mIconSelectIds = {
            R.mipmap.sy_lb,//懒吧
            R.mipmap.sy_mb, //买吧
            R.mipmap.sy_wd

    };
    /**
     * Same indexing and replacement rules as mIconSelectIds, for the unselected state.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.sy_lbh,//懒吧
            R.mipmap.sy_mbh, //买吧
            R.mipmap.sy_wdh//我的

    };
    /**
     * Filled from mTitles in initView. CommonTabLayout pairs entry i with fragment i, so this list
     * and mFragments must end up the same length.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Filled in tab order: home first, the optional middle fragment, then mine last.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Created on the activity's thread and used only for the repeating scan check; onDestroy
     * removes the pending callback.
     */
    Handler handler = new Handler();
    /**
     * Period of the scan check in milliseconds, so idle scans are restarted about once a second.
     */
    private int TIME = 1000;

    /**
     * Read once in initView; mBluetoothAdapter is consulted again in onScanFinished before a
     * rescan.
     */
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Static entry point; no extras are put on the intent, so initView relies only on stored
     * preferences.
     */
    public static void Launch(Context context) {
        //无其他参数，无需处理
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Index of the last selected tab, saved in onSaveInstanceState under the key "cutpos".
     */
    private int curpos = 0;  //当前所在位置

    //初始化推送
    private void setPush(String PushUid, String deviceId, String device_Token) {
        // Sends device id, push UID and token to the server. The callers pass either a UID with an
        // empty token (checkIMEI) or an empty UID with the stored deviceToken (initView, the
        // second button, the sticky init event). The device id is always the fixed prefix plus the
        // stored USER_ID.
        KLog.e("友盟", PushUid);
        KLog.e("友盟", deviceId);
        KLog.e("友盟", device_Token);
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.updatePushInfo(deviceId, PushUid, device_Token, new BeanCallback<StringBean>(this, StringBean.class, false) {
            @Override
            public void onSuccess(StringBean response, String msg) {
                // An empty token selects the UID label. If the stored deviceToken was empty and
                // the UID was "", the label shows the UID text with an empty id.
                if (TextUtils.isEmpty(device_Token)) {
                    tvNowpush.setText("当前使用百度推送");
                    tv_id.setText(PushUid);
                } else {
                    tvNowpush.setText("当前使用友盟推送");
                    tv_id.setText(device_Token);
                }
            }

            // Failures are ignored, so both labels keep whatever they showed before.
            @Override
            public void onDefeat(StringBean response, String msg, String jsonData) {
            }
        });
    }

    /**
     * The uid argument comes from the getPushUid callback in initBaiduPush; it is registered with
     * an empty token, so the label switches to the UID form.
     */
    private void checkIMEI(String uid) {
        String android_id = "未能获取AndroidId值" + PreferenceUtil.getPreference_String("USER_ID", "");

        setPush(uid, android_id, "");
    }

    /**
     * A push tapped while this activity already exists arrives here and is forwarded to the click
     * handler; the launch intent is handed over in initView instead.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mNotificationClick.onNewIntent(intent);
    }

    /**
     * The handler only logs the raw message; it does not open any page or change state.
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            //打印推送消息
            KLog.e("PushHelper", "msg: " + msg.getRaw().toString());
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order in initView matters: push registration and scanning start before the account
        // checks, so they still run when a missing flag logs the user out below.
        KLog.e("main_", "initView" + curpos);

        // Passes the launch intent so a push that started the activity is handled too.
        mNotificationClick.onCreate(this, getIntent());

        String deviceToken = PreferenceUtil.getString(mActivity, "deviceToken", "");
        KLog.e("device_Token", deviceToken);
        // Registers with whatever token is stored now. If it isn't stored yet, the sticky
        // UmPush_InitSuccess event repeats this once the SDK reports success.
        setPush("", "未能获取AndroidId值" + PreferenceUtil.getPreference_String("USER_ID", ""),
                deviceToken);

        tvNowpush = findViewById(R.id.tv_now_push);
        tv_id = findViewById(R.id.tv_id);

        Button btn_baidu = findViewById(R.id.btn_baidu);
        Button btn_um = findViewById(R.id.btn_um);
        // Fetches the UID asynchronously; the result reaches setPush through checkIMEI.
        btn_baidu.setOnClickListener(view -> {
            initBaiduPush();
        });
        // Re-reads the token at click time, so a token stored after startup is picked up.
        btn_um.setOnClickListener(view -> {
            String deviceToken1 = PreferenceUtil.getString(mActivity, "deviceToken", "");
            setPush("", "未能获取AndroidId值" + PreferenceUtil.getPreference_String("USER_ID", ""),
                    deviceToken1);
        });
        Button btn_copy = findViewById(R.id.btn_copy);
        // Copies whichever id the label currently shows, as set by the last successful setPush.
        btn_copy.setOnClickListener(view -> {
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);

            // 参数一：标签，可为空
            // 参数二：要复制到粘贴板的文本
            ClipData clip = ClipData.newPlainText("OcrText", tv_id.getText().toString());

            // 传递clipData对象.
            cm.setPrimaryClip(clip);
            ToastUtil.showToast("复制成功");
        });


        //获取蓝牙管理类
        mBluetoothManager = (BluetoothManager) mActivity.getSystemService(Context.BLUETOOTH_SERVICE);
        //获取蓝牙适配器
        mBluetoothAdapter = mBluetoothManager.getAdapter();

        //判断蓝牙是否开启 开启后扫描
        if (mBluetoothAdapter.isEnabled()) {
            // Scanning starts here only if the adapter is already on. Otherwise the repeating
            // runnable restarts it once Bluetooth is enabled, and BleLinkEvent can also start it.
            setScanRule();
            startScan();
        }
        // Starts the repeating check; it reposts itself every TIME ms until onDestroy removes it.
        handler.postDelayed(runnable, TIME);

        // Resets any earlier immersion settings before applying the defaults to this window.
        ImmersionBar.with(this)
                .reset()
                .init();

        //初始化文字数据
        String USER_ROLE = PreferenceUtil.getPreference_String("USER_ROLE", "");
        // The three stored strings are account flags. The inline comments give "1" for a bound
        // service and "1" for a sub-account; the branches below also treat "2" as a main account.
        String is_bind_service = PreferenceUtil.getPreference_String("is_bind_service", "");
        //1表示有绑定服务
        String is_child_account = PreferenceUtil.getPreference_String("is_child_account", "");
        //1表示为子账户
        Integer role;
        // Any missing flag logs out and returns before tabs are built, so checkVersion is skipped
        // on that path.
        if (TextUtils.isEmpty(USER_ROLE)) {
            AccUtils.logout(this);
            return;
        } else {
            role = Integer.valueOf(USER_ROLE);
        }
        if (TextUtils.isEmpty(is_bind_service)) {
            AccUtils.logout(this);
            return;
        }
        if (TextUtils.isEmpty(is_child_account)) {
            AccUtils.logout(this);
            return;
        }

        // Three tabs by default; the middle one becomes the manage tab for a sub-account, for a
        // main account with role above 2, or for a main account with role 2 and a bound service.
        // Any other combination, for example is_child_account "2" with role 1, or role 2 without a
        // bound service, drops the middle tab entirely.
        mTitles = new String[]{getString(R.string.lianba), getString(R.string.maiba), getString(R.string.home_one_bottom_4)};
        if (is_child_account.equals("1")) {//子账户
            mTitles[1] = getString(R.string.manage_manage);//管吧
            mIconSelectIds[1] = R.mipmap.tab_icon_pressed_guanli;
            mIconUnselectIds[1] = R.mipmap.tab_icon_default_guanli;
        } else if (is_child_account.equals("2") && role > 2) {//主账号
            mTitles[1] = getString(R.string.manage_manage);//管吧
            mIconSelectIds[1] = R.mipmap.tab_icon_pressed_guanli;
            mIconUnselectIds[1] = R.mipmap.tab_icon_default_guanli;
        } else if (is_child_account.equals("2") && role == 2 && is_bind_service.equals("1")) {//主账号 有绑定服务
            mTitles[1] = getString(R.string.manage_manage);//管吧
            mIconSelectIds[1] = R.mipmap.tab_icon_pressed_guanli;
            mIconUnselectIds[1] = R.mipmap.tab_icon_default_guanli;

        } else {
            // Both icon arrays are replaced, not trimmed, so the loop below reads two valid
            // entries for two titles.
            mTitles = new String[]{getString(R.string.lianba), getString(R.string.home_one_bottom_4)};
            mIconSelectIds = new int[]{
                    R.mipmap.sy_lb,//懒吧
                    R.mipmap.sy_wd
            };
            mIconUnselectIds = new int[]{
                    R.mipmap.sy_lbh,//懒吧
                    R.mipmap.sy_wdh
            };
        }


        // Builds one tab entry per title, taking the icon pair at the same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mFragments.add(new HomeFragment());
        // The middle fragment is picked by comparing the title text with the string resources.
        // With three tabs, mTitles[1] is either the buy or the manage title, so exactly one is
        // added. With two tabs the list is [HomeFragment, MineFragment].
        if (mTitles.length > 2) {
            if (mTitles[1].equals(getString(R.string.maiba))) {
                mFragments.add(BuyFragment.newInstance("main"));
            } else if (mTitles[1].equals(getString(R.string.manage_manage))) {
                mFragments.add(new ManageFragment());
            }
        }
        mFragments.add(new MineFragment());


        // Passing the container id lets the tab layout swap the fragments inside fl_change itself.
        tab.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Both selection and reselection post RefreshPageEvent with the tab index so the page can
        // reload; only a real selection updates curpos.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                EventBus.getDefault().post(new RefreshPageEvent(position));
                curpos = position;
            }

            @Override
            public void onTabReselect(int position) {
                EventBus.getDefault().post(new RefreshPageEvent(position));
            }
        });

        // Runs only for accounts that passed the flag checks above.
        checkVersion();
    }

    /**
     * Intentionally empty; all setup happens in initView.
     */
    @Override
    protected void getData() {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The badge reflects HAVE_NEW_VERSION as last stored by checkVersion. checkVersion answers
        // asynchronously after the first onResume, so a new result shows its badge on a later
        // resume, while a no-update result hides it directly.
        if (tab != null) {
            boolean isNew = PreferenceUtil.getBoolean(mActivity, "HAVE_NEW_VERSION", false);
            if (isNew) {
                tab.showMsg(3, 1);
                tab.setMsgMargin(3, DensityUtil.dp2px(-2f), DensityUtil.dp2px(2f));
            } else {
                // hideMsg is wrapped so that an exception from the tab layout is only logged and
                // the key check below still runs.
                try {
                    tab.hideMsg(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // With no stored YWL_APIKEY, a fresh login is requested. This also happens when
        // "refresh_MainMsg" calls onResume directly.
        String is_move = PreferenceUtil.getPreference_String("YWL_APIKEY", "");
        if (TextUtils.isEmpty(is_move)) {
            getNewYwlAt();
        }
    }

    /**
     * Stores five values from the login result under the YWL_ preference keys. Once YWL_APIKEY is
     * saved, onResume stops repeating the request.
     */
    private void getNewYwlAt() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.ywlLogin(new BeanCallback<YwlLoginBean>(mActivity, YwlLoginBean.class, false) {
            @Override
            public void onSuccess(YwlLoginBean dataBeanBase, String msg) {
                YwlLoginBean.ResultBean result = dataBeanBase.getResult();
                String apikey = result.getApikey();
                String at = result.getAt();
                String region = result.getRegion();
                String at_invalidtime = result.getAt_invalidtime();
                String country_code = result.getCountry_code();

                PreferenceUtil.setPreference_String("YWL_APIKEY", apikey);
                PreferenceUtil.setPreference_String("YWL_AT", at);
                PreferenceUtil.setPreference_String("YWL_AT_INVALIDTIME", at_invalidtime);
                PreferenceUtil.setPreference_String("YWL_COUNTRY_CODE", country_code);
                PreferenceUtil.setPreference_String("YWL_REGION", region);
            }
        });
    }

    //记录当前fragment位置
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored before super so the value is part of the bundle the framework saves.
        outState.putInt("cutpos", curpos);
        super.onSaveInstanceState(outState);
    }

    //恢复当前位置
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which selects the first tab.
        int cutpos = savedInstanceState.getInt("cutpos");
        if (tab != null) tab.setCurrentTab(cutpos);
    }

    /**
     * Makes two asynchronous calls through TH.tinvoke. The first only logs the enable state. The
     * second fetches the push UID, saves it under "push_id" and registers it through checkIMEI.
     */
    private void initBaiduPush() {
        TH.tinvoke(100019, "isPushEnabled", new Callback() {
            @Override
            public Object onEnd(Object... args) {
                // args[0] is the first callback argument, logged as is; nothing depends on it.
                KLog.e("百度推送", args[0] + "s");//查看百度推送开关状态
                return null;
            }

            @Override
            public Object onError(Object... args) {
                KLog.e("百度推送", args[0] + "s");
                return null;
            }
        });
        KLog.e("百度推送", "百度推送");
        TH.tinvoke(100019, "getPushUid", new Callback() {

            @Override
            public Object onEnd(Object... args) {
                // Cast to String; the UID is saved before registration, so it stays stored even if
                // the server call fails.
                String uid = (String) args[0];
                KLog.e("百度推送uid", "" + uid);
                PreferenceUtil.putString(mActivity, "push_id", uid);
                checkIMEI(uid);

                return null;
            }

            @Override
            public Object onError(Object... args) {
                KLog.e("百度推送", "" + args[0]);
                return null;
            }
        });
    }

    //切换到最后一个tab
    public void curryPosition() {
        // Selects the last tab, whichever layout was built: with three tabs size - 1 is 2, with
        // two tabs it is 1. The refresh event is posted first so the target page reloads.
        int size = tab.getTabCount();
        EventBus.getDefault().post(new RefreshPageEvent(size - 1));//刷新页面
        tab.setCurrentTab(size - 1);
    }

    /**
     * Time of the last back press that showed the exit hint; 0 at start, so the first press always
     * shows the hint.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double press to exit. A press shows the hint and records the time; a second press within
        // 2000 ms ends the analytics session and finishes. For example, presses at 0 s and 1.5 s
        // exit, while presses at 0 s and 2.5 s just show the hint again. Back is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showToast(getString(R.string.click_onemore_finish));// 再按一次退出程序
                exitTime = System.currentTimeMillis();
            } else {
                MobclickAgent.onKillProcess(this);
                baseFinish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the server for the latest version and lets UpdateManager decide whether it is newer,
     * then records the answer in HAVE_NEW_VERSION for the onResume badge.
     */
    private void checkVersion() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.checkVersion(new BeanCallback<CheckVersionBean>(this, CheckVersionBean.class, false) {
            @Override
            public void onSuccess(CheckVersionBean dataBeanBase, String msg) {
                CheckVersionBean.ResultBean resultBean = dataBeanBase.getResult();
                String app_upload_decription = resultBean.getApp_upload_decription();
                String app_download_url = resultBean.getApp_download_url();
                String app_vesion = resultBean.getApp_vesion();
                UpdateManager updateManager = UpdateManager.getInstance(MainActivity.this, app_vesion);
                String is_force_update = resultBean.getIs_force_update();
                if (updateManager.hasNewVersion()) {
                    PreferenceUtil.putBoolean(MainActivity.this.mActivity, "HAVE_NEW_VERSION", true);
                    // "1" forces the dialog on every check. Otherwise the dialog is skipped when
                    // the stored VERSION_NUMBER equals the server version, ignoring case.
                    if (is_force_update.equals("1")) {//强制更新
                        showUpdateDialog(1, getString(R.string.load_new_version) + app_vesion, app_upload_decription, app_download_url, app_vesion);
                    } else {//非强制更新
                        String BuyFragmentLastVersionNumber = PreferenceUtil.getString(mActivity, "VERSION_NUMBER", "");
                        if (BuyFragmentLastVersionNumber != null && BuyFragmentLastVersionNumber.equalsIgnoreCase(app_vesion)) {

                        } else {
                            showUpdateDialog(2, (getString(R.string.is_load_new_version) + app_vesion), app_upload_decription, app_download_url, app_vesion);
                        }
                    }
                } else {
                    // On no update the badge is hidden at once, rather than waiting for the next
                    // onResume.
                    PreferenceUtil.putBoolean(MainActivity.this.mActivity, "HAVE_NEW_VERSION", false);
                    if (tab != null) {
                        tab.hideMsg(3);
                    }
                }
            }
        });
    }

    /**
     * Static helper: true for a null activity or one that is finishing or destroyed.
     */
    public static boolean isDestroy(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /**
     * 开始或停止蓝牙扫描
     *
     * @param event
     */
    @Subscribe
    public void onEvent(BleLinkEvent event) {
        // isLink true re-applies the scan rule and scans; false cancels the scan. The repeating
        // runnable restarts any idle scan within TIME ms while Bluetooth is on, so a cancel here
        // lasts at most about a second.
        if (event != null) {
            if (event.isLink()) {
                setScanRule();
                startScan();
            } else {
                BleManager.getInstance().cancelScan();
            }
        }
    }

    /**
     * 连接蓝牙
     */
    @Subscribe
    public void onEvent(LinkBleEvent event) {
        // Stores the validation code, device type and secret key in fields, because the indicate
        // and notification callbacks read them later and not from the event.
        if (event != null) {
            String macAddress = event.getMacAddress();
            //安零需要转mac
            device_validate_code = event.getDevice_validate_code();//时间数据
            devType = event.getDevType();//设备类型
            secretKey = event.getSecretKey();//易微联key


            // Turns a bare MAC into the colon form the library expects: a colon follows each odd
            // index except the last. For example "a1b2c3d4e5f6" becomes "A1:B2:C3:D4:E5:F6". Only
            // reformatted values are uppercased; addresses that already contain colons pass
            // through unchanged.
            if (!macAddress.contains(":")) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < macAddress.length(); i++) {
                    sb.append(macAddress.charAt(i));
                    if (i % 2 == 1) {
                        if (i < macAddress.length() - 1) {
                            sb.append(":");
                        }
                    }
                }
                macAddress = sb.toString();
                macAddress = macAddress.toUpperCase();
            }

            // Without permissions it asks for them through the string event and refreshes the
            // scan, then drops this request; the caller has to post LinkBleEvent again.
            if (!mActivity.hasLocationAndBlueToothPermissions()) {
                EventBus.getDefault().post("Request_Permissions");
                EventBus.getDefault().post("Refresh_BleSearch");
                return;
            }

            // The validation code is also kept in device_validate_code, which is what the
            // callbacks actually use.
            linkBle(macAddress, device_validate_code);
        }

    }

    /**
     * 发送控制指令给设备
     */
    @Subscribe
    public void onEvent(ControlBleEvent event) {
        // command is kept in a field so that later LinkBleSuccessEvent posts, including failure
        // ones, carry the last command sent.
        if (event != null) {
            String encryptTBcode = event.getEncryptTBcode();
            command = event.getCommand();//指令 31获取同步码
            String doorNum = event.getDoorNum();//门仓盖锁编号
            String status = event.getStatus();//控制状态
            writeBleData(encryptTBcode, doorNum, command, status);
        }
    }

    /**
     * Shared connection state set by LinkBleEvent and ControlBleEvent and read inside GATT
     * callbacks. devType "ywl" selects the byte-frame handshake; any other value selects the
     * hex-frame protocol.
     */
    private String device_validate_code;
    private String command;
    private String devType;
    private String secretKey;

    /**
     * 处理字符串事件
     *
     * @param event
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Runs on the main thread. "Refresh_BleSearch", posted by this class on scan failures and
        // permission gaps, cancels and restarts the scan if Bluetooth is on. "refresh_MainMsg"
        // calls onResume directly, which reruns only the badge and key checks and not the
        // lifecycle. The last two cases are accepted but do nothing.
        switch (event) {  //判断event内容
            case "Refresh_BleSearch":  //刷新蓝牙搜索
                if (BleManager.getInstance().isBlueEnable()) {
                    try {
                        BleManager.getInstance().cancelScan();
                        startScan();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case "refresh_MainMsg":  //刷新主页数据
                onResume();
                break;
            case "BaiDuPush_InitSuccess":  //百度推送初始化成功
                break;
            case "agree_Agreement":  //同意协议
                break;
        }
    }

    /**
     * Sticky, so an init event posted before this activity registered is still delivered. Plain
     * string posts reach it too, but every value except "UmPush_InitSuccess" is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSticky(String event) {
        if (event.equals("UmPush_InitSuccess")) {
            String deviceToken = PreferenceUtil.getString(mActivity, "deviceToken", "");
            KLog.e("PushHelper", "友盟初始化成功" + deviceToken);
            setPush("", "未能获取AndroidId值" + PreferenceUtil.getPreference_String("USER_ID", ""),
                    deviceToken);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the runnable stops it from rescheduling itself after the activity is gone. The
        // library teardown steps are each guarded, so a failure in one is only logged.
        super.onDestroy();
        KLog.e("首页蓝牙扫描", "销毁");

        if (handler != null && runnable != null) {
            try {
                handler.removeCallbacks(runnable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            BleManager.getInstance().cancelScan();
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reposts itself before doing any work, so the next check is scheduled whatever this one does.
     * isScannerMore is reset on every tick and set again by onLeScan, so it is true only if a
     * device was seen since the last tick. A scan is restarted only when the library isn't already
     * scanning.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, TIME);

            AppApplication.isScannerMore = false;

            if (BleManager.getInstance().isBlueEnable()) {
                if (!BleManager.getInstance().getScanSate().equals(BleScanState.STATE_SCANNING)) {
                    try {
                        BleManager.getInstance().cancelScan();
                        startScan();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                KLog.e("蓝牙扫描状态", "蓝牙未打开");
            }
        }
    };

    /**
     * autoConnect is applied to later connections. The 60-second timeout ends each scan, and
     * onScanFinished restarts it, so scanning runs continuously in 60-second rounds.
     */
    private void setScanRule() {
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setAutoConnect(true)      // 连接时的autoConnect参数，可选，默认false
                .setScanTimeOut(60 * 1000)              // 扫描超时时间，可选，默认10秒
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * Returns silently without permissions; the repeating runnable tries again each tick.
     */
    private void startScan() {//开始扫描
        KLog.e("搜索广播蓝牙", "重新搜索");
        if (!mActivity.hasLocationAndBlueToothPermissions()) {
            return;
        }
        KLog.e("请求权限", "扫描蓝牙");
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {

                // A failed start posts "Refresh_BleSearch", whose handler cancels and calls
                // startScan again.
                if (!success) {
                    EventBus.getDefault().post("Refresh_BleSearch");
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
                // Marks that at least one device was seen since the runnable last cleared the
                // flag.
                AppApplication.isScannerMore = true;

                if (bleDevice != null) {
                    // Each named device is rebroadcast with its scan record as hex, its RSSI and
                    // its MAC with colons removed, for example "A1:B2:C3:D4:E5:F6" becomes
                    // "A1B2C3D4E5F6". The LinkBleEvent handler turns that form back into the colon
                    // form. Devices without a name are dropped.
                    String record_hex = BluetoothUtils.bytesToHexString(bleDevice.getScanRecord());
                    String mac = bleDevice.getDevice().getAddress().replace(":", "");
                    String BlueName = bleDevice.getName();
                    if (!TextUtils.isEmpty(BlueName)) {
                        EventBus.getDefault().post(new BleMacEvent(mac, record_hex, BlueName, bleDevice.getRssi()));//蓝牙mac
                    }
                } else {
                    EventBus.getDefault().post("Refresh_BleSearch");
                }
            }

            @Override
            public void onScanning(BleDevice result) {
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // Reached when the 60-second timeout ends a scan; restarting keeps discovery going
                // while the adapter is on.
                if (mBluetoothAdapter.isEnabled()) {
                    try {
                        BleManager.getInstance().cancelScan();
                        startScan();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * True from onStartConnect until success, failure or disconnect; a linkBle call while it is
     * set is ignored.
     */
    private boolean isConnecting = false;

    /**
     * An already connected address returns without posting any event, so callers get no fresh
     * success notification in that case.
     */
    private void linkBle(String macAddress, String validateCode) {
        KLog.e("连接蓝牙", "MAC:" + macAddress);
        //判断是否已经连接
        if (BleManager.getInstance().isConnected(macAddress)) {
            KLog.e("连接蓝牙", "已连接");
        } else {
            if (isConnecting) {
                KLog.e("连接蓝牙", "当前正在连接");
                return;
            }
            KLog.e("连接蓝牙", "开始连接");
            BleManager.getInstance().connect(macAddress, new BleGattCallback() {
                @Override
                public void onStartConnect() {
                    KLog.e("连接蓝牙");
                    isConnecting = true;
                }

                @Override
                public void onConnectFail(BleDevice bleDevice, BleException exception) {
                    KLog.e("连接蓝牙", "连接失败：" + exception.getDescription());
                    ToastUtil.showToast(exception.getDescription());
                    EventBus.getDefault().postSticky(new BlueToothLinkEvent(false, bleDevice));//断开蓝牙 或者连接失败蓝牙
                    EventBus.getDefault().post(new LinkBleSuccessEvent("", false, "", command, ""));//通知连接蓝牙失败
                    isConnecting = false;
                    BleManager.getInstance().disconnectAllDevice();
                }

                @Override
                public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                    KLog.e("连接蓝牙", "连接成功");
                    isConnecting = false;
                    //请求MTU
                    setMut(bleDevice, 500, gatt);
                }

                @Override
                public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                    KLog.e("连接蓝牙", "连接断开");
                    isConnecting = false;
                    EventBus.getDefault().postSticky(new BlueToothLinkEvent(false, device));//断开蓝牙 或者连接失败蓝牙
                    EventBus.getDefault().post(new LinkBleSuccessEvent("", false, "", command, ""));//通知连接蓝牙失败
                }
            });
        }
    }


    /**
     * Requests the given MTU (500 from linkBle). Failure disconnects everything. Success posts the
     * sticky connected event and walks every service and characteristic on the UI thread.
     * Characteristics matching the notify prefixes or the second fixed UUID get an indicate
     * subscription. Those matching the write prefixes or the first fixed UUID become the write
     * target; each later match overwrites the fields, so the last match in service order wins.
     */
    public void setMut(final BleDevice bleDevice, int mut, BluetoothGatt gatt) {
        BleManager.getInstance().setMtu(bleDevice, mut, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                ToastUtil.showToast("设置MTU失败" + exception.getDescription());
                BleManager.getInstance().disconnectAllDevice();//请求mtu失败断开所有蓝牙
            }

            @Override
            public void onMtuChanged(int mtu) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().postSticky(new BlueToothLinkEvent(true, bleDevice));//连接成功
                        //获取bluetoothGatt 中所有service
                        List<BluetoothGattService> serviceList = gatt.getServices();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //遍历service 集合
                                for (BluetoothGattService service : serviceList) {
                                    //service uuid
                                    UUID uuid_service = service.getUuid();
                                    //所有的Characteristic
                                    List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
                                    //遍历Characteristic集合
                                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                                        //Characteristic uuid
                                        UUID uuid_characteristic = characteristic.getUuid();
                                        //富途通
                                        if (uuid_characteristic.toString().toLowerCase().startsWith("0000c305") || uuid_characteristic.toString().toLowerCase().startsWith("0000fff1")) {
                                            notifyBleData(bleDevice, uuid_service.toString(), uuid_characteristic.toString());
                                        }
                                        //写
                                        if (uuid_characteristic.toString().toLowerCase().startsWith("0000c303") || uuid_characteristic.toString().toLowerCase().startsWith("0000fff2")) {
                                            NowLinkBleDevice = bleDevice;
                                            uuid_service_qy = uuid_service.toString();
                                            uuid_characteristic_write_qy = uuid_characteristic.toString();
                                        }

                                        //易微联
                                        if (uuid_characteristic.toString().toUpperCase().equals("0000BBB0-0000-1000-8000-00805F9B34FB")) {
                                            KLog.e("连接蓝牙", "易微联写");
                                            NowLinkBleDevice = bleDevice;
                                            uuid_service_qy = uuid_service.toString();
                                            uuid_characteristic_write_qy = uuid_characteristic.toString();
                                        }
                                        //易微联
                                        if (uuid_characteristic.toString().toUpperCase().equals("0000BBB1-0000-1000-8000-00805F9B34FB")) {
                                            KLog.e("连接蓝牙", "易微联读");
                                            notifyBleData(bleDevice, uuid_service.toString(), uuid_characteristic.toString());
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Subscribes to indications on one characteristic. Success starts the handshake chosen by
     * devType, failure tears the link down, and every incoming packet goes to
     * onCharacteristicChanged.
     */
    private void notifyBleData(final BleDevice bleDevice, String uuid_service, String uuid_characteristic_indicate) {
        BleManager.getInstance().indicate(
                bleDevice,
                uuid_service,
                uuid_characteristic_indicate,
                new BleIndicateCallback() {
                    @Override
                    public void onIndicateSuccess() {//连接通知回调
                        // Sends the opening frame: the fixed value string is AES-encrypted with
                        // secretKey, and the frame is the bytes {0, 0}, then the two length bytes
                        // from intToTwoByteArray, then the UTF-8 bytes of the ciphertext. For
                        // example, a 24-byte ciphertext gives a 28-byte frame.
                        if (devType.equals("ywl")) {
                            KLog.e("连接蓝牙", "易微联打开通知操作成功");
                            String value = "YWL_APP_ID_PLACEHOLDER";

                            String key = secretKey;
                            // logBuf only grows; each YwlDevLogEvent carries the whole history
                            // appended so far.
                            logBuf.append("value:" + value + "\n");
                            EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                            try {
                                String encodeStr = AESEncryptUtils.encryptAES(value, key, "0000000000000000");
                                KLog.e("连接蓝牙", encodeStr);
                                logBuf.append("加密:" + encodeStr + "\n");
                                byte[] bytes_2 = encodeStr.getBytes("UTF-8");
                                byte[] bytes = BluetoothUtils.intToTwoByteArray(bytes_2.length);
                                byte[] bytes_3 = BluetoothUtils.insertDataAtFront(bytes, new byte[]{0, 0});
                                byte[] bytes_4 = BluetoothUtils.insertDataAtFront(bytes_2, bytes_3);
                                KLog.e("连接蓝牙", "数组转换" + BluetoothUtils.printByte(bytes_4));
                                logBuf.append("发送00:" + BluetoothUtils.printByte(bytes_4) + "\n");
                                EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));

                                writeBleData(bytes_4);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // After 500 ms, encrypts the fixed code "01020304" with
                            // device_validate_code and posts a ControlBleEvent, which this
                            // activity's own handler turns into a hex-frame write.
                            KLog.e("连接蓝牙", "电信云打开通知操作成功");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    String encryptTBcode = codeToEncrypt(device_validate_code, "01020304");
                                    KLog.e("连接蓝牙", "发送31获取同步码");
                                    EventBus.getDefault().post(new ControlBleEvent(encryptTBcode, "3131", "01", "31"));//打开通知操作成功 获取到同步码
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        // Reports failure with the last command, stops this subscription and
                        // disconnects every device.
                        EventBus.getDefault().post(new LinkBleSuccessEvent("", false, "", command, ""));//通知连接蓝牙失败
                        KLog.e("连接蓝牙", "打开通知失败" + exception.getDescription());
                        BleManager.getInstance().stopIndicate(bleDevice, uuid_service, uuid_characteristic_indicate);
                        BleManager.getInstance().disconnectAllDevice();
                    }

                    // These three values belong to this one subscription's callback and are
                    // overwritten by each hex-protocol reply.
                    private String back_hex;//返回数据
                    private String status;//控制状态
                    private String verify;//状态码

                    @Override
                    public void onCharacteristicChanged(byte[] data) {//通知返回
                        // For devType "ywl", byte 0 is the frame type: 0x01 key exchange, 0x03 and
                        // 0x08 status frames with a status byte at index 4, 0x05 Wi-Fi list parts,
                        // 0x06 end of list, 0x0A device details. Other types are only logged.
                        KLog.e("连接蓝牙", "设备发来 byte：" + BluetoothUtils.printByte(data));
                        logBuf.append("设备发来:" + BluetoothUtils.printByte(data) + "\n");
                        EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                        if (devType.equals("ywl")) {
                            byte byte0 = data[0];
                            KLog.e("连接蓝牙", "设备发来 byte0：" + byte0);
                            // A new exchange clears any collected Wi-Fi list. The payload runs
                            // from index 4 for data[2] bytes, so the parser reads only byte 2 as
                            // the length. It is decrypted with secretKey, the fixed value string
                            // plus "_" is put in front, and the result is re-encrypted and sent as
                            // a 0x02 frame with the same header layout as the opening frame.
                            if (byte0 == 0x01) {
                                map.clear();
                                list.clear();
                                byte[] bytes = BluetoothUtils.subArray(data, 4, 4 + data[2]);
                                KLog.e("连接蓝牙", BluetoothUtils.printByte(bytes));
                                logBuf.append("设备发来截取:" + BluetoothUtils.printByte(bytes) + "\n");
                                EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                                String jsonStr = null;
                                try {
                                    jsonStr = new String(bytes, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                String key = secretKey;
                                KLog.e("连接蓝牙", "设备发来：" + jsonStr);
                                try {
                                    logBuf.append("设备发来解密前:" + jsonStr + "\n");
                                    String value = AESEncryptUtils.decryptAES(jsonStr, key, "0000000000000000");
                                    KLog.e("连接蓝牙", "设备发来：" + value);
                                    logBuf.append("设备发来解密后:" + value + "\n");
                                    EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                                    try {
                                        KLog.e("连接蓝牙", "YWL_APP_ID_PLACEHOLDER_" + value);
                                        logBuf.append("加密前:YWL_APP_ID_PLACEHOLDER_" + value + "\n");
                                        String encodeStr = AESEncryptUtils.encryptAES("YWL_APP_ID_PLACEHOLDER_" + value, key, "0000000000000000");
                                        KLog.e("连接蓝牙", encodeStr);
                                        logBuf.append("加密后:" + encodeStr + "\n");
                                        EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                                        byte[] bytes_2 = encodeStr.getBytes("UTF-8");
                                        KLog.e("连接蓝牙", BluetoothUtils.printByte(bytes_2));
                                        int length = bytes_2.length;
                                        KLog.e("连接蓝牙", length + "");

                                        byte[] bytes_3 = BluetoothUtils.insertDataAtFront(bytes_2, BluetoothUtils.insertDataAtFront(BluetoothUtils.intToTwoByteArray(length), new byte[]{0x02, 0x00}));
                                        KLog.e("链接蓝牙", "bytes3长度" + bytes_3.length);
                                        KLog.e("连接蓝牙", "数组转换" + BluetoothUtils.printByte(bytes_3));
                                        logBuf.append("发送:" + ( BluetoothUtils.printByte(bytes_3)) + "\n");
                                        EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                                        writeBleData(bytes_3);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    KLog.e("连接蓝牙", "设备发来：" + e.getMessage());
                                }
                            } else if (byte0 == 0x03) {
                                KLog.e("连接蓝牙", data[4] + "发送04");
                                if (data[4] == 0x00) {
                                    byte[] bs = new byte[]{0x04, 0x00, 0x03, 0x00, 0x01, 0x00, 0x03};
                                    logBuf.append("发送:" + BluetoothUtils.printByte(bs) + "\n");
                                    EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                                    writeBleData(bs);
                                }
                            } else if (byte0 == 0x05) {//wifi列表
                                list.add(data);
                                map.put(bleDevice.getMac(), list);
                            } else if (byte0 == 0x06) {//发送配网数据
                                EventBus.getDefault().post(new YwlScanPairNetEvent(map));

                            } else if (byte0 == 0x08) {//发送配网数据
                                KLog.e("连接蓝牙", data[4] + "发送09");
                                if (data[4] == 0x00) {
                                    byte[] bs = new byte[]{0x09, 0x00, 0x00, 0x00};
                                    KLog.e("连接蓝牙", "发送09:" + BluetoothUtils.printByte(bs));
                                    logBuf.append("发送:" + BluetoothUtils.printByte(bs) + "\n");
                                    EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                                    writeBleData(bs);
                                }

                            } else if (byte0 == 0x0A) {//获取设备信息
                                KLog.e("连接蓝牙", "发送11，获取deviceid，apikey，chid_id");
                                String key = secretKey;

                                int startIndex = 5;  // 从第5个元素开始
                                int length = data[4];
                                byte[] lenData = BluetoothUtils.subArray(data, startIndex, startIndex + length);
                                KLog.e("连接蓝牙", "发送11，deviceid:" + BluetoothUtils.printByte(lenData));
                                String result_deviceId = "";
                                try {
                                    result_deviceId = new String(lenData, "UTF-8");
                                    KLog.e("连接蓝牙", "发送11，deviceid:" + result_deviceId);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // 6 + length skips the id (starting at 5) and its one-byte length
                                // prefix that follows.
                                startIndex = 6 + length;
                                length = data[4 + length + 1];
                                KLog.e("连接蓝牙", "发送11，apikey长度:" + length);
                                lenData = BluetoothUtils.subArray(data, startIndex, startIndex + length);
                                KLog.e("连接蓝牙", "发送11，apikey:" + BluetoothUtils.printByte(lenData));
                                String result_apikey = "";
                                try {
                                    String aesStr = new String(lenData, "UTF-8");
                                    KLog.e("连接蓝牙", "发送11，apikey:" + aesStr);
                                    result_apikey = AESEncryptUtils.decryptAES(aesStr, key, "0000000000000000");
                                    KLog.e("连接蓝牙", "发送11，apikey解密:" + result_apikey);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The extra 1 steps over the chid_id length byte, which is then
                                // read from startIndex - 1.
                                startIndex = startIndex + length + 1;
                                // 长度字节位于chid_id数据之前
                                length = data[startIndex - 1];
                                KLog.e("连接蓝牙", "发送11，chid_id长度:" + length);
                                lenData = BluetoothUtils.subArray(data, startIndex, startIndex + length);
                                KLog.e("连接蓝牙", "发送11，chid_id:" + BluetoothUtils.printByte(lenData));
                                String result_chid_id = "";
                                try {
                                    String aesStr = new String(lenData, "UTF-8");
                                    KLog.e("连接蓝牙", "发送11，chid_id:" + aesStr);
                                    result_chid_id = AESEncryptUtils.decryptAES(aesStr, key, "0000000000000000");
                                    KLog.e("连接蓝牙", "发送11，chid_id解密:" + result_chid_id);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                logBuf.append("添加设备:" + result_deviceId + "||" + result_apikey + "||" + result_chid_id + "\n");
                                EventBus.getDefault().post(new YwlDevLogEvent(logBuf.toString()));
                                // Posted even when some fields stayed empty after a decoding
                                // failure.
                                EventBus.getDefault().post(new YwlAddDevEvent(result_deviceId, result_apikey, result_chid_id));
                            }
                        } else {
                            // The reply is handled as hex text. In a 20-character reply (10
                            // bytes), characters 8–9 are the status, 10–17 the new sync code and
                            // 18–19 the verify code. Other lengths post an empty verify. Replies
                            // shorter than 18 characters throw in substring and are only logged.
                            // The new sync code is encrypted with device_validate_code before
                            // being passed on with the last command.
                            back_hex = BluetoothUtils.bytes2String(data);
                            try {
                                if (back_hex.length() == 20) {
                                    status = back_hex.substring(8, 10);
                                    verify = back_hex.substring(18, 20);
                                    //获取的同步码重新加密 注意这里的同步码是数组交换高低位
                                    String encrypt_code = codeToEncrypt(device_validate_code, back_hex.substring(10, 18));
                                    EventBus.getDefault().post(new LinkBleSuccessEvent(encrypt_code, true, status, command, verify));//状态码&加密同步码 广播返回
                                } else {
                                    status = back_hex.substring(8, 10);
                                    //获取的同步码重新加密 注意这里的同步码是数组交换高低位
                                    String encrypt_code = codeToEncrypt(device_validate_code, back_hex.substring(10, 18));
                                    EventBus.getDefault().post(new LinkBleSuccessEvent(encrypt_code, true, status, command, ""));//状态码&加密同步码 广播返回
                                    KLog.e("连接蓝牙", "打开通知接收数据" + back_hex);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Write target chosen during the service walk in setMut; both writeBleData overloads use these
     * three fields.
     */
    private BleDevice NowLinkBleDevice;   //富途通蓝牙核心
    private String uuid_service_qy;             //蓝牙连接-服务
    private String uuid_characteristic_write_qy;//蓝牙连接-特征值
    /**
     * Wi-Fi list frames collected between a 0x01 exchange and the 0x06 end frame.
     */
    List<byte[]> list = new ArrayList<>();//易微联wifi列表数据
    /**
     * Keyed by device MAC and insertion-ordered; it holds the same list instance as the field
     * above.
     */
    private LinkedHashMap<String, List<byte[]>> map = new LinkedHashMap<>();//易微联wifi列表数据
    /**
     * Shared by every subscription and never cleared, so the log spans all connections in this
     * activity's lifetime.
     */
    private StringBuffer logBuf = new StringBuffer();//log消息

    /**
     * 转义后 同步码 发送正常指令给设备控制蓝牙
     *
     * @param encryptTBcode 解密后转义同步码
     * @param doorNum       门仓盖锁编号
     * @param command       指令
     * @param status        控制状态
     */
    private void writeBleData(String encryptTBcode, String doorNum, String command, String status) {
        // Builds the hex frame from a fixed prefix followed by status, encrypted sync code, door
        // number and command, uppercases it and converts it to bytes. The automatic request posted
        // from notifyBleData after the indicate subscription is one sender of this frame.
        String stringBuilder = "414C3032" +
                status +
                encryptTBcode +
                doorNum +
                command;
        stringBuilder = stringBuilder.toUpperCase();
        KLog.e("连接蓝牙写", stringBuilder);
        byte[] data = BluetoothUtils.hexToByteArray(stringBuilder);
        // The false argument is FastBle's split flag, so the data is handed over without being cut
        // into packets. Outcomes are only logged, and no event reports a failed write.
        BleManager.getInstance().write(
                NowLinkBleDevice,
                uuid_service_qy,
                uuid_characteristic_write_qy,
                data,
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        KLog.e("连接蓝牙", "写入数据成功" + BluetoothUtils.bytes2String(justWrite));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // 发送数据到设备失败
                        KLog.e("连接蓝牙", "写入数据失败" + exception.getDescription());
                    }
                });
    }

    /**
     * Raw-byte writes used by the "ywl" handshake and YwlSend07Event, aimed at the same target as
     * the hex overload.
     */
    private void writeBleData(byte[] data) {
        BleManager.getInstance().write(
                NowLinkBleDevice,
                uuid_service_qy,
                uuid_characteristic_write_qy,
                data,
                false,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        // 发送数据到设备成功（分包发送的情况下，可以通过方法中返回的参数可以查看发送进度）
                        KLog.e("连接蓝牙", "写入数据成功" + ":" + current + "/" + total);

                        KLog.e("连接蓝牙", "写入数据成功" + BluetoothUtils.bytes2String(justWrite));
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // 发送数据到设备失败
                        KLog.e("连接蓝牙", "写入数据失败" + exception.getDescription());
                    }
                });
    }

    /**
     * Writes the prepared bytes from the event unchanged through the current write target.
     */
    @Subscribe
    public void onEvent(YwlSend07Event event) {
        if (event != null) {
            writeBleData(event.getConcatenate());
        }
    }

    /**
     * Supplies the layout that BaseActivity inflates before binding tab and flChange.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }


    /**
     * 一二次加密数组 解密高低位
     *
     * @param unlockTime   同步时间码
     * @param encryptCode1 一次加密码
     * @return 转译后同步码
     */
    private String codeToEncrypt(String unlockTime, String encryptCode1) {
        //一次加密
        int[] key = new int[4];
        // Each piece returned by stringToArray is parsed as hex into key, which has four entries.
        // encryptCode1 is the 8-character code: the fixed one from notifyBleData or characters
        // 10–17 of a reply.
        String[] convert = BluetoothUtils.stringToArray(encryptCode1);
        for (int i = 0; i < convert.length; i++) {
            key[i] = Integer.valueOf(convert[i], 16);
        }
        //时间码数据 异或计算
        int[] data = new int[8];
        // Uses the first eight chars of unlockTime, so it must be at least 8 long. The char codes
        // themselves are XORed, not digit values ('0' counts as 48). Chars 6 and 7 go to data[0]
        // and data[1], and chars 0–5 go to data[2]–data[7].
        char[] unlocks = unlockTime.toCharArray();
        data[7] = unlocks[5] ^ 0x09;
        data[6] = unlocks[4] ^ 0x02;
        data[5] = unlocks[3] ^ 0x99;
        data[4] = unlocks[2] ^ 0xFE;
        data[3] = unlocks[1] ^ 0xDC;
        data[2] = unlocks[0] ^ 0xBA;
        data[1] = unlocks[7] ^ 0x20;
        data[0] = unlocks[6] ^ 0x21;
        //二次加密
        String encryptCode2 = BluetoothUtils.anlinEncrypt4g(key, data);
        KLog.e("连接蓝牙", "加密后：" + encryptCode2);
        //数组转译
        StringBuffer encryptTBCode = new StringBuffer();
        // Reverses the result two hex characters at a time, for example "A1B2C3D4" becomes
        // "D4C3B2A1", then uppercases it before returning.
        int length = encryptCode2.length();
        while (length > 0) {
            length -= 2;
            encryptTBCode.append(encryptCode2.substring(length, length + 2));
        }

        String tblinkTBCode = encryptTBCode.toString();
        KLog.e("连接蓝牙", "加密后倒叙：" + tblinkTBCode);
        return tblinkTBCode.toUpperCase();
    }

}
