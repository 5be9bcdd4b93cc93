/*
 * Lists BaoDanListBean rows from OkgoNetwork.baodanList with pull-to-refresh and load-more, using
 * the page, isFirst and requestPage scheme of BaoDanHistoryActivity. Each getData also asks
 * getFinishList for page 1 to decide whether ll_right, which opens BaoDanHistoryActivity, is
 * shown. Rows open BaoDanDetailActivity by i_id, and a row's rtv_submit opens a dialog leading to
 * InfoSubmitActivity. The tv_canbao button and the list footer start GeneralScannerActivity, and
 * result code 110 passes the scanned text to isInsuranceMotor. A "Refresh_BaoDanList" event
 * reloads from page 1.
 */
package com.android.autohome.feature.mine.baoxian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.common.GeneralScannerActivity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.BaoDanListAdapter;
import com.android.autohome.feature.mine.bean.BaoDanFinishBean;
import com.android.autohome.feature.mine.bean.BaoDanListBean;
import com.android.autohome.feature.mine.bean.ScanBaodanInfoBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.CustomCircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.statuslayoutmanager.library.OnStatusChildClickListener;
import me.bakumon.statuslayoutmanager.library.StatusLayoutManager;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BaoXianListActivity extends BaseActivity {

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
    @BindView(R.id.cci_icon)
    CustomCircleImageView cciIcon;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_canbao)
    RoundTextView tvCanbao;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Switches refreshLayout between loading, empty, error and content views; retries from its
     * empty or error view reload page 1.
     */
    private StatusLayoutManager statusLayoutManager;
    /**
     * Assigned only by inflate(), from the error layout built in setupStatusLayoutManager.
     */
    private TextView tvErrorMessage;
    private LayoutInflater inflater;

    /**
     * Created in initList; the callbacks in getData need it set before any response arrives.
     */
    private BaoDanListAdapter mAdapter;
    /**
     * 1-based number of the last page requested; refresh, retry and the event reset it to 1, and
     * load-more raises it.
     */
    private int page = 1;
    private boolean isFirst = true;

    /**
     * Rows of every page loaded so far, handed to the adapter as its data.
     */
    private List<BaoDanListBean.ResultBean.ListBean> mList = new ArrayList<>();

    public static void Launch(Context context) {
        context.startActivity(new Intent(context, BaoXianListActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bao_xian_list;
    }

    @Override
    protected void getData() {
        // Captured so that a response for a page that has since changed is dropped; a page 2
        // response arriving after a refresh set page to 1 returns early.
        final int requestPage = page;
        new OkgoNetwork(this).baodanList(page, new BeanCallback<BaoDanListBean>(this, BaoDanListBean.class, isFirst) {
            @Override
            public void onSuccess(BaoDanListBean bean, String msg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                List<BaoDanListBean.ResultBean.ListBean> list = bean.getResult().getList();
                isFirst = false;
                // Page 1 replaces the held rows, while later pages append to them.
                if (page == 1) {
                    mList.clear();
                }

                // The load-more listener is only set when the server reports more than one page.
                if (bean.getPage_total() > 1) {
                    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page += 1;
                            getData();
                        }
                    }, rcv);
                }
                // An empty page stops load-more and steps page back; it swaps the list for
                // llNull only when no rows are held. For example, an empty page 3 leaves page at 2.
                if (list.size() == 0) {
                    if (mList.isEmpty()) {
                        llNull.setVisibility(View.VISIBLE);
                        rcv.setVisibility(View.GONE);
                    }
                    mAdapter.loadMoreEnd(true);
                    mAdapter.setEnableLoadMore(false);
                    page -= 1;
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-empty page hides the llNull placeholder, appends its rows, and swaps
                    // the footer; removing all footers first keeps exactly one footer however many
                    // pages load.
                    llNull.setVisibility(View.GONE);
                    rcv.setVisibility(View.VISIBLE);
                    mList.addAll(list);
                    mAdapter.setNewData(mList);
                    mAdapter.removeAllFooterView();
                    mAdapter.addFooterView(getFootView());
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOver() {
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BaoDanListBean bean, String message, String response) {
                super.onDefeat(bean, message, response);
                // A JSON body shows its msg field, other text is shown as is, and a null body
                // leaves the message unchanged before the error view appears.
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

        // Called right after the list request starts rather than from its callback, so the two
        // requests run on their own and either may finish first.
        isSHowRightBtn();
    }

    private void isSHowRightBtn() {
        // Only asks for page 1 and passes the current isFirst, so on the first load both requests
        // are built with true.
        new OkgoNetwork(this).getFinishList(1, new BeanCallback<BaoDanFinishBean>(this, BaoDanFinishBean.class, isFirst) {
            @Override
            public void onSuccess(BaoDanFinishBean bean, String msg) {
                List<BaoDanFinishBean.ResultBean> result = bean.getResult();
                // ll_right is shown only for a non-null, non-empty result and hidden otherwise;
                // this callback changes ll_right only on success, so after a failure it keeps the
                // state set in initView or by an earlier success.
                if (result!=null){
                    if (result.size()>0){
                        llRight.setVisibility(View.VISIBLE);
                    }else {
                        llRight.setVisibility(View.GONE);
                    }
                }else {
                    llRight.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        titleBarTitle.setText(R.string.my_baodan_title);
        // The right-hand text is filled in here, but its container ll_right stays hidden until
        // isSHowRightBtn finds at least one finished record.
        titleBarRight.setVisibility(View.VISIBLE);
        titleBarRight.setText(R.string.lishibaodan);
        llRight.setVisibility(View.GONE);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);

        refreshLayout.setBackgroundColor(getResources().getColor(R.color.title_bar));
        setupStatusLayoutManager();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        initList();
    }

    private void initList() {
        mAdapter = new BaoDanListAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);

        // A row tap opens BaoDanDetailActivity with that row's i_id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaoDanListBean.ResultBean.ListBean item = (BaoDanListBean.ResultBean.ListBean) adapter.getItem(position);
                BaoDanDetailActivity.Launch(BaoXianListActivity.this,item.getI_id());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rtv_submit is handled: the dialog has an empty title, shows the row's
                // admin_mark as its message, and its confirm button opens InfoSubmitActivity with
                // the row.
                switch (view.getId()){
                    case R.id.rtv_submit:
                        BaoDanListBean.ResultBean.ListBean item = (BaoDanListBean.ResultBean.ListBean) adapter.getItem(position);
                        MessageDialog messageDialog=new MessageDialog("",
                                item.getAdmin_mark(), getString(R.string.chongxintijiao),
                                getString(R.string.cancel));
                        messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                InfoSubmitActivity.Launch(BaoXianListActivity.this,item);
                                return false;
                            }
                        }).show();
                        break;

                }
            }
        });
    }

    /**
     * Inflates a new footer on each call; its own tv_canbao gets a listener here because the bound
     * onViewClicked only covers the tv_canbao in the activity layout.
     */
    private View getFootView(){
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View inflate = inflater.inflate(R.layout.item_footview_canbao, null);
        inflate.findViewById(R.id.tv_canbao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan("");
            }
        });
        return inflate;
    }

    @OnClick({R.id.ll_left, R.id.ll_right,R.id.tv_canbao})
    public void onViewClicked(View view) {
        // The back area closes the screen, ll_right opens the history list, and tv_canbao starts
        // the scanner.
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                BaoDanHistoryActivity.Launch(this);
                break;
            case R.id.tv_canbao:
                startScan("");
                break;
        }
    }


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
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onCustomerChildClick(View view) {

                    }
                })
                .build();
    }

    /**
     * Inflates with a null parent and captures tvErrorMessage as a side effect, so the error text
     * follows the view last returned here.
     */
    private View inflate(int errorLayout) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View view = inflater.inflate(errorLayout, null);
        tvErrorMessage = view.findViewById(R.id.tv_error_message);
        return view;
    }

    /**
     * The argument is ignored; this only starts GeneralScannerActivity, whose answer comes back
     * through onActivityResult.
     */
    private void startScan(String userName){
        GeneralScannerActivity.Launch(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int ScannerCallBack_RETURN = 110;
        // Only resultCode 110 is acted on, whatever the requestCode; the scanned text is read from
        // the "return_scanner_result" extra.
        if (resultCode==ScannerCallBack_RETURN){
            String return_scanner_result = data.getStringExtra("return_scanner_result");
            getInfo(return_scanner_result);
        }
    }

    /**
     * Sends the scanned code to isInsuranceMotor: codes 10003 and 10005 open InfoSubmitActivity
     * with the result bean, 10000 shows the gaidianjibutigongbaoxian toast, and any other code
     * shows gaidianjiyitijiao.
     */
    private void getInfo(String recode) {
        new OkgoNetwork(this).isInsuranceMotor(recode, new BeanCallback<ScanBaodanInfoBean>(this,
                ScanBaodanInfoBean.class, true) {
            @Override
            public void onSuccess(ScanBaodanInfoBean bean, String msg) {
                ScanBaodanInfoBean.ResultBean bean1=bean.getResult();
                int code = bean1.getCode();
                if (code==10003||code==10005){
                    InfoSubmitActivity.Launch(BaoXianListActivity.this,bean1);
                }else if (code==10000){
                    ToastUtil.showToast(getString(R.string.gaidianjibutigongbaoxian));
                }else {
                    ToastUtil.showToast(getString(R.string.gaidianjiyitijiao));
                }
            }
        });
    }

    @Override
    @Subscribe
    public void onEvent(String message) {
        // Only "Refresh_BaoDanList" is handled; it resets to page 1 so the reload replaces the
        // list, and any other string is ignored.
        switch (message){
            case "Refresh_BaoDanList":
                page=1;
                getData();
                break;

        }
    }
}
