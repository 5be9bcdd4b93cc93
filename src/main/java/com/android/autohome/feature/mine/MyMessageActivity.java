/*
 * Shows two message categories, bind and order, each with a badge for its message count, and opens
 * MessageTypeActivity for the tapped category. getCount fetches both counts on every onResume and
 * on pull-to-refresh. Its success handler passes each count to a setter that creates a badge bound
 * to its row on first use and reuses it after that. The status layout manager and its error text
 * are set up in initView in the same way as on other list screens.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.MsgCountBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MyMessageActivity extends BaseActivity {


    @BindView(R.id.iv_no_message)
    ImageView ivNoMessage;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.iv_bangding)
    ImageView ivBangding;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Starts this screen with a plain explicit intent and no extras.
     */
    public static void Launch(Context context) {
        context.startActivity(new Intent(context, MyMessageActivity.class));
    }

    private int page = 1;
    private boolean isFirstEnter = true;
    private StatusLayoutManager statusLayoutManager;

    private TextView tvErrorMessage;

    private LayoutInflater inflater;

    /**
     * Created lazily by the count setters and reused, so repeated count loads update one badge per
     * row instead of adding new ones.
     */
    private Badge orderBadge;
    private Badge bindBadge;

    @Override
    protected void getData() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Resets earlier bar settings, uses top_view as the status-bar placeholder with dark
        // status-bar text, and saves this setup under the "Message" tag.
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view)
                .addTag("Message").statusBarDarkFont(true).init();
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCount();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading counts here runs on first display and again on returning from
        // MessageTypeActivity, so the badges reflect messages read there.
        getCount();


    }

    private void setupStatusLayoutManager() {
        // Wraps the list view in the status manager; the error view comes from inflate, which also
        // captures tvErrorMessage.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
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
        // Creates the inflater on first use, inflates without a parent and stores the layout's
        // tv_error_message view as a side effect.
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(layoutId, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }


    @OnClick({R.id.ll_left, R.id.ll_bind, R.id.ll_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order:
                // Passes the category key ("order" or "bind") together with the localized title
                // for the message list screen.
                MessageTypeActivity.Launch(this, "order", getString(R.string.dingdan));
                break;
            case R.id.ll_bind:

                MessageTypeActivity.Launch(this, "bind", getString(R.string.bangding));
                break;
            case R.id.ll_left:
                baseFinish();
                break;
        }
    }

    /**
     * 获取消息数
     */
    private void getCount() {
        // Takes the bind and order counts from one response and updates both badges; onOver stops
        // the pull-to-refresh indicator.
        new OkgoNetwork(this).getMsgsCount(new BeanCallback<MsgCountBean>(this, MsgCountBean.class, false) {
            @Override
            public void onSuccess(MsgCountBean data, String msg) {
                MsgCountBean.ResultBean result = data.getResult();
                int bind_msg_count = result.getBind_msg_count();
                int order_msg_count = result.getOrder_msg_count();
                setBindCountNum(bind_msg_count);
                setOrderCountNum(order_msg_count);

            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }
        });
    }

    /***
     * 设置订单信息条数
     * */
    private void setOrderCountNum(int num) {
        // Binds the badge to the order row once; the styling below is reapplied on each call
        // before the new number is set.
        if (orderBadge == null) {
            orderBadge = new QBadgeView(this).bindTarget(llOrder);
        }
        Badge badge = orderBadge;
        // 设置红点位置
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        // 设置字体大小 true，表示单位为sp，否则为dp
        badge.setBadgeTextSize(8, true);
        // 边距
        badge.setBadgePadding(3, true);
        // 偏移
        badge.setGravityOffset(12, 20, true);
        // 隐藏阴影
        badge.setShowShadow(false);
        // 关闭精确模式
        badge.setExactMode(false);
        // With exact mode off, counts above 99 show as "99+", and a count of 0 hides the badge.
        badge.setBadgeNumber(num);
    }

    /***
     * 设置绑定信息条数
     * */
    private void setBindCountNum(int num) {
        // Same steps as the order badge, bound to the bind row instead.
        if (bindBadge == null) {
            bindBadge = new QBadgeView(this).bindTarget(llBind);
        }
        Badge badge = bindBadge;
        // 设置红点位置
        badge.setBadgeGravity(Gravity.END | Gravity.TOP);
        // 设置字体大小 true，表示单位为sp，否则为dp
        badge.setBadgeTextSize(8, true);
        // 边距
        badge.setBadgePadding(3, true);
        // 偏移
        badge.setGravityOffset(12, 20, true);
        // 隐藏阴影
        badge.setShowShadow(false);
        // 关闭精确模式
        badge.setExactMode(false);
        badge.setBadgeNumber(num);
    }

}
