/*
 * Shows customers in alphabetical groups, loaded with order_by "2" and order_type "asc". Each load
 * copies the rows, sorts the copy with PinyinComparatorForBean and shows it with sticky letter
 * headers. A side bar of letters jumps to the first row under the touched letter. Loads come from
 * the lazy first load, pull-to-refresh and the status-layout retry clicks. Every successful load
 * rebuilds the adapter, layout manager, header decoration and side-bar listener through
 * initHaveLatterList, and a failure shows the error layout with the server's "msg".
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.bean.PinyinComparatorForBean;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.adapter.CustomerAdapter;
import com.android.autohome.feature.buy.bean.CustomerListBean;
import com.android.autohome.feature.buy.manage.CustomDetailActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.widget.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户列表--根据字母排序
 */
public class CustomListLatterFragment extends BaseFragment {

    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.tvEmtyHit)
    TextView tvEmtyHit;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    /**
     * Made visible when the sorted list has no rows, and hidden otherwise.
     */
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;

    private LayoutInflater inflater;
    private LinearLayoutManager mLayoutManager;
    private CustomerAdapter mAdapter;
    /**
     * Created in initView and used by each successful load to sort.
     */
    private PinyinComparatorForBean pinyinComparator;
    /**
     * Sort parameters sent with every list request; this class never changes them.
     */
    private String order_by = "2";
    private String order_type = "asc";

    /**
     * The sorted copy that the adapter shows. Each load replaces it with a new list; mList keeps
     * the rows as the server returned them.
     */
    private List<CustomerListBean.ResultBean> listBeans = new ArrayList<>();
    private List<CustomerListBean.ResultBean> mList = new ArrayList<>();
    private TextView tvErrorMessage;
    private boolean isFirst = true;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Kept so that each rebuild removes the previous decoration before adding a new one; without
     * this, the header decorations would pile up.
     */
    private StickyRecyclerHeadersDecoration headersDecoration;

    public static CustomListLatterFragment newInstance(String position) {
        CustomListLatterFragment fragment = new CustomListLatterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_list_latter;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLazyAfterView() {
        super.onLazyAfterView();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        new OkgoNetwork(mActivity)
                .getCustomerList(order_by, order_type, new BeanCallback<CustomerListBean>(mActivity, CustomerListBean.class, isFirst) {
                    @Override
                    public void onSuccess(CustomerListBean bean, String message) {
                        // Set only on success, so a failed first load is retried with true.
                        isFirst = false;
                        List<CustomerListBean.ResultBean> result = bean.getResult();
                        // Replaces the raw rows with this response.
                        mList.clear();
                        mList.addAll(result);

                        statusLayoutManager.showSuccessLayout();
                        // Rebuilds the whole list view from mList.
                        initHaveLatterList();
                    }

                    @Override
                    public void onDefeat(CustomerListBean bean, String message, String response) {
                        super.onDefeat(bean, message, response);
                        // Same fallback as elsewhere: "msg" from a JSON body, the raw text if the
                        // body is not JSON, and no change if it is null.
                        try {
                            if (response != null) {
                                JSONObject jsonObject = new JSONObject(response);
                                String msg = jsonObject.optString("msg");
                                tvErrorMessage.setText(msg);
                            }
                        } catch (JSONException e) {
                            tvErrorMessage.setText(response);
                        }
                        statusLayoutManager.showErrorLayout();
                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the pull-to-refresh indicator in the callback's onOver hook.
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 拼音排序比较器
        pinyinComparator = new PinyinComparatorForBean();
        // Must run before any load result, because it sets statusLayoutManager and tvErrorMessage.
        setupStatusLayoutManager();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * 有分组列表
     */
    private void initHaveLatterList() {
        // Clears the previous list before listBeans is pointed at a fresh copy.
        listBeans.clear();
        listBeans = filledData(mList);
        // 根据a-z进行排序源数据
        Collections.sort(listBeans, pinyinComparator);
        // A new adapter and layout manager are made on every load, and the side bar below is bound
        // to this newest pair.
        mAdapter = new CustomerAdapter(listBeans);
        mLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (headersDecoration != null) {
            mRecyclerView.removeItemDecoration(headersDecoration);
        }
        headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(headersDecoration);
        mRecyclerView.setAdapter(mAdapter);
        // setNewData gets the same sorted list that the adapter was built with.
        mAdapter.setNewData(listBeans);

        if (listBeans.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();

        // A tap opens the customer detail screen with that row's uid.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerListBean.ResultBean resultBean = (CustomerListBean.ResultBean) adapter.getItem(position);
                CustomDetailActivity.Launch(mActivity, resultBean.getUid());
            }
        });

        initSideBar();
    }


    /**
     * 复制客户数据，昵称为空时拼音设为"#"
     *
     * @param date 原始客户列表
     * @return 新的客户列表
     */
    private List<CustomerListBean.ResultBean> filledData(List<CustomerListBean.ResultBean> date) {
        // Copies each row field by field into new beans, so later changes to the copies never
        // touch mList. A nickname that is null or empty gets the pinyin "#"; for example, a row
        // with nickname "" is kept with pinyin "#". Rows with a nickname get no pinyin here, and
        // every row is kept.
        List<CustomerListBean.ResultBean> resultBeanList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            CustomerListBean.ResultBean bean = new CustomerListBean.ResultBean();
            bean.setAvatar(date.get(i).getAvatar());
            bean.setUid(date.get(i).getUid());
            bean.setLast_time(date.get(i).getLast_time());
            bean.setMonth_money(date.get(i).getMonth_money());
            bean.setNickname(date.get(i).getNickname());
            bean.setPhone(date.get(i).getPhone());
            bean.setUser_role(date.get(i).getUser_role());

            if (!TextUtils.isEmpty(bean.getNickname())) {
                resultBeanList.add(bean);
            } else {
                bean.setPinyin("#");
                resultBeanList.add(bean);
            }
        }
        return resultBeanList;

    }

    /**
     * 初始化字母侧边栏
     */
    private void initSideBar() {
        // Gives the side bar the dialog TextView.
        sidebar.setTextView(dialog);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * 状态显示配置
     */
    private void setupStatusLayoutManager() {
        // Same status setup as the list screens: the empty and error retry views both reload, and
        // custom-child clicks do nothing.
        statusLayoutManager = new StatusLayoutManager.Builder(refreshLayout)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();
    }

    /**
     * Creates the inflater lazily and inflates without a parent. It stores the layout's
     * tv_error_message view in tvErrorMessage for onDefeat and returns the root view.
     */
    private View inflate(int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(mActivity);
        }
        View errorView = inflater.inflate(layoutId, null);
        tvErrorMessage = errorView.findViewById(R.id.tv_error_message);
        return errorView;
    }

}
