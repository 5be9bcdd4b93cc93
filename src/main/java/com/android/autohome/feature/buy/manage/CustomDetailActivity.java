/*
 * Shows one customer's detail screen. The uid from the launch intent drives a customer-info
 * request, and its result fills the avatar, name, unpaid amount and count, this month's and total
 * spending, invoice fee text and the stored phone number. A status layout wraps the refresh layout
 * and shows either the content or an error view whose message comes from the failure body.
 * Pull-to-refresh, or a tap on the error or empty view, repeats the request. A year-month picker
 * fetches one month's spending and updates the amount and the month label together, while the row
 * clicks open related screens keyed by the same uid or dial the customer.
 */
package com.android.autohome.feature.buy.manage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.bean.CustomDetailBean;
import com.android.autohome.feature.buy.bean.MonthMoneyBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ImageUtil;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CircleImageView;
import com.bigkoo.pickerview.TimePickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户详情
 */

public class CustomDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_call)
    LinearLayout llCall;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.ll_no_pay)
    RelativeLayout llNoPay;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_confirm_order)
    LinearLayout llConfirmOrder;  //确认订单按钮
    @BindView(R.id.ll_new_order)
    LinearLayout llNewOrder;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.ll_history_menu)
    LinearLayout llHistoryMenu;
    @BindView(R.id.tv_month_money)
    TextView tvMonthMoney;
    @BindView(R.id.tv_history_money)
    TextView tvHistoryMoney;
    @BindView(R.id.tv_nopay_money)
    TextView tvNopayMoney;
    @BindView(R.id.tv_nopay_number)
    TextView tvNopayNumber;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;//开票手续费
    @BindView(R.id.tv_time)
    TextView tvTime;//月度消费年月
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cir_head)
    CircleImageView cirHead;//头像
    /**
     * Read from the "uid" extra in initView, then sent with every request and passed to every
     * screen launched from here.
     */
    private String uid;//传递过来的uid
    /**
     * Starts empty, so the call row does nothing until customer info has loaded; it is then
     * replaced by whatever the server returned.
     */
    private String phone = "";//顾客电话号码

    /**
     * Stores uid under the "uid" key, the same key initView reads back; with a different key uid
     * would arrive as null.
     */
    public static void Launch(Context context, String uid) {
        Intent intent = new Intent(context, CustomDetailActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_custom_detail;
    }

    @Override
    protected void getData() {
        // Requests this customer's info for uid; the callback fills the views on success and
        // switches the status layout on failure.
        new OkgoNetwork(this).getCustomerInfo(uid, new BeanCallback<CustomDetailBean>(this, CustomDetailBean.class, true) {
            @Override
            public void onSuccess(CustomDetailBean bean, String message) {
                // Puts the content view back in place before it is filled, so a retry after an
                // error shows the new data.
                statusLayoutManager.showSuccessLayout();
                CustomDetailBean.ResultBean result = bean.getResult();
                String agentMoney = result.getAgent_money();
                ImageUtil.loadImage(result.getAvatar(), cirHead);
                tvName.setText(result.getNickname());
                // Server strings are shown unformatted after the ￥ sign, so a value of 12.5
                // appears as ￥12.5.
                tvNopayMoney.setText("￥" + agentMoney);
                tvNopayNumber.setText(result.getUnpaid_order_number());
                tvMonthMoney.setText("￥" + result.getMonth_money());
                tvHistoryMoney.setText("￥" + result.getTotal_month_money());
                tvInvoice.setText(getString(R.string.fapiaoshouxufei) + result.getInvoice_rate());
                // Kept for the call row; later clicks on it dial this number.
                phone = result.getPhone();
            }

            @Override
            public void onDefeat(CustomDetailBean bean, String message, String error) {
                super.onDefeat(bean, message, error);
                // Relies on setupStatusLayoutManager having inflated the error layout, which sets
                // tvErrorMessage. The body is parsed as JSON and its msg field is shown; optString
                // gives an empty string when msg is absent, and a body that is not JSON is shown
                // as is. A null error leaves the message text unchanged.
                if (error != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(error);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(error);
                    }
                }
                // Runs for every failure, including one with a null error body.
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh animation that the listener set in initView starts
                // through getData.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.custom_detail));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)

                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        // Must be set before any request runs, because getData and every launched screen use uid.
        uid = getIntent().getStringExtra("uid");
        // Besides building the status layout, this inflates the error layout and sets
        // tvErrorMessage, which onDefeat writes into.
        setupStatusLayoutManager();
        // The label starts at the current month, formatted by getTime as a four-digit year, 年, a
        // two-digit month and 月.
        String time = getTime(new Date(System.currentTimeMillis()));
        tvTime.setText(time);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_call, R.id.ll_price, R.id.ll_invoice, R.id.ll_no_pay, R.id.ll_time, R.id.ll_confirm_order
            , R.id.ll_new_order, R.id.ll_record, R.id.ll_history_menu})
    public void onViewClicked(View view) {
        // Each navigation case passes the same uid; the price row also passes "detail" on to
        // GoodsSalesActivity.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_call:
                // Skips dialing while the number is empty or null, which is the case before
                // customer info arrives.
                if (!TextUtils.isEmpty(phone)) {
                    callPhone(phone);
                }
                break;
            case R.id.ll_price:
                GoodsSalesActivity.Launch(this, uid, "detail");
                break;
            case R.id.ll_invoice:
                break;
            case R.id.ll_no_pay:
                WaitPayActivity.Launch(this, uid); //待打款
                break;
            case R.id.ll_time:
                //选择月份
                showTimePick();
                break;
            case R.id.ll_confirm_order:
                ConfirmOrderActivity.Launch(this, uid); //确认订单
                break;
            case R.id.ll_new_order:
                SelfBuiltOrderActivity.Launch(this, uid); //新建自营订单
                break;
            case R.id.ll_record:
                TransactionRecordsActivity.Launch(this, uid); //交易记录
                break;
            case R.id.ll_history_menu:  //历史菜单
                ProductHisMenuActivity.Launch(this, uid);
                break;
        }
    }

    private void showTimePick() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1);
        // The picked Date still carries a day and a time, but getMonthMoney only uses its year and
        // month.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                getMonthMoney(date);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setTextColorCenter(getResources().getColor(R.color.home_tab_select))//设置选中项文字颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))//确定按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("", "", "", "", "", "")//不显示年月日时分秒单位
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Every opening starts at the current month, not at the month picked last time.
        pvTime.setDate(Calendar.getInstance());//弹出选择器时重新设置为当前时间
        pvTime.show();
    }

    /**
     * Uses the default locale and time zone, and pads the month to two digits, so the fifth month
     * comes out as 05 between 年 and 月.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    public static String getYear(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Two digits, zero-padded: the fifth month gives "05", not "5". This form is what
     * getMonthMoney sends to the request.
     */
    public static String getMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    /**
     * Sends the year and month as separate strings taken from the picked date. The label changes
     * only on success, together with the amount, so a failed request leaves the previous month and
     * amount showing as a matching pair.
     */
    private void getMonthMoney(final Date date) {
        String month = getMonth(date);
        String year = getYear(date);
        new OkgoNetwork(this).getMonthlyConsumption(uid, year, month, new BeanCallback<MonthMoneyBean>(this, MonthMoneyBean.class, true) {
            @Override
            public void onSuccess(MonthMoneyBean bean, String message) {
                String money = bean.getResult().getMonth_money();
                tvMonthMoney.setText("￥" + money);
                tvTime.setText(getTime(date));
            }
        });
    }

    /**
     * Created in setupStatusLayoutManager; getData's callbacks switch it between the content view
     * and the error view.
     */
    private StatusLayoutManager statusLayoutManager;

    private void setupStatusLayoutManager() {
        // Wraps refreshLayout so the status views replace it in place. The error layout goes
        // through inflate, which keeps its message view, and a tap on imgEmpty in the empty view
        // or on tv_error in the error view retries getData.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout).setLoadingLayout(R.layout.layout_loading).
                setEmptyLayout(R.layout.view_empty_layout).setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty).setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();
    }

    private LayoutInflater inflater;
    /**
     * Message view inside the inflated error layout; it stays null until inflate runs.
     */
    private TextView tvErrorMessage;

    /**
     * The inflater is created once and reused. Each call replaces tvErrorMessage with the one from
     * the newest view, and inflating with a null parent leaves the root's layout params unset.
     */
    private View inflate(int id) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(id, null);
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }


    private void callPhone(final String phoneNumber) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits a single Permission that merges the results for CALL_PHONE.
        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // When the merged result says a rationale should be shown, two messages
                        // appear and the app's permission settings page opens. In every other case
                        // the dialer opens through ACTION_DIAL with the number filled in, and the
                        // user still confirms the call there.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showToast(getString(R.string.jinzhicall));
                            Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                            new PermissionPageUtils(mActivity).jumpPermissionPage();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }
                    }
                });
    }
}
