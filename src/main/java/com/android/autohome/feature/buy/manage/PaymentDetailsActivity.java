/*
 * Shows a month-filtered, paged list of account records in one of two modes, chosen by the
 * "balance_type" extra. An empty or absent value uses the kirin record request filtered by
 * category_num, and "2" uses the balance record request filtered by trade_type. getData sends the
 * request for the current page, duration and filter. The pull-to-refresh gesture, the
 * status-layout retry taps, the month picker and the type dialog each reset page to 1 and call
 * getData again, while the adapter's load-more callback increments page first. Responses append
 * into mList, which backs the adapter, and the header shows the response's two totals.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.PaymentDetailAdapter;
import com.android.autohome.feature.buy.bean.PaymentDetailBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.flyco.roundview.RoundViewDelegate;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易明细
 */

public class PaymentDetailsActivity extends BaseActivity {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.tv_trading_status)
    TextView tvTradingStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;//时间
    @BindView(R.id.tv_total_detail)
    TextView tvTotalDetail;//总计详情
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StatusLayoutManager statusLayoutManager;
    /**
     * 1-based index of the page to request next; every filter change or retry sets it back to 1.
     */
    private int page;
    /**
     * Month sent with each request, formatted as a four-digit year, a dash and a two-digit month;
     * kept in step with the tvTime label.
     */
    private String duration;//日期
    /**
     * Filter for the kirin mode: "0" for all, "1" set by the rtIncome button, "2" set by the
     * rtQilinbi button.
     */
    private String category_num;
    /**
     * Filter sent only in the "2" mode: "-1" for all, "0" set by the rtQilinbi button, "1" set by
     * the rtIncome button.
     */
    private String trade_type;
    /**
     * Read from the launch intent; null or empty selects the kirin branch everywhere it is tested.
     */
    private String balance_type;
    /**
     * Passed into each BeanCallback; cleared after the first successful response and set again
     * whenever a new type is picked.
     */
    private boolean isFirst;

    private PaymentDetailAdapter mAdapter;
    /**
     * Accumulates every loaded page; cleared when page 1 succeeds so a refresh replaces rather
     * than appends.
     */
    private List<PaymentDetailBean.ResultBean.ListBean> mList;

    /**
     * The type string becomes balance_type, so pass null or an empty string for the kirin mode and
     * "2" for the balance mode.
     */
    public static void Launch(Context context, String type) {
        Intent intent = new Intent(context, PaymentDetailsActivity.class);
        intent.putExtra("balance_type", type);
        context.startActivity(intent);
    }

    /**
     * Defaults match the "all" choices, so the type dialog highlights rtAll until another option
     * is picked.
     */
    public PaymentDetailsActivity() {
        page = 1;
        category_num = "0";
        trade_type = "-1";
        isFirst = true;
        mList = new ArrayList<>();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_payment_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.qilinbi_detail));
        // Colours the status and navigation bars and makes the window fit system insets so the
        // title bar is not drawn under the status bar.
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.color_bebebe).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.color_bebebe);
        // One Date feeds both the visible label and the request month, so the two always name the
        // same month.
        Date date = new Date(System.currentTimeMillis());
        String time = getTime(date);
        tvTime.setText(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        duration = simpleDateFormat.format(date);
        // Must run before any request can fail, because building the error layout is what assigns
        // tvErrorMessage, which onDefeat writes into.
        setupStatusLayoutManager();
        // Read before initList, since the adapter is constructed with this value.
        balance_type = getIntent().getStringExtra("balance_type");
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        // The page and month are captured at send time so the callbacks can recognise a response
        // that no longer matches the screen.
        final int requestPage = page;
        final String requestDuration = duration;
        if (TextUtils.isEmpty(balance_type)) {
            new OkgoNetwork(this).getKirinRecord(page, category_num, duration, new BeanCallback<PaymentDetailBean>(this, PaymentDetailBean.class, isFirst) {
                @Override
                public void onSuccess(PaymentDetailBean beanBean, String message) {
                    // Drops stale responses: if page 2 is requested and the user refreshes to page
                    // 1 before it returns, requestPage 2 differs from page 1 and the result is
                    // ignored.
                    if (requestPage != page || !requestDuration.equals(duration)) {
                        return;
                    }
                    statusLayoutManager.showSuccessLayout();
                    isFirst = false;
                    PaymentDetailBean.ResultBean result = beanBean.getResult();
                    String income_kirin = result.getIncome_kirin();
                    String withdrawal_kirin = result.getWithdrawal_kirin();
                    // Income and withdrawal totals are joined with full-width spaces in a single
                    // label.
                    tvTotalDetail.setText(income_kirin + "　" + withdrawal_kirin + "　");
                    List<PaymentDetailBean.ResultBean.ListBean> list = result.getList();
                    if (page == 1) {
                        mList.clear();
                    }
                    // The load-more listener is attached only when the server reports more than
                    // one page, and it is attached again on each such response.
                    if (beanBean.getPage_total() > 1) {
                        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    }
                    // An empty page ends and disables load-more, steps page back by one so the
                    // counter points at the last page requested before it, and shows the adapter's
                    // empty view with its image.
                    if (list.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                        page--;
                        mAdapter.isUseEmpty(true);
                        ImageView imgEmpty = (ImageView) mAdapter.getEmptyView().findViewById(R.id.imgEmpty);
                        imgEmpty.setImageResource(R.mipmap.xiaoxikongbai);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The whole accumulated list is handed to the adapter, not just the new
                        // page.
                        mList.addAll(list);
                        mAdapter.setNewData(mList);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onDefeat(PaymentDetailBean bean, String msg, String errorBody) {
                    // The error body is read as JSON and its "msg" field shown; optString yields
                    // an empty string when the field is missing, and a body that is not JSON is
                    // shown as-is.
                    super.onDefeat(bean, msg, errorBody);
                    tvTotalDetail.setText("");
                    if (errorBody != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(errorBody);
                            String message = jsonObject.optString("msg");
                            tvErrorMessage.setText(message);
                        } catch (JSONException e) {
                            tvErrorMessage.setText(errorBody);
                        }
                    }
                    statusLayoutManager.showErrorLayout();
                }

                @Override
                public void onOver() {
                    super.onOver();
                    // Stops the pull-to-refresh indicator once the callback reports the request is
                    // over.
                    refreshLayout.finishRefresh();
                }
            });
        } else if (balance_type.equals("2")) {
            OkgoNetwork.getStatic(this).getBalanceRecord(page, duration, trade_type, new BeanCallback<PaymentDetailBean>(this, PaymentDetailBean.class, isFirst) {
                @Override
                public void onSuccess(PaymentDetailBean beanBean, String message) {
                    if (requestPage != page || !requestDuration.equals(duration)) {
                        return;
                    }
                    statusLayoutManager.showSuccessLayout();
                    isFirst = false;
                    PaymentDetailBean.ResultBean result = beanBean.getResult();
                    // Here the first total shown is the spending balance and the second is the
                    // income balance.
                    String income_kirin = result.getSpending_balance();
                    String withdrawal_kirin = result.getIncome_balance();
                    tvTotalDetail.setText(income_kirin + "　" + withdrawal_kirin);
                    List<PaymentDetailBean.ResultBean.ListBean> list = result.getList();
                    if (page == 1) {
                        mList.clear();
                    }
                    if (beanBean.getPage_total() > 1) {
                        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    }
                    if (list.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                        page--;
                        mAdapter.isUseEmpty(true);
                        ImageView imgEmpty = (ImageView) mAdapter.getEmptyView().findViewById(R.id.imgEmpty);
                        imgEmpty.setImageResource(R.mipmap.xiaoxikongbai);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mList.addAll(list);
                        mAdapter.setNewData(mList);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onDefeat(PaymentDetailBean bean, String msg, String errorBody) {
                    super.onDefeat(bean, msg, errorBody);
                    // The header totals are left unchanged on failure in this mode.
                    if (errorBody != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(errorBody);
                            String message = jsonObject.optString("msg");
                            tvErrorMessage.setText(message);
                        } catch (JSONException e) {
                            tvErrorMessage.setText(errorBody);
                        }
                    }
                    statusLayoutManager.showErrorLayout();
                }

                @Override
                public void onOver() {
                    super.onOver();
                    refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Creates the adapter for the current mode, attaches it to rcv, and makes a row tap open its
     * bill.
     */
    private void initList() {
        mAdapter = new PaymentDetailAdapter(balance_type);
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PaymentDetailBean.ResultBean.ListBean item = (PaymentDetailBean.ResultBean.ListBean) adapter.getItem(position);
                // The bill id and the current mode are passed on to the billing details screen.
                BillingDetailsActivity.Launch(PaymentDetailsActivity.this, item.getBill_id(), balance_type);
            }
        });
    }

    /**
     * Receives clicks from all three views wired in the binding class.
     */
    @OnClick({R.id.ll_left, R.id.ll_time, R.id.ll_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_time:
                showTimePick();
                break;
            case R.id.ll_status:
                showTypeDialog();
                break;
        }
    }

    //选择交易类型
    private void showTypeDialog() {
        // A new sheet is built each time. The current filter's button is highlighted, and each
        // button stores its filter value, dismisses the sheet, resets isFirst and page, reloads,
        // and copies its label into tvTradingStatus.
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_trading_type, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RoundTextView rtAll = inflate.findViewById(R.id.rt_all);
        RoundTextView rtQilinbi = inflate.findViewById(R.id.rt_qilinbi);
        RoundTextView rtIncome = inflate.findViewById(R.id.rt_income);
        TextView tvType = inflate.findViewById(R.id.tv_type);

        RoundViewDelegate delegateAll = rtAll.getDelegate();
        RoundViewDelegate delegateQilinbi = rtQilinbi.getDelegate();
        RoundViewDelegate delegateIncome = rtIncome.getDelegate();
        // The kirin mode maps rtIncome to "1" and rtQilinbi to "2". The balance mode below maps
        // rtQilinbi to "0" and rtIncome to "1", with different labels.
        if (TextUtils.isEmpty(balance_type)) {
            if (category_num.equals("0")) {
                delegateAll.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                rtAll.setTextColor(getResources().getColor(R.color.white));
            } else if (category_num.equals("1")) {
                delegateIncome.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                rtIncome.setTextColor(getResources().getColor(R.color.white));
            } else if (category_num.equals("2")) {
                delegateQilinbi.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                rtQilinbi.setTextColor(getResources().getColor(R.color.white));
            }
            rtAll.setText(getString(R.string.all_mingxi));
            rtQilinbi.setText(getString(R.string.tixian_title));
            rtIncome.setText(getString(R.string.shouru_mingxi));
            rtAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    category_num = "0";
                    dialog.dismiss();
                    isFirst = true;
                    page = 1;
                    getData();
                    // The "all" choice restores the default status label rather than copying the
                    // button text.
                    tvTradingStatus.setText(R.string.trading_status);
                }
            });
            rtQilinbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    category_num = "2";
                    dialog.dismiss();
                    isFirst = true;
                    page = 1;
                    getData();
                    tvTradingStatus.setText(rtQilinbi.getText().toString());
                }
            });
            rtIncome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    category_num = "1";
                    dialog.dismiss();
                    isFirst = true;
                    page = 1;
                    getData();
                    tvTradingStatus.setText(rtIncome.getText().toString());
                }
            });
        } else if (balance_type.equals("2")) {
            if (trade_type.equals("-1")) {
                delegateAll.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                rtAll.setTextColor(getResources().getColor(R.color.white));
            } else if (trade_type.equals("0")) {
                delegateQilinbi.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                rtQilinbi.setTextColor(getResources().getColor(R.color.white));
            } else if (trade_type.equals("1")) {
                delegateIncome.setBackgroundColor(getResources().getColor(R.color.theme_color_bright));
                rtIncome.setTextColor(getResources().getColor(R.color.white));
            }
            rtAll.setText(getString(R.string.all_mingxi));
            rtQilinbi.setText(getString(R.string.zhichu_mingxi));
            rtIncome.setText(getString(R.string.shouru_mingxi));
            rtAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trade_type = "-1";
                    dialog.dismiss();
                    isFirst = true;
                    page = 1;
                    getData();
                    tvTradingStatus.setText(R.string.trading_status);
                }
            });
            rtQilinbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trade_type = "0";
                    dialog.dismiss();
                    isFirst = true;
                    page = 1;
                    getData();
                    tvTradingStatus.setText(rtQilinbi.getText().toString());
                }
            });
            rtIncome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trade_type = "1";
                    dialog.dismiss();
                    isFirst = true;
                    page = 1;
                    getData();
                    tvTradingStatus.setText(rtIncome.getText().toString());
                }
            });
        }
        dialog.setContentView(inflate);
        dialog.show();
    }

    //选择时间
    private void showTimePick() {
        Calendar filterStartDate = Calendar.getInstance();
        Calendar.getInstance().set(1950, 1, 1);
        Calendar.getInstance().set(2020, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvTime.setText(getTime(date));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                duration = simpleDateFormat.format(date);
                page = 1;
                getData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setTextColorCenter(getResources().getColor(R.color.home_tab_select))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setLabel("", "", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();

        // The picker always opens on the current date, not on the month currently selected.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Display format with Chinese year and month suffixes, used for the tvTime label.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }


    /**
     * Wraps rcv with loading, empty and error layouts; tapping the empty image or the error button
     * reloads from page 1.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    /**
     * Created lazily on the first inflate call.
     */
    private LayoutInflater inflater;

    /**
     * Stays null until inflate runs, and then refers to the message view inside the error layout.
     */
    private TextView tvErrorMessage;

    private View inflate(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layout, null);
        // Each inflate call overwrites tvErrorMessage, so the last layout inflated through this
        // method owns it.
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }
}
