// Stand-in for the AMap (Gaode) 3D map SDK: the map controller; markers and camera are kept in memory, nothing is drawn.
package com.amap.api.maps;

import android.view.View;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Marker taps never reach the marker click listener here, since nothing is drawn or touched,
 * unlike AMap, which calls it when a marker is tapped.
 */
public class AMap {
    private static final double DEFAULT_PIXELS_PER_DEGREE = 1000;

    private final View view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng center = new LatLng(39.908823, 116.397470);
    private double pixelsPerDegree = DEFAULT_PIXELS_PER_DEGREE;
    private OnMarkerClickListener onMarkerClickListener;

    AMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }


    /** Removes every marker added to the map. */
    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        LatLngBounds b = update.bounds;
        center = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2,
                (b.southwest.longitude + b.northeast.longitude) / 2);
        double spanLat = b.northeast.latitude - b.southwest.latitude;
        double spanLng = b.northeast.longitude - b.southwest.longitude;
        int w = view.getWidth() - 2 * update.padding;
        int h = view.getHeight() - 2 * update.padding;
        if (w > 0 && h > 0 && (spanLat > 0 || spanLng > 0)) {
            pixelsPerDegree = Math.min(spanLng > 0 ? w / spanLng : Double.MAX_VALUE,
                    spanLat > 0 ? h / spanLat : Double.MAX_VALUE);
        }
    }


    public Projection getProjection() {
        return new Projection(center, pixelsPerDegree, view.getWidth(), view.getHeight());
    }

    /** Told once the view is attached and laid out (there are no tiles to load). */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) {
            view.post(listener::onMapLoaded);
        }
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }


    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
