/*
 * Shows one key's Bluetooth clock-in records for a chosen month as a paged, pull-to-refresh list,
 * with a switch that turns the Bluetooth clock-in feature on or off for the key passed in by
 * Launch. initView reads the key, sets up the loading, empty and error layouts, and reads the
 * switch state from the server. getData fetches one page for the current year, month and page.
 * Refresh, retry, load-more and the month picker all work by changing those shared fields and
 * calling getData again. Replies to a request whose page or month has since changed are dropped,
 * so old pages never mix into the list.
 */
package com.android.autohome.feature.home.blue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.BleClockRecordAdapter;
import com.android.autohome.feature.home.blue.bean.BleClockStatusBean;
import com.android.autohome.feature.home.blue.bean.BleRecordBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kyleduo.switchbutton.SwitchButton;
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

public class BleClockListActivity extends BaseActivity {

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.sb_ble)
    SwitchButton sbBle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_selet_time)
    LinearLayout llSeletTime;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    /**
     * One-based page of the record list. Refresh, retry and a month change set it back to 1, and
     * load-more moves it forward.
     */
    private int page = 1;
    private BleClockRecordAdapter mAdapter;
    /**
     * Holds every page loaded so far for the current month. It is given to the adapter through
     * setNewData, so the adapter shows this same list.
     */
    private List<BleRecordBean.ResultBean> mList = new ArrayList<>();
    private String keyhash;
    /**
     * year and month are sent to the server as decimal strings, and month is one-based.
     */
    private int year;
    /**
     * Passed as the third argument of the record request's BeanCallback. It is set true when a
     * month is picked and false after a successful load.
     */
    private boolean isFirst = false;
    private int month;

    /**
     * The keyhash extra is read back in initView, and every network call on this screen uses it.
     */
    public static void Launch(Context context, String keyhash) {
        Intent intent = new Intent(context, BleClockListActivity.class);
        intent.putExtra("keyhash", keyhash);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // These values are captured when the request is sent, so onSuccess can tell whether the
        // user has paged, refreshed or changed month before the reply came.
        final int requestPage = page;
        final int requestYear = year, requestMonth = month;
        new OkgoNetwork(this).bleRecord(keyhash, year + "", month + "", page, new BeanCallback<BleRecordBean>(this, BleRecordBean.class, isFirst) {
            @Override
            public void onSuccess(BleRecordBean bean, String dateString) {
                // Example: a page 2 request for month 3 is still pending when the user picks month
                // 4. month no longer matches, so the reply is ignored and is not appended to month
                // 4's list.
                if (requestPage != page || requestYear != year || requestMonth != month) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                List<BleRecordBean.ResultBean> result = bean.getResult();
                // Page 1 replaces the list and later pages are appended to it. A refresh with no
                // results therefore leaves the list empty.
                if (page == 1)
                    mList.clear();
                // The load-more listener is only set when the server reports more than one page,
                // and it is set again on each such reply.
                if (bean.getPage_total() > 1)
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            // The page number is raised before the request. If the reply is empty,
                            // the empty branch below lowers it again.
                            page++;
                            getData();
                        }
                    }, rcv);

                // An empty page ends and turns off load-more, then steps page back (for example,
                // an empty page 3 leaves page at 2). The adapter's empty view gets an icon and a
                // message, and it shows when nothing has loaded.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;

                    View emptyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmtyHit = emptyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                    tvEmtyHit.setText(getString(R.string.no_fapiao));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh spinner when the callback reports the request is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BleRecordBean bean, String dateString, String response) {
                super.onDefeat(bean, dateString, response);
                // If the body parses as JSON, its msg field becomes the error text. If it does not
                // parse, the raw body is shown. A null response keeps the earlier text.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }


                // The error layout is shown in every failure case, and tapping tv_error in it
                // reloads page 1.
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.lanyadaka);
        keyhash = getIntent().getStringExtra("keyhash");
        setupStatusLayoutManager();
        // The loading layout stays up until a record request succeeds or fails.
        statusLayoutManager.showLoadingLayout();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the first page of the month already selected.
                page = 1;
                getData();
            }
        });
        mAdapter = new BleClockRecordAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);

        Calendar instance = Calendar.getInstance();
        year = instance.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so the 1 is added. March gives 2, which is stored as 3.
        // This label has no padding, so it shows year-3, while the picker's label shows year-03.
        month = instance.get(Calendar.MONTH) + 1;
        tvTime.setText(year + "-" + month);
        // Only reads the switch's initial state. Records are fetched separately through getData.
        getBleStatus();
    }

    private void getBleStatus() {
        new OkgoNetwork(this).bleStatus(keyhash, new BeanCallback<BleClockStatusBean>(this, BleClockStatusBean.class, false) {

            @Override
            public void onSuccess(BleClockStatusBean bean, String dateString) {
                // The switch is checked only when is_open is 1, and any other value unchecks it.
                // The listener is removed before setChecked so that setting the state from the
                // server does not send an open or close request, and it is put back afterwards.
                if (bean.getResult().getIs_open() == 1) {
                    sbBle.setOnCheckedChangeListener(null);
                    sbBle.setChecked(true);
                    sbBle.setOnCheckedChangeListener(listen);
                } else {
                    sbBle.setOnCheckedChangeListener(null);
                    sbBle.setChecked(false);
                    sbBle.setOnCheckedChangeListener(listen);
                }
            }
        });
    }

    /**
     * Because getBleStatus removes this listener while it sets the switch, only the user's own
     * toggles reach it. Checking the switch calls openBle and unchecking it calls closeBle.
     */
    CompoundButton.OnCheckedChangeListener listen = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                openBle();
            } else {
                closeBle();
            }
        }
    };

    private void closeBle() {
        new OkgoNetwork(this).closeBle(keyhash, new BeanCallback<StringBean>(this, StringBean.class, false) {

            @Override
            public void onSuccess(StringBean bean, String dateString) {
            }
        });
    }

    private void openBle() {
        new OkgoNetwork(this).openBle(keyhash, new BeanCallback<StringBean>(this, StringBean.class, false) {

            @Override
            public void onSuccess(StringBean bean, String dateString) {
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ble_clock_list;
    }

    /**
     * Both views are wired to this one handler through the binding class, and the view id picks
     * the action.
     */
    @OnClick({R.id.ll_left, R.id.ll_selet_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_selet_time:
                showTimePick();
                break;
            default:
                break;
        }
    }


    private void showTimePick() {
        // The six type flags turn on only the year and month wheels. When a month is confirmed,
        // the label is updated, the list restarts at page 1 and getData is called.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText(getTime(date));
                page = 1;
                isFirst = true;
                SimpleDateFormat formatYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat formatMonth = new SimpleDateFormat("MM");
                // The MM pattern gives a zero-padded string such as 03, and Integer.valueOf turns
                // it into 3. This matches the one-based month set in initView.
                year = Integer.valueOf(formatYear.format(date));
                month = Integer.valueOf(formatMonth.format(date));
                getData();

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))
                .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
                .setContentSize(18)
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))
                .setSubmitColor(getResources().getColor(R.color.home_tab_select))
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The picker always opens at today's date, not at the month picked before.
        pvTime.setDate(Calendar.getInstance());

        pvTime.show();


    }

    /**
     * Formats a date as a zero-padded year and month, such as 2-digit month 03 after the
     * four-digit year.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private void setupStatusLayoutManager() {

        // The manager wraps refreshLayout. The error layout is inflated through inflate so
        // tvErrorMessage points at its message view. Taps on imgEmpty or tv_error are sent to the
        // listener below.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {

                    @Override
                    public void onEmptyChildClick(View view) {
                        // A tap on the empty icon reloads from page 1 for the same month.
                        page = 1;
                        getData();

                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        // The retry on the error layout also goes back to page 1, whichever page
                        // failed.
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
     * Creates the inflater on first use and inflates the layout with no parent.
     */
    private View inflate(int id) {
        if (null == inflater) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(id, null);
        // onDefeat writes into this view, so setupStatusLayoutManager must run before any request
        // can fail. Each call replaces the reference.
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);

        return view;
    }
}
