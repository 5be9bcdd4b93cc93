/*
 * Shows a paged grid of device icons, lets the user pick one, then either saves it for a device
 * over the network or returns it to the calling screen. initView reads the launch extras, builds a
 * four-column grid, and wires pull-to-refresh (reset to page 1) and load-more (advance a page) to
 * getData, which fetches a page and merges it into netData. The selection lives in icon_url:
 * matching items are marked checked after each load, and tapping an item replaces it. Submitting
 * with a relation_id calls change4gIcon; without one the activity sets a result and finishes.
 */
package com.android.autohome.feature.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.home.adapter.ChangeIconAdapter;
import com.android.autohome.feature.home.bean.IconListBean;
import com.android.autohome.feature.home.event.RefreshDevceEvent;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChangeIconActivity extends BaseActivity {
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

    private String deviecName;
    private String device_id;
    private String relation_id;
    /**
     * Sent as the result code on the no-relation path; the second Launch uses the same number,
     * 100, as its request code.
     */
    public static int RESULT_CODE_ICON = 100;

    private ChangeIconAdapter mAdapter;

    /**
     * Backing list shared by the adapter and the selection loops; it is cleared only when page 1
     * arrives.
     */
    List<IconListBean.ResultBean> netData=new ArrayList<>();
    /**
     * The refresh listener sets this to 1, load-more increments it before fetching, and failures
     * or empty pages step it back.
     */
    private int page = 1;
    private boolean isFirstEnter = true;

    /**
     * Opens the screen with a device's current icon, so submitting goes through change4gIcon when
     * relation_id is non-empty; no result is requested.
     */
    public static void Launch(Context context, String deviecName, String device_id, String relation_id,String icon_url) {
        Intent mIntent = new Intent(context, ChangeIconActivity.class);
        mIntent.putExtra("deviecName", deviecName);
        mIntent.putExtra("device_id", device_id);
        mIntent.putExtra("relation_id", relation_id);
        mIntent.putExtra("icon_url", icon_url);
        context.startActivity(mIntent);
    }

    /**
     * Opens for a result with only a title. The icon_url, device_id and relation_id extras are
     * absent, so initView reads them as null and submitting returns the pick through setResult.
     */
    public static void Launch(BaseActivity context, String deviecName) {
        Intent mIntent = new Intent(context, ChangeIconActivity.class);
        mIntent.putExtra("deviecName", deviecName);
        context.startActivityForResult(mIntent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_icon;
    }

    @Override
    protected void getData() {
        // Snapshot of the page this request asks for; if page changes before the reply, the reply
        // is ignored. Example: load-more moves page to 3, a refresh resets it to 1, and the late
        // page-3 reply is dropped.
        final int requestPage = page;
        OkgoNetwork.getStatic(this).getDeviceIconList("2", page, new BeanCallback<IconListBean>(this, IconListBean.class,isFirstEnter) {
            private boolean succeeded;

            @Override
            public void onSuccess(IconListBean bean, String msg) {
                // Set before the staleness check so a stale reply is not treated as a failure in
                // onOver.
                succeeded = true;
                if (requestPage != page) {
                    return;
                }
                isFirstEnter = false;
                if (page == 1) {
                    netData.clear();
                }
                List<IconListBean.ResultBean> result = bean.getResult();
                // An empty page ends load-more, shows the empty view and steps page back. For
                // example, if page 3 comes back empty, page returns to 2, the last page that had
                // items.
                if (result.size() == 0) {
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page--;
                    mAdapter.isUseEmpty(true);
                    mAdapter.notifyDataSetChanged();
                } else {
                    netData.addAll(result);
                    mAdapter.setNewData(netData);
                }
                // Mark the currently selected icon as checked
                for (int i=0;i<netData.size();i++){
                    // Compares by URL, so a selection from the launch extra or an earlier tap
                    // survives paging; with a null icon_url no item matches.
                    if (netData.get(i).getIcon_url().equals(icon_url)){
                        netData.get(i).setIscCheck(true);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                // Only a load-more with no recorded success rolls page back, so a retry asks for
                // the same page; a failed first page leaves page at 1. Both indicators are stopped
                // whichever one started the request.
                if (!succeeded && page > 1) {
                    page--;
                    mAdapter.loadMoreFail();
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
    /**
     * Default selection, overwritten in initView by the icon_url extra, which is null when that
     * extra is missing.
     */
    private String icon_url = "http://icons.example/public/system/images/icon/20180417/ghtb_two.png";
    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        deviecName = intent.getStringExtra("deviecName");
        device_id = intent.getStringExtra("device_id");
        relation_id = intent.getStringExtra("relation_id");
        icon_url= intent.getStringExtra("icon_url");
        titleBarTitle.setText(deviecName);
        llRight.setVisibility(View.VISIBLE);
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.submit);
        mAdapter=new ChangeIconAdapter();
        RecycleViewUtil.setGridView(this,rcv,4,mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so getData's snapshot names the new page; an
                // empty reply or a failure undoes it.
                page++;
                getData();
            }
        }, rcv);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                IconListBean.ResultBean bean = (IconListBean.ResultBean) adapter.getItem(position);

                // Single selection: every item is unchecked before the tapped one is checked. Its
                // id and URL then become the pending choice that the title-bar submit uses.
                for (int i=0;i<netData.size();i++){
                    netData.get(i).setIscCheck(false);

                }
                bean.setIscCheck(true);
                icon_id=bean.getIcon_id();

                icon_url=bean.getIcon_url();

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private int icon_id;

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // Reached, for example, when the screen was launched without icon_url and no item
                // has been tapped.
                if (TextUtils.isEmpty(icon_url)) {
                    ToastUtil.showLongToast(getString(R.string.qingxuanzetubiao));
                } else {
                    // A non-empty relation_id sends the icon to the server for that device;
                    // otherwise the caller receives it.
                    if (!TextUtils.isEmpty(relation_id)) {

                        change4gIcon();
                    } else {
                        // No relation: hand the chosen icon back to the caller
                        Intent intent=new Intent();
                        // The caller reads the pick under key iconUrl, with result code
                        // RESULT_CODE_ICON.
                        intent.putExtra("iconUrl",icon_url);
                        setResult( RESULT_CODE_ICON,intent);

                        baseFinish();
                    }
                }

                break;
        }
    }

    private void change4gIcon() {
        // Sends relation_id, device_id and the chosen URL. On success it posts a refresh string
        // and a RefreshDevceEvent carrying the new URL to EventBus before closing, so subscribers
        // update without an activity result.
        new OkgoNetwork(this).editLianba4G(relation_id, device_id, "4", null, icon_url, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean bean, String msg) {
                ToastUtil.showToast(bean.getMsg());

                EventBus.getDefault().post("Refresh_HomeFragment");
                EventBus.getDefault().post(new RefreshDevceEvent(icon_url, ""));
                baseFinish();
            }
        });
    }


}
