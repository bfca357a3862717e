/*
 * Wraps Baidu location and map SDK calls: checking that location is on and asking for location
 * permissions, drawing one pulsing marker, keyword POI search in a fixed city, reverse geocoding,
 * and a one-shot position fix delivered as an Address. The search, geocode and locate methods are
 * asynchronous; they start a request and hand results to the listener or Callback passed in. In
 * locate, the registered listener maps each received BDLocation through convertLocation and then
 * stops the client.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Point;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.example.permissionutils.ExplainPermissionsUtil;
import com.example.permissionutils.Intercept;
import com.example.permissionutils.ResultCallback;
import com.lonn.core.callback.Callback;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.mvp.model.entity.Address;

public class LocationUtils2 {

    /**
     * If location is off, the callback gets false at once and no permission request is made;
     * otherwise the result of requesting the coarse, fine and extra-commands location permissions
     * is passed on unchanged.
     */
    public static void requestLocationPermission(FragmentActivity activity, Callback<Boolean> callback) {
        if (!LocationUtils.isLocationEnabled(activity)) {
            ToastUtils.showToast(activity, "未开启定GPS！");
            callback.onCallback(false);
            return;
        }
        ExplainPermissionsUtil.Companion.requestPermissions(activity, Intercept.MEDIUM, new ResultCallback<Boolean>() {

            @Override
            public void onCallback(Boolean result) {
                callback.onCallback(result);
            }
        }
                , Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
                , Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    /**
     * Returns without touching the map when the map, the point, the projection or the icon is
     * missing. The marker is fixed at the screen point that ll maps to at call time.
     */
    public static void showLocationMarker(BaiduMap baiduMap, LatLng ll) {

        if (baiduMap == null || ll == null) return;

        Projection projection = baiduMap.getProjection();
        if (projection == null) return;
        Point point = projection.toScreenLocation(ll);
        BitmapDescriptor icon00 = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_location);
        if (icon00 == null) {

            return;
        }

        OverlayOptions option1 = new MarkerOptions()
                .position(ll)
                .icon(icon00)
                .flat(false)
                .fixedScreenPosition(point);

        // Clearing happens only after every early return, so a failed lookup leaves the existing
        // overlays in place; once it runs, this marker is the only overlay.
        baiduMap.clear();
        // addOverlay returns an Overlay, which for MarkerOptions is a Marker, hence the cast.
        Marker marker1 = (Marker) baiduMap.addOverlay(option1);
        marker1.setAnimation(createScaleAnimation());
        marker1.startAnimation();
    }

    /**
     * Scales the marker from 1 up to 1.3 and back to 1 over 2000 ms, repeated once in RESTART
     * mode; the listener methods do nothing.
     */
    private static Animation createScaleAnimation() {
        //创建一个先放大再缩回的动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.3f, 1f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setRepeatMode(Animation.RepeatMode.RESTART);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {}

            @Override
            public void onAnimationEnd() {}

            @Override
            public void onAnimationCancel() {}

            @Override
            public void onAnimationRepeat() {}
        });

        return scaleAnimation;
    }

    /**
     * 是不是同一位置
     *
     */
    public static boolean isSameLocation(LatLng latLng, LatLng preLatLng) {
        // Compares doubles exactly, so the slightest drift counts as a different place. Both
        // arguments must be non-null.
        return latLng.latitude == preLatLng.latitude && latLng.longitude == preLatLng.longitude;
    }

    public static void searchPoi(String text, OnGetPoiSearchResultListener listener) {
        // A new PoiSearch is created on each call, and the given listener receives its result.
        PoiSearch mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(listener);

        // Asks for the first page (index 0) of at most 20 results, limited to a fixed tag and the
        // fixed city.
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption()
                .pageNum(0)
                .pageCapacity(20)
                .tag("房地产;写字楼")
                .city("上海");
        // A null or empty text falls back to a fixed default keyword string.
        if (text == null || text.equals("")) {
            poiCitySearchOption.keyword("住宅$楼宇$门牌");
        } else {
            poiCitySearchOption.keyword(text);
        }
        mPoiSearch.searchInCity(poiCitySearchOption);
    }

    /**
     * 逆地理位置编码查询
     *
     */
    public static GeoCoder reverseGeocode(GeoCoder mSearch, LatLng latLng, OnGetGeoCoderResultListener listener) {

        // Searches around latLng with a radius of 1000.
        ReverseGeoCodeOption option = new ReverseGeoCodeOption()
                .location(latLng)
                .newVersion(1)
                .radius(1000);

        // The given GeoCoder is reused when present; the one used is returned so the caller can
        // pass it back next time. The listener is replaced on each call, so results go to the most
        // recent listener.
        if (mSearch == null) {
            mSearch = GeoCoder.newInstance();
        }
        mSearch.setOnGetGeoCodeResultListener(listener);
        mSearch.reverseGeoCode(option);

        return mSearch;
    }

    /**
     * 获取定位信息
     */
    public static void locate(final Context context, Callback<Address> callback) {
        LocationClient client = null;
        try {
            // Constructor failures are caught; a null client sends null to the callback and no fix
            // is attempted.
            client = new LocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LocationClientOption option = new LocationClientOption();
        if (client == null) {
            if (callback != null) {
                callback.onCallback(null);
            }
            return;
        }
        final LocationClient finalClient = client;
        client.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {

                double latitude = location.getLatitude();    //获取纬度信息
                double longitude = location.getLongitude();    //获取经度信息
                float radius = location.getRadius();    //获取定位精度
                String coorType = location.getCoorType();
                //获取经纬度坐标类型
                int errorCode = location.getLocType();

                // The callback receives the converted Address, and the client is then stopped so
                // the request ends after this fix.
                convertLocation(location, callback);

                if (finalClient != null) {
                    finalClient.stop();
                }
            }
        });
        //设置定位参数
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位模式为高精度
        option.setCoorType("bd09ll"); // 设置返回经纬度坐标类型为百度经纬度坐标
        option.setScanSpan(0);    // 设置发起定位请求的间隔，单位ms
        // 设置为0代表单次定位，即仅定位一次
        option.setIsNeedAddress(true); //设置需要地址信息
        option.setIsNeedLocationDescribe(true);
        // 设置需要地址描述
        option.setNeedDeviceDirect(false);
        // 设置不需要设备方向结果
        option.setLocationNotify(true); //设置当gps有效时按照1S1次频率输出GPS结果
        option.setIgnoreKillProcess(true);
        // 设置在stop的时候不杀死定位SDK的进程
        option.setIsNeedLocationDescribe(true);  //设置需要位置语义化结果
        // 可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true); //设置需要POI结果
        // 可以在BDLocation.getPoiList里得到
        option.SetIgnoreCacheException(false);  //设置是否收集CRASH信息
        option.setOpenGps(true); //开启GPS定位
        option.setIsNeedAltitude(false); // 设置不需要海拔高度信息
        option.setOpenAutoNotifyMode();

        // Options must be applied before start so that the request uses them.
        client.setLocOption(option);
        client.start();
    }

    /**
     * 封装定位信息
     */
    private static void convertLocation(BDLocation location, Callback<Address> callback) {

        // A null location is reported to the callback as null.
        if (location == null) {
            if (callback != null) {
                callback.onCallback(null);
            }
            return;
        }

        location.toString();
        Address address = new Address();
        address.setBaiduLatitude(location.getLatitude());
        address.setBaiduLongitude(location.getLongitude());
        address.setProvinceName(location.getProvince());
        address.setCityName(location.getCity());
        address.setDistrictName(location.getDistrict());
        address.setAddress(location.getAddress().address);
        // Prefers the name of the first POI, which is present because
        // setIsNeedLocationPoiList(true) asked for the list; otherwise the street address is used
        // as the title.
        if (location.getPoiList() != null && location.getPoiList().size() > 0) {
            address.setPoiTitle(location.getPoiList().get(0).getName());
        } else {
            address.setPoiTitle(location.getAddress().address);
        }

        // The callback is optional; with null the Address is dropped.
        if (callback != null) {
            callback.onCallback(address);
        }
    }
}
