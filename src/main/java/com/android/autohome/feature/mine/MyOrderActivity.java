/*
 * Shows the user's orders as four swipeable tabs, each backed by an OrderFragment, and keeps a
 * count badge on each tab in step with the server. initView builds the fragments and tab entries
 * from mTitles and joins them to the pager through FragmentUtil. getData fetches the order list,
 * reads its status counts, and shows or hides each badge. getData runs on every onResume and
 * whenever the EventBus string event "refresh_Count" arrives, so the badges refresh both on return
 * to the screen and on request from elsewhere in the app.
 */
package com.android.autohome.feature.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.TabNoIconEntity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.bean.OrderListBean;
import com.android.autohome.feature.mine.fragment.OrderFragment;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.FragmentUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends BaseActivity {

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
    @BindView(R.id.tab_log)
    CommonTabLayout tabLog;
    @BindView(R.id.vp_log)
    ViewPager vpLog;


    /**
     * Fragments, titles and tab entities share indexes 0 to 3: tab i shows mTitles[i] and
     * OrderFragment i. getData pairs the counts with these indexes in the order no_payment,
     * not_yet_shipped, wait_for_receving, all_count.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"待付款", "待发货", "待收货", "全部"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void Launch(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {

        OkgoNetwork network = new OkgoNetwork(mActivity);
        // Only the status-count block of the response is read here; the order entries in the
        // result are not used by this screen.
        network.getOrderList(1, "0", new BeanCallback<OrderListBean>(mActivity, OrderListBean.class, false) {
            @Override
            public void onSuccess(OrderListBean result, String msg) {

                OrderListBean.ResultBean.OrderStatusCountBean order_status_count = result.getResult().getOrder_status_count();

                // The counts arrive as strings. Integer.valueOf throws NumberFormatException on an
                // empty or non-numeric value, which ends the callback before any badge changes.
                int all_count = Integer.valueOf(order_status_count.getAll_count());
                int no_payment = Integer.valueOf(order_status_count.getNo_payment());
                int not_yet_shipped = Integer.valueOf(order_status_count.getNot_yet_shipped());
                int wait_for_receving = Integer.valueOf(order_status_count.getWait_for_receving());
                // The same badge rule repeats for each tab. A count of zero hides the badge; any
                // other count shows it with an orange outline on white. Counts from 10 to 99 get
                // text size 8 and 4dp side padding, and anything else gets size 10 and 1dp
                // padding. Examples: 5 gives size 10 and 1dp, 42 gives size 8 and 4dp, 150 gives
                // size 10 and 1dp.
                if (no_payment != 0) {
                    tabLog.showMsg(0, no_payment);
                    tabLog.setMsgMargin(0, DensityUtil.dp2px(1.f), 0);
                    MsgView rtv_2_3 = tabLog.getMsgView(0);
                    // When getMsgView returns null, the styling is skipped and only the count set
                    // by showMsg remains.
                    if (rtv_2_3 != null) {
                        rtv_2_3.setStrokeColor(Color.parseColor("#FFAE50"));
                        rtv_2_3.setBackgroundColor(Color.parseColor("#ffffff"));
                        rtv_2_3.setStrokeWidth(1);
                        rtv_2_3.setTextColor(Color.parseColor("#FFAE50"));
                        if (no_payment >= 10 && no_payment <= 99) {
                            rtv_2_3.setTextSize(8);
                            rtv_2_3.setPadding(DensityUtil.dp2px(4.f), 0, DensityUtil.dp2px(4.f), 0);
                        } else {
                            rtv_2_3.setTextSize(10);
                            rtv_2_3.setPadding(DensityUtil.dp2px(1.f), 0, DensityUtil.dp2px(1.f), 0);
                        }
                    }
                } else {
                    // The explicit hide matters because getData runs again and again; without it,
                    // a badge shown on an earlier call would stay after its count drops to zero.
                    tabLog.hideMsg(0);
                }


                if (not_yet_shipped != 0) {
                    tabLog.showMsg(1, not_yet_shipped);
                    tabLog.setMsgMargin(1, DensityUtil.dp2px(1.f), 0);
                    MsgView rtv_2_3 = tabLog.getMsgView(1);
                    if (rtv_2_3 != null) {
                        rtv_2_3.setStrokeColor(Color.parseColor("#FFAE50"));
                        rtv_2_3.setBackgroundColor(Color.parseColor("#ffffff"));
                        rtv_2_3.setStrokeWidth(1);
                        rtv_2_3.setTextColor(Color.parseColor("#FFAE50"));
                        if (not_yet_shipped >= 10 && not_yet_shipped <= 99) {
                            rtv_2_3.setTextSize(8);
                            rtv_2_3.setPadding(DensityUtil.dp2px(4.f), 0, DensityUtil.dp2px(4.f), 0);
                        } else {
                            rtv_2_3.setTextSize(10);
                            rtv_2_3.setPadding(DensityUtil.dp2px(1.f), 0, DensityUtil.dp2px(1.f), 0);
                        }
                    }
                } else {
                    tabLog.hideMsg(1);

                }


                if (wait_for_receving != 0) {
                    tabLog.showMsg(2, wait_for_receving);
                    tabLog.setMsgMargin(2, DensityUtil.dp2px(1.f), 0);
                    MsgView rtv_2_3 = tabLog.getMsgView(2);
                    if (rtv_2_3 != null) {
                        rtv_2_3.setStrokeColor(Color.parseColor("#FFAE50"));
                        rtv_2_3.setBackgroundColor(Color.parseColor("#ffffff"));
                        rtv_2_3.setStrokeWidth(1);
                        rtv_2_3.setTextColor(Color.parseColor("#FFAE50"));
                        if (wait_for_receving >= 10 && wait_for_receving <= 99) {
                            rtv_2_3.setTextSize(8);
                            rtv_2_3.setPadding(DensityUtil.dp2px(4.f), 0, DensityUtil.dp2px(4.f), 0);
                        } else {
                            rtv_2_3.setTextSize(10);
                            rtv_2_3.setPadding(DensityUtil.dp2px(1.f), 0, DensityUtil.dp2px(1.f), 0);
                        }
                    }
                } else {
                    tabLog.hideMsg(2);
                }


                if (all_count != 0) {
                    tabLog.showMsg(3, all_count);
                    tabLog.setMsgMargin(3, DensityUtil.dp2px(1.f), 0);
                    MsgView rtv_2_3 =tabLog.getMsgView(3);
                    if (rtv_2_3 != null) {
                        rtv_2_3.setStrokeColor(Color.parseColor("#FFAE50"));
                        rtv_2_3.setBackgroundColor(Color.parseColor("#ffffff"));
                        rtv_2_3.setStrokeWidth(1);
                        rtv_2_3.setTextColor(Color.parseColor("#FFAE50"));
                        if (all_count >= 10 && all_count <= 99) {
                            rtv_2_3.setTextSize(8);
                            rtv_2_3.setPadding(DensityUtil.dp2px(4.f), 0, DensityUtil.dp2px(4.f), 0);
                        } else {
                            rtv_2_3.setTextSize(10);
                            rtv_2_3.setPadding(DensityUtil.dp2px(1.f), 0, DensityUtil.dp2px(1.f), 0);
                        }
                    }
                } else {
                    tabLog.hideMsg(3);
                }

            }

            // A failed request leaves every badge as the previous successful call set it.
            @Override
            public void onDefeat(OrderListBean result, String msg, String errorCode) {
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBarTitle.setText(R.string.mine_my_order);

        ImmersionBar.with(this).navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);

        for (int i = 0; i < mTitles.length; i++) {
            // Each fragment receives its tab index as a string, "0" to "3".
            mFragments.add(OrderFragment.newInstance("" + i));
        }

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabNoIconEntity(mTitles[i]));
        }
        tabLog.setTabData(mTabEntities);


        // Both lists are filled above with one entry per title before this call links the titles,
        // fragments, pager and tab layout through the activity's fragment manager.
        FragmentUtil.setFrigment(mTitles, mFragments, vpLog, tabLog, getSupportFragmentManager());

        // A limit of 4 keeps all four pages alive, so switching tabs does not rebuild the
        // fragments.
        vpLog.setOffscreenPageLimit(mTitles.length);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_order;
    }


    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        baseFinish();
    }

    /**
     * EventBus delivers on the posting thread by default. Any string other than "refresh_Count" is
     * ignored.
     */
    @Subscribe
    @Override
    public void onEvent(String msg) {

        switch (msg) {
            case "refresh_Count":
                getData();
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here updates the badges each time the screen returns to the foreground.
        getData();

    }
}
