/*
 * Shows a promoter's summary counts for a chosen date range above four tabbed list pages, and lets
 * the user step that range and search. Launch passes a uid that initView reads and hands to each
 * page, and getData sends the same uid with startTime and endTime to fetch the five totals.
 * startTime, endTime, timeStatus and leftTime are shared state: the bottom sheet and date pickers
 * choose a range mode and reset the offset, and the left and right arrows then step the range
 * within that mode, each ending with getData. Search text is not applied here but posted on
 * EventBus as a SearchDituiDataEvent, from either the keyboard search action or the search button.
 */
package com.android.autohome.feature.mine.ditui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.StringAdapter;
import com.android.autohome.feature.mine.bean.DiTuiTableTopBean;
import com.android.autohome.feature.mine.ditui.event.SearchDituiDataEvent;
import com.android.autohome.feature.mine.ditui.fragment.DiTuiDataFragment;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.CustomTimeUtils;
import com.android.autohome.utils.KeyboardUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.barlibrary.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//渠道推广数据
public class DiTuiDataActivity extends BaseActivity implements OnTabSelectListener {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_num_shiyong)
    TextView tvNumShiyong;
    @BindView(R.id.tv_num_yihuishou)
    TextView tvNumYihuishou;
    @BindView(R.id.tv_num_daihuishou)
    TextView tvNumDaihuishou;
    @BindView(R.id.tv_num_jihuo)
    TextView tvNumJihuo;
    @BindView(R.id.tv_dev_num)
    TextView tvDevNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rll_time_left)
    RelativeLayout rllTimeLeft;
    @BindView(R.id.rll_time_right)
    RelativeLayout rllTimeRight;
    /**
     * One page per title, built once in initView; its size drives the adapter's page count, so it
     * must stay aligned with mTitles by index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "推广安装"
            , "已到期"
            , "已购买"
            , "已回收"
    };
    private MyPagerAdapter mAdapter;
    /**
     * Read from the "uid" extra that Launch puts in; initView must read it before building the
     * pages, since each page receives the value at creation.
     */
    private String uid;

    /**
     * Static entry point; the uid given here is the only way the activity learns whose data to
     * show.
     */
    public static void Launch(Context mContext, String uid) {
        Intent intent = new Intent(mContext, DiTuiDataActivity.class);
        intent.putExtra("uid", uid);
        mContext.startActivity(intent);
    }

    /**
     * Range bounds as "yyyy-MM-dd" text; they are both what getData sends and what the quarter and
     * custom arrow steps parse, so they must keep that format.
     */
    private String startTime;
    private String endTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_di_tui_data;
    }

    @Override
    protected void getData() {
        // Refreshes only the five summary counts for the current startTime, endTime and uid; the
        // tab pages receive no range from this call.
        new OkgoNetwork(this)
                .getPushListTop(startTime, endTime, uid, new BeanCallback<DiTuiTableTopBean>(this, DiTuiTableTopBean.class, false) {
                    @Override
                    public void onSuccess(DiTuiTableTopBean tableTopBean, String msg) {
                        DiTuiTableTopBean.ResultBean result = tableTopBean.getResult();
                        // Concatenating with "" turns each value into a String so setText shows it
                        // as text; if a getter returns an int, passing it directly would pick the
                        // setText overload that reads a string resource id.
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

        // The status bar is tinted through the top_view placeholder, with dark status-bar text.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view).addTag("PicAndColor").statusBarDarkFont(true).init();
        titleBarTitle.setText(R.string.dituishuju);
        titleBarTitle.setTextColor(getResources().getColor(R.color.white));
        uid = getIntent().getStringExtra("uid");
        // The screen opens in mode "1" with leftTime 0 on today, so start and end are the same
        // date and the label reads that date, "至", and the date again.
        startTime = CustomTimeUtils.getCurrentDate();
        endTime = startTime;
        tvTime.setText(startTime + "至" + endTime);
        // Each page gets its tab index as a string, "0" to "3", along with uid, in the same order
        // as mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(DiTuiDataFragment.newInstance(i + "", uid));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        stl.setViewPager(vp);
        stl.setOnTabSelectListener(this);
        // With four pages, an offscreen limit of 3 keeps every page alive whichever tab is shown,
        // so switching tabs does not rebuild them.
        vp.setOffscreenPageLimit(3);


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action posts the query, doing the same as tapping
                // tv_search: hide the keyboard, then post the trimmed text.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyboardUtil.hideKeyboard(DiTuiDataActivity.this);
                        EventBus.getDefault().post(new SearchDituiDataEvent(etSearch.getText().toString().trim()));
                        break;
                    default:
                        break;
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Range mode, "1" to "6": one day, a week, a month, a quarter, a year, or a custom pair of
     * dates; the values match the bottom sheet's item positions plus one.
     */
    private String timeStatus = "1";
    /**
     * Signed step count from the current period, moved by the arrows and reset to 0 whenever a
     * mode is picked; modes "4" and "6" ignore it and step from the shown range instead.
     */
    private int leftTime = 0;
    //一周的毫秒数
    private long oneWeek = 7 * 24 * 60 * 60 * 1000L;
    //一天的毫秒数
    private long oneDay = 24 * 60 * 60 * 1000L;

    /**
     * Arrow clicks change leftTime first, then recompute the range for the current mode, update
     * the label and call getData.
     */
    @OnClick({R.id.ll_left, R.id.tv_search, R.id.rll_time_left, R.id.rll_time_right, R.id.tv_time})
    public void onViewClicked(View view) {
        Date date;
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_search:
                KeyboardUtil.hideKeyboard(this);
                EventBus.getDefault().post(new SearchDituiDataEvent(etSearch.getText().toString().trim()));
                break;
            case R.id.rll_time_left:
                leftTime = leftTime - 1;
                switch (timeStatus) {
                    case "1":
                        // Start and end come from the same call, so a range in this mode always
                        // covers a single date, offset by leftTime from today.
                        startTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        endTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        tvTime.setText(startTime + "至" + endTime);
                        getData();
                        break;
                    case "2":
                        // Week mode moves a timestamp by whole weeks: at leftTime -1, 604,800,000
                        // ms is taken off now, and the week helpers return the bounds of the week
                        // containing that instant.
                        date = new Date(System.currentTimeMillis() + oneWeek * leftTime);
                        startTime = CustomTimeUtils.getWeekFirst(date);
                        endTime = CustomTimeUtils.getWeekEnd(date);
                        tvTime.setText(startTime + "至" + endTime);
                        getData();
                        break;
                    case "3":
                        startTime = CustomTimeUtils.getThisMonthStart(leftTime);
                        endTime = CustomTimeUtils.getThisMonthEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        getData();
                        break;
                    case "4":
                        try {
                            // Quarter mode steps from the shown range: the start date at midnight
                            // minus 86,400,000 ms falls on the last day of the preceding quarter,
                            // whose bounds become the new range.
                            String stamp = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            startTime = CustomTimeUtils.getThisQuarterStart(Long.valueOf(stamp) - oneDay);
                            endTime = CustomTimeUtils.getThisQuarterEnd(Long.valueOf(stamp) - oneDay);
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        getData();
                        break;
                    case "5":
                        startTime = CustomTimeUtils.getThisYearStart(leftTime);
                        endTime = CustomTimeUtils.getThisYearEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        getData();
                        break;
                    case "6":
                        // Custom mode keeps the window's spacing: the negated dateDiff is applied
                        // through getOldDate to both ends, with the same helper and sign the left
                        // arrow uses in day mode, so start and end move together.
                        long dateDiff = CustomTimeUtils.dateDiff(startTime, endTime, "yyyy-MM-dd");
                        try {
                            String startStamp = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            String endStamp = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            // dateToStamp returns epoch milliseconds as text, so Long.valueOf
                            // turns it back into a Date to serve as the base for the shift.
                            startTime = CustomTimeUtils.getOldDate((int) -dateDiff, new Date(Long.valueOf(startStamp)));
                            endTime = CustomTimeUtils.getOldDate((int) -dateDiff, new Date(Long.valueOf(endStamp)));
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        getData();
                        break;
                }
                break;
            case R.id.rll_time_right:
                // Mirrors the left arrow, with leftTime rising by one.
                leftTime = leftTime + 1;
                switch (timeStatus) {
                    case "1":
                        startTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        endTime = CustomTimeUtils.getOldDate(leftTime, new Date());
                        tvTime.setText(startTime + "至" + endTime);
                        getData();
                        break;
                    case "2":
                        date = new Date(System.currentTimeMillis() + oneWeek * leftTime);
                        startTime = CustomTimeUtils.getWeekFirst(date);
                        endTime = CustomTimeUtils.getWeekEnd(date);
                        tvTime.setText(startTime + "至" + endTime);
                        getData();
                        break;
                    case "3":
                        startTime = CustomTimeUtils.getThisMonthStart(leftTime);
                        endTime = CustomTimeUtils.getThisMonthEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        getData();
                        break;
                    case "4":
                        try {
                            // Stepping forward starts from the end date instead: its midnight plus
                            // one day is the first day of the next quarter.
                            String stamp = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            startTime = CustomTimeUtils.getThisQuarterStart(Long.valueOf(stamp) + oneDay);
                            endTime = CustomTimeUtils.getThisQuarterEnd(Long.valueOf(stamp) + oneDay);
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        getData();
                        break;
                    case "5":
                        startTime = CustomTimeUtils.getThisYearStart(leftTime);
                        endTime = CustomTimeUtils.getThisYearEnd(leftTime);
                        tvTime.setText(startTime + "至" + endTime);
                        getData();
                        break;
                    case "6":
                        long dateDiff = CustomTimeUtils.dateDiff(startTime, endTime, "yyyy-MM-dd");
                        try {
                            String startStamp = CustomTimeUtils.dateToStamp(startTime + " 00:00:00");
                            String endStamp = CustomTimeUtils.dateToStamp(endTime + " 00:00:00");
                            // Here the positive dateDiff moves both ends the opposite way from the
                            // left arrow.
                            startTime = CustomTimeUtils.getOldDate((int) dateDiff, new Date(Long.valueOf(startStamp)));
                            endTime = CustomTimeUtils.getOldDate((int) dateDiff, new Date(Long.valueOf(endStamp)));
                            tvTime.setText(startTime + "至" + endTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("获取时间异常");
                        }
                        getData();
                        break;
                }
                break;
            case R.id.tv_time:
                // Tapping the range label opens the mode sheet.
                showBottomDialog();
                break;
        }
    }

    /**
     * Returns the current trimmed query, the same text the search posts carry.
     */
    public String getSearchContent() {
        return etSearch.getText().toString().trim();
    }

    /**
     * Empty because SlidingTabLayout, bound to the ViewPager by setViewPager, already switches
     * pages on tab taps.
     */
    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Builds a six-item list whose positions 0 to 4 map to timeStatus "1" to "5", while position 5
     * starts the custom date picker.
     */
    private void showBottomDialog() {
        List<String> data = new ArrayList<>();
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ditui_select_time, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        data.add(getString(R.string.anri));
        data.add(getString(R.string.anzhou));
        data.add(getString(R.string.anyue));
        data.add(getString(R.string.anjidu));
        data.add(getString(R.string.annian));
        data.add(getString(R.string.zidingyishijian));
        RecyclerView rcv = view.findViewById(R.id.rcv);
        StringAdapter stringAdapter = new StringAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, stringAdapter);
        stringAdapter.setNewData(data);
        stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Custom is left out here: timeStatus becomes "6" only in showTime after both
                // dates are picked, so cancelling the picker keeps the previous mode.
                if (position != 5) {
                    timeStatus = (position + 1) + "";
                }
                if (position == 5) {
                    showTime(tvTime, "1");
                } else if (position == 0) {
                    startTime = CustomTimeUtils.getCurrentDate();
                    endTime = startTime;
                    tvTime.setText(startTime + "至" + endTime);
                    // Each preset resets leftTime to 0 so the arrows count from the current period
                    // again.
                    leftTime = 0;
                    getData();
                } else if (position == 1) {
                    startTime = CustomTimeUtils.getThisWeekStart();
                    endTime = CustomTimeUtils.getThisWeekEnd();
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    getData();
                } else if (position == 2) {
                    startTime = CustomTimeUtils.getThisMonthStart(0);
                    endTime = CustomTimeUtils.getThisMonthEnd(0);
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    getData();
                } else if (position == 3) {
                    startTime = CustomTimeUtils.getThisQuarterStart(System.currentTimeMillis());
                    endTime = CustomTimeUtils.getThisQuarterEnd(System.currentTimeMillis());
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    getData();
                } else if (position == 4) {
                    startTime = CustomTimeUtils.getThisYearStart(0);
                    endTime = CustomTimeUtils.getThisYearEnd(0);
                    tvTime.setText(startTime + "至" + endTime);
                    leftTime = 0;
                    getData();
                }
                // The sheet closes after every item, including custom, whose date picker then
                // shows on its own.
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        // The bottom sheet container is looked up after setContentView has placed the view inside
        // it; making it non-hideable stops the sheet being swiped away, leaving the close icon or
        // an item tap to dismiss it.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
        mBehavior.setHideable(false);
        dialog.show();
    }

    /**
     * timeText and pickedStart carry the first pick over to the second picker call; pickedStart is
     * not applied to startTime until the end date is chosen.
     */
    private String timeText = "";
    private String pickedStart;

    private void showTime(TextView tv_time, String type) {
        // setType shows only the year, month and day wheels, and each picker opens on today's
        // date.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Type "1" picks the start date and then opens a second picker with type "2" for
                // the end date. Only after the second pick are the range, the label, leftTime and
                // the data refreshed.
                if (type.equals("1")) {
                    pickedStart = getTime(date);
                    timeText = getTime(date) + "至";
                    showTime(tvTime, "2");
                } else {
                    // The label is built from timeText, while startTime and endTime come from
                    // pickedStart and the second date; both are in getTime's format, so the arrow
                    // steps can parse them.
                    startTime = pickedStart;
                    endTime = getTime(date);
                    timeText = timeText + getTime(date);
                    tv_time.setText(timeText);
                    timeStatus = "6";
                    leftTime = 0;
                    getData();
                }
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
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)//是否显示为对话框样式
                .build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

    //将时间格式化为 yyyy-MM-dd
    private String getTime(Date date) {
        // A new formatter is made on each call; its output is what the arrow steps later extend
        // with " 00:00:00" and what dateDiff parses with the same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Serves the prebuilt pages and their titles from the activity's lists by position; getItem
     * hands back the same instance each time instead of creating one.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by the same index as mFragments, so a page without a matching title
            // would throw here.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
