/*
 * Shows a paged table of daily records for one user over a date range. The table is loaded through
 * OkgoNetwork.getUserDayList using the uid, start date and end date taken from the launching
 * Intent. A SmartRefreshLayout drives paging: pull-to-refresh resets page to 1, load-more
 * increments it, and each response either replaces or extends mList before the whole list goes to
 * the content adapter. The header row and every content row have their own horizontal scroll
 * views, kept aligned through the adapter's shared offestX. A bottom sheet picks one of six period
 * modes stored in timeStatus, and the left and right arrows step the range one period back or
 * forward, each change refetching from page 1.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.StringAdapter;
import com.android.autohome.feature.mine.adapter.DiTuiDayTableContentAdapter;
import com.android.autohome.feature.mine.adapter.DiTuiTableTopAdapter;
import com.android.autohome.feature.mine.bean.DiTuiDayDataBean;
import com.android.autohome.feature.mine.bean.TableTopScrollBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.CustomTimeUtils;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomHorizontalScrollView;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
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
 * 个人日数据详情
 */
public class PersonDayDataActivity extends BaseActivity implements DiTuiDayTableContentAdapter.OnContentScrollListener {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_tab_right)
    RecyclerView rvTabRight;
    @BindView(R.id.recycler_content)
    RecyclerView recyclerContent;
    @BindView(R.id.ll_top_root)
    LinearLayout llTopRoot;
    @BindView(R.id.hor_scrollview)
    CustomHorizontalScrollView horScrollview;
    @BindView(R.id.tv_left_name)
    TextView tvLeftName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rll_time_left)
    RelativeLayout rllTimeLeft;
    @BindView(R.id.rll_time_right)
    RelativeLayout rllTimeRight;
    @BindView(R.id.top_view)
    View topView;

    /**
     * Created in initTable; scroll listeners and getData both reach it, so initTable must run
     * before any response or scroll event arrives.
     */
    private DiTuiDayTableContentAdapter contentAdapter;
    /**
     * Built in setupStatusLayoutManager; getData's callbacks call showSuccessLayout or
     * showErrorLayout on it, so it must exist before the first response.
     */
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Captured from the error layout when inflate builds it, so onDefeat can write the server
     * message into the view the status manager shows.
     */
    private TextView tvErrorMessage;

    /**
     * 1-based page number sent with every request; set to 1 on refresh, retry or range change,
     * incremented on load-more, and decremented when a page comes back empty.
     */
    private int page = 1;
    private int page_total;
    /**
     * Passed to each BeanCallback and set to true on every range change; reset to false after a
     * successful response.
     */
    private boolean isFirst = false;
    private String uid;
    private String startTime;
    private String endTime;
    /**
     * Holds the first date of a custom range between the two picker steps; startTime is only
     * overwritten once the end date is chosen too.
     */
    private String pickedStart;
    /**
     * Accumulates rows across pages; the adapter always receives this whole list, never just the
     * latest page.
     */
    private List<DiTuiDayDataBean.ResultBean> mList = new ArrayList<>();

    /**
     * Entry point: the four extras use the same keys initView reads back, and startTime and
     * endTime become the first request's range.
     */
    public static void Launch(Context context, String uid, String startTime, String endTime, String userName) {
        Intent intent = new Intent(context, PersonDayDataActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("name", userName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_person_day_data;
    }


    @Override
    protected void getData() {
        // Captures the page this request was sent for. If page changes while the call is in
        // flight, for example a refresh sets page to 1 while page 2 loads, the older response
        // finds 2 != 1 and is dropped, so it cannot append to the refreshed list.
        final int requestPage = page;
        new OkgoNetwork(this).getUserDayList(page, startTime, endTime, uid, new BeanCallback<DiTuiDayDataBean>(this, DiTuiDayDataBean.class, isFirst) {
            @Override
            public void onSuccess(DiTuiDayDataBean result, String msg) {
                if (requestPage != page) {
                    return;
                }
                // The first successful response swaps the loading view for the table.
                isFirst = false;
                statusLayoutManager.showSuccessLayout();
                // Stored from the response alongside the rows.
                page_total = result.getPage_total();
                List<DiTuiDayDataBean.ResultBean> selectList = result.getResult();
                // Page 1 means a refresh or a new range, so earlier rows are discarded before the
                // new ones are added.
                if (page == 1) {
                    mList.clear();
                }
                // An empty page steps page back by one, so the next load-more asks for that same
                // page again instead of skipping past it; with page 1 empty, page becomes 0 and
                // the list stays empty.
                if (selectList.size() == 0) {
                    page--;
                }
                mList.addAll(selectList);

                contentAdapter.setDatas(mList);
            }

            @Override
            public void onOver() {
                super.onOver();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // Ends the load-more state after every request, whatever page has reached.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onDefeat(DiTuiDayDataBean result, String msg, String detail) {
                // detail may hold a JSON error body; its "msg" field is shown if it parses,
                // otherwise the raw text. optString yields an empty string when the key is absent.
                // A null detail leaves the previous message in place.
                super.onDefeat(result, msg, detail);
                if (detail != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(detail);
                        String message = jsonObject.optString("msg");
                        tvErrorMessage.setText(message);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(detail);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Colours the status bar area through the top_view placeholder with dark icons, under the
        // tag "Promote".
        ImmersionBar.with(this)
                .reset()
                .statusBarView(R.id.top_view)
                .addTag("Promote")
                .statusBarDarkFont(true)
                .init();
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        String name = intent.getStringExtra("name");
        // The title is the passed name followed by a string resource, and the range label joins
        // the two dates with "至" in yyyy-MM-dd form, the same format the arrow handlers later
        // parse back.
        titleBarTitle.setText(name + getString(R.string.deritongjishuju));
        tvTime.setText(startTime + "至" + endTime);

        // The status manager must be built before showLoadingLayout and before any response,
        // because both the success and the error paths use it and tvErrorMessage.
        setupStatusLayoutManager();
        statusLayoutManager.showLoadingLayout();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances page before fetching; the stale-response check in getData compares
                // against this new value.
                PersonDayDataActivity.this.page++;
                getData();

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1, which makes onSuccess clear mList before adding the fresh
                // rows.
                PersonDayDataActivity.this.page = 1;
                getData();

            }
        });
        initTable();
    }

    private List<TableTopScrollBean> topTabs = new ArrayList<>();

    /**
     * Builds five header cells in a fixed order; the content rows are expected to show their
     * columns in the same order beneath them.
     */
    private void initTable() {
        topTabs.add(new TableTopScrollBean(getString(R.string.tuiguangshebei), false, ""));
        topTabs.add(new TableTopScrollBean(getString(R.string.jihuogoumai), false, ""));
        topTabs.add(new TableTopScrollBean(getString(R.string.shiyongghoumai), false, ""));
        topTabs.add(new TableTopScrollBean(getString(R.string.daoqidaihuishou), false, ""));
        topTabs.add(new TableTopScrollBean(getString(R.string.yihuishou), false, ""));

        DiTuiTableTopAdapter adapter = new DiTuiTableTopAdapter();
        RecycleViewUtil.setStaggeredRecycleView(this, rvTabRight, 1, adapter);
        adapter.setNewData(topTabs);
        recyclerContent.setLayoutManager(new LinearLayoutManager(this));
        recyclerContent.setHasFixedSize(true);

        // The adapter gets this activity as its OnContentScrollListener, so touches on a row's
        // horizontal scroller come back through onScroll.
        contentAdapter = new DiTuiDayTableContentAdapter(this);
        recyclerContent.setAdapter(contentAdapter);
        contentAdapter.setOnContentScrollListener(this);
        // When rows scroll vertically, newly bound cached holders may sit at a different
        // horizontal offset; each scroll reapplies the adapter's offestX so every visible row
        // lines up with the header.
        recyclerContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                List<DiTuiDayTableContentAdapter.ItemViewHolder> viewHolderCacheList = contentAdapter.getViewHolderCacheList();
                if (viewHolderCacheList == null) return;
                int size = viewHolderCacheList.size();
                for (int index = 0; index < size; index++) {
                    DiTuiDayTableContentAdapter.ItemViewHolder itemViewHolder = viewHolderCacheList.get(index);
                    itemViewHolder.horItemScrollview.scrollTo(contentAdapter.getOffestX(), 0);
                }
            }
        });

        // The header scroll view is the single source of horizontal position: its offset is saved
        // in offestX and pushed to every cached row, so rows bound later can read it back in the
        // vertical scroll listener above.
        horScrollview.setOnCustomScrollChangeListener((v, scrollX, oldScrollX, oldScrollY, scrollEventType) -> {
            contentAdapter.offestX = scrollX;
            List<DiTuiDayTableContentAdapter.ItemViewHolder> list = contentAdapter.getViewHolderCacheList();
            if (list == null) return;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                DiTuiDayTableContentAdapter.ItemViewHolder itemViewHolder = list.get(i);
                itemViewHolder.horItemScrollview.scrollTo(scrollX, 0);
            }
        });
    }

    /**
     * Number of periods away from the current one; selecting a mode resets it to 0, and the day,
     * week, month and year arrows compute their range from it relative to now.
     */
    private int leftTime = 0;
    /**
     * One week and one day in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    private long oneWeek = 604800000L;
    private long oneDay = 86400000L;
    private String timeText = "";
    /**
     * Period mode: "1" day, "2" week, "3" month, "4" quarter, "5" year, "6" custom. It starts at
     * "1", so before any mode is picked the arrows step by single days counted from today, not
     * from the range in the Intent.
     */
    private String timeStatus = "1";

    @OnClick({R.id.ll_left, R.id.rll_time_left, R.id.rll_time_right, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.rll_time_left: //时间向前移动一个周期
                // leftTime drops by one first, so each mode below works from the new offset; every
                // branch ends by restarting from page 1 with isFirst set.
                leftTime--;
                switch (timeStatus) {
                    case "1": //日
                        // Day mode: both ends are the same date, offset leftTime days from today,
                        // so after one left tap leftTime is -1 and the range is one day.
                        startTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        endTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "2": //周
                        //当前时间+滑动周期毫秒的时间
                        long time = System.currentTimeMillis() + leftTime * oneWeek;
                        Date dates = new Date(time);
                        startTime = CustomTimeUtils.getWeekFirst(dates);
                        endTime = CustomTimeUtils.getWeekEnd(dates);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "3": //月
                        // Month and year modes pass leftTime straight to CustomTimeUtils as an
                        // offset from the current month or year.
                        startTime = CustomTimeUtils.getThisMonthStart(leftTime);
                        endTime = CustomTimeUtils.getThisMonthEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "4"://季
                        try {
                            // Quarter mode steps from the shown range, not from leftTime: one day
                            // before the current start falls in the previous quarter, whose bounds
                            // become the new range. If parsing fails, a toast shows and the old
                            // range is fetched again.
                            String startSmap = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            long startLong = Long.valueOf(startSmap);
                            startTime = CustomTimeUtils.getThisQuarterStart(startLong - oneDay);
                            endTime = CustomTimeUtils.getThisQuarterEnd(startLong - oneDay);
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "5":
                        startTime = CustomTimeUtils.getThisYearStart(leftTime);
                        endTime = CustomTimeUtils.getThisYearEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    // Custom mode shifts both ends by the count dateDiff returns, keeping
                    // the span length. This button negates dateDiff to move backwards.
                    case "6": //自定义时间
                        // dateDiff reads both dates as yyyy-MM-dd, the same format getTime writes;
                        // both ends are then parsed as midnight timestamps before the shift.
                        long dateDiff = CustomTimeUtils.dateDiff(startTime, endTime, "yyyy-MM-dd");
                        try {
                            String startSmap = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            long startLong = Long.valueOf(startSmap);
                            String endSmap = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            long endLong = Long.valueOf(endSmap);
                            startTime = CustomTimeUtils.getOldDate(-(int) dateDiff, new Date(startLong));
                            endTime = CustomTimeUtils.getOldDate(-(int) dateDiff, new Date(endLong));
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
            case R.id.rll_time_right://时间向后移动一个周期
                // Mirror of the left arrow: leftTime rises by one and each mode recomputes its
                // range forward, again restarting from page 1.
                leftTime++;
                switch (timeStatus) {
                    case "1": //日
                        startTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        endTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "2": //周
                        // Same week arithmetic as the left arrow; with leftTime = 1 this adds
                        // 604,800,000 ms, one week ahead of now.
                        long time = System.currentTimeMillis() + leftTime * oneWeek;
                        Date date = new Date(time);
                        startTime = CustomTimeUtils.getWeekFirst(date);
                        endTime = CustomTimeUtils.getWeekEnd(date);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "3": //月
                        startTime = CustomTimeUtils.getThisMonthStart(leftTime);
                        endTime = CustomTimeUtils.getThisMonthEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "4"://季
                        try {
                            // One day after the current end falls in the next quarter, so that
                            // quarter's first and last days become the new range.
                            String endSmap = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            long startLong = Long.valueOf(endSmap);
                            startTime = CustomTimeUtils.getThisQuarterStart(startLong + oneDay);
                            endTime = CustomTimeUtils.getThisQuarterEnd(startLong + oneDay);
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    case "5":
                        startTime = CustomTimeUtils.getThisYearStart(leftTime);
                        endTime = CustomTimeUtils.getThisYearEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        page = 1;
                        isFirst = true;
                        getData();
                        break;
                    // The same shift as the left button, but forwards by dateDiff.
                    case "6": //自定义时间
                        // With the same range as the left arrow, the count here is positive, so
                        // both ends move by the same number of days in the opposite direction.
                        long dateDiff = CustomTimeUtils.dateDiff(startTime, endTime, "yyyy-MM-dd");
                        try {
                            String startSmap = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            long startLong = Long.valueOf(startSmap);
                            String endSmap = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            long endLong = Long.valueOf(endSmap);
                            startTime = CustomTimeUtils.getOldDate((int) dateDiff, new Date(startLong));
                            endTime = CustomTimeUtils.getOldDate((int) dateDiff, new Date(endLong));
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
            case R.id.tv_time: //选择时间
                showBottomDialog();
                break;
        }
    }

    private void showBottomDialog() {
        // Six labels in order day, week, month, quarter, year, custom; the click handler relies on
        // this order, mapping positions 0 to 4 to timeStatus "1" to "5".
        List<String> timeList = new ArrayList<>();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ditui_select_time, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        timeList.add(getString(R.string.anri));
        timeList.add(getString(R.string.anzhou));
        timeList.add(getString(R.string.anyue));
        timeList.add(getString(R.string.anjidu));
        timeList.add(getString(R.string.annian));
        timeList.add(getString(R.string.zidingyishijian));
        RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv);
        StringAdapter timeAdapter = new StringAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, timeAdapter);
        timeAdapter.setNewData(timeList);
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For the five fixed modes, timeStatus becomes position + 1 as a string, so
                // position 2 gives "3", month. Custom leaves timeStatus unchanged here and sets
                // "6" only after both dates are picked.
                if (position != 5) {
                    timeStatus = position + 1 + "";
                }
                //自定义
                if (position == 5) {
                    // Custom mode opens the picker twice. The mode, the range and the data change
                    // only after the end date is picked.
                    showTime(tvTime, "1");
                } else if (position == 0) {//选择今日
                    // Each fixed mode resets leftTime to 0 so later arrow taps count from the
                    // current period, then fetches page 1 with isFirst set.
                    String currentDate = CustomTimeUtils.getCurrentDate();
                    startTime = currentDate;
                    endTime = currentDate;
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                } else if (position == 1) { //本周
                    startTime = CustomTimeUtils.getThisWeekStart();
                    endTime = CustomTimeUtils.getThisWeekEnd();
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                } else if (position == 2) {// 本月
                    startTime = CustomTimeUtils.getThisMonthStart(0);
                    endTime = CustomTimeUtils.getThisMonthEnd(0);
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                } else if (position == 3) {//本季度
                    // Quarter bounds come from the current time, the same helper the arrows call
                    // with a shifted timestamp.
                    startTime = CustomTimeUtils.getThisQuarterStart(System.currentTimeMillis());
                    endTime = CustomTimeUtils.getThisQuarterEnd(System.currentTimeMillis());
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                } else if (position == 4) {//本年份
                    startTime = CustomTimeUtils.getThisYearStart(0);
                    endTime = CustomTimeUtils.getThisYearEnd(0);
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                }
                // Runs for every choice, including custom, so the picker opens after the sheet is
                // dismissed.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // The sheet container is looked up by the Material bottom-sheet id after setContentView,
        // since it only exists once content is set.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mDialogBehavior.setHideable(false);//设置是否可以下滑隐藏
        dialog.show();
    }

    // 自定义时间选择器段
    private void showTime(TextView tv, final String type) {
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Type "1" keeps the start and reopens the picker as type "2". Type "2" stores
                // both ends, finishes timeText, and fetches from page 1.
                if (type.equals("1")) {
                    pickedStart = getTime(date);
                    timeText = getTime(date) + "至";
                    showTime(tvTime, "2");
                } else {
                    startTime = pickedStart;
                    endTime = getTime(date);
                    timeText += getTime(date);
                    tv.setText(timeText);
                    timeStatus = "6";
                    leftTime = 0;
                    page = 1;
                    isFirst = true;
                    getData();
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))//取消按钮文字
                //确定按钮文字
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleText("")
                /*标题文字*/
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))//取消按钮文字颜色
                //确定按钮文字颜色
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();  //时间选择器
        // Each picker opens on today, for both the start and the end step.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }

    /**
     * Formats as yyyy-MM-dd, matching what dateDiff and dateToStamp expect in the arrow handlers.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);

    }

    private void setupStatusLayoutManager() {
        // Status views wrap the refresh layout; the error layout is inflated here through inflate
        // so its message view is captured in tvErrorMessage.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                // 设置加载中布局
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                // 设置空布局点击要响应的控件的Id
                .setEmptyClickViewID(R.id.imgEmpty)
                // 设置错误布局点击要响应的控件的Id
                .setErrorClickViewID(R.id.tv_error)
                // 设置布局点击事件监听
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    // Tapping the empty or error view retries from page 1, so onSuccess clears the
                    // list before adding rows.
                    @Override
                    public void onEmptyChildClick(View view) {
                        // 空布局点击事件
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // 错误布局点击事件
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
    }

    /**
     * Reuses one LayoutInflater and, as a side effect, updates tvErrorMessage to the message view
     * of whatever layout it inflates.
     */
    private View inflate(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(layout, null);
        tvErrorMessage = (TextView) inflate.findViewById(R.id.tv_error_message);
        return inflate;
    }

    @Override
    public void onScroll(MotionEvent e) {
        if (horScrollview != null) {
            horScrollview.onTouchEvent(e);
        }
    }
}
