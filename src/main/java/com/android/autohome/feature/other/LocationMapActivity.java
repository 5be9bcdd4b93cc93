/*
 * Shows a map and a list of up to 20 points of interest around the city saved under "USER_CITY",
 * lets the user select one row, and returns that point to the caller. getData starts an
 * asynchronous PoiSearch with an empty keyword. onPoiSearched fills the adapter and selects row 0,
 * but only when the reply belongs to the current query. Confirming puts the point's province name,
 * city name, adName, snippet, title and coordinates in the result with code 200. A keyword search
 * instead opens SearchLocationActivity and passes on what it returns. The MapView is forwarded
 * each lifecycle callback.
 */
package com.android.autohome.feature.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.android.autohome.R;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.other.adapter.LocationAddressAdapter;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundRelativeLayout;

/**
 * 地图选点: 附近地址列表, 可搜索; 选中后以 resultCode 200 返回省市区, 地址, 经纬度
 */
public class LocationMapActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    ImageView titleBarBtnBack;
    LinearLayout llLeft;
    ImageView ivSearchIcon;
    EditText etSearch;
    RoundRelativeLayout rrlSearch;
    TextView tvSearch;
    MapView mapView;
    RecyclerView rcv;
    TextView titleBarTitle;
    TextView titleBarRight;
    ImageView titleBarRightImg;
    LinearLayout llRight;
    LinearLayout llTool;

    /**
     * Result code sent back for a confirmed pick, whether it comes from this list or is passed on
     * from the search screen.
     */
    public static final int RESULT_LOCATION = 200;

    private LocationAddressAdapter mAdapter;
    /**
     * Kept so onPoiSearched can ignore replies whose query is not this one.
     */
    private PoiSearch.Query query;

    /**
     * Started for a result with request code 100; the caller reads RESULT_LOCATION and the extras
     * set in onViewClicked.
     */
    public static void Launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LocationMapActivity.class), 100);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_location_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before use; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward to it in the same way.
        mapView.onCreate(savedInstanceState);
        titleBarTitle.setText(getString(R.string.weizhi_title));
        titleBarRight.setText(getString(R.string.location_map_ok));
        mAdapter = new LocationAddressAdapter("map");
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        // Tapping a row only moves the selection, and the full notify redraws both the old and the
        // new selected rows.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setThisPosition(position);
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void getData() {
        //当前城市附近
        query = new PoiSearch.Query("", "", PreferenceUtil.getPreference_String("USER_CITY", ""));
        // Asks for one page of 20 results starting at page 0; no further pages are requested.
        query.setPageSize(20);
        query.setPageNum(0);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A failure code, a null result or a reply to a different query leaves the list unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && query.equals(result.getQuery())) {
            // The selection is reset to the first row before the new data is set, so confirm has a
            // row whenever the list is non-empty.
            mAdapter.setThisPosition(0);
            mAdapter.setNewData(result.getPois());
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_search:
                String key = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    ToastUtil.showToast(getString(R.string.location_map_input_key));
                    return;
                }
                SearchLocationActivity.Launch(this, key);
                break;
            case R.id.ll_right:
                // With no rows there is nothing to return, so a toast asks for a keyword instead.
                if (mAdapter.getItemCount() == 0) {
                    ToastUtil.showToast(getString(R.string.location_map_input_key));
                    return;
                }
                PoiItem item = mAdapter.getItem(mAdapter.getthisPosition());
                Intent intent = new Intent();
                intent.putExtra("provinceName", item.getProvinceName());
                intent.putExtra("cityName", item.getCityName());
                intent.putExtra("adName", item.getAdName());
                intent.putExtra("snippet", item.getSnippet());
                intent.putExtra("title", item.getTitle());
                // Coordinates are sent as strings, so a longitude of 116.4 becomes "116.4".
                intent.putExtra("lng", item.getLatLonPoint().getLongitude() + "");
                intent.putExtra("lat", item.getLatLonPoint().getLatitude() + "");
                setResult(RESULT_LOCATION, intent);
                baseFinish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //搜索页选中的地址原样返回给调用页
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_LOCATION, data);
            baseFinish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }
}
