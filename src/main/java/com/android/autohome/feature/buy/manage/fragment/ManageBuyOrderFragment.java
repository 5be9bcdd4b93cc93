/*
 * Builds a four-tab order screen in which a tab strip and a ViewPager share one title array, with
 * one AgentBuyOrderFragment page for each title. initView fills the pages and the tab entries in
 * the same index order, so tab i matches page i, and then links the strip to the pager through
 * FragmentUtil. initData asks for page 1 of the order list with status "0". It reads only the
 * per-status counts from the reply, which it uses to show or hide a badge on each tab. A
 * "refresh_Count" string event on EventBus runs initData again, so the badges follow order changes
 * made elsewhere.
 */
package com.android.autohome.feature.buy.manage.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.autohome.R;
import com.android.autohome.bean.TabNoIconEntity;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.buy.bean.ManageOrderListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.FragmentUtil;
import com.android.autohome.utils.PreferenceUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.widget.MsgView;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class ManageBuyOrderFragment extends BaseFragment {

    @BindView(R.id.tab_buy)
    CommonTabLayout tabBuy;
    @BindView(R.id.vp_buy)
    ViewPager vpBuy;

    /**
     * Both lists line up with mTitles by index: entry i in each list belongs to title i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();//Fragment集合
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();//TabEntitie集合
    private String[] mTitles;

    /**
     * The arguments bundle stays empty, and nothing in this class reads from it.
     */
    public static ManageBuyOrderFragment newInstance() {
        ManageBuyOrderFragment fragment = new ManageBuyOrderFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        String role = PreferenceUtil.getPreference_String("USER_ROLE","");
        // The title order sets the tab order and each page's position string, from "0" for the
        // first title to "3" for the last.
        mTitles = new String[]{getString(R.string.daifukuan), getString(R.string.daifahuo),getString(R.string.daishouhuo),getString(R.string.quanbu)};
        for (int i = 0; i < mTitles.length; i++) {
            // Each page gets its index as a string, so reordering the titles changes which
            // position each page receives.
            mFragments.add(AgentBuyOrderFragment.newInstance(""+i));
        }
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabNoIconEntity(mTitles[i]));
        }
        // The badges that initData sets later refer to these tabs by index 0 to 3.
        tabBuy.setTabData(mTabEntities);
        FragmentUtil.setFrigment(mTitles, mFragments, vpBuy, tabBuy, getChildFragmentManager());
        // A limit equal to the page count keeps all four pages alive, so switching tabs does not
        // destroy and rebuild them.
        vpBuy.setOffscreenPageLimit(mTitles.length);
    }

    @Override
    protected void initData() {
        // Page 1 and status "0" only pick which request to send; the reply's order list is
        // ignored, and only order_status_count is used.
        new OkgoNetwork(mActivity).getAgentOrderList(1, "0", new BeanCallback<ManageOrderListBean>(mActivity, ManageOrderListBean.class, true) {
            @Override
            public void onSuccess(ManageOrderListBean bean, String body) {
                ManageOrderListBean.ResultBean.OrderStatusCountBean orderStatusCount = bean.getResult().getOrder_status_count();
                int all_count = orderStatusCount.getAll_count();
                int no_payment = orderStatusCount.getNo_payment();
                int not_yet_shipped = orderStatusCount.getNot_yet_shipped();
                int wait_for_receving = orderStatusCount.getWait_for_receving();
                // A zero count hides the badge. Any other count appears on tab 0 as a white badge
                // with an #FFAE50 outline and text.
                if (no_payment != 0) {
                    tabBuy.showMsg(0, no_payment);
                    tabBuy.setMsgMargin(0,DensityUtil.dp2px(1),0);
                    MsgView msgView1 = tabBuy.getMsgView(0);
                    // If getMsgView returns null, the count set by showMsg still shows but keeps
                    // the tab layout's default badge style.
                    if (msgView1 != null) {
                        msgView1.setStrokeColor(Color.parseColor("#FFAE50"));
                        msgView1.setBackgroundColor(Color.parseColor("#ffffff"));
                        msgView1.setStrokeWidth(1);
                        msgView1.setTextColor(Color.parseColor("#FFAE50"));
                        msgView1.setTextSize(8);
                        // Two-digit counts get 4dp of side padding and all others get 2dp: for
                        // example, 25 gets 4dp, while 7 or 120 get 2dp.
                        if (no_payment >= 10 && no_payment <= 99) {
                            msgView1.setPadding(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
                        } else {
                            msgView1.setPadding(DensityUtil.dp2px(2), 0, DensityUtil.dp2px(2), 0);
                        }
                    }
                } else {
                    tabBuy.hideMsg(0);
                }
                // Tab 1 shows not_yet_shipped and tab 2 shows wait_for_receving.
                if (not_yet_shipped != 0) {
                    tabBuy.showMsg(1, not_yet_shipped);
                    tabBuy.setMsgMargin(1,DensityUtil.dp2px(1),0);
                    MsgView msgView2 = tabBuy.getMsgView(1);
                    if (msgView2 != null) {
                        msgView2.setStrokeColor(Color.parseColor("#FFAE50"));
                        msgView2.setBackgroundColor(Color.parseColor("#ffffff"));
                        msgView2.setStrokeWidth(1);
                        msgView2.setTextColor(Color.parseColor("#FFAE50"));
                        msgView2.setTextSize(8);
                        if (not_yet_shipped >= 10 && not_yet_shipped <= 99) {
                            msgView2.setPadding(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
                        } else {
                            msgView2.setPadding(DensityUtil.dp2px(2), 0, DensityUtil.dp2px(2), 0);
                        }
                    }
                } else {
                    tabBuy.hideMsg(1);
                }
                if (wait_for_receving != 0) {
                    tabBuy.showMsg(2, wait_for_receving);
                    tabBuy.setMsgMargin(2,DensityUtil.dp2px(1),0);
                    MsgView msgView3 = tabBuy.getMsgView(2);
                    if (msgView3 != null) {
                        msgView3.setStrokeColor(Color.parseColor("#FFAE50"));
                        msgView3.setBackgroundColor(Color.parseColor("#ffffff"));
                        msgView3.setStrokeWidth(1);
                        msgView3.setTextColor(Color.parseColor("#FFAE50"));
                        msgView3.setTextSize(8);
                        if (wait_for_receving >= 10 && wait_for_receving <= 99) {
                            msgView3.setPadding(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
                        } else {
                            msgView3.setPadding(DensityUtil.dp2px(2), 0, DensityUtil.dp2px(2), 0);
                        }
                    }
                } else {
                    tabBuy.hideMsg(2);
                }
                // Tab 3 shows the overall total from all_count, with the same rules as the other
                // tabs: zero hides the badge, and the count sets the padding.
                if (all_count != 0) {
                    tabBuy.showMsg(3, all_count);
                    tabBuy.setMsgMargin(3,DensityUtil.dp2px(1),0);
                    MsgView msgView4 = tabBuy.getMsgView(3);
                    if (msgView4 != null) {
                        msgView4.setStrokeColor(Color.parseColor("#FFAE50"));
                        msgView4.setBackgroundColor(Color.parseColor("#ffffff"));
                        msgView4.setStrokeWidth(1);
                        msgView4.setTextColor(Color.parseColor("#FFAE50"));
                        msgView4.setTextSize(8);
                        if (all_count >= 10 && all_count <= 99) {
                            msgView4.setPadding(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
                        } else {
                            msgView4.setPadding(DensityUtil.dp2px(2), 0, DensityUtil.dp2px(2), 0);
                        }
                    }
                } else {
                    tabBuy.hideMsg(3);
                }
            }
        });
    }
    /**
     * Strings other than "refresh_Count" are ignored because the switch has no default branch.
     * Each matching event sends a new network request.
     */
    @Subscribe
    public void onEvent(String pageInt) {

        switch (pageInt) {
            case "refresh_Count":
                initData();
                break;
        }
    }



    @Override
    protected int getLayout() {
        // This layout must contain tab_buy and vp_buy, because the binding class looks both up as
        // required views.
        return R.layout.fragment_mange_order_main;
    }
}
