/*
 * Base for the app's activities that wraps every subclass layout in a shared frame and runs a
 * fixed startup sequence: register on the activity stack, build the layout, style the bars,
 * subscribe to EventBus, bind views, then call the subclass's initView and getData. A static flag
 * shared by all subclasses notes when the app leaves the foreground, and the next resume may then
 * open the lock screen. It also supplies reusable loading dialogs, toasts with error-code lookup,
 * an update dialog, and a location and Bluetooth permission flow driven through EasyPermissions
 * and EventBus string events. onDestroy undoes the stack entry, dialogs and subscription set up in
 * onCreate.
 */
package com.android.autohome.feature.base;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.autohome.R;
import com.android.autohome.feature.login.LockScreenActivity;
import com.android.autohome.manage.ActivityStackManager;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.NetUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.UpLoadApkUtil;
import com.android.autohome.utils.language.MultiLanguageUtil;
import com.android.autohome.utils.language.OnChangeLanguageEvent;
import com.android.autohome.widget.dialog.BleLoadingDialog;
import com.android.autohome.widget.dialog.LoadingDialog;
import com.android.autohome.widget.pop.NotificationMsgPopup;
import com.clj.fastble.BleManager;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <pre>
 *     desc   : Activity 基类
 * </pre>
 */

public abstract class BaseActivity extends AppCompatActivity
        implements View.OnClickListener, EasyPermissions.PermissionCallbacks , EasyPermissions.RationaleCallbacks {
    /**
     * Reference to this instance, set in onCreate and used inside listeners and lambdas, where
     * this would refer to the listener instead.
     */
    public BaseActivity mActivity;
    protected Dialog loadingDialog;
    protected BleLoadingDialog bleDialog;
    private RelativeLayout mRelLayoutBase;
    private FrameLayout mFraLayoutContent;
    private FrameLayout mFraLayoutHeadView;
    private Toast mToast = null;
    private RelativeLayout errorLayout, emptyLayout;
    private TextView mResetButton;
    /**
     * Static, so it is shared by every subclass. onStop clears it once the app's process is no
     * longer foreground, and the next onResume of any subclass sets it back and decides whether to
     * show the lock screen.
     */
    static boolean isActive = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("activityManger","页面名称："+this.getClass().getSimpleName());
        this.mActivity = this;
        // Added to the stack before the layout is built; onDestroy pops it again.
        ActivityStackManager.getActivityStackManager().pushActivity(this);
        // Goes through the override below, which nests getLayout() inside the shared base layout.
        setContentView(getLayout());
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

        // EventBus registration comes before initView and getData, so events posted while the
        // subclass sets itself up are already delivered here; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Binding must follow setContentView, since ButterKnife looks views up in the inflated
        // tree.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Switching between the app's own activities leaves the flag set, because the process is
        // still foreground when the old activity stops.
        if (!isAppOnFreground()) {
            isActive = false;
        }
    }

    /**
     * 判断app是否处于前台
     */
    public boolean isAppOnFreground() {
        // Scans the running processes for one whose name equals this package and whose importance
        // is foreground; a null process list counts as background.
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog() {
        // Created lazily on the first call and reused by every later call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, getString(R.string.loading), R.mipmap.ic_dialog_loading);
        }
        // isShowing prevents a second show; any exception from show() is logged and otherwise
        // ignored.
        try {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cancel listener is set again on each call, replacing the previous one; cancelling
        // only logs.
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                KLog.e("取消了对话框");
            }
        });
    }

    /**
     * Same flow as the no-argument version; the tip is the text passed when the dialog is first
     * created.
     */
    public void showLoadingDialog(String tip) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, tip, R.mipmap.ic_dialog_loading);
        }

        try {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
    }

    /**
     * Created once and reused like loadingDialog, and returned so the caller can work with it
     * directly.
     */
    public BleLoadingDialog showBleLoadingDialog(String tip) {
        if (bleDialog == null) {
            bleDialog = new BleLoadingDialog(this, tip, R.mipmap.ic_dialog_loading);
        }
        try {
            if (!bleDialog.isShowing()) {
                bleDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        bleDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        return bleDialog;
    }

    public void dismissBleDialog() {
        if (bleDialog != null) {
            try {
                // The string event is posted before dismissing; onEvent in this class does not act
                // on it.
                EventBus.getDefault().post("BleDialogDismiss");
                bleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 关闭加载框
     */
    public void dismissDialog() {
        // One call closes the general loading dialog and then the BLE dialog, which also posts the
        // BLE dismissal event.
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dismissBleDialog();
    }

    public void finishAllActivity() {
        ActivityStackManager.getActivityStackManager().popAllActivity();
    }

    public void baseFinish() {
        finish();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The shared base layout is always inflated first; the requested layout is then inflated
        // into fraLayoutContent and attached to it.
        super.setContentView(R.layout.activity_base);
        mRelLayoutBase = (RelativeLayout) findViewById(R.id.relLayoutBase);
        mFraLayoutContent = (FrameLayout) findViewById(R.id.fraLayoutContent);
        mFraLayoutHeadView = (FrameLayout) findViewById(R.id.fraLayoutHeadView);
        LayoutInflater.from(this).inflate(layoutResID, mFraLayoutContent, true);
        // These lookups search the combined tree; reset_button must be present in it, or setting
        // its listener throws a NullPointerException.
        errorLayout = (RelativeLayout) findViewById(R.id.errorLayout);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        mResetButton = (TextView) findViewById(R.id.reset_button);
        // Clicks on the retry button reach onClick below, which forwards them to
        // onClickFailureResetButton.
        mResetButton.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        // Delivered on the main thread per the subscription mode, and passes the connection state
        // to hasNetWork.
        hasNetWork(event.isConnected);
    }

    /**
     * 获取布局id
     */
    protected abstract int getLayout();

    /**
     * 初始化View
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 获取数据
     */
    protected abstract void getData();

    /**
     * 网络连接判断
     */
    private void hasNetWork(boolean hasNetWork) {
    }

    /**
     * Relies on errorLayout found in setContentView; these helpers only toggle its visibility.
     */
    protected void showErrorLayout() {
        errorLayout.setVisibility(View.VISIBLE);
    }

    protected void hideErrorLayout() {
        errorLayout.setVisibility(View.GONE);
    }

    private TextView tvEmtyHit;

    /**
     * Shows the empty view with the given message; the tvEmtyHit lookup runs once and the view is
     * cached for later calls.
     */
    public void showEmptyLayout(String tips) {
        emptyLayout.setVisibility(View.VISIBLE);
        if (tvEmtyHit == null) {
            tvEmtyHit = findViewById(R.id.tvEmtyHit);
        }
        tvEmtyHit.setText(tips);
    }

    @Override
    public void onClick(View v) {
        // Only the retry button is handled; clicks from any other view id are ignored here.
        if (v.getId() == R.id.reset_button) {
            onClickFailureResetButton(v);
        }
    }

    /**
     * Hook for subclasses; in the base class pressing the retry button does nothing.
     */
    protected void onClickFailureResetButton(View view) {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connectivity is checked on every resume as well as on the change events received above.
        boolean connected = NetUtils.isConnected(this);
        hasNetWork(connected);

        // Entered only on the first resume after onStop found the app in the background.
        if (!isActive) {
            isActive = true;//记录程序从后台调入前台
            String last_push_mobile = PreferenceUtil.getString(this, "USER_MOBILE_", "");
            // The lock screen opens only when a mobile is stored under USER_MOBILE_ and a
            // non-empty value is stored with that mobile as its key; if either is empty nothing
            // happens.
            if (!TextUtils.isEmpty(last_push_mobile) && !TextUtils.isEmpty(PreferenceUtil.getString(this, last_push_mobile, ""))) {
                LockScreenActivity.Launch(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Mirrors pushActivity in onCreate.
        ActivityStackManager.getActivityStackManager().popActivity(this);

        KeyboardUtil.hideKeyboard(this);

        if (isImmersionBarEnabled()) {
            ImmersionBar.with(this).destroy(); //不调用该方法，如果界面bar发生改变，在不关闭app的情况下，退出此界面再进入将记忆最后一次bar改变的状态
        }
        // Both dialogs are dismissed during teardown; exceptions are logged so the remaining
        // cleanup still runs.
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bleDialog != null) {
            try {
                bleDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unregisters last, matching the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.title_bar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Subclasses return false to skip initImmersionBar in onCreate and the matching destroy in
     * onDestroy.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Builds the text from resId, replaced or extended by error_code, and shows it in one reused,
     * long, centered toast. Example: with error_code 1003 and no string named error_code_1003 the
     * text is the resId string followed by (1003); if that string exists it is shown alone.
     * Nothing is shown while finishing.
     */
    protected void showToast(int resId, int error_code) {
        if (isFinishing()) {
            return;
        }
        String string = getString(resId);

        // Zero means no error code, so the resId string is used unchanged.
        if (0 == error_code) {
        } else {
            int stringId = getErrorId(error_code);
            if (0 != stringId) {
                string = getString(stringId);
            } else {
                string += " (" + error_code + ")";
            }
        }
        // An empty message shows no toast.
        if (null == string || string.equals("")) {
            return;
        }

        // The toast is created once and only its text replaced afterwards, so rapid messages
        // update a single toast.
        if (null == mToast) {
            mToast = Toast.makeText(this, string, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(string);
        }
        mToast.show();
    }

    /**
     * Looks up a string resource named error_code_ plus the code in this package; getIdentifier
     * returns 0 when none exists, which callers treat as not found.
     */
    protected int getErrorId(int error_code) {
        Resources resources = getResources();
        String int_string = "error_code_" + error_code;
        return resources.getIdentifier(int_string, "string", getPackageName());
    }

    /**
     * Produces the same text showToast would show for these arguments, without its finishing and
     * empty checks and without displaying anything.
     */
    protected String getErrorTip(int resId, int error_code) {
        StringBuffer tipBuffer = new StringBuffer();

        if (0 == error_code) {
            tipBuffer.append(getString(resId));
        } else {
            int stringId = getErrorId(error_code);
            if (0 != stringId) {
                tipBuffer.append(getString(stringId));
            } else {
                tipBuffer.append(getString(resId));
                tipBuffer.append(" (");
                tipBuffer.append(error_code);
                tipBuffer.append(")");
            }
        }
        return tipBuffer.toString();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //根据缓存的语言环境设置
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase));
        // The wrapped context carries the cached language; the configuration is also applied to
        // the original context.
        MultiLanguageUtil.getInstance().setConfiguration(newBase);
    }

    /**
     * 始终以 nonRoot=true 调用，任意 Activity 都可将任务移到后台
     */
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        return super.moveTaskToBack(true);
    }

    /**
     * 在一个通用类的方法中，判断当前Activity是否触于栈顶
     *
     * @param clsLogin 栈顶的界面类
     * @param context  全局context
     * @return 是否位于栈顶
     */
    public boolean isActivityTop(Class clsLogin, Context context) {
        String campareStr = clsLogin.getName();
        ActivityManager manager =
                (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // Requests only the most recent task and compares its top activity's full class name with
        // clsLogin.getName(); the method expects at least one task in the list.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
        ComponentName componentInfo = runningTaskInfo.topActivity;
        String topActivityName = componentInfo.getClassName();
        return topActivityName.equals(campareStr);
    }

    /**
     * Shows a centered update dialog. forceType 1 hides the cancel button and its divider and
     * makes the dialog non-cancelable; any other value shows both and allows cancelling.
     */
    public void showUpdateDialog(int forceType, String title, String content, String url, String code) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_update) {

            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_title = v.findViewById(R.id.tv_title);
                TextView tv_message = v.findViewById(R.id.tv_message);
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                View line = v.findViewById(R.id.line);
                TextView tv_ok = v.findViewById(R.id.tv_ok);

                tv_title.setText(title);
                tv_message.setText(content);
                if (forceType == 1) {// 0 不强制 1 强制
                    tv_cancel.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);

                } else {
                    tv_cancel.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
                // Cancel stores code under VERSION_NUMBER and posts refresh_MainMsg before
                // closing.
                tv_cancel.setOnClickListener(v1 ->
                        {
                            PreferenceUtil.putString(mActivity, "VERSION_NUMBER", code);
                            EventBus.getDefault().post("refresh_MainMsg");
                            dialog.dismiss();
                        }
                );
                // Confirm closes the dialog first, then starts downloading from url.
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        UpLoadApkUtil.onlyDownload(mActivity, url);
                    }
                });
            }
        })
                .setAlign(CustomDialog.ALIGN.CENTER)// 居中显示
                .setCancelable(forceType != 1)// 强制更新时不可取消
                .setMaskColor(getResources().getColor(R.color.black30));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLanguageEvent(OnChangeLanguageEvent event) {
        KLog.e("onchange", "ChangeLanguage");
    }


    /**
     *
     *
     *****************************权限相关********************************
     *
     *
     */
    public static final int RC_LOCATION_BLUE_PERM = 124;
    public static final int RC_CAMERA_PERM = 125;
    /**
     * Set requested on SDK S and later, where Bluetooth scan, advertise and connect are runtime
     * permissions alongside location.
     */
    private static final String[] LOCATION_AND_BLUETOOTH_ANDROID_S = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_CONNECT,
    };
    /**
     * Set for versions before S: location permissions only.
     */
    private static final String[] LOCATION_AND_BLUETOOTH_ANDROID = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };
    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Chooses the set by SDK level, so the answer matches what checkBlePermission requests.
     */
    public boolean hasLocationAndBlueToothPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return EasyPermissions.hasPermissions(this, LOCATION_AND_BLUETOOTH_ANDROID_S);
        } else {
            return EasyPermissions.hasPermissions(this, LOCATION_AND_BLUETOOTH_ANDROID);
        }
    }

    public boolean hasCameraPermissions() {
        return EasyPermissions.hasPermissions(this, CAMERA);
    }

    public boolean hasCallPhonePermissions() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE);
    }

    /**
     * 蓝牙权限:定位+蓝牙
     */
    @AfterPermissionGranted(RC_LOCATION_BLUE_PERM)
    public void checkBlePermission() {
        // On S and later the location service switch is not checked. Below S it must be on before
        // permissions are checked, otherwise showLocationDialog runs, which does nothing unless a
        // subclass overrides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (hasLocationAndBlueToothPermissions()) {
                // With all permissions held, subscribers are told to refresh location and the BLE
                // search. @AfterPermissionGranted makes EasyPermissions call this method again
                // after a successful request, so this branch also runs then.
                EventBus.getDefault().post("Refresh_HomeFragmentLocation");
                EventBus.getDefault().post("Refresh_BleSearch");
            } else {
                KLog.e("请求权限");
                EasyPermissions.requestPermissions(this, getString(R.string.dakailanya_dingwei),
                        RC_LOCATION_BLUE_PERM, LOCATION_AND_BLUETOOTH_ANDROID_S);
            }
        } else {
            //定位服务开启，才去判断权限，否则去打开定位开关
            if (!isLocationEnabled()){
                showLocationDialog();
            }else {
                if (hasLocationAndBlueToothPermissions()) {
                    EventBus.getDefault().post("Refresh_HomeFragmentLocation");
                    EventBus.getDefault().post("Refresh_BleSearch");
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.dakailanya_dingwei),
                            RC_LOCATION_BLUE_PERM, LOCATION_AND_BLUETOOTH_ANDROID);
                }
            }
        }
    }

    /**
     * 摄像头权限
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void checkCameraPermission() {
        if (!hasCameraPermissions()) {
            // After a grant, EasyPermissions calls this method again, which then does nothing
            // because the permission is held.
            EasyPermissions.requestPermissions(this, getString(R.string.dakailanya_dingwei),
                    RC_CAMERA_PERM, CAMERA);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only Request_Permissions is acted on; any other string, such as the BleDialogDismiss
        // posted by this class, falls through.
        switch (event) {
            case "Request_Permissions":
                KLog.e("请求权限");
                checkBlePermission();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The results are forwarded to EasyPermissions, which then calls the granted, denied and
        // @AfterPermissionGranted methods of this class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        KLog.e("请求权限");
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // After the location request, if Bluetooth is off and the whole permission set is now
        // held, the system enable-Bluetooth screen opens with request code 1.
        KLog.e("请求权限", "onPermissionsGranted" + requestCode);
        //授予定位权限，判断是否打开蓝牙
        if (requestCode == RC_LOCATION_BLUE_PERM && !BleManager.getInstance().isBlueEnable() && mActivity.hasLocationAndBlueToothPermissions()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        KLog.e("请求权限", "requestCode" + requestCode);
        // Only a permanent denial shows the dialog leading to app settings; an ordinary denial
        // shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.prompt))
                    .setRationale(R.string.cant_allow_permission_message_set)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        KLog.e("请求权限", "onRationaleAccepted" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        KLog.e("请求权限", "onPermissionsGranted" + requestCode);
    }

    public boolean isLocationEnabled() {
        // From KitKat on, location counts as on when LOCATION_MODE is anything but off, and a
        // missing setting counts as off; earlier versions treat a non-empty list of allowed
        // providers as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(mActivity.getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 需要定位的弹窗，由子类实现
     */
    public void showLocationDialog() {
    }


    /**
     * The popup slides in from the top and closes on an outside touch or Back; the returned view
     * lets the caller dismiss it.
     */
    public BasePopupView showPermissionDescription(String title, String content, View.OnClickListener onClickListener) {

        BasePopupView basePopupView = new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(new NotificationMsgPopup(this, title, content, onClickListener))
                .show();

        return basePopupView;
    }

}
