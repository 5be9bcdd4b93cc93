/*
 * Builds the personal-center tab: on becoming visible it loads the user's profile through
 * OkgoNetwork.myIndex and fills in the name, avatar, a device count and the ground-promotion rows.
 * initView decides once from stored preferences which menu rows show, and logs the user out if any
 * required preference is empty. onViewClicked routes each row tap to an activity launch, a bottom
 * menu or an agreement download. EventBus subscribers keep the bound-device set for the count and
 * trigger reloads. The phone number from the last successful load is shared with the service
 * dialog and the change-device screen.
 */
package com.android.autohome.feature.main.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.PatternMatcher;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.event.HomeBindA4ListEvent;
import com.android.autohome.feature.login.bean.AgreementBean;
import com.android.autohome.feature.main.event.RefreshPageEvent;
import com.android.autohome.feature.mine.ApplyInstallerActivity;
import com.android.autohome.feature.mine.ChangeDevActivity;
import com.android.autohome.feature.mine.ChildAccountActivity;
import com.android.autohome.feature.mine.HelpActivity;
import com.android.autohome.feature.mine.MyBuyBarActivity;
import com.android.autohome.feature.mine.MyMessageActivity;
import com.android.autohome.feature.mine.MyOrderActivity;
import com.android.autohome.feature.mine.MyQrCodeActivity;
import com.android.autohome.feature.mine.PromoteDetailActivity;
import com.android.autohome.feature.mine.SettingActivity;
import com.android.autohome.feature.mine.ShareDriveActivity;
import com.android.autohome.feature.mine.baoxian.BaoXianListActivity;
import com.android.autohome.feature.mine.bean.MineBean;
import com.android.autohome.feature.mine.debt.ActiveOrDebtActivity;
import com.android.autohome.feature.mine.ditui.DiTuiDataActivity;
import com.android.autohome.feature.mine.ditui.DiTuiTableActivity;
import com.android.autohome.feature.mine.renewal.DevRenewalActivity;
import com.android.autohome.feature.mine.renewal.TestInputRenewalActivity;
import com.android.autohome.feature.mine.service.ServiceListActivity;
import com.android.autohome.feature.mine.wallet.WalletActivity;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.feature.test.GetOutActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.AccUtils;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心
 */
public class MineFragment extends BaseFragment {


    @BindView(R.id.cir_head)
    CircleImageView cirHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_drive)
    TextView tvDrive;
    @BindView(R.id.ll_my_buy)
    LinearLayout llMyBuy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_tuiguang)
    LinearLayout llTuiguang;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.ll_my_apply)
    LinearLayout llMyApply;
    @BindView(R.id.ll_my_message)
    LinearLayout llMyMessage;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.ll_qcode)
    LinearLayout llQcode;
    @BindView(R.id.ll_user_xieyi)
    LinearLayout llUserXieyi;
    @BindView(R.id.ll_my_service)
    LinearLayout llMyService;
    @BindView(R.id.ll_my_child_acc)
    LinearLayout llMyChildAcc;
    @BindView(R.id.ll_test_getout)
    LinearLayout llTestGetout;
    @BindView(R.id.ll_qianbao)
    LinearLayout llQianbao;
    @BindView(R.id.ll_myorder)
    LinearLayout llMyorder;
    @BindView(R.id.ll_my_baoxian)
    LinearLayout llMyBaoxian;
    @BindView(R.id.ll_ditui)
    LinearLayout llDiTui;
    @BindView(R.id.ll_ditui_shuju)
    LinearLayout llDiTuiShuju;
    /**
     * Badge whose visibility onResume sets from the HAVE_NEW_VERSION preference.
     */
    @BindView(R.id.rtv_new_version)
    RoundTextView tvNewVersion;

    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_active_dev)
    LinearLayout llActiveDev;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_test_xufei)
    LinearLayout llTestXufei;

    /**
     * Passed to each profile request's callback, so it is true until the first successful load and
     * false after; onEvent(RefreshPageEvent) also reloads only while it is still true.
     */
    private boolean isFirst = true;

    /**
     * Service phone number from the last successful profile load; stays empty until then, which
     * makes showServiceDialog show a toast instead of a menu.
     */
    private String platform_phone = "";
    /**
     * Identity code from the server; getData uses "0", "2" and "4" to pick which ground-promotion
     * rows show.
     */
    private String push_identity = "0";
    private int i = 0;

    /**
     * Reused backing list for the one-entry service menu; cleared before each use so a repeat tap
     * never shows duplicates.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Reused backing list for the two-entry test menu, rebuilt on every open.
     */
    private List<String> list2 = new ArrayList<>();

    /**
     * Bound-device keys from the sticky HomeBindA4ListEvent; null until that event arrives, and
     * getData subtracts its size from the displayed device count.
     */
    private LinkedHashSet<String> bindA4List;

    /**
     * Map delivered with the same event as bindA4List.
     */
    private HashMap<String, String> bindMap;

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the flag on every resume, so the badge follows a HAVE_NEW_VERSION value written
     * elsewhere while the fragment was in the background.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean have_new_version = PreferenceUtil.getBoolean(mActivity, "HAVE_NEW_VERSION", false);
        if (have_new_version) {
            tvNewVersion.setVisibility(View.VISIBLE);
        } else {
            tvNewVersion.setVisibility(View.GONE);
        }
    }

    /**
     * Dark status-bar text and dark navigation icons suit a light page;
     * statusBarColorTransformEnable(false) turns off that library's status-bar colour transform.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * Reloads the profile every time the tab becomes visible, so returning to it always fetches
     * fresh data.
     */
    @Override
    public void onVisible() {
        super.onVisible();

        getData();
    }

    /**
     * Requests the profile and, on success, fills the header, the device count and the
     * ground-promotion rows, then stores the service phone and identity in preferences for other
     * screens.
     */
    private void getData() {
        new OkgoNetwork(mActivity).myIndex(new BeanCallback<MineBean>(mActivity, MineBean.class, isFirst) {
            @Override
            public void onSuccess(MineBean bean, String s) {
                // Cleared only on success, so a failed first load leaves the RefreshPageEvent path
                // free to try again.
                isFirst = false;
                MineBean.ResultBean result = bean.getResult();
                tvName.setText(result.getNickname());
                ImageUtil.loadImage(result.getAvatar(), cirHead);
                int device_number = result.getDevice_number();
                // Displayed count = stored DEVICE_COUNT + server device_number − bound-set size,
                // floored at zero. Example: "3" + 2 − 1 gives 4; "3" + 0 − 5 gives −2, which shows
                // as 0.
                String preference_string = PreferenceUtil.getPreference_String("DEVICE_COUNT", "0");
                try {
                    Integer integer = Integer.valueOf(preference_string);
                    // With no bound set received yet, nothing is subtracted, so "3" + 2 shows 5.
                    if (bindA4List != null) {
                        if ((integer + device_number - bindA4List.size()) < 0) {
                            tvDrive.setText("0" + getString(R.string.home_four_drive_count));
                        } else {
                            tvDrive.setText(integer + device_number - bindA4List.size() + getString(R.string.home_four_drive_count));
                        }
                    } else {
                        tvDrive.setText(integer + device_number + getString(R.string.home_four_drive_count));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // A non-numeric stored count ignores both the stored value and the bound set
                    // and shows only the server's device_number.
                    tvDrive.setText(device_number + getString(R.string.home_four_drive_count));
                }


                platform_phone = result.getPlatform_phone();
                push_identity = result.getPush_identity();
                // "0" hides both rows, "2" shows only the data row, "4" shows both; any other code
                // leaves both rows as they were.
                if (push_identity.equals("0")) {
                    llDiTui.setVisibility(View.GONE);
                    llDiTuiShuju.setVisibility(View.GONE);
                } else if (push_identity.equals("2")) {
                    llDiTui.setVisibility(View.GONE);
                    llDiTuiShuju.setVisibility(View.VISIBLE);
                } else if (push_identity.equals("4")) {
                    llDiTui.setVisibility(View.VISIBLE);
                    llDiTuiShuju.setVisibility(View.VISIBLE);
                }

                PreferenceUtil.setPreference_String("SERVICE_MOBILE", platform_phone);
                PreferenceUtil.setPreference_String("PUSH_IDENTITY", push_identity);
            }

            // Stops the pull-to-refresh animation started by the refresh listener or by
            // autoRefresh in showServiceDialog.
            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Sets up pull-to-refresh and the role-based row visibility once, when the view is created;
     * later profile loads do not change these rows.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
        // Baseline rows shown for every account before the role checks below hide some of them.
        llServer.setVisibility(View.VISIBLE);
        llMyBuy.setVisibility(View.VISIBLE);
        llHelp.setVisibility(View.VISIBLE);
        llMyApply.setVisibility(View.VISIBLE);
        llMyMessage.setVisibility(View.VISIBLE);
        llQcode.setVisibility(View.VISIBLE);

        // All three values come from preferences written elsewhere; an empty value in any of them
        // logs the user out and skips the rest of the setup.
        String userRole = PreferenceUtil.getPreference_String("USER_ROLE", "");
        String isBindService = PreferenceUtil.getPreference_String("is_bind_service", "");
        String isChildAccount = PreferenceUtil.getPreference_String("is_child_account", "");

        llTestGetout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(userRole)) {
            AccUtils.logout(mActivity);
            return;
        }
        if (TextUtils.isEmpty(isBindService)) {
            AccUtils.logout(mActivity);
            return;
        }
        if (TextUtils.isEmpty(isChildAccount)) {
            AccUtils.logout(mActivity);
            return;
        }
        // Parsed only after the empty checks, so it never parses an empty string.
        Integer role = Integer.valueOf(userRole);
        // Child accounts ("1") and non-child accounts ("2") with role above 2, or role 2 with a
        // bound service, get the same layout: apply and buy hidden, service and child-account rows
        // shown.
        if (isChildAccount.equals("1")) {    //子账号
            llMyApply.setVisibility(View.GONE);
            llMyBuy.setVisibility(View.GONE);
            llMyService.setVisibility(View.VISIBLE);
            llMyChildAcc.setVisibility(View.VISIBLE);
        } else if (isChildAccount.equals("2") && role > 2) { //非子账号
            llMyBuy.setVisibility(View.GONE);
            llMyService.setVisibility(View.VISIBLE);
            llMyChildAcc.setVisibility(View.VISIBLE);
            llMyApply.setVisibility(View.GONE);
        } else if (isChildAccount.equals("2") && role == 2 && isBindService.equals("1")) { //非子账号，已绑定服务
            llMyBuy.setVisibility(View.GONE);
            llMyService.setVisibility(View.VISIBLE);
            llMyChildAcc.setVisibility(View.VISIBLE);
            llMyApply.setVisibility(View.GONE);
        } else {
            // Every other case shows the buy row and hides the child-account row. For example,
            // is_child_account "2", role 2 and is_bind_service "0" also show the service row and
            // hide the apply row, while role 1 does the reverse.
            llMyBuy.setVisibility(View.VISIBLE);
            if (role == 2) {
                llMyService.setVisibility(View.VISIBLE);
                llMyApply.setVisibility(View.GONE);
            } else if (role == 1) {
                llMyService.setVisibility(View.GONE);
                llMyApply.setVisibility(View.VISIBLE);
            }
            llMyChildAcc.setVisibility(View.GONE);
        }

        // These lines run after the branch above, so whatever it chose, the service and
        // child-account rows end hidden and the buy row ends visible; only the apply row keeps the
        // branch's choice.
        llMyService.setVisibility(View.GONE);
        llMyChildAcc.setVisibility(View.GONE);

        llMyorder.setVisibility(View.GONE);
        llMyBuy.setVisibility(View.VISIBLE);
        llMyBaoxian.setVisibility(View.GONE);

        // Compares the raw preference string, so the active-device row shows only for roles "2",
        // "3" and "4".
        if (userRole.equals("2") || userRole.equals("3") || userRole.equals("4")) {
            llActiveDev.setVisibility(View.VISIBLE);
        }

        // 测试账号显示续费测试入口
        String preference_string = PreferenceUtil.getPreference_String("USER_MOBILE", "");
        // The same two numbers also force the active-device row visible, whatever the role.
        if (preference_string.equals("13800000001") || preference_string.equals("13800000002")) {
            llTestXufei.setVisibility(View.VISIBLE);
            llActiveDev.setVisibility(View.VISIBLE);
        } else {
            llTestXufei.setVisibility(View.GONE);
        }
        // Runs on every path that gets this far, so the wallet row is always hidden.
        llQianbao.setVisibility(View.GONE);
    }


    /**
     * ButterKnife binds one handler to all listed ids; some ids here, such as ll_user_xieyi2 and
     * ll_change_dev, have no field above and are found only through this list.
     */
    @OnClick({R.id.ll_my_apply, R.id.ll_qcode, R.id.ll_tuiguang, R.id.ll_ditui,
            R.id.ll_help, R.id.ll_my_baoxian, R.id.ll_myorder,
            R.id.ll_set, R.id.ll_my_buy, R.id.ll_user_xieyi, R.id.ll_user_xieyi2,
            R.id.ll_my_message, R.id.ll_my_service, R.id.ll_my_child_acc, R.id.ll_ditui_shuju,
            R.id.ll_test_getout, R.id.ll_test_xufei, R.id.ll_server, R.id.ll_share, R.id.ll_qianbao, R.id.ll_money, R.id.ll_active_dev, R.id.ll_change_dev})
    public void onViewClicked(View view) {
        // Each case either launches a screen or opens a dialog; an id in the list without a case
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_active_dev: //激活 和 欠费补录
                ActiveOrDebtActivity.Launch(mActivity);
                break;
            case R.id.ll_tuiguang: //推广
                PromoteDetailActivity.Launch(mActivity);
                break;
            case R.id.ll_share: //分享
                ShareDriveActivity.Launch(mActivity);
                break;
            case R.id.ll_test_getout:
                GetOutActivity.Launch(mActivity);
                break;
            case R.id.ll_test_xufei:  //续费测试
                // Opens a bottom menu rather than a screen; see showTestDialog.
                showTestDialog();
                break;
            case R.id.ll_server: //联系客服
                showServiceDialog();
                break;

            case R.id.ll_myorder: //我的订单
                MyOrderActivity.Launch(mActivity);
                break;

            case R.id.ll_ditui:
                DiTuiTableActivity.Launch(mActivity);
                break;
            case R.id.ll_ditui_shuju://地推数据
                // Passes the stored USER_ID, or an empty string if none was saved.
                DiTuiDataActivity.Launch(mActivity, PreferenceUtil.getPreference_String("USER_ID", ""));
                break;
            case R.id.ll_help://帮助
                HelpActivity.Launch(mActivity);
                break;
            case R.id.ll_my_baoxian://保险列表
                BaoXianListActivity.Launch(mActivity);
                break;
            case R.id.ll_my_child_acc://子账号管理
                ChildAccountActivity.Launch(mActivity);
                break;
            case R.id.ll_my_buy:
                MyBuyBarActivity.Launch(mActivity);
                break;
            case R.id.ll_my_message://我的消息
                MyMessageActivity.Launch(mActivity);
                break;
            case R.id.ll_my_apply://安装申请
                ApplyInstallerActivity.Launch(mActivity);
                break;
            case R.id.ll_my_service:
                ServiceListActivity.Launch(mActivity);
                break;
            case R.id.ll_qcode: //我的二维码
                MyQrCodeActivity.Launch(mActivity);
                break;
            case R.id.ll_user_xieyi://服务协议
                // Both agreement rows share getAgreement and differ only in the document type they
                // send.
                getAgreement("service_agreement");
                break;
            case R.id.ll_user_xieyi2://隐私政策
                getAgreement("privacy_agreement");
                break;
            case R.id.ll_set://设置
                SettingActivity.Launch(mActivity);
                break;
            case R.id.ll_qianbao: //我的钱包
                WalletActivity.Launch(mActivity);
                break;
            case R.id.ll_money:  //设备续费
                DevRenewalActivity.Launch(mActivity);
                break;
            case R.id.ll_change_dev: //更换设备
                // Passes whatever service phone the last profile load stored, which is empty
                // before the first success.
                ChangeDevActivity.Launch(mActivity, platform_phone);
                break;
        }
    }


    /**
     * 打印集合中的数据
     */
    private void test3(List<StringBean> values) {
        // Logs each entry's message, in order, under a fixed tag.
        for (int i = 0; i < values.size(); i++) {
            KLog.e("测试", "" + values.get(i).getMsg());
        }
    }


    /**
     * Fetches the document for the given type and opens its document_url in WebActivity; nothing
     * opens unless the request succeeds.
     */
    private void getAgreement(String type) {
        new OkgoNetwork(mActivity).getDocuments(type, new BeanCallback<AgreementBean>(mActivity, AgreementBean.class, true) {
            @Override
            public void onSuccess(AgreementBean bean, String s) {
                String document_url = bean.getResult().getDocument_url();
                WebActivity.Launch(mActivity, document_url);
            }
        });
    }


    /**
     * Reacts only while isFirst is still true, so after one successful load these events cause no
     * further requests.
     */
    @Subscribe
    public void onEvent(RefreshPageEvent event) {
        if (event != null) {
            // Only positions 1, 2 and 3 trigger the load; any other position is ignored.
            if (event.getPosition() == 3 || event.getPosition() == 2 || event.getPosition() == 1) {
                if (isFirst) {
                    getData();
                }
            }
        }
    }

    /**
     * Only the exact string "refresh_mineFragment" forces a reload; every other String event on
     * the bus falls through the switch.
     */
    @Subscribe
    public void onEvent(String event) {
        switch (event) {
            case "refresh_mineFragment":
                getData();
                break;
        }
    }


    /**
     * 显示联系客服的dialog
     */
    private void showServiceDialog() {
        // With no number yet, shows a toast and starts a pull-to-refresh, whose listener calls
        // getData, so a later tap can find the number.
        if (TextUtils.isEmpty(platform_phone)) {
            ToastUtil.showToast(getString(R.string.zhanwukehudianhua));
            refreshLayout.autoRefresh();
        } else {
            // The menu has one entry, and any tap dials platform_phone whatever index was chosen.
            list.clear();
            list.add(platform_phone);
            BottomMenu.showStringList(list)
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                        @Override
                        public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                            telPhone(platform_phone);
                            return false;
                        }
                    });
        }
    }

    /**
     * 显示续费等测试功能的dialog
     */
    private void showTestDialog() {
        // Menu order matters: index 0 opens the scanner with mode "3" and index 1 opens manual key
        // entry; any other index does nothing.
        list2.clear();
        list2.add("扫码续费");
        list2.add("手动输入keyhash续费");
        BottomMenu.showStringList(list2)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<BottomMenu>() {
                    @Override
                    public boolean onClick(BottomMenu dialog, CharSequence text, int index) {
                        if (index == 0) {
                            ScannerActivity.Launch(mActivity, "3");
                        } else if (index == 1) {
                            /**
                             * 手动输入keyhash
                             */
                            TestInputRenewalActivity.Launch(mActivity);
                        }
                        return false;
                    }
                });
    }

    /**
     * 打电话
     */
    private void telPhone(String phone) {
        // Dials at once if the activity reports the call permission; otherwise it first shows an
        // explanation whose confirm button starts the permission request.
        if (mActivity.hasCallPhonePermissions()) {
            // ACTION_DIAL opens the dialer with the number filled in; the user still has to place
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        } else {
            mActivity.showPermissionDescription(getString(R.string.bodadianhuaquanxianshuoming),
                    getString(R.string.bodadianhuaxinxi),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RxPermissions rxPermissions = new RxPermissions(mActivity);
                            // requestEachCombined merges the results of all requested permissions
                            // into one Permission; with only CALL_PHONE it reports that one
                            // result.
                            rxPermissions
                                    .requestEachCombined(Manifest.permission.CALL_PHONE)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            // When the system would show a rationale, the request
                                            // was denied but can be asked again, so the user is
                                            // sent to the app's permission page.
                                            if (permission.shouldShowRequestPermissionRationale) {
                                                Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                                                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(mActivity);
                                                permissionPageUtils.jumpPermissionPage();
                                            } else {
                                                // Any other result, including a granted one, opens
                                                // the dialer.
                                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                                startActivity(intent);
                                            }
                                        }
                                    });
                        }
                    });
        }
    }


    /**
     * 接收首页传来的绑定列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBindA4ListEvent event) {
        // Subscribed as sticky, so an event posted before this subscriber registers is still
        // delivered when it does; the fields then feed the next device count in getData.
        if (event != null) {
            bindA4List = event.getBindA4List();
            bindMap = event.getBindMap();
            KLog.e("HomeBindA4ListEvent", bindA4List.size() + "|" + bindMap.size());
        }
    }

    /**
     * Turns each byte of the string, in the platform default charset, into two uppercase hex
     * digits, high nibble first; for example "A" is byte 0x41 and gives "41", and an empty string
     * gives "".
     */
    public static String str2HexStr(String str) {

        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;

        for (int i = 0; i < bs.length; i++) {
            // Masking with 0xF0 before shifting keeps the index in 0–15 even for negative bytes;
            // for byte 0xC3 (−61) it yields 12, which is 'C'.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }


    /**
     * Asks the system to join a WPA2 Wi-Fi network on Android 10 (Q) and later; on older versions
     * the method does nothing.
     */
    private void link(String ssid, String pass) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // PATTERN_PREFIX matches any network whose SSID starts with the given text, not just
            // one whose SSID equals it.
            PatternMatcher patternMatcher = new PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX);
            WifiNetworkSpecifier specifier = new WifiNetworkSpecifier.Builder()
                    .setSsidPattern(patternMatcher)
                    .setWpa2Passphrase(pass)
                    .build();

            // Dropping NET_CAPABILITY_INTERNET lets a network without internet access satisfy the
            // request.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .setNetworkSpecifier(specifier).build();

            ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // The callback only logs the outcome; the network handed to onAvailable is not bound
            // to the process or kept.
            cm.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    KLog.e("连接成功");
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                    KLog.e("连接失败");
                }
            });
        }
    }
}
