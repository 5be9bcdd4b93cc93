/*
 * Shows service points both as a paged list and as markers on an AMap map. getData requests one
 * page at a time, using the location and province saved in preferences. It appends the results to
 * mList, rebuilds mMarksList from every loaded entry and redraws the map through setMarker.
 * Tapping a list item opens ServiceDetailActivity, and tapping its call icon asks for the phone
 * permission and opens the dialer. Tapping a marker plays a drop-and-bounce animation. The map
 * view needs the activity's lifecycle calls passed on to it, which onResume, onPause,
 * onSaveInstanceState and onDestroy do.
 */
package com.android.autohome.feature.mine.service;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.autohome.R;
import com.android.autohome.bean.MakerListEntity;
import com.android.autohome.feature.base.BaseActivity;
import com.android.autohome.feature.mine.adapter.ServicePointAdapter;
import com.android.autohome.feature.mine.bean.ServicePointBean;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:服务点
 */
public class ServiceListActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {
    @BindView(R.id.titleBar_btn_back)
    ImageView titleBarBtnBack;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.top_view)
    View topView;
    /**
     * One-based page number for the next request. The load-more listener increments it, and an
     * empty page steps it back.
     */
    private int page = 1;
    private ServicePointAdapter mAdapter;
    private AMap aMap;
    /**
     * All service points loaded so far across pages. setNewData hands this list to the adapter.
     */
    private List<ServicePointBean.ResultBean> mList = new ArrayList<>();
    /**
     * Marker entries derived from mList. The whole list is rebuilt after each page that returns
     * data.
     */
    private List<MakerListEntity> mMarksList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_service_list;
    }

    public static void Launch(Context ctx) {
        Intent intent = new Intent(ctx, ServiceListActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void getData() {
        // Location and province come from saved preferences and default to empty strings when
        // never stored.
        String lng = PreferenceUtil.getPreference_String("USER_LNG", "");
        String lat = PreferenceUtil.getPreference_String("USER_LAT", "");
        String province = PreferenceUtil.getPreference_String("USER_PROVINCE", "");

        new OkgoNetwork(this)
                .getServicePoints(page, province, lng, lat, new BeanCallback<ServicePointBean>(this, ServicePointBean.class, true) {
                    @Override
                    public void onSuccess(ServicePointBean beans, String msg) {
                        List<ServicePointBean.ResultBean> list = beans.getResult();
                        // The first page replaces both lists, so a reload from page one starts
                        // clean.
                        if (page == 1) {
                            mList.clear();
                            mMarksList.clear();
                        }
                        // The load-more listener is attached only when the server reports more
                        // than one page. Each trigger advances page and calls getData again, so
                        // results keep adding up in mList. For example, with page_total 3,
                        // reaching the list end requests page 2, then page 3.
                        if (beans.getPage_total() > 1) {
                            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    page++;
                                    getData();
                                }
                            }, rcv);
                        }
                        // An empty page ends paging. Load-more is switched off, page steps back to
                        // the last page that had data, and the adapter shows its empty view.
                        if (list.size() == 0) {
                            mAdapter.loadMoreEnd(true);
                            mAdapter.setEnableLoadMore(false);
                            page--;
                            mAdapter.isUseEmpty(true);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mList.addAll(list);
                            mAdapter.setNewData(mList);

                            // Markers are rebuilt from all of mList, not just the new page. After
                            // pages of 10 and 5 items there are up to 15 markers.
                            mMarksList.clear();
                            for (int i = 0; i < mList.size(); i++) {
                                String lat = mList.get(i).getService_latitude();
                                String lng = mList.get(i).getService_longitude();
                                // Coordinates arrive as strings. An entry whose latitude or
                                // longitude is not a valid number is left off the map but stays in
                                // the list.
                                try {
                                    Double lats = Double.valueOf(lat);
                                    Double lngs = Double.valueOf(lng);
                                    mMarksList.add(new MakerListEntity(new LatLng(lats,lngs),
                                            mList.get(i).getService_name(),
                                            mList.get(i).getService_adress()));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                        // Runs after empty pages too, so the map is redrawn from whatever
                        // mMarksList now holds.
                        setMarker(mMarksList);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).reset().statusBarView(R.id.top_view)
                .addTag("Service")
                .statusBarDarkFont(true)
                .init();
        // The map view has to receive onCreate with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initList();
        initMap();
    }

    private void initMap() {
        // The map is fetched only once. Later calls reuse it and just reattach the two listeners.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * Clears the map, adds one marker per entry and then moves the camera to fit them all (with no
     * entry it stays where it is). It does nothing until the map exists.
     */
    private void setMarker(List<MakerListEntity> markerLists) {
        if (aMap == null) {
            return;
        }
        // Removes earlier markers so a redraw does not stack duplicates.
        aMap.clear();
        for (int i = 0; i < markerLists.size(); i++) {
            aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(markerLists.get(i).getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_weizhi))
                    .title(markerLists.get(i).getServiceName())
                    .snippet(markerLists.get(i).getAddress())
                    .draggable(true));//设置Marker可拖动

        }
        if (markerLists.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < markerLists.size(); i++) {
            builder.include(markerLists.get(i).getLatLng());
        }
        LatLngBounds bounds = builder.build();
        // The bounds cover every marker, and 10 is the padding in pixels between them and the map
        // edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }

    private void initList() {
        mAdapter = new ServicePointAdapter();
        RecycleViewUtil.bindRecycleview(this, rcv, mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are the beans handed to the adapter, so the cast matches the type of
                // mList.
                ServicePointBean.ResultBean item = (ServicePointBean.ResultBean) adapter.getItem(position);
                ServiceDetailActivity.Launch(ServiceListActivity.this, item);
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the call icon is handled here.
                switch (view.getId()){
                    case R.id.iv_call:
                        ServicePointBean.ResultBean item = (ServicePointBean.ResultBean) adapter.getItem(position);
                        callPhone(item.getService_contact());
                        break;
                }
            }
        });
    }

    private void callPhone(String mobile) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined reports a single combined Permission result for CALL_PHONE.
        rxPermissions.requestEachCombined(
                Manifest.permission.CALL_PHONE
        ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // When the user has denied the permission but can still be asked again, the
                // rationale flag is set. In that case both messages are shown and the app's
                // permission settings page opens instead of the dialer.
                if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtil.showToast(getString(R.string.jinzhicall));
                    Toast.makeText(mActivity, getString(R.string.qingdaoshezhiye), Toast.LENGTH_SHORT).show();
                    new PermissionPageUtils(mActivity).jumpPermissionPage();
                } else {
                    // Otherwise, ACTION_DIAL opens the dialer with the number already filled in,
                    // and the user places the call there.
                    Intent dial = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + mobile));
                    startActivity(dial);
                }
            }
        });
    }

    @OnClick({R.id.ll_left,R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                baseFinish();
                break;
            case R.id.tv_close:
                // Hides the service panel and removes it from the layout.
                llService.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Without a map there is no projection for the animation to use. Returning false leaves
        // the click unconsumed.
        if (null != aMap){
            jumpPoint(marker);
        }
        return false;
    }
    /**
     * 开始移动Marker反弹动画
     * @param marker
     */
    public void jumpPoint(final Marker marker) {
        // The marker starts 100 screen pixels above its real spot. That point is moved up on
        // screen, then turned back into a coordinate with the current projection.
        final LatLng latLng = marker.getPosition();
        Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        Point startPoint = proj.toScreenLocation(latLng);
        startPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // Progress is elapsed time over 1500 ms, passed through BounceInterpolator. At 0
                // ms t is 0, and at 750 ms the interpolator's input is 0.5.
                float t = interpolator.getInterpolation((float) elapsed / 1500);
                // Blends linearly from startLatLng to latLng. When t is 0 the marker sits at the
                // raised start, and when t is 1 it sits at its real position. The bounce curve
                // makes it settle with a few rebounds.
                double lng = t * latLng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * latLng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Runs again every 16 ms, about one frame, until t reaches 1 near the end of the
                // 1500 ms span.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
        // Opens the info window with the title and address set in setMarker right away, while the
        // drop animation is still running.
        marker.showInfoWindow();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Passing on resume and pause keeps the map's rendering in step with the activity.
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
        // Saves the map's state into the same bundle that initView later passes to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources when the screen is destroyed.
        mapView.onDestroy();
    }

    public static final LatLng lo1 = new LatLng(24.612185, 118.048569);
    public static final LatLng lo2 = new LatLng(24.712185, 119.048569);
    public static final LatLng lo3 = new LatLng(24.112185, 118.753111);
    public static final LatLng lo4 = new LatLng(25.989614, 116.481763);
    public static final LatLng lo5 = new LatLng(24.679879, 114.064855);
}
