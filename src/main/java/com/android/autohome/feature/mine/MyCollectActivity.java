/*
 * Shows the user's collected products as a paged, pull-to-refresh list with an edit mode for
 * checking and deleting items. getData requests the page held in page, and its success handler
 * does several things: it drops stale replies, resets the list and edit state on page 1, appends
 * results to mList and installs a load-more listener that advances page and fetches again.
 * Pull-to-refresh, clicks on the empty or error status views, and a successful delete each set
 * page back to 1 and call getData. The right title button toggles isEditor and each item's visible
 * flag, while the select-all box and the delete button use each item's check flag.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import com.android.autohome.feature.buy.terminal.GoodsDetailActivity;
import com.android.autohome.feature.mine.adapter.MyCollectAdapter;
import com.android.autohome.feature.mine.bean.CollectListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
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

public class MyCollectActivity extends BaseActivity {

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

    @BindView(R.id.checkbox_all)
    CheckBox checkboxAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;

    /**
     * Starts this screen with a plain explicit intent and no extras.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, MyCollectActivity.class));
    }

    private StatusLayoutManager statusLayoutManager;

    private TextView tvErrorMessage;

    private LayoutInflater inflater;
    /**
     * One-based page number for the next request; raised by load-more and lowered again when a
     * page comes back empty.
     */
    private int page = 1;
    /**
     * True until the first successful list response, and passed to each list request's callback.
     */
    private boolean isFirstEnter = true;
    private MyCollectAdapter mAdapter;
    /**
     * Accumulates the items of every page loaded since the last page-1 response, and is the list
     * that the adapter, the select-all box and the delete button all walk.
     */
    private List<CollectListBean.ResultBean> mList = new ArrayList<>();
    /**
     * True means edit mode is off and the title shows the manage label; false means the delete bar
     * and item check boxes are showing.
     */
    private boolean isEditor = true;


    @Override
    protected void getData() {
        // Captures the page this request is for so a late reply can be recognised. For example,
        // page 3 is in flight and the user pulls to refresh, setting page to 1; the page-3 reply
        // then has requestPage 3, not 1, and is ignored.
        final int requestPage = page;

        new OkgoNetwork(this).getCollectionList(page, new BeanCallback<CollectListBean>(this, CollectListBean.class, isFirstEnter) {
            @Override
            public void onSuccess(CollectListBean data, String msg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();

                List<CollectListBean.ResultBean> result = data.getResult();

                // Cleared on the first successful reply, so later requests pass false to the
                // callback.
                isFirstEnter = false;
                // A page-1 reply replaces the whole list, so earlier pages are dropped and edit
                // mode is turned off to match the fresh items.
                if (page == 1) {
                    mList.clear();
                    isEditor = true;
                    titleBarRight.setText(R.string.collect_manage);
                    llDelete.setVisibility(View.GONE);
                }
                // Installs the load-more listener only when the server reports more than one page;
                // each trigger advances page before fetching, so getData requests the next page.
                if (data.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page ends loading more and steps page back to the last page that had
                // data. For example, page 3 arrives empty and page returns to 2. The adapter's
                // empty view then gets the collection image and message.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    View emtyView = mAdapter.getEmptyView();
                    ImageView imgEmpty = emtyView.findViewById(R.id.imgEmpty);
                    TextView tvMessage = emtyView.findViewById(R.id.tvEmtyHit);
                    imgEmpty.setImageResource(R.mipmap.shoucang_bg_kongbai);
                    tvMessage.setText(getString(R.string.no_fapiao));
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Appends the page to the accumulated list and hands it to the adapter; the
                    // manage button, hidden in initView, becomes visible only once some data has
                    // arrived.
                    mList.addAll(result);
                    mAdapter.setNewData(mList);
                    llRight.setVisibility(View.VISIBLE);

                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Stops the pull-to-refresh indicator in the callback's onOver hook.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(CollectListBean data, String msg, String response) {
                // Shows the server's message when the error body is JSON, using optString so a
                // missing msg field gives an empty string. A body that does not parse is shown
                // as-is. tvErrorMessage exists because inflate built the error layout in
                // setupStatusLayoutManager.
                super.onDefeat(data, msg, response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String errMsg = jsonObject.optString("msg");
                        tvErrorMessage.setText(errMsg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }
                }
                statusLayoutManager.showErrorLayout();
            }
        });


    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_collect;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.mine_my_collect);

        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        llTool.setBackgroundResource(R.color.white);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.title_bar));
        //初始化标题栏
        titleBarRight.setText(getString(R.string.collect_manage));
        titleBarRight.setVisibility(View.VISIBLE);
        // Hides the manage area until a non-empty page arrives.
        llRight.setVisibility(View.GONE);
        // Must run before any request, since the callbacks use statusLayoutManager and
        // tvErrorMessage.
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        initList();

        // Select-all sets the check flag on every item loaded so far; items on pages not yet
        // fetched are not affected.
        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < mList.size(); i++) {
                    CollectListBean.ResultBean resultBean = mList.get(i);
                    resultBean.setCheck(isChecked);
                }
                mAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Creates the adapter, attaches it to the RecyclerView and opens a product's detail page with
     * its product_id when an item is tapped.
     */
    private void initList() {
        mAdapter = new MyCollectAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectListBean.ResultBean item = (CollectListBean.ResultBean) adapter.getItem(position);
                String product_id = item.getProduct_id();
                GoodsDetailActivity.Launch(MyCollectActivity.this, product_id);

            }
        });
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:

                // Toggles edit mode, switching the title label and the delete bar, and sets every
                // loaded item's visible flag to match before redrawing the list.
                if (isEditor == true) {
                    titleBarRight.setText(R.string.finish);
                    llDelete.setVisibility(View.VISIBLE);
                    isEditor = false;
                    for (int i = 0; i < mList.size(); i++) {
                        CollectListBean.ResultBean resultBean = mList.get(i);
                        resultBean.setVisiable(true);
                    }
                } else {
                    titleBarRight.setText(R.string.collect_manage);
                    llDelete.setVisibility(View.GONE);
                    isEditor = true;
                    for (int i = 0; i < mList.size(); i++) {
                        CollectListBean.ResultBean resultBean = mList.get(i);
                        resultBean.setVisiable(false);
                    }
                }

                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:

                // Joins the product ids of checked items with commas and drops the trailing comma.
                // For example, checked ids 5 and 9 give "5,9," and then "5,9". With nothing
                // checked the string is empty, and a toast asks the user to choose items instead.
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mList.size(); i++) {
                    CollectListBean.ResultBean resultBean = mList.get(i);
                    if (resultBean.isCheck()) {
                        String id = resultBean.getProduct_id();
                        stringBuffer.append(id + ",");
                    }
                }
                String delete_ids = stringBuffer.toString();
                if (delete_ids.length() != 0) {
                    String product_ids = delete_ids.substring(0, delete_ids.length() - 1);
                    deleteCollect(product_ids);
                } else {
                    ToastUtil.showToast(getString(R.string.check_remove_collect));
                }
                break;
        }

    }

    /**
     * Sends the comma-joined ids for deletion; on success it shows the server message and reloads
     * from page 1, which also leaves edit mode through the page-1 branch of getData.
     */
    private void deleteCollect(String product_ids) {
        new OkgoNetwork(this).delCollection(product_ids, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean data, String msg) {
                ToastUtil.showToast(data.getMsg());
                page = 1;
                getData();
            }
        });

    }

    /**
     * Wraps refreshLayout in a status manager whose error view comes from inflate, so
     * tvErrorMessage points into it. Taps on the empty image or the error text reload from page 1.
     */
    private void setupStatusLayoutManager() {
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                //设置加载中的布局
                .setLoadingLayout(R.layout.layout_loading)
                //设置空布局
                .setEmptyLayout(R.layout.view_empty_layout)
                //设置错误布局
                .setErrorLayout(inflate(R.layout.layout_error))
                //设置空布局点击不需要切换
                .setEmptyClickViewID(R.id.imgEmpty)
                //设置错误页点击不需要切换
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    //空页面点击事件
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

                    //自定义布局点击事件
                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }
    /**
     * 获取错误列表视图
     */
    private View inflate(int layoutId) {
        // Creates the inflater on first use and inflates with no parent. As a side effect it
        // stores the layout's tv_error_message view, so any other layout passed here would replace
        // tvErrorMessage.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }
}
