// Stand-in for the Baidu map SDK's MarkerOptions (com.baidu.mapapi.map).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    LatLng position;
    BitmapDescriptor icon;
    boolean flat;
    Point fixedScreenPosition;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions fixedScreenPosition(Point point) {
        this.fixedScreenPosition = point;
        return this;
    }

    @Override
    Overlay createOverlay() {
        // Makes a marker even without an icon; the Baidu SDK throws when a marker has none.
        return new Marker(this);
    }
}
