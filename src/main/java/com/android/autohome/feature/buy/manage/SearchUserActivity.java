/*
 * Searches users by the text typed in the search box, in one of two modes chosen by the "status"
 * extra passed through Launch. In "list" mode a search shows matching customers, and tapping a row
 * opens CustomDetailActivity for that uid. In "agent" mode a search shows clients, and tapping
 * tv_become in a row asks the server to make that uid a dealer and shows the reply as a toast.
 * initView reads the mode and sets the title, onViewClicked starts the search, and each successful
 * response builds a fresh adapter for rcv. Any other status leaves the title unchanged and makes
 * search do nothing.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.SearchUserResultAdapter;
import com.android.autohome.feature.buy.bean.SearchUserBean;
import com.android.autohome.feature.buy.bean.ToBeDealerBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

/**
 * 描述:用户查询页面
 */
public class SearchUserActivity extends BaseActivity {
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
    @BindView(R.id.ev_search)
    EditText evSearch;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Mode string from the launching Intent. It is set in initView and read on every search and
     * when building each result adapter.
     */
    private String status;

    /**
     * The mode is passed only through this extra; a caller must pass "list" or "agent" for a
     * search to do anything.
     */
    public static void Launch(Context context, String status) {
        Intent intent = new Intent(context, SearchUserActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // White status bar with dark icons; fitsSystemWindows keeps the content below the system
        // bars.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        // Read here once; onViewClicked and both callbacks rely on this value.
        status = getIntent().getStringExtra("status");
        // Only "list" and "agent" set a title; any other value keeps the layout's own text.
        if (status.equals("list")) {
            titleBarTitle.setText(getString(R.string.search_customer));
        } else if (status.equals("agent")) {
            titleBarTitle.setText(getString(R.string.search_agent));
        }
    }

    /**
     * Left empty: nothing loads until the user taps search.
     */
    @Override
    protected void getData() {

    }


    @OnClick({R.id.ll_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_search:
                // The query is trimmed, but an empty query is still sent.
                String search = evSearch.getText().toString().trim();
                if (status.equals("list")) {
                    //搜索用户
                    searchUser(search);
                } else if (status.equals("agent")) {
                    //搜索可成为代理商的客户
                    searchClient(search);
                }
                break;
        }
    }

    /**
     * 描述:搜索客户数据
     *
     * @param customer
     */
    private void searchUser(String customer) {
        // Each successful search creates a new adapter and rebinds rcv, so earlier results and
        // listeners are replaced, not appended to.
        new OkgoNetwork(this).customerSearchList(customer, new BeanCallback<SearchUserBean>(this, SearchUserBean.class, true) {
            @Override
            public void onSuccess(SearchUserBean data, String msg) {
                List<SearchUserBean.ResultBean> result = data.getResult();
                SearchUserResultAdapter adapter = new SearchUserResultAdapter(status);
                RecycleViewUtil.bindRecycleview(SearchUserActivity.this, rcv, adapter);
                // An empty result turns on the adapter's empty-view mode instead of setting data.
                if (result.size() == 0) {
                    adapter.isUseEmpty(true);
                } else {
                    adapter.setNewData(result);
                }
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The item comes from the adapter's own data, so position maps straight to
                        // an entry of result.
                        SearchUserBean.ResultBean entity = (SearchUserBean.ResultBean) adapter.getItem(position);
                        CustomDetailActivity.Launch(SearchUserActivity.this, entity.getUid());
                    }
                });
            }
        });
    }

    /**
     * 描述:搜索可成为代理商的客户
     *
     * @param client
     */
    private void searchClient(String client) {
        new OkgoNetwork(this).clientSearchList(client, new BeanCallback<SearchUserBean>(this, SearchUserBean.class, true) {
            @Override
            public void onSuccess(SearchUserBean data, String msg) {
                List<SearchUserBean.ResultBean> result = data.getResult();
                SearchUserResultAdapter adapter = new SearchUserResultAdapter(status);
                RecycleViewUtil.bindRecycleview(SearchUserActivity.this, rcv, adapter);
                if (result.size() == 0) {
                    adapter.isUseEmpty(true);
                } else {
                    adapter.setNewData(result);
                }
                // Child clicks instead of row clicks: only a click whose view id is tv_become does
                // anything.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (view.getId() == R.id.tv_become) {
                            SearchUserBean.ResultBean resultBean = (SearchUserBean.ResultBean) adapter.getItem(position);
                            // String concatenation turns the uid into text, the type setToDealears
                            // takes.
                            setToDealer(resultBean.getUid() + "");
                        }
                    }
                });
            }
        });
    }

    /**
     * 描述:客户成为代理商
     *
     * @param uid
     */
    private void setToDealer(String uid) {
        // No list refresh follows a success; the rows stay as they were and only the returned
        // message is shown.
        new OkgoNetwork(this).setToDealears(uid, new BeanCallback<ToBeDealerBean>(this, ToBeDealerBean.class, true) {
            @Override
            public void onSuccess(ToBeDealerBean data, String msg) {
                // The toast text comes from the response body's msg field, not from the callback's
                // msg parameter.
                ToastUtil.showToast(data.getMsg());
            }
        });
    }
}
