// Stand-in for the Baidu map SDK's Projection (com.baidu.mapapi.map): map points to view pixels around the map's target.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private final View view;
    private final MapStatus status;

    Projection(View view, MapStatus status) {
        this.view = view;
        this.status = status;
    }

    /** 256 pixels span 360 degrees at zoom 0, doubling per zoom level; the target is the view's centre. */
    public Point toScreenLocation(LatLng point) {
        double pixelsPerDegree = 256 * Math.pow(2, status.zoom) / 360;
        double dx = status.target == null ? 0 : (point.longitude - status.target.longitude) * pixelsPerDegree;
        // Linear in latitude, unlike the SDK's Mercator projection.
        double dy = status.target == null ? 0 : (status.target.latitude - point.latitude) * pixelsPerDegree;
        return new Point((int) Math.round(view.getWidth() / 2.0 + dx), (int) Math.round(view.getHeight() / 2.0 + dy));
    }
}
