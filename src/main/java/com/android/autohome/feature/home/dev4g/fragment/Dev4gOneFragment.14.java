package com.android.autohome.feature.home.dev4g.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.android.autohome.R;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.bean.GetServiceTimeBean;
import com.android.autohome.feature.home.bean.Dev4gDetailBean;
import com.android.autohome.feature.home.bean.Find26DevBean;
import com.android.autohome.feature.home.dev4g.DiTuiBuyActivity;
import com.android.autohome.feature.home.dev4g.SingleDevRenewal4gActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.ToastUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class Dev4gOneFragment extends BaseFragment implements Handler.Callback, SurfaceHolder.Callback, View.OnTouchListener {

    private Dev4gDetailBean.ResultBean result;
    private boolean isExpire;

    private Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information;
    private String device_seria;


    @Override
    protected int getLayout() {
        return R.layout.fragment_drive_one;
    }

    //use_type 为 10 且未激活时 查询设备并返回 false
    private boolean checkDitui() {
        if (ground_push_information != null) {
            int buy_time = ground_push_information.getBuy_time();
            int active_time = ground_push_information.getActive_time();
            String use_type = ground_push_information.getUse_type();
            // Only use_type "10" can block. A zero or negative active_time means not yet
            // activated, so the device lookup starts and the caller gets false.
            if (use_type.equals("10")) {
                if (active_time > 0) return true;
                else {
                    findLianBa();
                    return false;
                }
            } else return true;
        }
        return true;
    }

    private void findLianBa() {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        // Looks the device up by device_seria alone; the other three filters are sent empty.
        okgoNetwork.findLianBa(device_seria, "", "", "", new BeanCallback<Find26DevBean>(mActivity, Find26DevBean.class, true) {
            @Override
            public void onSuccess(Find26DevBean bean, String msg) {
                String id = bean.getResult().getId();
                // Opens the scanner in mode "8" with the id returned by the lookup.
                ScannerActivity.Launch(mActivity, "8", id);
            }
        });
    }

    /**
     * Compares the device expiry passed in as value with the server clock rather than the phone
     * clock. isExpire stays unchanged until the response arrives.
     */
    private void getSeverTime(String value) {
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getServiceTime(new BeanCallback<GetServiceTimeBean>(mActivity, GetServiceTimeBean.class, false) {
            @Override
            public void onSuccess(GetServiceTimeBean bean, String msg) {
                long int_time = bean.getResult().getInt_time();
                KLog.e("当前时间", int_time + "服务器");
                KLog.e("当前时间", value + "设备到期时间");
                // Equal times count as not expired; only a server time strictly later than the
                // expiry shows the dialog. Long.valueOf throws on a null or non-numeric value.
                if (int_time > Long.valueOf(value)) {
                    isExpire = true;
                    showRenewalDialog();
                } else isExpire = false;
            }
        });
    }

    private void showRenewalDialog() {
        new MessageDialog(getString(R.string.prompt), getString(R.string.dangqianshebeiguoqi), getString(R.string.xufei), getString(R.string.cancel))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // Reads the push info from result again instead of the
                        // ground_push_information field, so this works even if the field was never
                        // set.
                        Dev4gDetailBean.ResultBean.GroundPushInformationBean ground_push_information = result.getGround_push_information();
                        if (ground_push_information != null) {
                            int buy_time = ground_push_information.getBuy_time();
                            String use_type = ground_push_information.getUse_type();
                            // For use_type "10" the target depends on buy_time: 0 opens purchase,
                            // 10 opens nothing, anything else opens renewal. Every other use_type
                            // always opens renewal, and missing push info opens nothing.
                            if (use_type.equals("10")) {
                                if (buy_time == 0)//没买过 跳转到购买
                                    DiTuiBuyActivity.Launch(mActivity, result);
                                else if (buy_time == 10)//不跳转
                                {
                                } else //跳转续费
                                    SingleDevRenewal4gActivity.Launch(mActivity, result);
                            } else {//跳转续费
                                SingleDevRenewal4gActivity.Launch(mActivity, result);
                            }
                        }
                        // Returning false lets DialogX close the dialog after the button is
                        // handled.
                        return false;
                    }
                })
                .setCancelButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        // The dialog is not cancelable, so declining renewal always leaves the
                        // host activity.
                        mActivity.baseFinish();
                        return false;
                    }
                }).setCancelable(false).show();
    }

    //打开手机拨打器
    private void telPhone(final String emPhone) {
        /*
        权限检查
         */
        RxPermissions rxPermission = new RxPermissions(Dev4gOneFragment.this);

        // requestEachCombined emits one combined Permission for the single CALL_PHONE request.
        rxPermission.requestEachCombined(
                Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String name = permission.name;
                        // Denied but still askable: the user is told and sent to the settings page
                        // instead of the dialer.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye),
                                    Toast.LENGTH_SHORT).show();
                            PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                            permissionPageUtils.jumpPermissionPage();
                        } else {
                            // ACTION_DIAL only fills in the number; the user still places the
                            // call.
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + emPhone));
                            startActivity(call);
                        }
                    }
                });
    }


    public void startDrag(int deltaX, float touchRawX, float touchRawY) {

    }

    public void stopDrag(boolean flag) {

    }

    private void setRealPlayControlRlVisibility() {

    }

    private void showUpBleDialog() {

    }


    private void updateRealPlayFlowTv(long byteSec) {

    }

    /**
     * 当前实时视频码流。
     */
    private void checkRealPlayFlow() {

    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    /**
     * 更新横屏竖屏。
     */
    private void updateOrientation() {

    }


    private void bindWifiModule(String wifiName) {

    }


}
