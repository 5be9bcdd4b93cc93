/*
 * Searches AMap points of interest by keyword and returns the chosen one to the caller as an
 * activity result. Launch starts it for a result with the keyword as an extra. initView fills the
 * search box with the keyword and starts the first search at once, and the search button starts
 * another with the box's text. Each search stores its query so the asynchronous callback can drop
 * results from an earlier query. A tapped list item is packed into a RESULT_OK intent with
 * province, city, district, snippet, title and coordinates, and the screen then finishes.
 */
package com.android.autohome.feature.other;

import android.app.Activity;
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

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.other.adapter.LocationAddressAdapter;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundRelativeLayout;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 地址搜索
 */
public class SearchLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rrl_search)
    RoundRelativeLayout rrlSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Constructed with "search"; its item click listener builds the result intent.
     */
    private LocationAddressAdapter mAdapter;

    /**
     * Set to 0 for each new search and sent as the page number, so only the first page of up to 20
     * items is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    /**
     * The query most recently sent; onPoiSearched accepts a result only if its query equals this
     * one.
     */
    private PoiSearch.Query query;// Poi查询条件类
    /**
     * Replaced for each search, so a listener is set only on the newest PoiSearch instance.
     */
    private PoiSearch poiSearch;// POI搜索
    /**
     * The last accepted result.
     */
    private PoiResult poiResult; // poi返回的结果
    /**
     * Reused across searches: it is cleared and refilled before it is passed to the adapter.
     */
    private List<PoiItem> poiItems = new ArrayList<>();

    /**
     * Keyword from the launch intent; it seeds both the search box and the first search.
     */
    private String key;

    /**
     * 搜索
     *
     * @param activity
     * @param key
     */
    public static void Launch(Activity activity, String key) {
        // The caller's onActivityResult gets request code 100 and, on a pick, the extras set in
        // initList.
        Intent intent = new Intent(activity, SearchLocationActivity.class);
        intent.putExtra("key", key);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_search_location;
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title is set before the search starts so it shows while the loading dialog is up.
        titleBarTitle.setText(getString(R.string.weizhi_title));
        key = getIntent().getStringExtra("key");
        initList();
        etSearch.setText(key);

        // The dialog is closed in onPoiSearched, whatever the outcome, or in doSearchQuery when the
        // search cannot start.
        showLoadingDialog();
        doSearchQuery(key, "");
    }

    private void initList() {
        // bindRecycleview attaches the adapter to rcv before any results arrive, so setNewData
        // later only swaps the data.
        mAdapter = new LocationAddressAdapter("search");
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The item is read back from the adapter by position, so it is whatever
                // onPoiSearched last gave it.
                PoiItem item = (PoiItem) adapter.getItem(position);

                String cityName = item.getCityName();
                String provinceName = item.getProvinceName();
                LatLonPoint latLonPoint = item.getLatLonPoint();
                String address = item.getSnippet();
                String adName = item.getAdName();
                String title = item.getTitle();
                KLog.e("cityName1", cityName);
                KLog.e("cityName2", provinceName);
                KLog.e("cityName2", adName);
                KLog.e("cityName5", address);
                intent.putExtra("provinceName", provinceName);
                intent.putExtra("cityName", cityName);
                intent.putExtra("adName", adName);
                intent.putExtra("snippet", address);
                intent.putExtra("title", title);
                // Longitude and latitude go out as strings, made by joining with an empty string,
                // and a caller must parse them back into numbers.
                intent.putExtra("lng", latLonPoint.getLongitude() + "");
                intent.putExtra("lat", latLonPoint.getLatitude() + "");

                // RESULT_OK comes paired with these extras only here; leaving via ll_left sets no
                // result.
                setResult(RESULT_OK, intent);
                baseFinish();
            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyword, String city) {
        // Resetting the page keeps each new keyword starting from the first page.
        currentPage = 0;
        query = new PoiSearch.Query(keyword, "", city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // With 20 per page, at most 20 items are shown, since no later page is requested.
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页

        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // The result arrives later in onPoiSearched; the query field must stay unchanged until
            // then for the equality check to pass.
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            // No callback comes when the search object cannot be built, so the loading dialog is
            // closed here.
            dismissDialog();
            ToastUtil.showToast("错误码" + e.getErrorCode());
        }
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // The dialog is dismissed first so that every branch below, stale results included, leaves
        // no spinner.
        dismissDialog();
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A result whose query differs from the current one is ignored entirely, so the
                // list keeps showing the previous results and no message appears.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    // Clearing before addAll replaces the old items rather than appending to them.
                    poiItems.clear();
                    poiItems.addAll(poiResult.getPois());
                    // An accepted result with zero items hides the list and shows a "no results"
                    // message.
                    if (poiItems != null && poiItems.size() > 0) {
                        rcv.setVisibility(View.VISIBLE);
                        mAdapter.setNewData(poiItems);
                    } else {
                        rcv.setVisibility(View.GONE);
                        ToastUtil.showToast("没有搜索到结果");
                    }
                }
            } else {
                // A success code with no result or no query is shown the same way as an empty
                // result.
                rcv.setVisibility(View.GONE);
                ToastUtil.showToast("没有搜索到结果");
            }
        } else {
            rcv.setVisibility(View.GONE);
            // Any code other than success hides the list and shows the numeric code.
            ToastUtil.showToast("错误码" + rCode);
        }
    }

    /**
     * Single POI lookups are never started here, so this callback has no work to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @OnClick({R.id.ll_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_search:
                // The dialog is shown before searching because onPoiSearched or the exception path
                // in doSearchQuery dismisses it.
                showLoadingDialog();
                // The search box text is used as it is, empty text included, with an empty city as
                // in initView.
                doSearchQuery(etSearch.getText().toString(), "");
                break;
        }
    }

}
