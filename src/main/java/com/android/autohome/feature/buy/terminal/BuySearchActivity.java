/*
 * Search entry screen for purchases, backed by a local search history table reached through the
 * application's DAO session. getData loads every stored entry and shows them as tags, reversed,
 * with the tag list and clear button hidden when the history is empty. Submitting a keyword, from
 * the keyboard's search action or the search button, stores it, deletes older entries with the
 * same name, opens the result screen and closes this one. Tapping a tag searches that entry
 * directly. The submit paths use the DAO and the list loaded in getData.
 */
package com.android.autohome.feature.buy.terminal;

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

import java.util.Collections;
import java.util.List;

public class BuySearchActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.flow_layout)
    FlowTagLayout flowLayout;
    private TagSearchGoodsAdapter mTagAdapter;
    /**
     * Set in getData. The submit and clear handlers use it, so they depend on getData having run.
     */
    private BuySearchBeanDao buySearchBeanDao;
    /**
     * The snapshot loaded in getData, and reloaded by refreshData. The duplicate check on submit
     * looks only at this snapshot.
     */
    private List<BuySearchBean> buySearchBeans;

    @Override
    protected int getLayout() {
        return R.layout.activity_buy_search;
    }

    @Override
    protected void getData() {
        buySearchBeanDao = AppApplication.getInstances().getDaoSession().getBuySearchBeanDao();
        buySearchBeans = buySearchBeanDao.loadAll();
        if (buySearchBeans.size() == 0) {
            flowLayout.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        } else {
            // Shows the record loaded last as the first tag.
            Collections.reverse(buySearchBeans); //将数组中的元素倒过来
            mTagAdapter = new TagSearchGoodsAdapter(BuySearchActivity.this, buySearchBeans);
            flowLayout.setAdapter(mTagAdapter);
            mTagAdapter.notifyDataSetChanged();
            flowLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    BuySearchBean buySearchBean = (BuySearchBean) parent.getAdapter().getItem(position);
                    // The tag's stored name becomes the search keyword, and this screen closes so
                    // back returns past it.
                    BuySearchResultActivity.Launch(BuySearchActivity.this, buySearchBean.getName());
                    baseFinish();
                }
            });
        }
    }

    public static void Launch(Context context, String name) {
        Intent intent = new Intent(context, BuySearchActivity.class);
        intent.putExtra("search", name);
        context.startActivity(intent);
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
        // A keyword passed through Launch prefills the box but does not start a search.
        String search = getIntent().getStringExtra("search");
        if (!TextUtils.isEmpty(search))
            etSearch.setText(search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; other editor actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String searchKey = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKey)) {
                        BuySearchBean buySearchBean = new BuySearchBean();
                        buySearchBean.setName(searchKey);
                        // The new entry is inserted first, and then every entry in the earlier
                        // snapshot with the same name is deleted. The new row is not in that
                        // snapshot, so it survives. Searching "tires" with two old "tires" rows
                        // leaves just the new one.
                        buySearchBeanDao.insert(buySearchBean);
                        for (int i = 0; i < buySearchBeans.size(); i++) {
                            if (buySearchBeans.get(i).getName().equals(searchKey)) {
                                Long index = buySearchBeans.get(i).getId();
                                buySearchBeanDao.deleteByKey(index);
                            }
                        }
                        BuySearchResultActivity.Launch(BuySearchActivity.this, searchKey);
                        baseFinish();
                    } else {
                        // Blank or whitespace-only input is not stored or searched; a prompt toast
                        // is shown instead.
                        ToastUtil.showToast(getString(R.string.input_search_key));
                    }
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.ll_left, R.id.tv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_delete:
                // Wipes the whole history table, then reloads so the empty state hides the tags
                // and the clear button.
                buySearchBeanDao.deleteAll();
                refreshData();
                break;
            case R.id.tv_search:
                // Same store, deduplicate and launch sequence as the keyboard search action above.
                // Changes to one path should be mirrored in the other.
                String searchKey = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchKey)) {
                    BuySearchBean buySearchBean = new BuySearchBean();
                    buySearchBean.setName(searchKey);
                    buySearchBeanDao.insert(buySearchBean);
                    for (int i = 0; i < buySearchBeans.size(); i++) {
                        if (buySearchBeans.get(i).getName().equals(searchKey)) {
                            Long index = buySearchBeans.get(i).getId();
                            buySearchBeanDao.deleteByKey(index);
                        }
                    }
                    BuySearchResultActivity.Launch(BuySearchActivity.this, searchKey);
                    baseFinish();
                } else {
                    ToastUtil.showToast(getString(R.string.input_search_key));
                }
                break;
        }
    }

    private void refreshData() {
        // Reloads into a new list, hides the tag area and clear button if nothing is left, then
        // notifies the adapter created in getData.
        buySearchBeans = buySearchBeanDao.loadAll();
        if (buySearchBeans.size() == 0) {
            flowLayout.setVisibility(View.GONE);
            tvDelete.setVisibility(View.GONE);
        }
        mTagAdapter.notifyDataSetChanged();
    }

}
