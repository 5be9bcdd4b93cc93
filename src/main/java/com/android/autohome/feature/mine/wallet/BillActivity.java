/*
 * Shows a paged list of bill records for one chosen month, with pull-to-refresh, load-more and a
 * month picker. initView sets up the adapter, the status layouts and the current year and month.
 * getData requests the page held in page for that year and month and either replaces or extends
 * mList. Each trigger (refresh, picker, load more, or a retry tap on the empty or error view)
 * first adjusts page and then calls getData. Replies that no longer match the current page, year
 * or month are discarded, and failures show the server's message in the error layout.
 */
package com.android.autohome.feature.mine.wallet;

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
import com.android.autohome.feature.mine.adapter.MineBillAdapter;
import com.android.autohome.feature.mine.bean.BillListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BillActivity extends BaseActivity {
  @BindView(R.id.titleBar_btn_back) ImageView titleBarBtnBack;
  @BindView(R.id.ll_left) LinearLayout llLeft;
  @BindView(R.id.titleBar_title) TextView titleBarTitle;
  @BindView(R.id.titleBar_right) TextView titleBarRight;
  @BindView(R.id.titleBar_right_img2) ImageView titleBarRightImg2;
  @BindView(R.id.titleBar_right_img) ImageView titleBarRightImg;
  @BindView(R.id.ll_right) LinearLayout llRight;
  @BindView(R.id.ll_tool) LinearLayout llTool;
  @BindView(R.id.tv_time) TextView tvTime;
  @BindView(R.id.rcv) RecyclerView rcv;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

  private MineBillAdapter mAdapter;
  private StatusLayoutManager statusLayoutManager;
  /**
   * Backing list handed to the adapter; it is cleared only when page 1 arrives, so later pages
   * append to it.
   */
  private List<BillListBean.ResultBean> mList = new ArrayList<>();
  /**
   * 1-based page of the latest request; load more raises it, while refresh, the picker and retry
   * taps reset it to 1.
   */
  private int page = 1;
  /**
   * Passed to each callback; it stays true until the first successful reply, then becomes false.
   */
  private boolean isFirst = true;

  private int year;
  private int month;

  public static void Launch(Context context) {
    context.startActivity(new Intent(context, BillActivity.class));
  }

  @Override
  protected void getData() {
    final int requestPage = page;
    final int requestYear = year, requestMonth = month;
    // Sends page, year and month as they stand at call time. Month is 1-based, as set in initView
    // or the picker. A response for a page or month that is no longer current is dropped.
    new OkgoNetwork(BillActivity.this).getBillList(page, year, month,new BeanCallback<BillListBean>(this, BillListBean.class, isFirst) {


      @Override
      public void onSuccess(BillListBean bean, String msg) {
        // For example, load more sends page 2, then a refresh sets page to 1 before that reply
        // returns; 2 != 1, so the late rows are not mixed into the new list.
        if (requestPage != page || requestYear != year || requestMonth != month) {
          return;
        }
        statusLayoutManager.showSuccessLayout();
        List<BillListBean.ResultBean> result = bean.getResult();
        isFirst = false;

        if (page == 1) {
          mList.clear();
        }
        // more than one page: enable loading the next one
        if (bean.getPage_total() > 1) {
          // Registered again on every success that reports more than one page, replacing the
          // previous listener; page is read only when the listener fires, so each load more asks
          // for the next number.
          mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
              page++;
              getData();
            }
          }, rcv);
        }
        // An empty page ends loading: the footer shows its end state, load more is switched off,
        // and page steps back, for example from 3 to 2, undoing the increment that asked for it.
        if (result.size() == 0) {
          mAdapter.loadMoreEnd(true);
          mAdapter.setEnableLoadMore(false);
          page--;
          // Relies on the adapter's empty view containing the imgEmpty and tvEmtyHit ids.
          View emptyView = mAdapter.getEmptyView();
          ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
          TextView tvEmtyHit = emptyView.findViewById(R.id.tvEmtyHit);
          imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
          tvEmtyHit.setText(R.string.zanwujiaoyijilu);
          mAdapter.isUseEmpty(true);
          mAdapter.notifyDataSetChanged();
        } else {
          mList.addAll(result);
          mAdapter.setNewData(mList);
          // The right title-bar area becomes visible only once rows have arrived.
          llRight.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
      }

      @Override
      public void onOver() {
        super.onOver();
        refreshLayout.finishRefresh();
      }

      @Override
      public void onDefeat(BillListBean bean, String code, String response) {
        super.onDefeat(bean, code, response);

        // The body is parsed as JSON and its msg field is shown, with an absent field giving an
        // empty string; a body that is not JSON is shown as it is.
        if (response != null) {
          try {
            JSONObject jo = new JSONObject(response);
            String msg = jo.optString("msg");
            tvErrorMessage.setText(msg);
          } catch (JSONException e) {
            tvErrorMessage.setText(response);
          }
        }

        statusLayoutManager.showErrorLayout();
      }
    });
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    titleBarTitle.setText(getString(R.string.zhangdan));

    mAdapter = new MineBillAdapter();
    RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BillListBean.ResultBean item = (BillListBean.ResultBean) adapter.getItem(position);

        BillDetailActivity.Launch(BillActivity.this,item.getBill_id());
      }
    });

    // Must run before any reply is handled, since the callbacks use statusLayoutManager and
    // tvErrorMessage.
    setupStatusLayoutManager();

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts at page 1, which also clears mList when the reply lands.
        page = 1;
        getData();
      }
    });


    Date date = new Date();
    String time = getTime(date);


    tvTime.setText(time);
    Calendar cal=Calendar.getInstance();
    cal.setTime(date);


    year = cal.get(Calendar.YEAR);
    // Calendar months count from 0, so adding 1 gives the 1-based month sent to the server:
    // Calendar.MONTH 0 becomes 1.
    month = cal.get(Calendar.MONTH) + 1;
    KLog.e("\u65e5\u671f",year+"|"+month);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_bill;
  }

  @Override
  @OnClick({R.id.ll_left, R.id.tv_time})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_left:
        baseFinish();
        break;
      case R.id.tv_time:
        showTime();
        break;
    }
  }

  private void showTime() {
    // The setType flags enable only the first two of six fields, so the picker shows just year and
    // month columns.
    TimePickerView pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {
        tvTime.setText(getTime(date));
        Calendar cal=Calendar.getInstance();
        cal.setTime(date);
        // The picked month replaces the request period and restarts at page 1, so the stale-reply
        // check drops any reply for the previous month.
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH) + 1;
        KLog.e("\u65e5\u671f",year+"|"+month);
        page = 1;
        getData();
      }
    }).setType(new boolean[]{true, true, false, false, false, false})
            .setCancelText(getResources().getString(R.string.home_four_account_pop_sr_cancel))
            .setSubmitText(getResources().getString(R.string.home_four_account_pop_sr_ok))
            .setContentSize(18)
            .setTitleSize(20)
            .setTitleText("")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(Color.BLACK)
            .setCancelColor(getResources().getColor(R.color.home_tab_select_nor))
            .setSubmitColor(getResources().getColor(R.color.home_tab_select))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(0xFFFFFFFF)
            .setLabel("\u5e74","\u6708", "\u65e5", "\u65f6", "\u5206","\u79d2")
            .isCenterLabel(false)
            .isDialog(false)
            .build();

    // The picker opens on the current date, not on the month last chosen.
    Calendar calendar = Calendar.getInstance();
    pickerView.setDate(calendar);
    pickerView.show();
  }

  private String getTime(Date date) {
    // Formats a four-digit year and a two-digit month, each followed by a literal character, for
    // the tvTime label.
    SimpleDateFormat format = new SimpleDateFormat("yyyy\u5e74MM\u6708");
    return format.format(date);
  }

  private void setupStatusLayoutManager() {

    // Wraps refreshLayout with loading, empty and error states; tapping the empty image or the
    // error retry view reloads from page 1.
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
            })
            .build();


  }

  private LayoutInflater inflater;
  private TextView tvErrorMessage;

  /**
   * Inflates without a parent and stores the error layout's message view in tvErrorMessage; each
   * call overwrites that field.
   */
  private View inflate(int resource) {
    if (inflater == null) {
      inflater = LayoutInflater.from(this);
    }
    View inflate = inflater.inflate(resource, null);

    tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
    return inflate;
  }
}
