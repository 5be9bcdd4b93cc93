/*
 * Shows and edits the scheduled tasks of one 4G device in a fragment hosted by Dev4GMainActivity.
 * initView reads relation_id, device_id and the serialized device data from the host activity's
 * intent, then sets up the list, the permission-dependent controls and a status layout. initData
 * fetches the task list from the server into mList, which the adapter displays. Flipping a task's
 * switch updates the server through switchTask; for devices whose type string is "5", it first
 * changes the matching timers through ThingHomeSdk and calls switchTask only once that succeeds.
 * Pull-to-refresh, retry taps and a "refreshTimeTaskData" event all reload the list.
 */
package com.android.autohome.feature.home.dev4g.fragment;

import android.content.Intent;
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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.adapter.TimeTask4gAdapter;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.TimeTaskList4gBean;
import com.android.autohome.feature.home.dev4g.AddTimeTask4gActivity;
import com.android.autohome.feature.home.dev4g.Dev4GMainActivity;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.thingclips.smart.android.device.enums.TimerDeviceTypeEnum;
import com.thingclips.smart.home.sdk.ThingHomeSdk;
import com.thingclips.smart.home.sdk.constant.TimerUpdateEnum;
import com.thingclips.smart.sdk.api.IResultCallback;
import com.thingclips.smart.sdk.api.IThingDataCallback;
import com.thingclips.smart.sdk.bean.Timer;
import com.thingclips.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 4g设备的定时任务页面
 */
public class Dev4gFiveFragment extends BaseFragment {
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
  @BindView(R.id.rcv)
  RecyclerView rcv;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_add)
  TextView tvAdd;

  private Dev4gListData dataBean;
  private TimeTask4gAdapter mAdapter;
  /**
   * Backs the adapter after setNewData, so switchTask's positional update of mList is what the
   * adapter shows; it is cleared and refilled on each successful load.
   */
  private List<TimeTaskList4gBean.ResultBean.ListBean> mList = new ArrayList<>();
  private String device_id;
  private String relation_id;
  /**
   * Permission string from the device data: "1" allows editing and toggling tasks, "2" hides the
   * add button, and any other value shows the add button but blocks editing and toggling.
   */
  private String user_right;
  /**
   * Decides whether initData shows the full loading page. It is true on the first load and set
   * back to true by retries and the refresh event; pull-to-refresh leaves it false, so only the
   * refresh header spins.
   */
  private boolean isFirst = true;

  private LayoutInflater inflater;
  /**
   * Text view inside the error layout, captured by inflate when the status layout is built, so
   * onDefeat can show the server's message.
   */
  private TextView tvErrorMessage;
  private StatusLayoutManager statusLayoutManager;
  /**
   * Help page link from the last successful list response; null until the first load succeeds.
   */
  private String help_url;

  @Override
  protected int getLayout() {
    return R.layout.fragment_dev4g_five;
  }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this)
        .statusBarDarkFont(true, 0.2f)
        .statusBarColor(R.color.title_bar)
        .fitsSystemWindows(true)
        .init();
  }

  /**
   * The arguments stay empty; the fragment takes its ids and device data from the host activity's
   * intent in initView instead.
   */
  public static Dev4gFiveFragment newInstance() {
    Dev4gFiveFragment fragment = new Dev4gFiveFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initData() {
    if (isFirst) {
      statusLayoutManager.showLoadingLayout();
    }
    OkgoNetwork network = new OkgoNetwork(mActivity);
    network.getTimeList(relation_id, device_id, new BeanCallback<TimeTaskList4gBean>(mActivity, TimeTaskList4gBean.class, false) {
      @Override
      public void onSuccess(TimeTaskList4gBean bean, String msg) {
        statusLayoutManager.showSuccessLayout();
        isFirst = false;
        // mList is cleared before the new list is added, so tasks removed on the server disappear
        // from the screen.
        mList.clear();
        List<TimeTaskList4gBean.ResultBean.ListBean> list = bean.getResult().getList();
        help_url = bean.getResult().getHelp_url();
        // An empty result fills the adapter's empty view with a clock image and a no-task hint,
        // instead of using the status layout's empty page.
        if (list.size() == 0) {
          View view = mAdapter.getEmptyView();
          ImageView imgEmpty = view.findViewById(R.id.imgEmpty);
          TextView tvEmtyHit = view.findViewById(R.id.tvEmtyHit);
          imgEmpty.setImageResource(R.mipmap.icon_timetask_clock);
          tvEmtyHit.setText(R.string.weitianjiadingshirenwu);
          mAdapter.isUseEmpty(true);
          mAdapter.notifyDataSetChanged();
        } else {
          mList.addAll(list);
          mAdapter.setNewData(mList);
        }
        mAdapter.notifyDataSetChanged();
        KLog.e("涂鸦", "cy定时任务列表：" + new Gson().toJson(mList));
        // For device type "5", the third comma-separated part of every task's command_params is
        // collected, e.g. "p,q,r" gives "r", and strings with any other number of parts are
        // skipped. This list and the timer ids fetched from ThingHomeSdk are only written to the
        // log here.
        if (dataBean.getDevice().getDevice_type().equals("5")) {
          List<String> stringList = new ArrayList<>();
          for (int i = 0; i < mList.size(); i++) {
            List<TimeTaskList4gBean.ResultBean.ListBean.TelecontrolListBean> telecontrol_list = mList.get(i).getTelecontrol_list();
            for (int j = 0; j < telecontrol_list.size(); j++) {
              TimeTaskList4gBean.ResultBean.ListBean.TelecontrolListBean.TelecontrolTaskInfoBean telecontrol_task_info = telecontrol_list.get(j).getTelecontrol_task_info();
              if (telecontrol_task_info != null) {
                String command_params = telecontrol_task_info.getCommand_params();
                if (command_params.split(",").length == 3) {
                  stringList.add(command_params.split(",")[2]);
                }
              }
            }
          }
          KLog.e("涂鸦", "cy定时任务列表：" + new Gson().toJson(stringList));
          ThingHomeSdk.getTimerInstance().getAllTimerList(dataBean.getDevice().getDevice_seria(), TimerDeviceTypeEnum.DEVICE, new IThingDataCallback<List<TimerTask>>() {
            @Override
            public void onSuccess(List<TimerTask> timerTasks) {
              List<String> stringList1 = new ArrayList<>();
              if (timerTasks.size() != 0) {
                // Only the first TimerTask's timers are read; an empty result logs an empty list.
                ArrayList<Timer> timerList = timerTasks.get(0).getTimerList();
                for (int i = 0; i < timerList.size(); i++) {
                  stringList1.add(timerList.get(i).getTimerId());
                }
              }
              KLog.e("涂鸦", "涂鸦定时任务列表：" + new Gson().toJson(stringList1));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
              KLog.e("涂鸦", "定时任务列表失败：" + errorCode + "||" + errorMessage);
            }
          });
        }
      }

      @Override
      public void onOver() {
        super.onOver();
        // refreshLayout is null-checked because the request may finish after the binding has
        // nulled the view fields.
        if (refreshLayout != null) {
          refreshLayout.finishRefresh();
        }
      }

      @Override
      public void onDefeat(TimeTaskList4gBean bean, String msg, String response) {
        super.onDefeat(bean, msg, response);
        // The error text comes from the "msg" field when the body is a JSON object, or from the
        // raw body when parsing fails. A null response leaves the previous text in place before
        // the error page is shown.
        if (response != null) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            String errorMessage = jsonObject.optString("msg");
            tvErrorMessage.setText(errorMessage);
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
    titleBarTitle.setText(R.string.dingshi);
    llRight.setVisibility(View.GONE);
    titleBarRight.setText(R.string.bangzhushuoming);

    Intent intent = getActivity().getIntent();
    relation_id = intent.getStringExtra("relation_id");
    device_id = intent.getStringExtra("device_id");
    dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");
    // dataBean must be in the intent, because its user right is read here without a null check.
    user_right = dataBean.getDevice_user_right();
    // This must run before initData, which uses statusLayoutManager and the tvErrorMessage it
    // captures.
    setupStatusLayoutManager();

    if (user_right.equals("2")) {
      tvAdd.setVisibility(View.GONE);
    } else {
      tvAdd.setVisibility(View.VISIBLE);
    }

    mAdapter = new TimeTask4gAdapter();
    RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
    if (user_right.equals("1")) {
      // 只有user_right为1的用户才能进入编辑
      mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          TimeTaskList4gBean.ResultBean.ListBean item = (TimeTaskList4gBean.ResultBean.ListBean) adapter.getItem(position);
          AddTimeTask4gActivity.Launch(mActivity, relation_id, device_id, item.getId(), dataBean);
        }
      });
    }
    // Only the rl_switch child is handled, and only for user right "1". The new status is the
    // opposite of the current one: "1" becomes "2" and "2" becomes "1". On the server-only path, a
    // task with any other status is left unchanged.
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.rl_switch) {
          if (user_right.equals("1")) {
            TimeTaskList4gBean.ResultBean.ListBean item = (TimeTaskList4gBean.ResultBean.ListBean) adapter.getItem(position);
            // 切换定时任务的开关状态
            List<TimeTaskList4gBean.ResultBean.ListBean.TelecontrolListBean> telecontrol_list = item.getTelecontrol_list();
            // For device type "5", the device-side timers named by the third part of each
            // command_params are switched first; the server is updated only from editorTuYa's
            // success callback.
            if (dataBean.getDevice().getDevice_type().equals("5")) {
              List<String> stringList = new ArrayList<>();
              for (int i = 0; i < telecontrol_list.size(); i++) {
                TimeTaskList4gBean.ResultBean.ListBean.TelecontrolListBean.TelecontrolTaskInfoBean telecontrol_task_info = telecontrol_list.get(i).getTelecontrol_task_info();
                if (telecontrol_task_info != null) {
                  String command_params = telecontrol_task_info.getCommand_params();
                  String[] split = command_params.split(",");
                  if (split.length == 3) {
                    stringList.add(split[2]);
                  }
                }
              }
              editorTuYa(stringList, item.getStatus(), item.getId(), position);
            } else {
              if (item.getStatus().equals("1")) {
                switchTask(item.getId(), "2", position);
              } else if (item.getStatus().equals("2")) {
                switchTask(item.getId(), "1", position);
              }
            }
          } else {
            ToastUtil.showLongToast(getString(R.string.no_manager_undo));
          }
        }
      }
    });

    // Pull-to-refresh reloads without resetting isFirst, so the current list stays visible while
    // the header spins.
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        initData();
      }
    });
  }

  /**
   * Maps the task's current status to the opposite SDK state: "1" closes the timers in numbers1,
   * and any other status opens them. On success it sends the matching server status ("2" or "1")
   * through switchTask. On failure the server is not changed, and a toast shows the error code and
   * message.
   */
  private void editorTuYa(List<String> numbers1, String status, String id, int position) {
    TimerUpdateEnum timerUpdateEnum;
    if (status.equals("1")) {
      timerUpdateEnum = TimerUpdateEnum.CLOSE;
    } else {
      timerUpdateEnum = TimerUpdateEnum.OPEN;
    }
    ThingHomeSdk.getTimerInstance().updateTimerStatus(dataBean.getDevice().getDevice_seria(), TimerDeviceTypeEnum.DEVICE, numbers1, timerUpdateEnum, new IResultCallback() {
      @Override
      public void onError(String errorCode, String errorMessage) {
        ToastUtil.showToast("编辑定时任务失败：" + errorCode + "||" + errorMessage);
      }

      @Override
      public void onSuccess() {
        if (status.equals("1")) {
          switchTask(id, "2", position);
        } else {
          switchTask(id, "1", position);
        }
      }
    });
  }

  /**
   * Sends the new status to the server and, on success, writes it into mList at position and
   * redraws just that row without reloading the list; position must still point to the same task
   * in mList.
   */
  private void switchTask(String task_id, String status, int position) {
    OkgoNetwork network = new OkgoNetwork(mActivity);
    network.switchTask(relation_id, device_id, task_id, status, new BeanCallback<StringBean>(mActivity, StringBean.class, true) {
      @Override
      public void onSuccess(StringBean bean, String msg) {
        ToastUtil.showLongToast(bean.getMsg());
        mList.get(position).setStatus(status);
        mAdapter.notifyItemChanged(position);
      }
    });
  }

  // ---------------------------------------StatusLayoutManager---------------
  private void setupStatusLayoutManager() {
    // Wraps the refresh layout so the loading, empty and error pages replace it. Tapping the empty
    // image or the error retry view sets isFirst and reloads with the loading page shown.
    statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
        .setLoadingLayout(R.layout.layout_loading)
        .setEmptyLayout(R.layout.view_empty_layout)
        .setErrorLayout(inflate(R.layout.layout_error))
        .setEmptyClickViewID(R.id.imgEmpty)
        .setErrorClickViewID(R.id.tv_error)
        .setOnStatusChildClickListener(new OnStatusChildClickListener() {
          @Override
          public void onEmptyChildClick(View view) {
            isFirst = true;
            initData();
          }

          @Override
          public void onErrorChildClick(View view) {
            isFirst = true;
            initData();
          }

          @Override
          public void onCustomerChildClick(View view) {

          }
        })
        .build();
  }

  /**
   * Inflates without a parent and stores the layout's tv_error_message view as a side effect, so
   * the last layout inflated here is the one whose message onDefeat updates.
   */
  private View inflate(int layoutID) {
    if (inflater == null) {
      inflater = LayoutInflater.from(mActivity);
    }
    View inflate = inflater.inflate(layoutID, null);
    tvErrorMessage = inflate.findViewById(R.id.tv_error_message);
    return inflate;
  }


  /**
   * Any other string event is ignored; "refreshTimeTaskData" reloads the list with the loading
   * page shown.
   */
  @Subscribe
  public void onEvent(String msg) {
    switch (msg) {
      case "refreshTimeTaskData":
        isFirst = true;
        initData();
        break;
    }
  }

  @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_add})
  public void onClick(View view) {
    switch (view.getId()) {
      // 返回
      case R.id.ll_left:
        ((Dev4GMainActivity) getActivity()).cutPos(0);
        break;
      // 查看说明
      case R.id.ll_right:
        // Opens the help link from the last successful load; before that, help_url is still null.
        WebActivity.Launch(mActivity, help_url);
        break;
      // 添加定时任务
      case R.id.tv_add:
        if (dataBean != null) {
          // Adding passes an empty task id, where an item click passes the tapped task's id.
          AddTimeTask4gActivity.Launch(mActivity, relation_id, device_id, "", dataBean);
        }
        break;
    }
  }


}
