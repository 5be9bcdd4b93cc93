/*
 * Shows a paged list of messages of one of two kinds, chosen by the "status" extra: "bind"
 * messages, whose rows carry an agree button, or "order" messages. initView reads the extras and
 * builds the status layout manager and the adapter for that kind. getData then fetches page `page`
 * and either replaces or appends rows. Pull-to-refresh, load-more, the empty and error retry
 * clicks and a successful agree all lead back into getData. The fields page and isFirstEnter are
 * shared by every request and callback, and a status other than "bind" or "order" makes both
 * adapter setup and getData do nothing.
 */
package com.android.autohome.feature.mine;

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
import com.android.autohome.feature.mine.adapter.MyMessageAdapter;
import com.android.autohome.feature.mine.adapter.MyMessageOrderAdapter;
import com.android.autohome.feature.mine.bean.MyMessageBean;
import com.android.autohome.feature.mine.bean.MyOrderMessageBean;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MessageTypeActivity extends BaseActivity {
    /**
     * Compared with equals in initList and getData, so a missing "status" extra (null) throws
     * there.
     */
    private String status;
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
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 1-based number of the page to request next. Load-more raises it, refresh and retry reset it
     * to 1, and an empty page lowers it again.
     */
    private int page = 1;
    /**
     * Passed as the flag argument of each list request's BeanCallback; it stays true only until
     * the first successful list response.
     */
    private boolean isFirstEnter = true;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private MyMessageAdapter mAdapter;
    private MyMessageOrderAdapter myMessageOrderAdapter;
    /**
     * mList and mOrderList hold every page loaded so far for their kind and are handed whole to
     * the adapter on each non-empty page.
     */
    private List<MyMessageBean.ResultBean> mList = new ArrayList<>();
    private List<MyOrderMessageBean.ResultBean> mOrderList = new ArrayList<>();


    /**
     * Starts this screen; status must be "bind" or "order" for anything to load, and title is
     * shown unchanged in the title bar.
     */
    public static void Launch(Context context, String status, String title) {
        Intent intent = new Intent(context, MessageTypeActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_message_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        String title = intent.getStringExtra("title");

        titleBarTitle.setText(title);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));

        // Must run before any request can fail, because inflating the error layout here is what
        // sets tvErrorMessage, which onDefeat writes to.
        setupStatusLayoutManager();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, and onSuccess then clears the accumulated
                // list before adding the new rows.
                page = 1;
                getData();
            }
        });

        initList();

    }

    private void initList() {
        if (status.equals("bind")) {
            mAdapter = new MyMessageAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        // Only a row's agree button reacts; its relation id is turned into a
                        // string for the request.
                        case R.id.tv_agree:
                            MyMessageBean.ResultBean item = (MyMessageBean.ResultBean) adapter.getItem(position);
                            agereeToDealer(item.getAgent_relation_id() + "");
                            break;
                    }
                }
            });


        } else if (status.equals("order")) {
            myMessageOrderAdapter = new MyMessageOrderAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, myMessageOrderAdapter);
        }
    }

    /**
     * Sends the agreement for one relation. On success it shows the server's msg and calls
     * autoRefresh, which runs the refresh listener and reloads from page 1.
     */
    private void agereeToDealer(String relationId) {
        new OkgoNetwork(this).agreeBeAgent(relationId, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void getData() {
        // Records the page this request was sent for. onSuccess compares it with the current page
        // and drops the response if they differ, e.g. a page-2 load-more that returns after a
        // refresh has set page back to 1.
        final int requestPage = page;
        if (status.equals("order")) {
            new OkgoNetwork(this).getOrderMsgs(page, new BeanCallback<MyOrderMessageBean>
                    (this, MyOrderMessageBean.class, isFirstEnter) {
                @Override
                public void onSuccess(MyOrderMessageBean bean, String message) {
                    if (requestPage != page) {
                        return;
                    }
                    statusLayoutManager.showSuccessLayout();
                    List<MyOrderMessageBean.ResultBean> result = bean.getResult();
                    isFirstEnter = false;
                    // Page 1 replaces the list; later pages are appended to it.
                    if (page == 1) {
                        mOrderList.clear();
                    }
                    // Registers load-more only when the server reports more than one page. It is
                    // registered again on every such success, and each trigger advances page and
                    // fetches that page.
                    if (bean.getPage_total() > 1) {//分页大于1 上拉加载
                        myMessageOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    }

                    // An empty page ends loading: the footer shows the end, load-more is switched
                    // off and page is rolled back, e.g. an empty page 3 leaves page at 2, the last
                    // page that had rows. isUseEmpty lets the adapter show its empty view when it
                    // holds no rows.
                    if (result.size() == 0) {
                        myMessageOrderAdapter.loadMoreEnd(true);
                        myMessageOrderAdapter.setEnableLoadMore(false);
                        page--;
                        myMessageOrderAdapter.isUseEmpty(true);
                        myMessageOrderAdapter.notifyDataSetChanged();
                    } else {
                        mOrderList.addAll(result);
                        // The whole accumulated list is set, not just the new page.
                        myMessageOrderAdapter.setNewData(mOrderList);
                    }
                    myMessageOrderAdapter.notifyDataSetChanged();
                }

                @Override
                public void onOver() {
                    super.onOver();
                    // Stops the pull-to-refresh indicator started by onRefresh or autoRefresh.
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onDefeat(MyOrderMessageBean t, String code, String body) {
                    super.onDefeat(t, code, body);
                    // Takes the error text from the body's "msg" field when the body is JSON
                    // (optString gives "" if the field is absent), otherwise uses the raw body.
                    // With a null body the previous text stays.
                    if (body != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String optString = jsonObject.optString("msg");
                            tvErrorMessage.setText(optString);
                        } catch (JSONException e) {
                            tvErrorMessage.setText(body);
                        }
                    }
                    // Replaces the list with the error layout, whose tv_error view retries from
                    // page 1.
                    statusLayoutManager.showErrorLayout();
                }
            });
        } else if (status.equals("bind")) {
            // Same flow as the order branch above, using mAdapter and mList.
            new OkgoNetwork(this).getMsgs(page, new BeanCallback<MyMessageBean>
                    (this, MyMessageBean.class, isFirstEnter) {
                @Override
                public void onSuccess(MyMessageBean bean, String message) {
                    if (requestPage != page) {
                        return;
                    }
                    statusLayoutManager.showSuccessLayout();
                    List<MyMessageBean.ResultBean> result = bean.getResult();
                    isFirstEnter = false;
                    if (page == 1) {
                        mList.clear();
                    }
                    if (bean.getPage_total() > 1) {//分页大于1 上拉加载
                        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    }

                    if (result.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                        page--;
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
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onDefeat(MyMessageBean t, String code, String body) {
                    super.onDefeat(t, code, body);
                    if (body != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String optString = jsonObject.optString("msg");
                            tvErrorMessage.setText(optString);
                        } catch (JSONException e) {
                            tvErrorMessage.setText(body);
                        }
                    }
                    statusLayoutManager.showErrorLayout();
                }
            });
        }
    }

    //-------------------布局点击-----------------
    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }


    //-----------------初始化添加的的状态页面布局相关
    private void setupStatusLayoutManager() {
        // Wraps rcv with loading, empty and error layouts. The error layout is inflated through
        // inflate so that its message TextView can be kept.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Both retry clicks restart from page 1 without clearing the list
                        // themselves; onSuccess clears it when page 1 arrives.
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
     * Creates the LayoutInflater on first use and inflates without a parent. It also stores the
     * layout's tv_error_message view in tvErrorMessage; findViewById returns null if the layout
     * lacks that id, which leaves tvErrorMessage null.
     */
    private View inflate(int layout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layout, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);

        return view;
    }
}
