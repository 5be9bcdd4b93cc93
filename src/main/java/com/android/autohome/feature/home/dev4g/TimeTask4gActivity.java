/*
 * Shows the timed tasks of one 4G device, fetched from the server with getTimeList, and lets the
 * user add, edit or switch them on and off. initView reads the launch extras, builds the status
 * layout around refreshLayout and wires the adapter, whose click behaviour depends on user_right.
 * getData runs on pull-to-refresh, on retry clicks in the empty or error layout, and on the
 * "refreshTimeTaskData" event. isFirst decides whether getData first covers the screen with the
 * loading layout. switchTask changes one task's status on the server and then patches only that
 * row in mList.
 */
package com.android.autohome.feature.home.dev4g;

import android.content.Context;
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
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.TimeTask4gAdapter;
import com.android.autohome.feature.home.bean.Dev4gListData;
import com.android.autohome.feature.home.bean.TimeTaskList4gBean;
import com.android.autohome.feature.other.WebActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeTask4gActivity extends BaseActivity {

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
    /**
     * relation_id and device_id identify the device in every request and are passed on to
     * AddTimeTask4gActivity.
     */
    private String relation_id;
    private String device_id;
    /**
     * "1" enables editing and switching tasks and "2" hides the add button; it is compared with
     * equals, so it must be non-null when initView reaches those checks.
     */
    private String user_right;
    /**
     * Set from each successful response and opened in WebActivity by the ll_right click; it is
     * null until the first fetch succeeds.
     */
    private String help_url;
    private Dev4gListData dataBean;
    private TimeTask4gAdapter mAdapter;
    /**
     * Backing list passed to the adapter with setNewData; switchTask indexes it by adapter
     * position, so its order has to match the rows shown.
     */
    private List<TimeTaskList4gBean.ResultBean.ListBean> mList = new ArrayList<>();

    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * When true, getData shows the full-screen loading layout before requesting. It is cleared
     * after a success so a later pull-to-refresh keeps the list visible, and it is set again by
     * retry clicks and the refresh event.
     */
    private boolean isFirst = true;

    /**
     * The extra keys here must match those read in initView; dataBean travels as a Serializable
     * extra and is handed on unchanged to AddTimeTask4gActivity.
     */
    public static void Launch(Context context, String relation_id, String device_id, String user_right, Dev4gListData dataBean) {
        Intent intent = new Intent(context, TimeTask4gActivity.class);
        intent.putExtra("relation_id", relation_id);
        intent.putExtra("device_id", device_id);
        intent.putExtra("user_right", user_right);
        intent.putExtra("dataBean", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.dingshi);
        llRight.setVisibility(View.GONE);
        titleBarRight.setText(R.string.bangzhushuoming);
        Intent intent = getIntent();
        relation_id = intent.getStringExtra("relation_id");
        device_id = intent.getStringExtra("device_id");
        user_right = intent.getStringExtra("user_right");
        dataBean = (Dev4gListData) intent.getSerializableExtra("dataBean");
        // Runs before anything calls getData, which uses statusLayoutManager and, on failure, the
        // tvErrorMessage captured while building it.
        setupStatusLayoutManager();

        // Only "2" hides the add button; any other value, including "1", shows it.
        if (user_right.equals("2")) {
            tvAdd.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
        }
        mAdapter = new TimeTask4gAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        // Only right "1" makes a row click open AddTimeTask4gActivity with that task's id; for
        // other rights, tapping a row does nothing.
        if (user_right.equals("1")) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TimeTaskList4gBean.ResultBean.ListBean item = (TimeTaskList4gBean.ResultBean.ListBean) adapter.getItem(position);
                    AddTimeTask4gActivity.Launch(TimeTask4gActivity.this, relation_id, device_id, item.getId(), dataBean);
                }
            });
        }
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // For rl_switch, a status of "1" requests "2" and a status of "2" requests "1";
                // any other status sends nothing, and users without right "1" get a toast instead.
                switch (view.getId()) {
                    case R.id.rl_switch:
                        if (user_right.equals("1")) {
                            TimeTaskList4gBean.ResultBean.ListBean item = (TimeTaskList4gBean.ResultBean.ListBean) adapter.getItem(position);
                            if (item.getStatus().equals("1")) {
                                switchTask(item.getId(), "2", position);
                            } else if (item.getStatus().equals("2")) {
                                switchTask(item.getId(), "1", position);
                            }
                        } else {
                            ToastUtil.showLongToast(getString(R.string.no_manager_undo));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    protected void getData() {
        // The loading layout appears only on the first load or after an explicit retry, not on
        // pull-to-refresh.
        if (isFirst) {
            statusLayoutManager.showLoadingLayout();
        }
        new OkgoNetwork(this).getTimeList(relation_id, device_id,
                new BeanCallback<TimeTaskList4gBean>(this, TimeTaskList4gBean.class, false) {
                    @Override
                    public void onSuccess(TimeTaskList4gBean bean, String msg) {
                        statusLayoutManager.showSuccessLayout();
                        isFirst = false;
                        // Clearing first keeps repeated refreshes from stacking old and new
                        // entries.
                        mList.clear();
                        List<TimeTaskList4gBean.ResultBean.ListBean> list = bean.getResult().getList();
                        help_url = bean.getResult().getHelp_url();
                        // An empty list switches the adapter to its empty view, fitted with the
                        // clock icon and the weitianjiadingshirenwu text, while mList stays
                        // cleared.
                        if (list.size() == 0) {
                            View emptyView = mAdapter.getEmptyView();
                            ImageView imgEmpty = emptyView.findViewById(R.id.imgEmpty);
                            TextView tvEmptyHit = emptyView.findViewById(R.id.tvEmtyHit);
                            imgEmpty.setImageResource(R.mipmap.icon_timetask_clock);
                            tvEmptyHit.setText(R.string.weitianjiadingshirenwu);
                            mAdapter.isUseEmpty(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mList.addAll(list);
                            mAdapter.setNewData(mList);
                        }
                        mAdapter.notifyDataSetChanged();


                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // onOver ends the pull-to-refresh animation after success or failure. The
                        // null check covers a cleared binding, since unbind sets refreshLayout to
                        // null.
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onDefeat(TimeTaskList4gBean bean, String error_code, String errorBody) {
                        super.onDefeat(bean, error_code, errorBody);
                        try {
                            // The error body is read as JSON and its "msg" shown. A body that is
                            // not JSON is shown raw, and a null body leaves the previous text in
                            // place.
                            if (errorBody != null) {
                                JSONObject jsonObject = new JSONObject(errorBody);
                                String msg = jsonObject.optString("msg");
                                tvErrorMessage.setText(msg);
                            }
                        } catch (JSONException e) {
                            tvErrorMessage.setText(errorBody);
                        }
                        statusLayoutManager.showErrorLayout();
                    }
                });
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                WebActivity.Launch(this, help_url);
                break;
            case R.id.tv_add:
                // Passes an empty task id, where the row click passes the item's id.
                AddTimeTask4gActivity.Launch(this, relation_id, device_id, "", dataBean);
                break;
            default:
                break;
        }
    }

    /**
     * 开关定时任务
     */
    private void switchTask(String timeId, String status, int position) {
        // The row keeps its old status until the server answers. On success the new status is
        // written into mList and only that row is redrawn, with no refetch.
        new OkgoNetwork(this).switchTask(relation_id, device_id, timeId, status,
                new BeanCallback<StringBean>(this, StringBean.class, true) {
                    @Override
                    public void onSuccess(StringBean bean, String msg) {
                        ToastUtil.showLongToast(bean.getMsg());
                        mList.get(position).setStatus(status);
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * Inflates the error layout without a parent and keeps its tv_error_message so onDefeat can
     * fill it; the inflater is created once and reused.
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
     * The manager wraps refreshLayout; tapping imgEmpty in the empty layout or tv_error in the
     * error layout reloads with the loading layout shown.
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
                        isFirst = true;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        isFirst = true;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                }).build();
    }

    @Subscribe
    @Override
    public void onEvent(String string) {
        // Only "refreshTimeTaskData" is handled, reloading with the loading layout; other strings
        // are ignored.
        switch (string) {
            case "refreshTimeTaskData":
                isFirst = true;
                getData();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_time_task4g;
    }
}
