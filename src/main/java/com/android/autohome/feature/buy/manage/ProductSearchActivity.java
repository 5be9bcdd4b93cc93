/*
 * Lets the user type a product search or pick one from stored search history, then opens the
 * results screen and closes itself. History is read from the local DAO in initView and shown as
 * tags in a flow layout. History is written back whenever a search is submitted by the keyboard
 * search action or the search button. Submitting stores the new term and deletes older stored rows
 * with the same name, so each term keeps only its newest entry. The delete icon asks for
 * confirmation and then clears all history, and a superior_id passed to Launch is forwarded
 * unchanged to every results launch.
 */
package com.android.autohome.feature.buy.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.autohome.R;
import com.android.autohome.app.AppApplication;
import com.android.autohome.dao.BuySearchBeanDao;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.buy.adapter.TagSearchGoodsAdapter;
import com.android.autohome.feature.buy.bean.BuySearchBean;
import com.android.autohome.utils.ToastUtil;
import com.android.autohome.widget.tagview.FlowTagLayout;
import com.android.autohome.widget.tagview.OnTagClickListener;
import com.flyco.roundview.RoundRelativeLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.Collections;
import java.util.List;

public class ProductSearchActivity extends BaseActivity {

    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_shanchu)
    ImageView ivShanchu;
    @BindView(R.id.flow_layout)
    FlowTagLayout flowLayout;
    private BuySearchBeanDao buySearchBeanDao;
    /**
     * A snapshot of history rows taken in initView. It supplies the tags shown and is used to find
     * duplicates on submit.
     */
    private List<BuySearchBean> buySearchBeans;
    private TagSearchGoodsAdapter mTagAdapter;
    /**
     * Passed through from the launching Intent to ProductSearchResultActivity; this screen does
     * not otherwise use it.
     */
    private String superior_id;

    /**
     * A non-empty search value pre-fills the input box.
     */
    public static void Launch(Context context, String search, String superior_id) {
        Intent intent = new Intent(context, ProductSearchActivity.class);
        intent.putExtra("search", search);
        intent.putExtra("superior_id", superior_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_search;
    }

    /**
     * Nothing is fetched here; all data comes from the local history store in initView.
     */
    @Override
    protected void getData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).navigationBarColor(R.color.title_bar).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(true).init();
        Intent intent = getIntent();
        String search = intent.getStringExtra("search");
        superior_id = intent.getStringExtra("superior_id");
        if (!TextUtils.isEmpty(search)) etSearch.setText(search);
        buySearchBeanDao = AppApplication.getInstances().getDaoSession().getBuySearchBeanDao();
        buySearchBeans = buySearchBeanDao.loadAll();
        // Reverses the order returned by loadAll before the tags are built from it.
        Collections.reverse(buySearchBeans);
        mTagAdapter = new TagSearchGoodsAdapter(this, buySearchBeans);
        flowLayout.setAdapter(mTagAdapter);
        mTagAdapter.notifyDataSetChanged();
        // Tapping a tag searches that term directly without saving it to history again.
        flowLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                BuySearchBean bean = (BuySearchBean) parent.getAdapter().getItem(position);
                ProductSearchResultActivity.Launch(ProductSearchActivity.this, bean.getName(), superior_id);
                baseFinish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action submits; other editor actions do nothing here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchs = etSearch.getText().toString().trim();
                    // Blank or whitespace-only input only shows a toast and stays on this screen.
                    if (!TextUtils.isEmpty(searchs)) {
                        BuySearchBean bean = new BuySearchBean();
                        bean.setName(searchs);
                        // The new row is inserted first, then older rows with the same name in the
                        // snapshot are deleted. The new row is not in the snapshot, so it
                        // survives: history [a, b] plus a search for "a" ends with b and the new
                        // a.
                        buySearchBeanDao.insert(bean);
                        for (int i = 0; i < buySearchBeans.size(); i++) {
                            if (buySearchBeans.get(i).getName().equals(searchs)) {
                                Long id = buySearchBeans.get(i).getId();
                                buySearchBeanDao.deleteByKey(id);
                            }
                        }
                        ProductSearchResultActivity.Launch(ProductSearchActivity.this, searchs,superior_id);
                        baseFinish();
                    } else {
                        ToastUtil.showToast(getString(R.string.input_search_key));
                    }
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.iv_shanchu, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_search:
                // Same submit path as the keyboard search action: save, remove older duplicates,
                // open results, finish.
                String searchss = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchss)) {
                    BuySearchBean bean = new BuySearchBean();
                    bean.setName(searchss);
                    buySearchBeanDao.insert(bean);
                    for (int i = 0; i < buySearchBeans.size(); i++) {
                        if (buySearchBeans.get(i).getName().equals(searchss)) {
                            Long id = buySearchBeans.get(i).getId();
                            buySearchBeanDao.deleteByKey(id);
                        }
                    }
                    ProductSearchResultActivity.Launch(ProductSearchActivity.this, searchss,superior_id);
                    baseFinish();
                } else {
                    ToastUtil.showToast(getString(R.string.input_search_key));
                }
                break;
            case R.id.iv_shanchu:
                // Confirmation dialog; history is cleared only from the OK button.
                MessageDialog messageDialog = new MessageDialog(getString(R.string.prompt), getString(R.string.quedingshanchuquanbulishijilu), getString(R.string.confirm), getString(R.string.cancel));
                messageDialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        buySearchBeanDao.deleteAll();
                        refreshData();
                        // Returning false leaves the dialog's default close behaviour in place.
                        return false;
                    }
                }).show();
                break;
        }
    }

    /**
     * Reloads history from the DAO and hides the tag area once no rows remain.
     */
    private void refreshData() {
        buySearchBeans = buySearchBeanDao.loadAll();
        if (buySearchBeans.size() == 0) {
            flowLayout.setVisibility(View.GONE);
        }
        mTagAdapter.notifyDataSetChanged();
    }
}
