/*
 * Lets the user search accounts by keyword and apply to attach a found account as a child of the
 * account whose id arrived in the launching Intent. Launch stores that id under the "p_id" extra,
 * and initView reads it back, giving 0 when it is absent. A tap on the search button sends the
 * edit text's contents to getUsersList, and each successful reply builds a fresh adapter on the
 * RecyclerView. That adapter's child-click listener passes the stored parent id and the tapped
 * row's uid to bindChildAccount, whose reply message is shown as a toast.
 */
package com.android.autohome.feature.mine;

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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.SearchAccountResultAdapter;
import com.android.autohome.feature.buy.bean.SearchUserBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class SearchAccountActivity extends BaseActivity {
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
     * Read from the Intent in initView and sent as a decimal string with every child-account
     * application; it stays 0 when the extra is missing.
     */
    private int p_id;//当前主账号id




    /**
     * Callers must pass the parent account id, which is carried under the same "p_id" key that
     * initView reads.
     */
    public static void Launch(Context activity,int p_id) {
        Intent intent = new Intent(activity, SearchAccountActivity.class);
        intent.putExtra("p_id",p_id);
        activity.startActivity(intent);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        llTool.setBackgroundResource(R.color.white);
        // The status bar is white with dark icons to match the white tool bar set just above, and
        // fitsSystemWindows keeps the layout below the status bar.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        titleBarTitle.setText(getString(R.string.search_account));

        p_id=getIntent().getIntExtra("p_id",0);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_search_account;
    }

    @OnClick({R.id.ll_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_search:
                //搜索账号
                search(evSearch.getText().toString());
                break;
        }
    }


    private void search(String keyword) {
        new OkgoNetwork(this).getUsersList(keyword, new BeanCallback<SearchUserBean>(this, SearchUserBean.class, true) {

            @Override
            public void onSuccess(SearchUserBean bean, String message) {
                List<SearchUserBean.ResultBean> result = bean.getResult();
                // A new adapter is created and bound on every successful search, so the rows from
                // an earlier search are replaced rather than appended.
                SearchAccountResultAdapter adapter = new SearchAccountResultAdapter();
                RecycleViewUtil.bindRecycleview(SearchAccountActivity.this, rcv, adapter);
                // With zero results the adapter's empty view is switched on instead of loading
                // data, so the list shows its empty state.
                if (result.size() == 0) {
                    adapter.isUseEmpty(true);
                } else {
                    adapter.setNewData(result);
                }
                adapter.notifyDataSetChanged();

                // The listener belongs to this search's adapter only, and the cast below relies on
                // every row being a SearchUserBean.ResultBean.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        SearchUserBean.ResultBean item = (SearchUserBean.ResultBean) adapter.getItem(position);
                        switch (view.getId()) {
                            case R.id.tv_become:
                                //申请成为子账户
                                apply(p_id+"", item.getUid());
                                break;

                        }
                    }
                });
            }
        });
    }


    //申请成为子账户
    private void apply(String p_id,String s_id) {
        new OkgoNetwork(this).bindChildAccount(p_id, s_id, new BeanCallback<StringBean>(this, StringBean.class, true) {

            @Override
            public void onSuccess(StringBean bean, String message) {
                // Only the server's message is shown, and the result list is left as it was.
                ToastUtil.showToast(bean.getMsg());
            }
        });
    }
}
