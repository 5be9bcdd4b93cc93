/*
 * Shows one device's cloud-stored recordings for a single day. The day is picked from a strip of
 * the four previous days plus a "today" slot, or from a year/month/day picker. initView reads the
 * device item from the launching Intent, fills the day labels and, through getOldDate, the
 * date1..date5 fields. A tap on a day goes onViewClicked → dayClick → refreshListForNewTime, which
 * turns the stored date into start and end epoch seconds and calls getData. getData fetches that
 * window and replaces the grid's list, and tapping a cell opens CloudPlayActivity with that
 * recording. The date fields and startTime/endTime are shared state that must be set before a day
 * is queried.
 */
package com.android.autohome.feature.home.cloud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.cloud.adapter.LocalVideoAdapter;
import com.android.autohome.feature.home.cloud.bean.CloudListBean;
import com.android.autohome.feature.home.cloud.bean.IsOpenCloudBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.TimeUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CloudListActivity extends BaseActivity {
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
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rll_top)
    RoundLinearLayout rllTop;
    @BindView(R.id.tv_day1)
    TextView tvDay1;
    @BindView(R.id.tv_day2)
    TextView tvDay2;
    @BindView(R.id.tv_day3)
    TextView tvDay3;
    @BindView(R.id.tv_day4)
    TextView tvDay4;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.iv_rili)
    ImageView ivRili;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Forwarded unchanged to CloudPlayActivity when a cell is tapped; the list query itself does
     * not use it.
     */
    private String device_validate_code;
    /**
     * Read from the Intent in initView; getData and the item click handler dereference it without
     * a check, so the screen expects Launch to have supplied it.
     */
    private IsOpenCloudBean.ResultBean item;
    private boolean isFirst = true;
    private LocalVideoAdapter mAdapter;
    /**
     * Query window bounds as epoch-second strings, written only by refreshListForNewTime; both
     * stay "0" until a day is first chosen.
     */
    private String startTime = "0";
    private String endTime = "0";
    /**
     * Midnight in the default time zone of the day behind each selector: date1 is the leftmost,
     * four days before date5, and date4 is the day before date5. After a picker choice date5 holds
     * the picked instant instead of midnight.
     */
    private Date date5;
    private Date date4;
    private Date date3;
    private Date date2;
    private Date date1;
    /**
     * Backing list handed to the adapter; it is cleared and refilled on each successful query, so
     * the grid shows one day at a time.
     */
    private List<CloudListBean.ResultBean> mList = new ArrayList<>();

    /**
     * The extra keys "item" and "device_validate_code" must match the keys initView reads back.
     */
    public static void Launch(Context mContext, IsOpenCloudBean.ResultBean item, String device_validate_code) {
        Intent intent = new Intent(mContext, CloudListActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("device_validate_code", device_validate_code);

        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cloud_list;
    }

    @Override
    protected void getData() {
        // Queries whatever window refreshListForNewTime last stored; before any day is chosen both
        // bounds are "0".
        new OkgoNetwork(this).getVideoByTime(item.getDeviceSerial(),
                startTime,
                endTime,
                "1",
                new BeanCallback<CloudListBean>(this, CloudListBean.class, true) {
                    @Override
                    public void onSuccess(CloudListBean model, String msg) {
                        List<CloudListBean.ResultBean> result = model.getResult();
                        // Clearing before adding replaces the previous day's results instead of
                        // appending; an empty result leaves a grid with only the footer.
                        mList.clear();
                        mList.addAll(result);
                        mAdapter.setNewData(mList);
                        // Removing before adding keeps exactly one footer however many queries
                        // have succeeded.
                        mAdapter.removeAllFooterView();
                        View footView = getFootView();
                        mAdapter.addFooterView(footView);
                    }
                });
    }

    private View getFootView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // come from that parent while the adapter adds the view itself.
        return getLayoutInflater().inflate(R.layout.foot_no_more, (ViewGroup) rcv.getParent(), false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.yuncunchu));
        Intent intent = getIntent();
        item = (IsOpenCloudBean.ResultBean) intent.getSerializableExtra("item");
        device_validate_code = intent.getStringExtra("device_validate_code");
        if (item != null) {
            // The expiry value is divided by 1000 and passed as a decimal string, e.g.
            // 123456789000 becomes "123456789".
            String strTime2 = TimeUtil.getStrTime2("" + item.getExpireTime() / 1000L);
            tvServiceTime.setText(getString(R.string.fuwuzhi_) + strTime2);
        }
        // Labels run oldest to newest from left to right: tvDay1 gets the date four days back and
        // tvDay4 gets yesterday. Each call also stores that day's midnight in date1..date4.
        String oldDate = getOldDate(-1);
        String oldDate1 = getOldDate(-2);
        String oldDate2 = getOldDate(-3);
        String oldDate3 = getOldDate(-4);
        // The returned label is discarded; the call only fills date5 with today's midnight for the
        // today slot. tvToday's text is not set here.
        getOldDate(0);
        tvDay1.setText(oldDate3);
        tvDay2.setText(oldDate2);
        tvDay3.setText(oldDate1);
        tvDay4.setText(oldDate);

        mAdapter = new LocalVideoAdapter(this);
        // Three-column grid; the adapter must exist before any getData callback, because onSuccess
        // uses it.
        RecycleViewUtil.setGridView(this, rcv, 3, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudListBean.ResultBean infosBean = (CloudListBean.ResultBean) adapter.getItem(position);
                CloudPlayActivity.Launch(mActivity,
                        item.getDeviceSerial(),
                        "1", null,
                        device_validate_code, infosBean, item);
            }
        });
    }

    /**
     * Returns today plus dayOffset days as "MM/dd". For offsets 0 and -1..-4 it also stores that
     * day's midnight in date5 or date4..date1; other offsets only return the label.
     */
    private String getOldDate(int dayOffset) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        Date dt = new Date();
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(dt);
        // Calendar is lenient by default, so a day-of-month below 1 rolls into the previous month:
        // the 2nd with offset -4 sets DATE to -2, which resolves to two days before that month's
        // last day, e.g. the 29th after a 31-day month.
        rightNow.set(Calendar.DATE, rightNow.get(Calendar.DATE) + dayOffset);//+1今天的时间加一天
        Date dt1 = null;
        try {
            // dt1 keeps the full date with its year, and only "MM/dd" is formatted from it.
            dt1 = rightNow.getTime();
            // Formatting to "yyyy/MM/dd" and parsing back drops the time of day, leaving local
            // midnight of that date.
            switch (dayOffset) {
                default:
                    break;
                case -1:
                    date4 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
                case -2:
                    date3 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
                case -3:
                    date2 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
                case -4:
                    date1 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
                case 0:
                    date5 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(dt1);
    }


    /**
     * rll_top is routed to this handler but matches no case, so a tap on it changes nothing here.
     */
    @OnClick({R.id.ll_left, R.id.rll_top, R.id.tv_day1, R.id.tv_day2, R.id.tv_day3, R.id.tv_day4, R.id.tv_today, R.id.iv_rili})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_day1:
                // Selector numbers 1–4 are the day views from left to right and 5 is the today
                // slot; dayClick maps them to date1..date5.
                dayClick(1);
                break;
            case R.id.tv_day2:
                dayClick(2);
                break;
            case R.id.tv_day3:
                dayClick(3);
                break;
            case R.id.tv_day4:
                dayClick(4);
                break;
            case R.id.tv_today:
                dayClick(5);
                break;
            case R.id.iv_rili:
                showTime();
                break;
        }
    }

    /**
     * Resets all five selectors to black on white, then highlights the chosen one and queries its
     * stored date; an i outside 1..5 only clears the highlight.
     */
    private void dayClick(int i) {
        tvDay1.setTextColor(getResources().getColor(R.color.text_black));
        tvDay1.setBackgroundColor(getResources().getColor(R.color.white));
        tvDay2.setTextColor(getResources().getColor(R.color.text_black));
        tvDay2.setBackgroundColor(getResources().getColor(R.color.white));
        tvDay3.setTextColor(getResources().getColor(R.color.text_black));
        tvDay3.setBackgroundColor(getResources().getColor(R.color.white));
        tvDay4.setTextColor(getResources().getColor(R.color.text_black));
        tvDay4.setBackgroundColor(getResources().getColor(R.color.white));
        tvToday.setTextColor(getResources().getColor(R.color.text_black));
        tvToday.setBackgroundColor(getResources().getColor(R.color.white));
        switch (i) {
            case 1:
                tvDay1.setTextColor(getResources().getColor(R.color.white));
                tvDay1.setBackground(getResources().getDrawable(R.drawable.circle_theme));
                // date1..date5 must already be filled (initView does this) or Calendar.setTime in
                // refreshListForNewTime receives null.
                refreshListForNewTime(date1);
                break;
            case 2:
                tvDay2.setTextColor(getResources().getColor(R.color.white));
                tvDay2.setBackground(getResources().getDrawable(R.drawable.circle_theme));
                refreshListForNewTime(date2);
                break;
            case 3:
                tvDay3.setTextColor(getResources().getColor(R.color.white));
                tvDay3.setBackground(getResources().getDrawable(R.drawable.circle_theme));
                refreshListForNewTime(date3);
                break;
            case 4:
                tvDay4.setTextColor(getResources().getColor(R.color.white));
                tvDay4.setBackground(getResources().getDrawable(R.drawable.circle_theme));
                refreshListForNewTime(date4);
                break;
            case 5:
                tvToday.setTextColor(getResources().getColor(R.color.white));
                tvToday.setBackground(getResources().getDrawable(R.drawable.circle_theme));
                refreshListForNewTime(date5);
                break;
        }
    }


    /**
     * Opens a picker starting at the current date. Choosing a day shifts the whole strip: the
     * picked day becomes the today slot and the four days before it fill tvDay1..tvDay4. Then that
     * day is queried.
     */
    private void showTime() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvToday.setText(getTime(date));
                // date1..date4 are overwritten relative to the picked date, so later taps on the
                // day views query days around the pick, not around the real today.
                getoldTime(tvDay1, date, -4);
                getoldTime(tvDay2, date, -3);
                getoldTime(tvDay3, date, -2);
                getoldTime(tvDay4, date, -1);
                // date5 keeps the picker's time of day; refreshListForNewTime resets hours,
                // minutes and seconds, so only the date counts.
                date5 = date;
                // Highlights the today slot and queries the picked day.
                dayClick(5);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .isCenterLabel(false)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();


    }

    /**
     * Same "MM/dd" format as the strip labels, so picked and default labels look alike.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        return format.format(date);
    }

    /**
     * Sets dayView's text to the date plus dayOffset days as "MM/dd" and stores that day's midnight in
     * date1..date4. Offset 0 stores nothing, so the caller sets date5 itself.
     */
    private void  getoldTime(TextView dayView, Date date,int dayOffset) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd");
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTime(date);
        // Same lenient day arithmetic as getOldDate, so offsets cross month and year boundaries.
        rightNow.set(Calendar.DATE, rightNow.get(Calendar.DATE) + dayOffset);//+1今天的时间加一天
        Date dt1 = null;
        try {
            dt1 = rightNow.getTime();
            switch (dayOffset) {
                default:
                    break;
                case -1:
                    date4 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
                case -2:
                    date3 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
                case -3:
                    this.date2 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
                case -4:
                    date1 = sdf2.parse(sdf2.format(rightNow.getTime()));
                    break;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        String format = sdf.format(dt1);
        dayView.setText(format);

    }

    /**
     * Builds a window from 00:00:00 to 23:59:59 of the given date in the default time zone, stores
     * both ends as epoch seconds, then reloads. Milliseconds are not cleared, but dividing by 1000
     * drops them.
     */
    private void refreshListForNewTime(Date time) {
        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c.setTime(time);
        c2.setTime(time);
        //设置时分秒为两个值
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c2.set(Calendar.HOUR_OF_DAY, 23);
        c2.set(Calendar.MINUTE, 59);
        c2.set(Calendar.SECOND, 59);
        // On a day without a clock change the two bounds differ by 86399 (23*3600 + 59*60 + 59).
        long startTimeTimeInMillis = c.getTimeInMillis() / 1000;
        long endTimeTimeInMillis = c2.getTimeInMillis() / 1000;
        startTime = startTimeTimeInMillis + "";
        endTime = endTimeTimeInMillis + "";
        KLog.e("startTimeTimeInMillis", startTimeTimeInMillis + "");
        KLog.e("endTimeTimeInMillis", endTimeTimeInMillis + "");
        getData();
    }
}
