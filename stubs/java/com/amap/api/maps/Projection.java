// Stand-in for the AMap (Gaode) 3D map SDK: a flat (equirectangular) projection around the camera centre, in view pixels.
package com.amap.api.maps;

import android.graphics.Point;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final LatLng center;
    private final double pixelsPerDegree;
    private final int width;
    private final int height;

    Projection(LatLng center, double pixelsPerDegree, int width, int height) {
        this.center = center;
        this.pixelsPerDegree = pixelsPerDegree;
        this.width = width;
        this.height = height;
    }

    /**
     * Latitude maps to pixels linearly here at one fixed scale, unlike AMap, whose Mercator map
     * stretches latitudes more the farther they lie from the equator.
     */
    public Point toScreenLocation(LatLng latLng) {
        int x = (int) Math.round(width / 2.0 + (latLng.longitude - center.longitude) * pixelsPerDegree);
        int y = (int) Math.round(height / 2.0 - (latLng.latitude - center.latitude) * pixelsPerDegree);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double lng = center.longitude + (point.x - width / 2.0) / pixelsPerDegree;
        double lat = center.latitude - (point.y - height / 2.0) / pixelsPerDegree;
        return new LatLng(lat, lng);
    }
}
