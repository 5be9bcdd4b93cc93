/*
 * Customer picker that lists customers from OkgoNetwork.TestcustomerList, filtered by the search
 * box text, and returns the tapped one to its caller. getData runs on the search button and on
 * pull to refresh. Each successful response replaces the list held by the adapter, and the refresh
 * spinner stops in onOver. Tapping a row sets a result with RESULT_CODE carrying api_number and
 * f_full_name, then finishes the screen.
 */
package com.android.autohome.feature.test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.test.bean.TestCustomerBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GetOutCustomerListActivity extends BaseActivity {

    /**
     * GetOutActivity accepts a result only with this result code.
     */
    public static final int RESULT_CODE = 200;

    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_title)
    TextView titleBarTitle;
    @BindView(R.id.titleBar_right)
    TextView titleBarRight;
    @BindView(R.id.titleBar_right_img2)
    ImageView titleBarRightImg2;
    @BindView(R.id.titleBar_right_img)
    ImageView titleBarRightImg;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * True until the first successful response, then false for later requests. It is passed to
     * BeanCallback on each call.
     */
    private boolean isFirst = true;
    /**
     * The same list instance is handed to the adapter each time. It is cleared and refilled, so
     * new results replace the old ones rather than being appended.
     */
    private List<TestCustomerBean.ResultBean> mList = new ArrayList<>();
    private TestCustomerAdapter testCustomerAdapter;

    public static void Launch(AppCompatActivity activity) {
        Intent intent = new Intent(activity, GetOutCustomerListActivity.class);
        // Started for result so the row tap below can send data back through setResult.
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void getData() {
        // Sends the current search text, which may be empty, so pressing search or pulling to
        // refresh re-queries with whatever is typed.
        new OkgoNetwork(GetOutCustomerListActivity.this).TestcustomerList(etSearch.getText().toString(), new BeanCallback<TestCustomerBean>(GetOutCustomerListActivity.this, TestCustomerBean.class, isFirst) {
            @Override
            public void onSuccess(TestCustomerBean testCustomerBean, String msg) {
                isFirst = false;

                List<TestCustomerBean.ResultBean> result = testCustomerBean.getResult();
                mList.clear();
                mList.addAll(result);

                testCustomerAdapter.setNewData(mList);
                testCustomerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // The null check guards against the bound field having been cleared before the
                // response arrives.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText("客户列表");

        testCustomerAdapter = new TestCustomerAdapter();
        RecycleViewUtil.bindRecycleview(GetOutCustomerListActivity.this, rcv, testCustomerAdapter);
        testCustomerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's bean is read from the adapter by position, so it reflects the
                // data set by the last successful load.
                TestCustomerBean.ResultBean resultBean = (TestCustomerBean.ResultBean) adapter.getItem(position);
                String code = resultBean.getApi_number();
                String name = resultBean.getF_full_name();
                Intent data = new Intent();
                data.putExtra("api_number", code);
                data.putExtra("f_full_name", name);
                // RESULT_CODE is 200 rather than RESULT_OK, and GetOutActivity returns early for
                // any other code.
                setResult(RESULT_CODE, data);
                baseFinish();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-runs the same query with the current search text.
                getData();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_get_out_customer_list;
    }

    @Override
    @OnClick({R.id.ll_left, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_search:
                getData();
                break;
        }
    }
}
