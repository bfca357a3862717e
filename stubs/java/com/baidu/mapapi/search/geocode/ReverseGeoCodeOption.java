// Stand-in for the Baidu search SDK's ReverseGeoCodeOption (com.baidu.mapapi.search.geocode).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    // The answer is whatever GeoCoder.setReverseGeoCodeResult holds, whatever the point.
    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }

    public ReverseGeoCodeOption newVersion(int version) {
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}
