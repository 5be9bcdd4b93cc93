/*
 * Shows a paged list of repayment records for the user whose uid arrives in the launching Intent,
 * with paid and unpaid totals above the list. getData asks OkgoNetwork for the current page of the
 * chosen year and month. Its success callback merges the rows into mList and the adapter.
 * Pull-to-refresh, the month picker and the retry views on the empty and error layouts each set
 * page to 1 and call getData again, so page, years, months and isFirst are shared by all these
 * paths. The callbacks use statusLayoutManager and mAdapter, which initView creates.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.android.autohome.feature.buy.adapter.PayDetailAdapter;
import com.android.autohome.feature.buy.bean.PayDetailBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * Description 还款明细
 */
public class PayDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_total_detail)
    TextView tvTotalDetail;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private PayDetailAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    private String uid;
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * One-based page number of the last request; load-more raises it, an empty page lowers it
     * again, and every reload sets it back to 1.
     */
    private int page = 1;
    /**
     * Empty until a month is picked; joined with months as a "yyyy" plus "MM" key that tells
     * whether a response still matches the current month.
     */
    private String years = "";
    private String months = "";
    /**
     * Passed to each BeanCallback until a response succeeds, after which later requests pass
     * false.
     */
    private boolean isFirst = true;
    /**
     * Holds the rows of every loaded page in order; it is cleared only when a page-1 response
     * arrives.
     */
    ArrayList<PayDetailBean.ResultBean.DetailBean> mList = new ArrayList<>();

    /**
     * The uid goes into the extra "uid", which initView reads back before any request is made.
     */
    public static void Launch(Context context, String uid) {
        Intent intent = new Intent(context, PayDetailActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_detail;
    }

    @Override
    protected void getData() {
        // The page and month are copied at send time so that onSuccess can tell whether the user
        // moved on while this request was in flight.
        final int requestPage = page;
        final String requestMonth = years + months;
        new OkgoNetwork(this).getRepaymentDetails(page, uid, years, months, new BeanCallback<PayDetailBean>(this, PayDetailBean.class, isFirst) {
            @Override
            public void onSuccess(PayDetailBean bean, String msg) {
                // Drops stale responses: if page 2 is requested and the user then pulls to
                // refresh, page becomes 1, so the page-2 reply (requestPage 2 != 1) is ignored and
                // not appended.
                if (requestPage != page || !requestMonth.equals(years + months)) {
                    return;
                }
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                PayDetailBean.ResultBean result = bean.getResult();

                List<PayDetailBean.ResultBean.DetailBean> detail = result.getDetail();
                String paid_amount_sum = result.getPaid_amount_sum();//还款金额
                String unpaid_amount_sum = result.getUnpaid_amount();//待还金额
                tvTotalDetail.setText("还款￥" + paid_amount_sum + "　待还款￥" + unpaid_amount_sum);
                //刷新清空
                if (page == 1) {
                    mList.clear();
                }
                // The load-more listener is set only when the server reports more than one page;
                // each trigger raises page by one and fetches again with the same month.
                if (bean.getPage_total() > 1)
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                //处理加载情况
                if (detail.size() == 0) {
                    // An empty page ends and disables load-more and lowers page by one, so page
                    // keeps pointing at the last page that had rows; for example, an empty page 3
                    // leaves page at 2.
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Rows are appended to the running list, and the whole list is handed back to
                    // the adapter.
                    mList.addAll(detail);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDefeat(PayDetailBean bean, String code, String msg) {
                super.onDefeat(bean, code, msg);
                // The error text may be a JSON object whose "msg" field is shown; text that fails
                // to parse is shown as it is; a null message leaves the earlier text in place.
                if (msg != null) {
                    try {
                        JSONObject object = new JSONObject(msg);
                        String message = object.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(msg);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onOver() {
                // Stops the pull-to-refresh indicator once BeanCallback reports that the request
                // is over.
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.qilinbi_detail));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.color_bebebe).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.color_bebebe);
        // uid must be read here, because every later getData sends it.
        uid = getIntent().getStringExtra("uid");
        setupStatusLayoutManager();
        initList();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 but keeps the month already chosen.
                page = 1;
                getData();
            }
        });
    }

    private void initList() {
        mAdapter = new PayDetailAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
    }

    @OnClick({R.id.ll_left, R.id.ll_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_time:
                showTimePick();
                break;
        }
    }

    /**
     * Builds a picker with only year and month columns; confirming shows the month as "yyyy-MM",
     * stores the year and month parts, and reloads from page 1.
     */
    private void showTimePick() {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
                years = getYear(date);
                months = getMonth(date);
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
        // The picker opens on the current date each time, not on the month last chosen.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Four-digit year in the default locale.
     */
    public static String getYear(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Two-digit month, zero-padded, so a four-digit year plus this value always makes a
     * six-character key.
     */
    public static String getMonth(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    /**
     * Wraps refreshLayout in loading, empty and error states; tapping imgEmpty or tv_error reloads
     * from page 1.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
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
                }).build();
    }

    /**
     * The inflater is created on first use; the inflated error layout must contain
     * tv_error_message, which is stored here so onDefeat can write into it.
     */
    private View inflate(int layout) {
        if (inflater == null)
            inflater = LayoutInflater.from(this);
        View view = inflater.inflate(layout, null);
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }
}
