// Stand-in for the AMap (Gaode) search SDK: no search service here; a search answers on the main looper with
// one page of places for its keyword in its city (every city when none), from a small table of districts.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null", AMapException.CODE_AMAP_INVALID_PARAMETER);
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (query == null || query.getQueryString() == null) {
                l.onPoiSearched(null, AMapException.CODE_AMAP_INVALID_PARAMETER);
            } else {
                l.onPoiSearched(new PoiResult(query, places(query)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Province, city, district, latitude, longitude of each district the stand-in knows (the phone's geocoder uses them too). */
    public static final String[][] DISTRICTS = {
            {"广东省", "深圳市", "福田区", "22.5410", "114.0550"},
            {"广东省", "深圳市", "南山区", "22.5330", "113.9300"},
            {"广东省", "广州市", "天河区", "23.1240", "113.3610"},
            {"北京市", "北京市", "朝阳区", "39.9210", "116.4430"},
            {"上海市", "上海市", "浦东新区", "31.2210", "121.5440"},
    };

    /** A place named for the keyword (or the district when there is none) in each district of the city, nearest streets first. */
    private static ArrayList<PoiItem> places(Query query) {
        ArrayList<PoiItem> found = new ArrayList<>();
        String city = query.getCity() == null ? "" : query.getCity().trim();
        String key = query.getQueryString().trim();
        for (String[] d : DISTRICTS) {
            if (!city.isEmpty() && !d[1].startsWith(city) && !city.startsWith(d[1].substring(0, d[1].length() - 1))) {
                continue;
            }
            for (int n = 1; n <= 2 && found.size() < query.getPageSize(); n++) {
                double lat = Double.parseDouble(d[3]) + n * 0.001;
                double lng = Double.parseDouble(d[4]) + n * 0.001;
                String title = (key.isEmpty() ? d[2] : key) + (n == 1 ? "" : "(" + d[2] + ")");
                PoiItem item = new PoiItem(d[2] + "-" + key + "-" + n, new LatLonPoint(lat, lng), title, d[2] + n + "号");
                item.setProvinceName(d[0]);
                item.setCityName(d[1]);
                item.setAdName(d[2]);
                found.add(item);
            }
        }
        return found;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }
}
