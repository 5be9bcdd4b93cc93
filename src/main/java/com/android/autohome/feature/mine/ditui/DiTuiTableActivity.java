/*
 * Shows a paginated, sortable table of ground-promotion results for a date range, with a summary
 * row of totals above it. initView sets the range to today, wires pull-to-refresh and load-more,
 * builds the table and shows the loading state. Every change of range, sort column or page goes
 * through getData. getData fires two requests in parallel: one for the paged rows, and one for the
 * five counters, which has no page check. The horizontal header and every row scroll view are kept
 * at one shared x offset. That offset is stored in the content adapter and pushed to all cached
 * row holders.
 */
package com.android.autohome.feature.mine.ditui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.StringAdapter;
import com.android.autohome.feature.mine.adapter.DiTuiTableContentAdapter;
import com.android.autohome.feature.mine.adapter.DiTuiTableTopAdapter;
import com.android.autohome.feature.mine.bean.DiTuiTableBean;
import com.android.autohome.feature.mine.bean.DiTuiTableTopBean;
import com.android.autohome.feature.mine.bean.TableTopScrollBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.CustomTimeUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomHorizontalScrollView;
import com.android.autohome.widget.pop.CenterPopupQRView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 地推表格
 */

public class DiTuiTableActivity extends BaseActivity implements DiTuiTableContentAdapter.OnContentScrollListener {

    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left_title)
    TextView tvLeftTitle;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_tab_right)
    RecyclerView rvTabRight;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.ll_top_root)
    LinearLayout llTopRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.top_view)
    View topView;
    private LayoutInflater inflater;
    private DiTuiTableContentAdapter contentAdapter;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    @BindView(R.id.tv_num_shiyong)
    TextView tvNumShiyong;
    @BindView(R.id.tv_num_jihuo)
    TextView tvNumJihuo;
    @BindView(R.id.tv_num_daihuishou)
    TextView tvNumDaihuishou;
    @BindView(R.id.tv_num_yihuishou)
    TextView tvNumYihuishou;
    @BindView(R.id.tv_dev_num)
    TextView tvDevNum;
    @BindView(R.id.rll_time_left)
    RelativeLayout rllTimeLeft;
    @BindView(R.id.rll_time_right)
    RelativeLayout rllTimeRight;
    @BindView(R.id.hor_scrollview)
    CustomHorizontalScrollView horScrollview;

    /**
     * Column header models; index 0 is the name column and is never sortable, and indices 1 to 5
     * become orderBy when clicked.
     */
    private List<TableTopScrollBean> topTabs = new ArrayList<>();
    private String timeStatus = "1";// 1.按日   2.按周  3.按月  4.季度  5.年度  6.自定义
    /**
     * Signed offset, in units of the current period, from the period that holds today. The left
     * arrow decrements it and the right arrow increments it. Every period pick and every custom
     * range resets it to 0.
     */
    private int leftTime = 0;
    /**
     * 7 * 24 * 60 * 60 = 604800, times 1000L gives 604,800,000 ms. The L makes the product long
     * before the week multiply in the arrow handlers.
     */
    private long oneWeek = 7 * 24 * 60 * 60 * 1000L;
    private long oneDay = 24 * 60 * 60 * 1000L;
    /**
     * Builds the custom-range label in two steps: "start至" after the first pick, then the end date
     * appended after the second.
     */
    private String timeText = "";
    /**
     * 1-based page of the row request; reset to 1 on every range, sort or refresh change, and
     * stepped back when a page comes back empty.
     */
    private int page = 1;
    private String startTime, endTime;
    /**
     * Index of the sorted column as a string; "0" until a header other than the first is clicked.
     */
    private String orderBy = "0";
    /**
     * "1" or "-1", copied from the clicked header after it toggles.
     */
    private String orderType = "1";
    private int page_total;
    /**
     * Accumulated rows across loaded pages, handed to the adapter whole after each successful
     * page.
     */
    private List<DiTuiTableBean.ResultBean.ListBean> mList = new ArrayList<>();
    /**
     * Passed to the row request's callback. It is set true on every user-driven reload and false
     * again after a successful response.
     */
    private boolean isFirst = false;
    /**
     * Holds the start date from the first picker until the end date is chosen, so the live range
     * is untouched if the second picker is dismissed.
     */
    private String pickedStart;

    /**
     * Convenience entry point that starts this activity from any context.
     */
    public static void Launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, DiTuiTableActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_di_tui_table;
    }

    @Override
    protected void getData() {
        // Captures the page this request was made for. A response that arrives after page has
        // moved on is dropped. For example, if load-more raises page to 3 while the page-2 reply
        // is in flight, that reply is ignored.
        final int requestPage = page;
        OkgoNetwork okgoNetwork = new OkgoNetwork(this);
        okgoNetwork.pushListNew(page, startTime, endTime, orderBy, orderType, new BeanCallback<DiTuiTableBean>(this, DiTuiTableBean.class, isFirst) {
            @Override
            public void onSuccess(DiTuiTableBean bean, String message) {
                if (requestPage != page) {
                    return;
                }
                // Relies on statusLayoutManager already existing, so setupStatusLayoutManager must
                // run before any response can arrive.
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                DiTuiTableBean.ResultBean result = bean.getResult();
                page_total = bean.getPage_total();
                List<DiTuiTableBean.ResultBean.ListBean> list = result.getList();
                // Page 1 replaces the table; later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                // An empty page undoes the load-more increment, so the next load-more asks for the
                // same page again. For example, page 4 empty leaves page at 3.
                if (list.size() == 0) {
                    page--;
                }
                mList.addAll(list);
                contentAdapter.setDatas(mList);
            }

            @Override
            public void onOver() {
                super.onOver();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // The load-more indicator and the refresh indicator are always finished.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onDefeat(DiTuiTableBean bean, String message, String errorBody) {
                super.onDefeat(bean, message, errorBody);
                if (errorBody != null) {
                    try {
                        JSONObject errObj = new JSONObject(errorBody);
                        String msg = errObj.optString("msg");
                        // tvErrorMessage is only assigned when inflate builds the error layout, so
                        // this depends on setupStatusLayoutManager having run.
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(errorBody);
                    }

                }
                statusLayoutManager.showErrorLayout();
            }
        });
        OkgoNetwork okgoNetworkTop = new OkgoNetwork(this);
        // The totals request uses the same range but no page or sort, and fills the five counters
        // above the table. It has no stale-response check.
        okgoNetworkTop.getPushListTop(startTime, endTime, PreferenceUtil.getPreference_String("USER_ID", ""),
                new BeanCallback<DiTuiTableTopBean>(this, DiTuiTableTopBean.class, false) {
                    @Override
                    public void onSuccess(DiTuiTableTopBean bean, String message) {
                        DiTuiTableTopBean.ResultBean result = bean.getResult();
                        tvNumJihuo.setText("" + result.getActive_buy_num());
                        tvNumDaihuishou.setText("" + result.getNo_recycle());
                        tvNumShiyong.setText("" + result.getTry_buy_num());
                        tvNumYihuishou.setText("" + result.getYes_recycle());
                        tvDevNum.setText("" + result.getPromote_num());
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("Promote").statusBarDarkFont(true).init();
        // Day mode is the default: both ends are today, matching timeStatus "1" and leftTime 0.
        startTime = endTime = CustomTimeUtils.getCurrentDate();
        tvTime.setText(startTime + "至" + endTime);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting. getData undoes the step if the
                // page comes back empty.
                page++;
                getData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // initTable must run before setupStatusLayoutManager, and both must run before the loading
        // state can be shown.
        initTable();
        setupStatusLayoutManager();
        statusLayoutManager.showLoadingLayout();
    }

    private void initTable() {
        // Every header starts unselected with order type "1", so the first click on a column sorts
        // it "-1".
        topTabs.add(new TableTopScrollBean(getString(R.string.dituishoujihao), false, orderType));
        topTabs.add(new TableTopScrollBean(getString(R.string.tuiguangshebei), false, orderType));
        topTabs.add(new TableTopScrollBean(getString(R.string.jihuogoumai), false, orderType));
        topTabs.add(new TableTopScrollBean(getString(R.string.shiyongghoumai), false, orderType));
        topTabs.add(new TableTopScrollBean(getString(R.string.daoqidaihuishou), false, orderType));
        topTabs.add(new TableTopScrollBean(getString(R.string.yihuishou), false, orderType));
        DiTuiTableTopAdapter topAdapter = new DiTuiTableTopAdapter();
        RecycleViewUtil.setStaggeredRecycleView(this, rvTabRight, 1, topAdapter);
        topAdapter.setNewData(topTabs);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setHasFixedSize(true);
        contentAdapter = new DiTuiTableContentAdapter(this);
        recyclerContent.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);
        contentAdapter.setOnNameListener(new DiTuiTableContentAdapter.OnNameListener() {
            @Override
            public void OnItemClick(View view, int pos, String name, String bean) {
                PersonDayDataActivity.Launch(mActivity, name, startTime, endTime, bean);
            }
        });
        contentAdapter.setOItemListener(new DiTuiTableContentAdapter.OnItemListener() {
            @Override
            public void OnItemClick(View view, int pos, String name, String bean) {
                PersonDayDataActivity.Launch(mActivity, name, startTime, endTime, bean);
            }
        });
        // Header clicks change the sort. Position 0 is the name column and does nothing.
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {

                } else {
                    // Clears every selection and resets every other column to "1", while the
                    // clicked column toggles. Clicking column 2 twice gives "-1" and then "1".
                    // Switching from column 2 to column 3 sets column 2 back to "1" and column 3
                    // to "-1".
                    for (int i = 0; i < topTabs.size(); i++) {
                        topTabs.get(i).setSelect(false);
                        if (i == position) {
                            if (topTabs.get(i).getOrder_type().equals("1")) {
                                topTabs.get(i).setOrder_type("-1");
                            } else {
                                topTabs.get(i).setOrder_type("1");
                            }
                        } else {
                            topTabs.get(i).setOrder_type("1");
                        }
                    }
                    topTabs.get(position).setSelect(true);
                    orderType = topTabs.get(position).getOrder_type();
                    // The clicked position itself is the server's sort key, e.g. the third header
                    // sends orderBy "2".
                    orderBy = position + "";
                    KLog.e("orderTypeorderBy", orderType + "||" + orderBy);
                    // A new sort restarts paging from the first page, replacing the list on
                    // success.
                    page = 1;
                    isFirst = true;
                    getData();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Rows recycled into view during vertical scrolling may hold an old horizontal offset, so
        // each cached holder is snapped back to the shared offset.
        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<DiTuiTableContentAdapter.ItemViewHolder> viewHolderList = contentAdapter.getViewHolderCacheList();
                if (viewHolderList == null) {
                    return;
                }
                int size = viewHolderList.size();
                for (int i = 0; i < size; i++) {
                    viewHolderList.get(i).horItemScrollview.scrollTo(contentAdapter.getOffestX(), 0);
                }
            }
        });
        // Header scroll is the source of the shared offset. It is saved in the adapter so rows
        // scrolled in later can match, then applied at once to every cached row.
        horScrollview.setOnCustomScrollChangeListener((scrollView, offestX, l1, oldl, oldl1) -> {
            contentAdapter.offestX = offestX;
            List<DiTuiTableContentAdapter.ItemViewHolder> viewHolderList = contentAdapter.getViewHolderCacheList();
            if (viewHolderList == null) {
                return;
            }
            int size = viewHolderList.size();
            for (int i = 0; i < size; i++) {
                viewHolderList.get(i).horItemScrollview.scrollTo(offestX, 0);
            }
        });
    }


    /**
     * Single handler for the back button, the two period arrows, the range label and the promote
     * button.
     */
    @OnClick({R.id.ll_left, R.id.rll_time_left, R.id.rll_time_right, R.id.tv_time, R.id.tv_tuiguang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rll_time_left:
                // The left arrow moves one period earlier. Each branch recomputes both ends,
                // updates the label and reloads from page 1.
                leftTime--;
                switch (timeStatus) {
                    case "1"://日
                        // Both ends use the same offset from today, so the range is a single day.
                        startTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        endTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "2"://周
                        // Shifts now by leftTime whole weeks, then takes that week's bounds. With
                        // leftTime -2 this is now minus 1,209,600,000 ms.
                        long newTime = System.currentTimeMillis() + (leftTime * oneWeek);
                        Date mDate = new Date(newTime);
                        startTime = CustomTimeUtils.getWeekFirst(mDate);
                        endTime = CustomTimeUtils.getWeekEnd(mDate);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "3"://月
                        startTime = CustomTimeUtils.getThisMonthStart(leftTime);
                        endTime = CustomTimeUtils.getThisMonthEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "4"://季度
                        try {
                            // Quarter stepping ignores leftTime. It takes the day before the
                            // current start, which lies in the previous quarter, and takes that
                            // quarter's bounds.
                            String startStamp = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            startTime = CustomTimeUtils.getThisQuarterStart(Long.valueOf(startStamp) - oneDay);
                            endTime = CustomTimeUtils.getThisQuarterEnd(Long.valueOf(startStamp) - oneDay);
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "5"://年度
                        startTime = CustomTimeUtils.getThisYearStart(leftTime);
                        endTime = CustomTimeUtils.getThisYearEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "6"://自定义时间段
                        // Custom ranges step by their own length. Both ends move back by the
                        // dateDiff of the current range, so a range of the same length comes right
                        // before it.
                        long time = CustomTimeUtils.dateDiff(startTime, endTime, "yyyy-MM-dd");
                        try {
                            String open = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            String close = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            startTime = CustomTimeUtils.getOldDate((int) -(time), new Date(Long.valueOf(open)));
                            endTime = CustomTimeUtils.getOldDate((int) -(time), new Date(Long.valueOf(close)));
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                }
                break;
            case R.id.rll_time_right:
                // The right arrow mirrors the left one and moves one period later.
                leftTime++;
                switch (timeStatus) {
                    case "1"://日
                        startTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        endTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "2"://周
                        long newTime = System.currentTimeMillis() + (leftTime * oneWeek);
                        Date mDate = new Date(newTime);
                        startTime = CustomTimeUtils.getWeekFirst(mDate);
                        endTime = CustomTimeUtils.getWeekEnd(mDate);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "3"://月
                        startTime = CustomTimeUtils.getThisMonthStart(leftTime);
                        endTime = CustomTimeUtils.getThisMonthEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "4"://季度
                        try {
                            // Takes the day after the current end, which lies in the next quarter,
                            // and uses that quarter's bounds.
                            String startStamp = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            startTime = CustomTimeUtils.getThisQuarterStart(Long.valueOf(startStamp) + oneDay);
                            endTime = CustomTimeUtils.getThisQuarterEnd(Long.valueOf(startStamp) + oneDay);

                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "5"://年度
                        startTime = CustomTimeUtils.getThisYearStart(leftTime);
                        endTime = CustomTimeUtils.getThisYearEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "6"://自定义时间段
                        // Same length shift as the left arrow, but forward, using the positive
                        // dateDiff.
                        long time = CustomTimeUtils.dateDiff(startTime, endTime, "yyyy-MM-dd");
                        try {
                            String open = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            String close = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            startTime = CustomTimeUtils.getOldDate((int) (time), new Date(Long.valueOf(open)));
                            endTime = CustomTimeUtils.getOldDate((int) (time), new Date(Long.valueOf(close)));
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                }
                break;
            case R.id.tv_time:
                // Tapping the range label opens the period chooser.
                showBottomDialog();
                break;
            case R.id.tv_tuiguang:
                // Opens the promote QR popup over the screen.
                new XPopup.Builder(this).hasStatusBarShadow(true)
                        .asCustom(new CenterPopupQRView(mActivity,2)).show();
                break;
        }
    }

    /**
     * Builds a new bottom sheet on each tap. Its six rows map in order to timeStatus "1" to "6".
     */
    private void showBottomDialog() {
        List<String> morders = new ArrayList<>();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ditui_select_time, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        morders.add(getString(R.string.anri));
        morders.add(getString(R.string.anzhou));
        morders.add(getString(R.string.anyue));
        morders.add(getString(R.string.anjidu));
        morders.add(getString(R.string.annian));
        morders.add(getString(R.string.zidingyishijian));
        RecyclerView rcvShengao = view.findViewById(R.id.rcv);
        StringAdapter orderAdapter = new StringAdapter();
        RecycleViewUtil.bindRecycleview(this, rcvShengao, orderAdapter);
        orderAdapter.setNewData(morders);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows 0 to 4 map to timeStatus "1" to "5", e.g. row 3 (quarter) gives "4".
                if (position != 5) {
                    timeStatus = (position + 1) + "";
                }
                // Custom range: timeStatus, the range and leftTime change only after both dates
                // are picked.
                if (position == 5) {//自定义
                    showTime(tvTime, "1");
                } else if (position == 0) {//按日
                    // Each fixed period resets leftTime to 0 and sets the range to the period that
                    // holds today, so later arrow steps count from now.
                    String currentDate = CustomTimeUtils.getCurrentDate();
                    startTime = currentDate;
                    endTime = currentDate;
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                } else if (position == 1) {//按周
                    startTime = CustomTimeUtils.getThisWeekStart();
                    endTime = CustomTimeUtils.getThisWeekEnd();
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                } else if (position == 2) {//按月
                    startTime = CustomTimeUtils.getThisMonthStart(0);
                    endTime = CustomTimeUtils.getThisMonthEnd(0);
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                } else if (position == 3) {//按季度
                    startTime = CustomTimeUtils.getThisQuarterStart(System.currentTimeMillis());
                    endTime = CustomTimeUtils.getThisQuarterEnd(System.currentTimeMillis());
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                } else if (position == 4) {//按年
                    startTime = CustomTimeUtils.getThisYearStart(0);
                    endTime = CustomTimeUtils.getThisYearEnd(0);
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Makes the sheet impossible to hide by dragging, so it closes only through iv_close or a
        // row click.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        behavior.setHideable(false);
        dialog.show();
    }

    /**
     * Two-stage picker. type "1" picks the start date and then opens a second picker with type
     * "2". That second pick commits the whole custom range and reloads.
     */
    private void showTime(TextView tv, String type) {
        TimePickerView mTimerPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                if (type.equals("1")) {//开始时间
                    // The start is only staged here. startTime stays unchanged until the end date
                    // is confirmed.
                    pickedStart = getTime(date);
                    timeText = getTime(date) + "至";
                    showTime(tvTime, "2");
                } else {//结束时间
                    startTime = pickedStart;
                    endTime = getTime(date);
                    timeText = timeText + getTime(date);
                    tv.setText(timeText);//设置界面开始-结束显示的时间
                    // Custom mode is committed only at this point, so arrow steps use the range
                    // length from now on.
                    timeStatus = "6";
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}) //年月日时分秒 的显示与否，不设置则默认全部显示
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))//取消按钮文字
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))//确认按钮文字
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))//取消按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))//确定按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色 Night mode
                .setBgColor(Color.WHITE)//滚轮背景颜色 Night mode
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        // Both pickers open on the current date, not on the current range.
        Calendar calendar = Calendar.getInstance();
        mTimerPicker.setDate(calendar);
        mTimerPicker.show();
    }

    /**
     * Formats as yyyy-MM-dd, the same form the arrow handlers pass to dateToStamp after adding "
     * 00:00:00".
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @Override
    public void onScroll(MotionEvent event) {
        if (horScrollview != null) {
            horScrollview.onTouchEvent(event);
        }
    }


    /**
     * Wraps the refresh layout in loading, empty and error states. The empty and error views
     * reload from page 1 when clicked.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                // 设置加载中布局
                .setLoadingLayout(R.layout.layout_loading)
                // 设置空数据布局
                .setEmptyLayout(R.layout.view_empty_layout)
                // 设置错误布局
                .setErrorLayout(inflate(R.layout.layout_error))
                //设置空数据布局的点击事件的 id view id
                .setEmptyClickViewID(R.id.imgEmpty)
                //设置请求失败布局的点击事件的 id view id
                .setErrorClickViewID(R.id.tv_error)
                // 设置子布局点击事件
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onCustomerChildClick(View view) {
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
                        //重新加载
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        //重新加载
                        page = 1;
                        getData();
                    }
                })
                .build();
    }

    /**
     * Builds the error view once and keeps its message TextView in tvErrorMessage. A second call
     * would replace that reference.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layoutId, null);
        tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }

    /**
     * EventBus string events. Only "refresh_Promote" is handled; it triggers the refresh layout's
     * auto refresh, whose listener resets page to 1 and calls getData.
     */
    @Subscribe
    @Override
    public void onEvent(String event) {
        switch (event) {
            case "refresh_Promote"://刷新界面
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }


}
