/*
 * Lists the user's bank cards page by page and, when opened with status "choose", returns the
 * tapped card to the caller. getData requests the current page. Its callback resets or appends to
 * mList, which the adapter displays, and switches the StatusLayoutManager between the content,
 * empty and error layouts. Pull to refresh, the retry views and the "refresh_BankList" event all
 * reset page to 1 and reload, while load-more increments page. A delete goes to the server and
 * removes the row locally on success.
 */
package com.android.autohome.feature.buy.manage;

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
import com.android.autohome.bean.StringBean;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.ChooseBankAdapter;
import com.android.autohome.feature.buy.bean.BankListBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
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

/**
 * @name 银行卡页面
 */
public class ChooseBankActivity extends BaseActivity {
    /**
     * Mode taken from the "status" extra; only "choose" makes item taps return a card.
     */
    private String status;
    /**
     * One-based page to request; stepped back by one when a page comes back empty.
     */
    private int page = 1;
    /**
     * Passed as the third BeanCallback argument, so it is true only for requests sent before the
     * first successful load.
     */
    private boolean isFirst = true;
    /**
     * Backing list shared with the adapter; deleteBank removes from it by adapter position.
     */
    private List<BankListBean.ResultBean> mList = new ArrayList<>();
    private ChooseBankAdapter chooseBankAdapter;
    private StatusLayoutManager statusLayoutManager;
    private LayoutInflater inflater;
    /**
     * Text view inside the error layout, set by inflate(int) while the status manager is built;
     * onDefeat writes the server message into it.
     */
    private TextView tvErrorMessage;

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

    @Override
    protected void getData() {
        // The page is captured when the request is sent, so onSuccess can ignore a reply after
        // page has changed. For example, a refresh that resets page to 1 while page 3 is loading
        // discards the page-3 reply.
        final int requestPage = page;
        new OkgoNetwork(this).bankCardList(page, new BeanCallback<BankListBean>(this, BankListBean.class, isFirst) {
            @Override
            public void onOver() {
                // The refresh indicator is stopped here, in the callback's end hook, rather than
                // separately in onSuccess and onDefeat.
                super.onOver();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onDefeat(BankListBean bankListBean, String url, String error) {
                super.onDefeat(bankListBean, url, error);
                if (error != null) {
                    // The error text is parsed as JSON and its "msg" is shown; text that is not
                    // JSON is shown as it is. A null error keeps the previous message.
                    try {
                        JSONObject jsonObject = new JSONObject(error);
                        String msg = jsonObject.optString("msg");
                        tvErrorMessage.setText(msg);
                    } catch (JSONException e) {
                        tvErrorMessage.setText(error);
                    }

                }
                statusLayoutManager.showErrorLayout();
            }

            @Override
            public void onSuccess(BankListBean bankListBean, String msg) {
                if (requestPage != page) {
                    return;
                }
                statusLayoutManager.showSuccessLayout();
                isFirst = false;
                List<BankListBean.ResultBean> result = bankListBean.getResult();
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                // The load-more listener is attached only when there is more than one page in
                // total, and it is attached again on every such reply.
                if (bankListBean.getPage_total() > 1) {
                    chooseBankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            page++;
                            getData();
                        }
                    }, rcv);
                }
                // On an empty page, load-more is stopped and page is stepped back, e.g. from 3 to
                // 2. When no cards are loaded, the title-bar add button is hidden because the empty
                // layout has its own add button.
                if (result.size() == 0) {
                    chooseBankAdapter.loadMoreEnd(true);
                    chooseBankAdapter.setEnableLoadMore(false);
                    page--;
                    // isUseEmpty(false) keeps the adapter from drawing its own empty view, leaving
                    // that to the status manager.
                    chooseBankAdapter.isUseEmpty(false);
                    chooseBankAdapter.notifyDataSetChanged();
                    if (mList.isEmpty()) {
                        llRight.setVisibility(View.GONE);
                        statusLayoutManager.showEmptyLayout();
                    }
                } else {
                    mList.addAll(result);
                    chooseBankAdapter.setNewData(mList);
                    llRight.setVisibility(View.VISIBLE);
                }
                // The title shows only while cards are listed. For example, a page-1 reply with no
                // cards leaves mList empty and the title blank.
                chooseBankAdapter.notifyDataSetChanged();
                if (mList.size() != 0) {
                    titleBarTitle.setText(R.string.choose_bank_title);
                } else {
                    titleBarTitle.setText("");
                }
            }
        });
    }

    /**
     * Started for a result with request code 100. type becomes status, and "choose" makes a tap
     * return the card under the "data" extra with RESULT_OK.
     */
    public static void Launch(BaseActivity baseActivity, String type) {
        Intent intent = new Intent(baseActivity, ChooseBankActivity.class);
        intent.putExtra("status", type);
        baseActivity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_bank;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.title_bar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
        llTool.setBackgroundResource(R.color.white);
        titleBarRightImg.setImageResource(R.mipmap.xzyinhangka_icon_tianjia);
        titleBarRightImg.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        status = intent.getStringExtra("status");
        // Must run before initList and any getData, since the callbacks use statusLayoutManager
        // and tvErrorMessage, which are set up here.
        setupStatusLayoutManager();
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.bg_color));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        initList();
    }

    private void initList() {
        chooseBankAdapter = new ChooseBankAdapter(mList);
        RecycleViewUtil.bindRecycleview(this, rcv, chooseBankAdapter);
        chooseBankAdapter.setOnDeleteClickListener(new ChooseBankAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position, BankListBean.ResultBean goods) {
                deleteBank(goods.getBank_card_id(),position);
            }
        });
        chooseBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside "choose" mode, taps do nothing. The tapped card goes into the result
                // intent as "data", and the activity closes.
                if (status.equals("choose")) {
                    BankListBean.ResultBean item = (BankListBean.ResultBean) adapter.getItem(position);
                    Intent intent = new Intent();
                    intent.putExtra("data", item);
                    setResult(RESULT_OK, intent);
                    baseFinish();
                }
            }
        });
    }

    private void deleteBank(String bank_card_id, int position) {
        OkgoNetwork.getStatic(this).delBankCard(bank_card_id, new BeanCallback<StringBean>(this, StringBean.class, true) {
            @Override
            public void onSuccess(StringBean stringBean, String msg) {
                ToastUtil.showToast(stringBean.getMsg());
                // position is the adapter position at click time. The row is removed by that
                // index, and the empty layout shows once the last card is gone.
                mList.remove(position);
                chooseBankAdapter.notifyItemRemoved(position);
                int size = mList.size();
                if (size == 0) {
                    statusLayoutManager.showEmptyLayout();
                }
            }
        });
    }


    @Override
    @Subscribe
    public void onEvent(String message) {
        // Any other event string is ignored.
        if (message.equals("refresh_BankList")) {
            page = 1;
            getData();
        }
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.ll_right:
                // The title-bar button passes "add_new" and the empty-layout button passes
                // "add_first", so the two entry points send different values.
                AddBankActivity.Launch(this, "add_new");
                break;
        }
    }


    private void setupStatusLayoutManager() {
        // The status layouts take the place of rcv; tapping either the empty image or the error
        // text reloads page 1.
        statusLayoutManager = new StatusLayoutManager.Builder(rcv)
                .setLoadingLayout(R.layout.layout_loading)
                .setEmptyLayout(inflate())
                .setErrorLayout(inflate(R.layout.layout_error))
                .setEmptyClickViewID(R.id.imgEmpty)
                .setErrorClickViewID(R.id.tv_error)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onErrorChildClick(View view) {
                        page = 1;
                        getData();
                    }

                    @Override
                    public void onEmptyChildClick(View view) {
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
     * Builds the empty layout with its own visible add button; a new view is inflated on each
     * call.
     */
    private View inflate() {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View rootView = inflater.inflate(R.layout.view_empty_layout, null);
        ImageView imgEmpty = (ImageView) rootView.findViewById(R.id.imgEmpty);
        TextView tvEmtyHit = (TextView) rootView.findViewById(R.id.tvEmtyHit);
        TextView tvBtn = (TextView) rootView.findViewById(R.id.tv_btn);
        tvBtn.setVisibility(View.VISIBLE);
        imgEmpty.setImageResource(R.mipmap.yinhangka_bg_kongbai);
        tvEmtyHit.setText(getString(R.string.unbind_bank_card));
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddBankActivity.Launch(ChooseBankActivity.this, "add_first");
            }
        });
        return rootView;
    }

    /**
     * Inflates the given layout and keeps its tv_error_message view for onDefeat; only the error
     * layout is built this way.
     */
    private View inflate(int contentId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        View rootView = inflater.inflate(contentId, null);
        tvErrorMessage = (TextView) rootView.findViewById(R.id.tv_error_message);
        return rootView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, closes this screen as well.
        if (resultCode == RESULT_OK){
            baseFinish();
        }
    }
}
