/*
 * Fetches a customer list from the server with a sort field and a direction, then shows it in one
 * of two RecyclerViews: an alphabetical list with sticky letter headers, a side letter bar and
 * text search (rcv), or a plain list kept in server order (rcv2). getData starts the request and
 * redraws at once from the mList already held; onSuccess refills mList and redraws again, choosing
 * the view by isLatter. The three sort tabs in onViewClicked set order_by, order_type and
 * isLatter, then start a pull-to-refresh whose listener calls getData. A StatusLayoutManager
 * wrapped around the refresh layout shows the loading, empty and error views, and its retry taps,
 * any RESULT_OK activity result and a "Refresh_CustomerList" event all reload the list.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.PinyinComparatorForBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.CustomerAdapter;
import com.android.autohome.feature.buy.adapter.CustomerNoLatterAdapter;
import com.android.autohome.feature.buy.bean.CustomerListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.widget.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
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

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListActivity extends BaseActivity {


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
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.rl_letter)
    RelativeLayout rlLetter;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.iv_active_top)
    ImageView ivActiveTop;
    @BindView(R.id.iv_active_down)
    ImageView ivActiveDown;
    @BindView(R.id.rl_active)
    RelativeLayout rlActive;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.iv_sales_top)
    ImageView ivSalesTop;
    @BindView(R.id.iv_sales_down)
    ImageView ivSalesDown;
    @BindView(R.id.rl_sales)
    RelativeLayout rlSales;
    /**
     * rcv holds the alphabetical list and rcv2 the plain list; initHaveLatterList and
     * initNoLatterList each show one and hide the other.
     */
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.rcv2)
    RecyclerView mRecyclerView2;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Error text inside the error layout; it is set only as a side effect of inflate during
     * setupStatusLayoutManager, so it is null until initView has run that.
     */
    private TextView tvErrorMessage;
    private StatusLayoutManager statusLayoutManager;
    /**
     * Sort field passed to getCustomerList; the letter and activity tabs send "2", the sales tab
     * sends "3".
     */
    private String order_by = "2";
    /**
     * Sort direction sent with the request, either "asc" or "desc".
     */
    private String order_type = "asc";
    /**
     * Handed to BeanCallback with each request and cleared after the first successful load.
     */
    private boolean isFirst = true;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    /**
     * Result of the last successful request; both list modes are built from it.
     */
    private List<CustomerListBean.ResultBean> mList=new ArrayList<>();
    private PinyinComparatorForBean pinyinComparator; //比较器
    private CustomerAdapter mAdapter;
    private StickyRecyclerHeadersDecoration mHeadersDecor;
    /**
     * Copied and sorted form of mList that backs the alphabetical adapter; filterData searches
     * this list.
     */
    private List<CustomerListBean.ResultBean> listBeans=new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    /**
     * True means the next tap on that tab sends "asc"; each tap flips the flag.
     */
    private boolean ActiveUp=true;
    private boolean salesUp=true;
    /**
     * True selects the alphabetical list with side bar and search, false the plain list.
     */
    private boolean isLatter=true;
    private LayoutInflater inflater;

    /**
     * Starts this screen with no extras.
     */
    public static void Launch(Context context) {
      context.startActivity(new Intent(context, CustomerListActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_list;
    }

    @Override
    protected void getData() {
        new OkgoNetwork(this)
                .getCustomerList(order_by,order_type, new BeanCallback<CustomerListBean>(this, CustomerListBean.class, isFirst) {
                    @Override
                    public void onDefeat(CustomerListBean bean, String msg, String jsonString) {
                        super.onDefeat(bean, msg, jsonString);
                        // Shows the "msg" field when the error body is JSON, or the raw body if it
                        // does not parse; a null body leaves the previous text in place.
                        if (jsonString != null) {
                            try {
                                JSONObject json = new JSONObject(jsonString);
                                String str_msg = json.optString("msg");
                                tvErrorMessage.setText(str_msg);
                            } catch (JSONException e) {
                                tvErrorMessage.setText(jsonString);
                            }
                        }
                        statusLayoutManager.showErrorLayout();

                    }

                    @Override
                    public void onOver() {
                        super.onOver();
                        // Stops the refresh indicator that a pull gesture or autoRefresh started.
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(CustomerListBean bean, String message) {
                        isFirst = false;
                        // mList is cleared and refilled rather than reassigned, so it stays the
                        // same list object.
                        List<CustomerListBean.ResultBean> result = bean.getResult();
                        mList.clear();
                        mList.addAll(result);
                        statusLayoutManager.showSuccessLayout();
                        if(isLatter){
                            initHaveLatterList();
                        }else {
                            initNoLatterList();
                        }
                    }
                });
        // Runs as soon as the request is sent, before any callback, so the last loaded data stays
        // visible meanwhile; on the first call mList is still empty, so the empty state shows
        // until a response arrives.
        if(isLatter){
            initHaveLatterList();
        }else {
            initNoLatterList();
        }
    }

    /**
     * Copies mList through filledData, sorts the copy with pinyinComparator, and installs a new
     * CustomerAdapter, layout manager and sticky header decoration on rcv. It runs on every load,
     * so the side bar and search listeners are registered again each time.
     */
    private void initHaveLatterList() {
        mRecyclerView2.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        listBeans.clear();

        listBeans=filledData(mList);
        // 根据a-z进行排序源数据
        Collections.sort(listBeans, pinyinComparator);

        mAdapter = new CustomerAdapter(listBeans);
        mLayoutManager =new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //数据绑定
        final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        // Removes the decoration from the previous call before adding the new one; otherwise every
        // reload would add another header layer to rcv.
        if (mHeadersDecor != null) {
            mRecyclerView.removeItemDecoration(mHeadersDecor);
        }
        mHeadersDecor = headersDecor;
        mRecyclerView.addItemDecoration(headersDecor);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(listBeans);
        // The empty view here is a separate layout shown by hand, while the plain list uses its
        // adapter's own empty view.
        if(listBeans.size()==0){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped customer is passed on to the detail screen.
                CustomerListBean.ResultBean item = (CustomerListBean.ResultBean) adapter.getItem(position);
                NewCustomDetailActivity.Launch(CustomerListActivity.this,item);
            }
        });
        // initSideBar reads mAdapter and mLayoutManager, so it has to run after both are replaced
        // above.
        initSideBar();
        initSearchEditText();
    }

    /**
     * Binds mList directly, with no copy or sort, to a new CustomerNoLatterAdapter on rcv2, so
     * rows keep the order the server returned for the chosen tab.
     */
    private void initNoLatterList() {
        mRecyclerView.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.VISIBLE);
        CustomerNoLatterAdapter adapter = new CustomerNoLatterAdapter("");
        RecycleViewUtil.bindRecycleview(this, mRecyclerView2, adapter);
        adapter.setNewData(mList);
        // The adapter's empty view is turned on only when there are no rows.
        if(mList.size()==0){
            adapter.isUseEmpty(true);
        }
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CustomerListBean.ResultBean item = (CustomerListBean.ResultBean) adapter.getItem(position);
                NewCustomDetailActivity.Launch(CustomerListActivity.this,item);
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.customer_title));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        llRight.setVisibility(View.VISIBLE);
        titleBarRightImg.setVisibility(View.VISIBLE);
        titleBarRightImg.setImageResource(R.mipmap.kehu_icon_tiuanjia);
        // The comparator has to exist before any load sorts the list.
        pinyinComparator = new PinyinComparatorForBean();
        // Must run before any request so that statusLayoutManager and tvErrorMessage are set by
        // the time a callback arrives.
        setupStatusLayoutManager();
        // Both a pull gesture and autoRefresh from the tabs reach getData through this listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshable) {
                getData();
            }
        });
    }

    /**
     * 为EditText绑定监听器，实现实时查询
     */
    private void initSearchEditText() {
            //根据输入框输入值的改变来过滤搜索
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            // Filters on every change of the text; the before and after hooks do nothing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // An empty query restores the whole listBeans, the same list object, which is then sorted
        // in place; otherwise only customers whose uname, nickname or phone contains the query as
        // a case-sensitive substring are kept. For example, the query "Li" keeps uname "Li Lei"
        // but not "li lei".
        List<CustomerListBean.ResultBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = listBeans;
        } else {
            filterDateList.clear();
            if(listBeans.size()!=0){
                for (CustomerListBean.ResultBean sortModel : listBeans) {
                    String name = sortModel.getUname();
                    String phone = sortModel.getPhone();
                    String nikename=sortModel.getNickname();
                    if (name.indexOf(filterStr.toString()) != -1  || nikename.indexOf(filterStr.toString()) != -1
                            ||phone.indexOf(filterStr.toString()) != -1 || phone.contains(filterStr)) {
                        filterDateList.add(sortModel);
                    }
                }

            }

        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // Only the alphabetical adapter is updated; rcv2 is never filtered.
        mAdapter.setNewData(filterDateList);
        if(filterDateList.size()==0){

        }
    }


    /**
     * Each sort tab highlights its own label, resets the other tabs' arrow icons, sets the sort
     * parameters and calls autoRefresh, which reaches getData through the refresh listener.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.rl_letter, R.id.rl_active, R.id.rl_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                AddInstallerActivity.Launch(this);
                break;
            case R.id.rl_letter:
                tvLetter.setTextColor(getResources().getColor(R.color.theme_color));
                tvActive.setTextColor(getResources().getColor(R.color.text_black));
                tvSales.setTextColor(getResources().getColor(R.color.text_black));
                ivSalesTop.setImageResource(R.mipmap.search_icon_pressed_s);
                ivSalesDown.setImageResource(R.mipmap.search_icon_pressed_x);
                ivActiveTop.setImageResource(R.mipmap.search_icon_pressed_s);
                ivActiveDown.setImageResource(R.mipmap.search_icon_pressed_x);
                sidebar.setVisibility(View.VISIBLE);
                // The letter tab always sends "2" with "asc" and shows the side bar.
                isLatter=true;
                order_type="asc";
                order_by="2";
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_active:
                // First tap sends "asc" and sets ActiveUp to false; the second sends "desc" and
                // sets it back to true. Tapping the sales tab leaves ActiveUp as it is, so coming
                // back to this tab continues the alternation.
                if(ActiveUp){
                    ActiveUp=false;
                    ivActiveTop.setImageResource(R.mipmap.search_icon_normal_s);
                    ivActiveDown.setImageResource(R.mipmap.search_icon_pressed_x);
                    order_type="asc";
                }else {
                    order_type="desc";
                    ActiveUp=true;
                    ivActiveTop.setImageResource(R.mipmap.search_icon_pressed_s);
                    ivActiveDown.setImageResource(R.mipmap.search_icon_normal_x);
                }
                ivSalesTop.setImageResource(R.mipmap.search_icon_pressed_s);
                ivSalesDown.setImageResource(R.mipmap.search_icon_pressed_x);
                tvLetter.setTextColor(getResources().getColor(R.color.text_black));
                tvActive.setTextColor(getResources().getColor(R.color.theme_color));
                tvSales.setTextColor(getResources().getColor(R.color.text_black));
                sidebar.setVisibility(View.GONE);
                order_by="2";
                isLatter=false;
                refreshLayout.autoRefresh();
                break;
            case R.id.rl_sales:
                if(salesUp){
                    salesUp=false;
                    ivSalesTop.setImageResource(R.mipmap.search_icon_normal_s);
                    ivSalesDown.setImageResource(R.mipmap.search_icon_pressed_x);
                    order_type="asc";

                }else {
                    salesUp=true;
                    ivSalesTop.setImageResource(R.mipmap.search_icon_pressed_s);
                    ivSalesDown.setImageResource(R.mipmap.search_icon_normal_x);
                    order_type="desc";
                }
                ivActiveTop.setImageResource(R.mipmap.search_icon_pressed_s);
                ivActiveDown.setImageResource(R.mipmap.search_icon_pressed_x);
                tvLetter.setTextColor(getResources().getColor(R.color.text_black));
                tvActive.setTextColor(getResources().getColor(R.color.text_black));
                tvSales.setTextColor(getResources().getColor(R.color.theme_color));
                sidebar.setVisibility(View.GONE);
                // Sends "3"; salesUp alternates the direction the same way ActiveUp does.
                order_by="3";
                isLatter=false;
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * Copies nine fields of every item into a new bean, leaving the input untouched and dropping
     * none, so the output has as many items as the input. Pinyin is set to "#" only when both
     * uname and nickname are empty; no other bean gets a pinyin here. The parameter hides the
     * field of the same name, and the caller passes that field.
     */
    private  List<CustomerListBean.ResultBean> filledData(List<CustomerListBean.ResultBean> mList) {
        List<CustomerListBean.ResultBean>  filterDateList=new ArrayList<>();

        for(int i=0;i<mList.size();i++){
            CustomerListBean.ResultBean resultBean=new CustomerListBean.ResultBean();
            resultBean.setAvatar(mList.get(i).getAvatar());
            resultBean.setUid(mList.get(i).getUid());
            resultBean.setLast_time(mList.get(i).getLast_time());
            resultBean.setMonth_money(mList.get(i).getMonth_money());
            resultBean.setUname(mList.get(i).getUname());
            resultBean.setNickname(mList.get(i).getNickname());
            resultBean.setAgent_relation_id(mList.get(i).getAgent_relation_id());
            resultBean.setPhone(mList.get(i).getPhone());
            resultBean.setUser_role(mList.get(i).getUser_role());
            if(!TextUtils.isEmpty(resultBean.getUname())){
                filterDateList.add(resultBean);
            }else if(!TextUtils.isEmpty(resultBean.getNickname())){
                filterDateList.add(resultBean);
            }else {
                resultBean.setPinyin("#");
                filterDateList.add(resultBean);
            }
        }
        return filterDateList;
    }

    private void initSideBar() {
        // Links the side bar to the overlay text view that shows the touched letter.
        sidebar.setTextView(dialog);
        //设置右侧SideBar触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position,0);
                }
            }
        });
    }

    /**
     * The error layout goes through inflate() so that tvErrorMessage gets captured; a tap on the
     * empty image or on the error text starts a new request.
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

    private View inflate(int layoutId) {
        // The inflater is created once and reused; layouts are inflated without a parent.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = (TextView) view.findViewById(R.id.tv_error_message);
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen that returns RESULT_OK reloads the list, whatever the requestCode.
        if(resultCode==RESULT_OK){
            getData();
        }
    }

    @Override
    @Subscribe
    public void onEvent(String event){
        // Only the string "Refresh_CustomerList" reloads the list; any other event string is
        // ignored.
        switch (event){
            case "Refresh_CustomerList":
                getData();
                break;
        }
    }
}
