/*
 * Drives the home screen from initData, which sets the offline panel, refreshes the location, then
 * sends three requests whose callbacks fill the weather texts, store the launch ad and pass the
 * class list to setClasses. Pages 0 and 1 are fixed, and page i+2 belongs to mClasses[i].
 * setClasses either rebuilds the pager or, when the names are unchanged, re-sends each class in a
 * RefreshHomeEvent, and a child-fragment callback sends the same event to pages whose views are
 * created later. locate picks the newest cached fix, stores it, and reverse-geocodes it off the
 * main thread before posting a sticky LocationEvent.
 */
package com.android.autohome.feature.main.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.android.autohome.R;
import com.android.autohome.bean.HomeWeatherBean;
import com.android.autohome.common.ScannerActivity;
import com.android.autohome.db.bean.HomeOfflineData;
import com.android.autohome.db.offline.DaoUtilsStore;
import com.android.autohome.feature.base.BaseFragment;
import com.android.autohome.feature.home.AddDriveActivity;
import com.android.autohome.feature.home.EditorClassifyActivity;
import com.android.autohome.feature.home.adapter.HomeOffLineAdapter;
import com.android.autohome.feature.home.event.RefreshHomeEvent;
import com.android.autohome.feature.home.fragemnt.HomeContentFragment;
import com.android.autohome.feature.home.offline.OfflineControlActivity;
import com.android.autohome.feature.main.event.LocationEvent;
import com.android.autohome.feature.main.event.RefreshPageEvent;
import com.android.autohome.feature.mine.AccManageActivity;
import com.android.autohome.http.OkgoNetwork;
import com.android.autohome.http.callback.BeanCallback;
import com.android.autohome.utils.NetUtils;
import com.android.autohome.utils.PermissionPageUtils;
import com.android.autohome.utils.PreferenceUtil;
import com.android.autohome.utils.RecycleViewUtil;
import com.android.autohome.utils.ToastUtil;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页: 天气, 设备分类tab("全部", "摄像头", 然后每个分类), 每页一个 HomeContentFragment;
 * 没有网络时列出上次存下的蓝牙设备, 可离线控制
 */
public class HomeFragment extends BaseFragment {
    TextView tvName;
    LinearLayout llName;
    RoundLinearLayout rlAdd;
    TextView tvTemperature;
    TextView tvCity;
    TextView tvWeatcher;
    TextView tvTip;
    TextView tvDu;
    SlidingTabLayout tlTab;
    RelativeLayout rlSetup;
    ViewPager vp;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rlScan;
    TextView tvOpenLocation;
    LinearLayout llRootLayout;
    ImageView ivKefu;
    TextView tvOffline;
    TextView tvCheck;
    SwitchButton sbOpen;
    ImageView ivSaoyisao;
    ImageView ivOffline;
    TextView tvOopenPermiss;
    RecyclerView rcvOffline;

    /**
     * Classes behind the dynamic tabs in tab order, so index i belongs to page i + 2. The list is
     * changed in place rather than replaced, so the lifecycle callback always reads the current
     * contents.
     */
    private final List<HomeWeatherBean.ResultBean.ClassesBean> mClasses = new ArrayList<>();
    /**
     * The pages the pager adapter serves. After setClasses it always holds 2 plus the number of
     * classes, and it is empty before the first index response.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One adapter for the fragment's whole life; showOffline replaces its data instead of creating
     * a new adapter.
     */
    private final HomeOffLineAdapter mOfflineAdapter = new HomeOffLineAdapter();

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvName.setText(PreferenceUtil.getPreference_String("NICK_NAME", ""));
        refreshLayout.setOnRefreshListener(refreshLayout -> initData());
        // 分类页建好后把它的分类发给它
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Registered with recursive set to false, so this fires only for direct children of
            // the child manager; fragments nested inside a page do not trigger it.
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                // Pages without arguments read -1 and are skipped, as are the fixed pages 0 and 1.
                // For example, position 3 gets mClasses.get(1), while position 5 with only two
                // classes is out of range and gets nothing.
                int position = f.getArguments() == null ? -1 : f.getArguments().getInt("position", -1);
                if (position >= 2 && position - 2 < mClasses.size()) {
                    EventBus.getDefault().post(new RefreshHomeEvent(position, mClasses.get(position - 2)));
                }
            }
        }, false);
        rcvOffline = inflate.findViewById(R.id.rcv_offline);
        RecycleViewUtil.setGridView(mActivity, rcvOffline, 2, mOfflineAdapter);
        mOfflineAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeOfflineData item = mOfflineAdapter.getItem(position);
            OfflineControlActivity.Launch(mActivity, item.getKeyhash(), item.getDevTypeId(), item.getName());
        });
        tvCheck.setOnClickListener(v -> initData());
        // The switch only toggles the list. showOffline also reads the switch state, so a reload
        // keeps the choice.
        sbOpen.setOnCheckedChangeListener((button, checked) -> rcvOffline.setVisibility(checked ? View.VISIBLE : View.GONE));
    }

    /**
     * 没有网络时显示离线提示和上次加载设备列表时存下的蓝牙设备
     */
    private void showOffline() {
        // Connectivity is checked only when this runs, so the panel changes state only on the next
        // load, such as a retry tap or a pull-to-refresh.
        boolean offline = !NetUtils.isConnected(mActivity);
        for (View view : new View[]{ivOffline, tvOffline, tvCheck, sbOpen}) {
            view.setVisibility(offline ? View.VISIBLE : View.GONE);
        }
        rcvOffline.setVisibility(offline && sbOpen.isChecked() ? View.VISIBLE : View.GONE);
        if (offline) {
            // The database name joins "DB_NAME" with the stored USER_MOBILE, so rows saved under
            // another number are not read. Rows are reloaded only while offline; when online, the
            // adapter keeps its old rows but stays hidden.
            mOfflineAdapter.setNewData(DaoUtilsStore.getInstance("DB_NAME" + PreferenceUtil.getPreference_String("USER_MOBILE", ""))
                    .getHomeOfflineDaoUtils().queryAll());
        }
    }

    @Override
    protected void initData() {
        // Order matters: locate stores any new coordinates synchronously, before location() reads
        // them, so the requests below use the fresh fix.
        showOffline();
        locate();
        String location = location();
        OkgoNetwork okgoNetwork = new OkgoNetwork(mActivity);
        okgoNetwork.getIndex(location, new BeanCallback<HomeWeatherBean>(mActivity, HomeWeatherBean.class, false) {
            @Override
            public void onSuccess(HomeWeatherBean bean, String path) {
                refreshLayout.finishRefresh();
                // A missing result or class list becomes an empty list, which leaves only the two
                // fixed pages; names() cannot take null.
                List<HomeWeatherBean.ResultBean.ClassesBean> classes = bean.getResult() == null ? null : bean.getResult().getClasses();
                setClasses(classes == null ? new ArrayList<>() : classes);
            }

            @Override
            public void onDefeat(HomeWeatherBean bean, String path, String result) {
                // After the base failure handling it still ends the refresh, or the spinner would
                // stay up after an error.
                super.onDefeat(bean, path, result);
                refreshLayout.finishRefresh();
            }
        });
        okgoNetwork.getWeather(location, new BeanCallback<JSONObject>(mActivity, JSONObject.class, false) {
            @Override
            public void onSuccess(JSONObject bean, String path) {
                JSONObject weather = bean.getJSONObject("result");
                if (weather == null) {
                    return;
                }
                tvTemperature.setText(weather.getString("temperature"));
                tvCity.setText(weather.getString("city"));
                tvWeatcher.setText(weather.getString("weather"));
                tvTip.setText(weather.getString("tip"));
            }
        });
        // USER_CITY is written by an earlier locate only once its background geocode finishes, so
        // this request uses the city stored before this load.
        okgoNetwork.getOneAd(PreferenceUtil.getPreference_String("USER_CITY", ""), new BeanCallback<JSONObject>(mActivity, JSONObject.class, false) {
            @Override
            public void onSuccess(JSONObject bean, String path) {
                JSONObject ad = bean.getJSONObject("result");
                //启动页广告, 下次启动时显示
                PreferenceUtil.putString(mActivity, "WELCOME_IMAGE_URL", ad == null ? "" : ad.getString("image_url"));
                // A missing ad clears both values, to an empty URL and 0, so an old ad is not
                // shown again.
                PreferenceUtil.putInt(mActivity, "WELCOME_IMAGETIME_URL", ad == null ? 0 : ad.getIntValue("show_time"));
            }
        });
    }

    /**
     * Joins longitude first, then latitude, so lng 116.4 and lat 39.9 give "116.4,39.9". If either
     * one is missing, it returns an empty string rather than half a pair.
     */
    private String location() {
        String lng = PreferenceUtil.getPreference_String("USER_LNG", "");
        String lat = PreferenceUtil.getPreference_String("USER_LAT", "");
        return TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat) ? "" : lng + "," + lat;
    }

    /**
     * Either refreshes the current pages or rebuilds the pager. The fast path needs existing pages
     * and the same names in the same order; then only mClasses is replaced, and each page from 2
     * on gets its new class through RefreshHomeEvent.
     */
    private void setClasses(List<HomeWeatherBean.ResultBean.ClassesBean> classes) {
        // names(mClasses) is read before mClasses is cleared. Names [A,B] followed by [A,B] take
        // the fast path, while [A,B] followed by [B,A] rebuilds.
        if (!mFragments.isEmpty() && names(classes).equals(names(mClasses))) {
            mClasses.clear();
            mClasses.addAll(classes);
            for (int i = 0; i < classes.size(); i++) {
                EventBus.getDefault().post(new RefreshHomeEvent(i + 2, classes.get(i)));
            }
            return;
        }
        mClasses.clear();
        mClasses.addAll(classes);
        mFragments.clear();
        List<String> pages = new ArrayList<>();
        pages.add(getString(R.string.page_suoyou));
        pages.add(getString(R.string.page_shexiangtou));
        pages.addAll(names(classes));
        String[] titles = pages.toArray(new String[0]);
        for (int i = 0; i < titles.length; i++) {
            mFragments.add(HomeContentFragment.newInstance(i, titles[i]));
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED. The
        // adapter captures titles from this call, so each rebuild installs a new adapter.
        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            // The position fills the high 32 bits, and the title hash, which is always within
            // ±2^31, fills the low part, so ids for different positions cannot overlap: position 2
            // spans 1.5·2^32 up to just below 2.5·2^32. FragmentPagerAdapter tags fragments by
            // this id, so when a fragment with a matching id already exists it is reattached
            // instead of the new instance in mFragments.
            @Override
            public long getItemId(int position) {
                // 页面按位置和标题缓存: 改了名或换了位置的分类页重新建
                return ((long) position << 32) + titles[position].hashCode();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tlTab.setViewPager(vp, titles);
    }

    /**
     * Collects names in list order and keeps nulls, so the comparison in setClasses is
     * order-sensitive. It cannot take a null list, which is why initData substitutes an empty one.
     */
    private static List<String> names(List<HomeWeatherBean.ResultBean.ClassesBean> classes) {
        List<String> names = new ArrayList<>();
        for (HomeWeatherBean.ResultBean.ClassesBean bean : classes) {
            names.add(bean.getName());
        }
        return names;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add:
                AddDriveActivity.Launch(mActivity);
                break;
            case R.id.rl_setup:
                EditorClassifyActivity.Launch(mActivity);
                break;
            case R.id.ll_name:
                AccManageActivity.Launch(mActivity);
                break;
            case R.id.iv_kefu: //联系客服
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed; with no stored number a toast is shown instead.
                String service = PreferenceUtil.getPreference_String("SERVICE_MOBILE", "");
                if (TextUtils.isEmpty(service)) {
                    ToastUtil.showToast(getString(R.string.zhanwukehudianhua));
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + service)));
                }
                break;
            case R.id.rl_scan:
                ScannerActivity.Launch(mActivity, "1");
                break;
            case R.id.tv_open_location:
            case R.id.tv_open_permiss:
                new PermissionPageUtils(mActivity).jumpPermissionPage();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread. "Refresh_HomeFragment" repeats the whole load,
     * "Refresh_HomeFragmentLocation" only re-reads the location, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("Refresh_HomeFragment")) {
            initData();
        } else if (event.equals("Refresh_HomeFragmentLocation")) {
            locate();
        }
    }

    /**
     * 定位: 系统最近一次位置, 反查省市区后存起来并发出(粘性) LocationEvent
     */
    private void locate() {
        boolean granted = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        if (granted && manager != null) {
            // Only enabled providers are consulted, and only their cached fixes; nothing here
            // requests a new update. The newest fix wins, so a fix at time 1000 loses to one at
            // time 2000.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        }
        // The hint shows only when no fix was found, and the early return then leaves the stored
        // coordinates unchanged.
        tvOpenLocation.setVisibility(location == null ? View.VISIBLE : View.GONE);
        if (location == null) {
            return;
        }
        // The coordinates are stored before geocoding, so location() sees them at once even though
        // the address arrives later.
        String lat = String.valueOf(location.getLatitude());
        String lng = String.valueOf(location.getLongitude());
        PreferenceUtil.setPreference_String("USER_LAT", lat);
        PreferenceUtil.setPreference_String("USER_LNG", lng);
        final Location current = location;
        // Geocoder.getFromLocation blocks during the lookup, so it runs on a plain background
        // thread and asks for a single result.
        new Thread(() -> {
            String province = "", city = "", district = "", address = "";
            try {
                List<Address> found = new Geocoder(mActivity).getFromLocation(current.getLatitude(), current.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    province = a.getAdminArea() == null ? "" : a.getAdminArea();
                    city = a.getLocality() == null ? "" : a.getLocality();
                    district = a.getSubLocality() == null ? "" : a.getSubLocality();
                    // getMaxAddressLineIndex returns -1 when the address has no lines, which keeps
                    // getAddressLine(0) from being called in that case.
                    address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            final String p = province, c = city, d = district, ad = address;
            // Results go back through the main looper, so the preference writes and the post
            // happen on the UI thread. On a lookup failure every part is empty, but the event is
            // still posted, and the sticky post keeps it for subscribers that register later.
            new Handler(Looper.getMainLooper()).post(() -> {
                PreferenceUtil.setPreference_String("USER_PROVINCE", p);
                PreferenceUtil.setPreference_String("USER_CITY", c);
                EventBus.getDefault().postSticky(new LocationEvent(lat, lng, p, c, d, ad));
            });
        }).start();
    }

    /**
     * Only position 0 reloads this page; other positions are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshPageEvent event) {
        if (event.getPosition() == 0) {
            initData();
        }
    }
}
