/*
 * Shows the customer list so the user can pick several customers and add them to a group. initView
 * sets up the title bar, reads groupId from the launching intent and builds the status layout.
 * getData loads the list and hands it to initHaveLatterList, which copies, sorts and shows it with
 * sticky letter headers, a side letter index and a search filter. Tapping a row toggles its
 * selection flag. The right title-bar button sends the selected uids with groupId, posts
 * "refresh_Group" on EventBus and closes the screen. listBeans is the shared list read by the
 * adapter, the filter and the submit step.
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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.CustomerSelectAdapter;
import com.android.autohome.feature.buy.bean.CustomerListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectUserActivity extends BaseActivity {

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
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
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
    @BindView(R.id.noResult)
    TextView tvNoResult;
    @BindView(R.id.emptyLayout)
    RelativeLayout emptyLayout;
    /**
     * Target group id, taken from the "groupId" extra in initView and sent with the selected uids
     * in addUserToGroup.
     */
    private String groupId;
    private String order_by = "2";
    private String order_type = "asc";

    private PinyinComparatorForBean pinyinComparator;
    private CustomerSelectAdapter mAdapter;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    private TextView tvErrorMessage;
    private LinearLayoutManager mLayoutManager;
    /**
     * Passed to the list request's callback; it turns false after the first successful load, so
     * later reloads pass false.
     */
    private boolean isFirst = true;
    /**
     * mList keeps the raw server results; listBeans holds the copies made by filledData, sorted,
     * and is what the screen shows, filters and submits.
     */
    private List<CustomerListBean.ResultBean> mList = new ArrayList<>();
    private List<CustomerListBean.ResultBean> listBeans = new ArrayList<>();

    /**
     * Starts this screen with the group id stored under the "groupId" key that initView reads
     * back.
     */
    public static void Launch(Context context, String groupId) {
        Intent intent = new Intent(context, SelectUserActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Requests the customer list with an empty first argument; each success replaces mList and
        // rebuilds the list and its search listener.
        new OkgoNetwork(this).customerGroupSearchList("", new BeanCallback<CustomerListBean>(this, CustomerListBean.class, isFirst) {
            @Override
            public void onSuccess(CustomerListBean bean, String message) {
                isFirst = false;
                List<CustomerListBean.ResultBean> temp = bean.getResult();
                mList.clear();
                mList.addAll(temp);
                statusLayoutManager.showSuccessLayout();
                // Rebuilds the list from mList before initSearchEditText hooks up the search box.
                initHaveLatterList();
                initSearchEditText();
            }

            @Override
            public void onDefeat(CustomerListBean bean, String message, String response) {
                super.onDefeat(bean, message, response);
                // Shows the server's "msg" field when the response is JSON, or the raw response
                // text when it is not; tvErrorMessage is set by inflate while
                // setupStatusLayoutManager builds the error layout.
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response);
                        String msg = object.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(response);
                    }


                }
                statusLayoutManager.showErrorLayout();
            }
        });
    }

    /**
     * Builds the sorted copy list, attaches a new adapter and layout manager, and wires row clicks
     * and the side index to that adapter.
     */
    private void initHaveLatterList() {
        listBeans.clear();
        // filledData makes new bean objects, so toggling selection later changes listBeans entries
        // and never mList.
        listBeans = filledData(mList);
        Collections.sort(listBeans, pinyinComparator);
        mAdapter = new CustomerSelectAdapter(listBeans);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(listBeans);
        // An empty server result shows emptyLayout instead of an empty list.
        if (listBeans.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item is the same object held in listBeans, even while a filtered
                // subset is shown, so a selection made during a search stays in place when the
                // filter is cleared and is seen by the submit step.
                CustomerListBean.ResultBean resultBean = (CustomerListBean.ResultBean) adapter.getItem(position);
                resultBean.setSelect(!resultBean.isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });
        initSideBar();
    }

    /**
     * 复制客户数据，昵称为空的条目拼音设为 "#"
     */
    private List<CustomerListBean.ResultBean> filledData(List<CustomerListBean.ResultBean> date) {
        // Copies eight fields per entry, including the current selection flag; only entries with
        // an empty or null nickname get a pinyin value here, "#", which puts them under the "#"
        // section.
        List<CustomerListBean.ResultBean> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            CustomerListBean.ResultBean resultBean = new CustomerListBean.ResultBean();
            resultBean.setAvatar(date.get(i).getAvatar());
            resultBean.setUid(date.get(i).getUid());
            resultBean.setLast_time(date.get(i).getLast_time());
            resultBean.setMonth_money(date.get(i).getMonth_money());
            resultBean.setNickname(date.get(i).getNickname());
            resultBean.setPhone(date.get(i).getPhone());
            resultBean.setUser_role(date.get(i).getUser_role());
            resultBean.setSelect(date.get(i).isSelect());

            if (!TextUtils.isEmpty(resultBean.getNickname())) {
                mSortList.add(resultBean);
            } else {
                resultBean.setPinyin("#");

                mSortList.add(resultBean);
            }
        }

        return mSortList;

    }

    private void initSideBar() {
        // The side bar shows the touched letter in the dialog TextView.
        sidebar.setTextView(dialog);
        //设置右侧触摸监听
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // The adapter returns -1 when no row starts with that letter, so nothing scrolls;
                // otherwise the first matching row is scrolled to the top with no offset.
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(getString(R.string.choose_custom));
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.finish);
        // Null when the screen was started without the extra, and then sent as null in
        // addUserToGroup.
        groupId = getIntent().getStringExtra("groupId");
        pinyinComparator = new PinyinComparatorForBean();
        // Must run before any load fails, because it sets up tvErrorMessage through inflate.
        setupStatusLayoutManager();
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Collects the uids of every selected row in listBeans, not just the rows the
                // current filter shows.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).isSelect()) {
                        sb.append(listBeans.get(i).getUid() + ",");
                    }
                }
                String result = sb.toString();
                // For selected uids 12 and 34 the buffer holds "12,34,"; dropping the last
                // character sends "12,34". With nothing selected a toast asks the user to choose
                // someone.
                if (result.length() != 0) {
                    addUserToGroup(result.substring(0, result.length() - 1));
                } else {
                    ToastUtil.showToast(getString(R.string.please_choose_user_in_group));
                }
                break;
        }
    }

    private void addUserToGroup(String result) {
        // Passing true to the callback here, unlike getData's isFirst; on success the server
        // message is shown before the screen closes.
        new OkgoNetwork(this).addGroupUsers(groupId, result, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String message) {
                ToastUtil.showToast(bean.getMsg());
                // Tells any subscriber listening for String events to reload its group data.
                EventBus.getDefault().post("refresh_Group");
                baseFinish();
            }
        });
    }

    /**
     * 布局管理
     */
    private void setupStatusLayoutManager() {
        // Wraps the RecyclerView in loading, empty and error layouts; the error layout is inflated
        // here so its message TextView can be captured.
        statusLayoutManager = new StatusLayoutManager.Builder(mRecyclerView)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(R.layout.view_empty_layout)
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        // Tapping the empty image or the error view's tv_error both simply reload
                        // the list.
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        getData();

                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                }).build();
    }

    /**
     * Creates the inflater once and reuses it. The view is inflated with no parent, and
     * tvErrorMessage is kept from it.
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
     * Refilters on every text change, so each keystroke rebuilds the shown list from listBeans.
     */
    private void initSearchEditText() {
        //设置搜索监听
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当EditText内容改变时对adapter进行过滤
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 根据输入的内容筛选数据
     */
    private void filterData(String filterStr) {
        // An empty query shows listBeans itself and hides the no-result text.
        List<CustomerListBean.ResultBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = listBeans;
            tvNoResult.setVisibility(View.GONE);
        } else {
            filterDateList.clear();
            if (listBeans.size()!=0){
                for (CustomerListBean.ResultBean sortModel : listBeans) {
                    String name = sortModel.getNickname();
                    // Plain substring match on the nickname, case-sensitive: "an" matches "Dan"
                    // but not "Ann". Entries with a null nickname never match.
                    if (name != null && name.indexOf(filterStr.toString()) != -1) {
                        filterDateList.add(sortModel);
                    }
                }
            }

        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The sorted result, full or filtered, becomes the adapter's data. Zero matches shows
        // tvNoResult while the list stays empty.
        mAdapter.setNewData(filterDateList);
        if (filterDateList.size() == 0){
            tvNoResult.setVisibility(View.VISIBLE);
        } else {
            tvNoResult.setVisibility(View.GONE);
        }
        mAdapter.notifyDataSetChanged();
    }

}
