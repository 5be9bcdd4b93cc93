/*
 * Shows a paged, searchable list of debt entries under the parent id pid, and hands the chosen
 * entry's id and name back to the caller. The next_type extra picks either a list (values 0, 1 or
 * 3) or a 4-column grid (value 2). initView reads the extras, builds the status layout and sets up
 * the adapter and listeners. getData fetches one page at a time, filtered by the search text, and
 * applies only the newest reply. An item whose own first next_type is 2 opens a nested copy of
 * this screen. When a nested copy finishes with result code 200, onActivityResult passes its data
 * on and closes this level too, so a choice travels back up through every level.
 */
package com.android.autohome.feature.buy.manage.handleshank.debt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.manage.handleshank.debt.adapter.DebtDevGridAdapter;
import com.android.autohome.feature.buy.manage.handleshank.debt.adapter.DebtDevListAdapter;
import com.android.autohome.feature.buy.manage.handleshank.debt.bean.DebtDevListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.dialog.DebtGroupDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseProjectActivity extends BaseActivity {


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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_add_project)
    TextView tvAddProject;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    /**
     * One-based page number: load-more raises it by one, and refresh, search, retry and events
     * reset it to 1.
     */
    private int page = 1;
    /**
     * Raised by each getData call; a reply is applied only if no newer request has started since.
     */
    private int requestSeq = 0;
    /**
     * Passed to BeanCallback for the requests made before the first success, then cleared in
     * onSuccess.
     */
    private boolean isFirst = true;
    /**
     * The one list both adapters display; pages are appended to it and it is emptied when page 1
     * loads.
     */
    private List<DebtDevListBean.ResultBean> mList = new ArrayList<>();
    private DebtDevListAdapter mAdapter;
    private DebtDevGridAdapter mGridAdapter;
    private String pid;
    private String next_type = "";
    /**
     * Name of the parent level; in grid mode it becomes the prefix of the name that is returned.
     */
    private String debtName = "";

    /**
     * Always starts the screen for a result with request code 100; the caller must watch for
     * result code 200, which carries the "Pid" and "debtName" extras.
     */
    public static void Launch(Activity activity, String pid, String next_type, String debtName) {
        Intent intent = new Intent(activity, ChooseProjectActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("next_type", next_type);
        intent.putExtra("debtName", debtName);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_project;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        titleBarTitle.setText(getString(R.string.gongcheng));
        Intent intent = getIntent();

        pid = intent.getStringExtra("pid");
        next_type = intent.getStringExtra("next_type");
        debtName = intent.getStringExtra("debtName");
        setupStatusLayoutManager();
        // Only the values "1" and "2" relabel the add button; other values keep the label from the
        // layout.
        if (next_type.equals("1")) {
            tvAddProject.setText(R.string.xinjiangongcheng);
        } else if (next_type.equals("2")) {
            tvAddProject.setText(getString(R.string.xinjianfenzu));
        }

        // Values 0, 1 and 3 use the list adapter and value 2 uses the grid adapter; any other
        // value leaves both adapters null.
        if (next_type.equals("1") || next_type.equals("3") || next_type.equals("0")) {
            mAdapter = new DebtDevListAdapter();
            RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DebtDevListBean.ResultBean resultBean = (DebtDevListBean.ResultBean) adapter.getItem(position);
                    //筛选后有可能返回数据
                    if (resultBean.getType().equals("3")) {

                    } else {
                        // Only the first element of the item's own next_type list counts; a null
                        // or empty list is treated as 0.
                        List<Integer> next_type = resultBean.getNext_type();
                        int i = 0;
                        if (next_type != null && next_type.size() != 0) {
                            i = next_type.get(0);
                        }

                        // Values 0 and 3 end the choice here. For example, with next_type [3],
                        // debt_id "7" and name "B", the caller receives Pid "7" and debtName "B".
                        // Any value other than 0, 2 or 3 does nothing.
                        if (i == 0) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("Pid", resultBean.getDebt_id());
                            intent1.putExtra("debtName", resultBean.getDebt_name());
                            setResult(200, intent1);
                            baseFinish();
                        } else if (i == 3) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("Pid", resultBean.getDebt_id());
                            intent1.putExtra("debtName", resultBean.getDebt_name());
                            setResult(200, intent1);
                            baseFinish();
                        } else if (i == 2) {
                            // Value 2 drills down: the item's id becomes the child screen's pid,
                            // and the child is passed "2", so it opens in grid mode.
                            ChooseProjectActivity.Launch(ChooseProjectActivity.this, resultBean.getDebt_id(), i + "", resultBean.getDebt_name());
                        }
                    }
                }
            });
        } else if (next_type.equals("2")) {
            mGridAdapter = new DebtDevGridAdapter();
            RecycleViewUtil.setGridView(this, rcv, 4, mGridAdapter);
            mGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DebtDevListBean.ResultBean resultBean = (DebtDevListBean.ResultBean) adapter.getItem(position);
                    List<Integer> next_type = resultBean.getNext_type();
                    int i = 0;
                    if (next_type != null && next_type.size() != 0) {
                        i = next_type.get(0);
                    }

                    if (i == 0) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("Pid", resultBean.getDebt_id());
                        // Grid mode returns the full path of names. For example, a parent "A" and
                        // an item "B" give "A-B", and a third level adds another "-" and name.
                        intent1.putExtra("debtName", debtName + "-" + resultBean.getDebt_name());
                        setResult(200, intent1);
                        baseFinish();
                    } else if (i == 3) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("Pid", resultBean.getDebt_id());
                        intent1.putExtra("debtName", debtName + "-" + resultBean.getDebt_name());
                        setResult(200, intent1);
                        baseFinish();
                    } else if (i == 2) {
                        ChooseProjectActivity.Launch(ChooseProjectActivity.this, resultBean.getDebt_id(), i + "", debtName + "-" + resultBean.getDebt_name());
                    }
                }
            });

        }

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });

        // Pressing the keyboard's search action reloads from page 1 with the current text.
        // Returning false leaves the default handling of the action in place.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getData();
                }
                return false;
            }
        });


    }

    @Override
    protected void getData() {
        // The number is captured per request. For example, if a search starts request 3 and a
        // refresh then starts request 4, a late reply to request 3 is ignored in onSuccess.
        final int seq = ++requestSeq;
        OkgoNetwork.getStatic(this).getDebtList(page, etSearch.getText().toString().trim(), "", pid, "", new BeanCallback<DebtDevListBean>(this, DebtDevListBean.class, isFirst) {
            @Override
            public void onSuccess(DebtDevListBean bean, String message) {
                if (seq != requestSeq) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<DebtDevListBean.ResultBean> result = bean.getResult();
                // Entries of type "3" are removed before anything else runs, so a page holding
                // only such entries is handled as an empty page.
                Iterator<DebtDevListBean.ResultBean> iterator = result.iterator();
                while (iterator.hasNext()) {
                    DebtDevListBean.ResultBean next = iterator.next();
                    if (next.getType().equals("3")) {
                        iterator.remove();
                    }
                }
                isFirst = false;
                // A first-page load replaces the list instead of appending to the rows already
                // shown.
                if (page == 1) {
                    mList.clear();
                }
                // A load-more listener is installed only when the server reports more than one
                // page; its callback moves to the next page and calls getData again.
                if (bean.getPage_total() > 1) {
                    if (next_type.equals("1") || next_type.equals("3") || next_type.equals("0")) {
                        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    } else if (next_type.equals("2")) {
                        mGridAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                page++;
                                getData();
                            }
                        }, rcv);
                    }

                }

                if (next_type.equals("1") || next_type.equals("3") || next_type.equals("0")) {
                    // An empty page ends load-more and steps page back by one, then fills the
                    // adapter's empty view with the blank image and the no-data text.
                    if (result.size() == 0) {
                        mAdapter.loadMoreEnd(true);
                        mAdapter.setEnableLoadMore(false);
                        page--;
                        View empty = mAdapter.getEmptyView();
                        ImageView imgEmpty = empty.findViewById(R.id.imgEmpty);
                        TextView tvEmtyHit = empty.findViewById(R.id.tvEmtyHit);
                        imgEmpty.setImageResource(R.mipmap.xiaoxikongbai);
                        tvEmtyHit.setText(getString(R.string.no_fapiao));
                        mAdapter.isUseEmpty(true);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mList.addAll(result);
                        // The adapter is handed mList itself, so later appends to mList are what
                        // it shows after the next notify.
                        mAdapter.setNewData(mList);
                    }
                    mAdapter.notifyDataSetChanged();

                } else if (next_type.equals("2")) {
                    if (result.size() == 0) {
                        mGridAdapter.loadMoreEnd(true);
                        mGridAdapter.setEnableLoadMore(false);
                        page--;
                        View empty = mGridAdapter.getEmptyView();
                        ImageView imgEmpty = empty.findViewById(R.id.imgEmpty);
                        TextView tvEmtyHit = empty.findViewById(R.id.tvEmtyHit);
                        imgEmpty.setImageResource(R.mipmap.xiaoxikongbai);
                        tvEmtyHit.setText(getString(R.string.no_fapiao));
                        mGridAdapter.isUseEmpty(true);
                        mGridAdapter.notifyDataSetChanged();
                    } else {
                        mList.addAll(result);
                        mGridAdapter.setNewData(mList);
                    }
                    mGridAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onOver() {
                super.onOver();
                // Ends the pull-to-refresh indicator once the request is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(DebtDevListBean bean, String message, String response) {
                super.onDefeat(bean, message, response);
                // The error text comes from the "msg" field of a JSON body. A body that is not
                // JSON is shown as it stands, and a null body keeps the previous text.
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.ll_left, R.id.tv_add_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            // For list type "1" this opens a new-project screen with empty arguments; for grid
            // type "2" it opens a group dialog under the current pid. Other types do nothing.
            case R.id.tv_add_project:
                if (next_type.equals("1")) {
                    NewProjectActivity.Launch(this, "", "", "", "");
                } else if (next_type.equals("2")) {
                    DebtGroupDialog.newInstance(mActivity, pid, "", "").show(getSupportFragmentManager(), "DebtGroupDialog");
                }
                break;

            case R.id.tv_back:
                baseFinish();
                break;
        }
    }

    private void setupStatusLayoutManager() {
        // Wraps the refresh layout. The error layout goes through inflate so that tvErrorMessage
        // is captured, and onDefeat depends on this running before any request. Tapping retry on
        // either the empty or the error view reloads from page 1.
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

    /**
     * Creates the inflater on first use. Inflating with no parent ignores the root's layout
     * parameters. It also stores the view's error-message text view as a side effect.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    /**
     * Receives string events from EventBus; only "refresh_Debt" reloads, from page 1, and any
     * other string is ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String type) {
        switch (type) {
            case "refresh_Debt":
                page = 1;
                getData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code only, not the request code. Passing the child's data on unchanged
        // means a pick three levels deep closes every level, and the first caller receives the
        // deepest Pid and debtName.
        if (resultCode == 200) {
            setResult(200, data);
            baseFinish();
        }
    }
}
