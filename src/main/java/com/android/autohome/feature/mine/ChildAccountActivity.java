/*
 * Shows the user's child accounts in a paged RecyclerView with pull-to-refresh, load-more, an
 * empty and error status layout, and per-row unbinding. getData fetches the page held in the page
 * field. Pull-to-refresh and the status-layout retry taps reset it to 1, and load-more increments
 * it before calling getData again. Results build up in mList, which the adapter wraps, and a
 * page-1 response clears mList first. Deleting a row asks the server to unbind that child id and,
 * on success, removes the matching entry from mList.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.android.autohome.feature.buy.adapter.ChildAccountAdapter;
import com.android.autohome.feature.mine.bean.AccountChildBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ChildAccountActivity extends BaseActivity {


    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;// 返回按钮
    @BindView(R.id.ll_left)
    LinearLayout llLeft;//titlebar 的左布局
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
     * Page of the next or in-flight request, starting at 1. Refresh and retries set it to 1,
     * load-more adds one, and an empty page steps it back by one.
     */
    private int page = 1;
    /**
     * Passed to BeanCallback until the first successful load, then false for every later request.
     */
    private boolean isFirst = true;

    public static void Launch(Context context){
        context.startActivity(new Intent(context,ChildAccountActivity.class));
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_child_account;
    }

    @Override
    protected void getData() {
        // Captured so each response can be matched to the page it asked for.
        final int requestPage = page;
        new OkgoNetwork(this).getChildAccountList(page, new BeanCallback<AccountChildBean>(this, AccountChildBean.class,isFirst) {
            @Override
            public void onSuccess(final AccountChildBean bean, String body) {
                // Drops a response whose page has changed since it was sent. For example, a
                // load-more result for page 3 that arrives after a refresh set page back to 1 is
                // ignored.
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                final List<AccountChildBean.ResultBean> result = bean.getResult();
                isFirst=false;
                if (page == 1) {
                    //下拉刷新，清空集合
                    mList.clear();
                }
                // The load-more listener is installed only when the server reports more than one
                // page, and it is installed again on every such success.
                if (bean.getPage_total()>1){
                    chooseBankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            //上拉加载更多
                            page++;
                            getData();
                        }
                    },rcv);
                }
                // An empty page stops load-more and enables the adapter's empty view, which shows
                // when mList holds nothing. It also steps page back, so page 3 returning no rows
                // leaves page at 2.
                if (result.size()==0){
                    chooseBankAdapter.loadMoreEnd(true);
                    chooseBankAdapter.setEnableLoadMore(false);
                    page--;
                    chooseBankAdapter.isUseEmpty(true);
                    chooseBankAdapter.notifyDataSetChanged();
                }else {
                    //请求返回多少条数据，就添加多少条数据
                    mList.addAll(result);
                    // setNewData receives the same mList the adapter was built over, so the rows
                    // keep growing across pages instead of being replaced by the latest page.
                    chooseBankAdapter.setNewData(mList);
                }
                chooseBankAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(AccountChildBean bean, String msg, String body) {
                super.onDefeat(bean, msg, body);
                if (body != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String errorMessage = jsonObject.optString("msg");
                        tvErrorMessage.setText(errorMessage);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(body);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.zizhanghuliebiao));
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        rcv.setBackgroundColor(getResources().getColor(R.color.bg_color));
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
        // Must run before any getData callback, because those callbacks call showSuccessLayout and
        // showErrorLayout on the manager it builds.
        setupStatusLayoutManager();
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        titleBarRightImg.setImageResource(R.mipmap.kehu_icon_tiuanjia);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // a pull-to-refresh reloads from the first page
                page = 1;
                getData();
            }
        });



        // Creates chooseBankAdapter, which getData's callbacks and the load-more listener depend
        // on.
        initList();

    }
    private List<AccountChildBean.ResultBean> mList=new ArrayList<>();
    /**
     * The adapter wraps mList itself, so changing mList and then calling notifyDataSetChanged
     * updates the rows directly.
     */
    private void initList() {
        chooseBankAdapter = new ChildAccountAdapter(mList);
        RecycleViewUtil.bindRecycleview(this, rcv, chooseBankAdapter);
        chooseBankAdapter.setOnDeleteClickListener(new ChildAccountAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position, AccountChildBean.ResultBean bean) {
                String child_id = bean.getChild_id();
                // Only the child id is sent; the row is removed later in unbind's success
                // callback, so a failed request leaves the list unchanged.
                unbind(child_id);
            }
        });
    }

    private void unbind(final String child_id) {
        new OkgoNetwork(this).unbindChildAccount(child_id, new BeanCallback<StringBean>(this,StringBean.class,true) {
            @Override
            public void onSuccess(StringBean bean, String body) {
                // Finds the row by child id, not by the clicked position, because the list may
                // have been refreshed while the request was pending. Only the first match is
                // removed, and nothing is removed if no row matches.
                for (int i = 0; i < mList.size(); i++) {
                    if (TextUtils.equals(child_id, mList.get(i).getChild_id())) {
                        mList.remove(i);
                        break;
                    }
                }
                chooseBankAdapter.notifyDataSetChanged();
            }
        });
    }

    private LayoutInflater inflater;
    private StatusLayoutManager statusLayoutManager;
    private TextView tvErrorMessage;
    /**
     * Wraps refreshLayout in loading, empty and error views; tapping imgEmpty or tv_error reloads
     * from page 1.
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
     * Inflates the view without a parent and also captures tvErrorMessage from it. Inflating any
     * other layout through here would replace tvErrorMessage with that layout's match, or null if
     * it has none.
     */
    private View inflate(int res) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(res, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    private ChildAccountAdapter chooseBankAdapter;

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;

            // Opens PermissionSelecActivity from the add icon that initView shows in the title
            // bar.
            case R.id.ll_right:
                PermissionSelecActivity.Launch(this);
                break;
        }
    }
}
