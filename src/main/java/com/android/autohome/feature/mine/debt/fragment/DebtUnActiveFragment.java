/*
 * Shows a paged, pull-to-refresh list of debt devices requested with status argument "0", with
 * loading, empty and error screens laid over the refresh layout. initView builds the status
 * manager and adapter and wires each row's buttons to the lock, unlock and modify screens.
 * initData then requests the current page and merges the rows into one shared list. Refresh,
 * load-more, status-screen taps and search events all share the page counter: each either resets
 * it to 1 or raises it, then calls initData again.
 */
package com.android.autohome.feature.mine.debt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.mine.adapter.DebtUnActiveAdapter;
import com.android.autohome.feature.mine.bean.DebtLIstBean;
import com.android.autohome.feature.mine.debt.DebtNewDevActivity;
import com.android.autohome.feature.mine.debt.ModifyInfoActivity;
import com.android.autohome.feature.mine.debt.OperationDebtActivity;
import com.android.autohome.feature.mine.debt.event.DebtSearchEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.pop.CenterPopupDebtPreferential;
import com.android.autohome.widget.pop.CenterPopupLinkStatus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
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

public class DebtUnActiveFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. It starts at 1 and is reset to 1 by refresh, search and status-screen
     * taps. Load-more raises it, and an empty page lowers it again.
     */
    private int page = 1;
    private String searchKey = "";

    /**
     * Accumulates rows across pages. It is cleared when page 1 arrives and passed whole to the
     * adapter after each non-empty page.
     */
    private List<DebtLIstBean.ResultBean> mList = new ArrayList<>();
    private DebtUnActiveAdapter mAdapter;
    private static final String ARG_PARAM1 = "POSITION";
    private String position;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Message view inside the error layout, captured as a side effect of inflate; onDefeat writes
     * the server message into it.
     */
    private TextView tvErrorMessage;
    private LayoutInflater inflater;
    /**
     * Passed to BeanCallback on each request and cleared after the first successful response.
     */
    private boolean isFirstEnter = true;

    /**
     * Stores the position string in the arguments bundle under ARG_PARAM1, so onCreate can read it
     * back even after the fragment is recreated.
     */
    public static DebtUnActiveFragment newInstance(String position) {
        DebtUnActiveFragment fragment = new DebtUnActiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initData() {
        // Snapshot of the page this request is for. If refresh or a search moves page before the
        // reply arrives, onSuccess drops the stale reply. For example, page 3 is requested,
        // refresh sets page to 1, and the page-3 rows are ignored.
        final int requestPage = page;
        // The host must be DebtNewDevActivity or this cast throws ClassCastException; the search
        // text is read from it on every request.
        String mSearch = ((DebtNewDevActivity) getActivity()).getEditContent();
        new OkgoNetwork(mActivity).debtDeviceList("0", page, mSearch, "", new BeanCallback<DebtLIstBean>(mActivity, DebtLIstBean.class, isFirstEnter) {
            @Override
            public void onSuccess(DebtLIstBean bean, String res) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<DebtLIstBean.ResultBean> result = bean.getResult();
                isFirstEnter = false;
                // The first page replaces rather than appends, so refreshed or searched results
                // don't stack on old rows.
                if (page == 1) {
                    mList.clear();
                }
                // Load-more is hooked up only when the server reports more than one page; each
                // trigger raises page and re-enters initData, which appends.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            initData();
                        }
                    }, rcv);
                }

                // An empty page ends load-more and steps page back so it again names the last page
                // that had rows, e.g. an empty page 4 leaves page at 3. The adapter's empty view
                // is then filled with the no-data image and text.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emptyView = mAdapter.getEmptyView();
                    ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.imgEmpty);
                    TextView tvEmptyHit = (TextView) emptyView.findViewById(R.id.tvEmtyHit);
                    ivEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                    tvEmptyHit.setText(getString(R.string.no_fapiao));
                    mAdapter.isUseEmpty(true);
                } else {
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh animation once the callback reports that the request
                // is over.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(DebtLIstBean json, String code, String msg) {
                super.onDefeat(json, code, msg);
                if (msg != null) {
                    // The failure message may be a JSON object. Its msg field is shown when it
                    // parses, otherwise the raw text is shown; optString yields an empty string if
                    // the field is absent.
                    try {
                        String error = new JSONObject(msg).optString("msg");
                        tvErrorMessage.setText(error);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(msg);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before any request, so that statusLayoutManager and tvErrorMessage exist when
        // initData's callbacks use them.
        setupStatusLayoutManager();
        mAdapter = new DebtUnActiveAdapter();
        RecycleViewUtil.bindRecycleview(mActivity, rcv, mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DebtLIstBean.ResultBean item;
                // The three buttons differ only in target: rtv_jihuo opens OperationDebtActivity
                // in "lock" mode, rtv_delete in "unlock" mode, and rtv_detail opens
                // ModifyInfoActivity.
                if (view.getId() == R.id.rtv_jihuo) {
                    item = (DebtLIstBean.ResultBean) adapter.getItem(position);
                    OperationDebtActivity.Launch(mActivity, item, "lock");
                } else if (view.getId() == R.id.rtv_delete) {
                    item = (DebtLIstBean.ResultBean) adapter.getItem(position);
                    OperationDebtActivity.Launch(mActivity, item, "unlock");
                } else if (view.getId() == R.id.rtv_detail) {
                    item = (DebtLIstBean.ResultBean) adapter.getItem(position);
                    // 跳转信息修改方式
                    ModifyInfoActivity.Launch(mActivity, item);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, which also makes onSuccess clear mList.
                page = 1;
                initData();
            }
        });
    }

    private void showActiveDialog() {
        new XPopup.Builder(mActivity)
                .asCustom(new CenterPopupDebtPreferential(mActivity))
                .show();
    }

    /**
     * This popup can be closed only from inside itself, because outside taps and the back button
     * are ignored.
     */
    private void showLinkDialog() {
        new XPopup.Builder(mActivity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(new CenterPopupLinkStatus(mActivity))
                .show();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_debt_un_active;
    }


    private void setupStatusLayoutManager() {
        // Wraps refreshLayout so the loading, empty and error screens replace the list in place.
        // Only the error layout goes through inflate here, and that is what fills tvErrorMessage.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Tapping the empty image or the error retry text reloads from page 1.
                        page = 1;
                        initData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        initData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }

    /**
     * 绑定 LayoutInflater（仅用来解析布局）
     */
    private View inflate(int layoutId) {
        // The inflater is created on first use and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View view = inflater.inflate(layoutId, null);
        // Each call overwrites tvErrorMessage with the message view of the layout just inflated.
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    @Subscribe
    public void onEvent(DebtSearchEvent event) {
        if (event != null) {
            searchKey = event.getSearchKey();
            page = 1;
            initData();
        }
    }

}
