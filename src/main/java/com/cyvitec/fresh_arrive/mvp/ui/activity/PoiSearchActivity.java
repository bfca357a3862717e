/*
 * Lets the user choose an address on a Baidu map. Once the map loads, it locates the device,
 * centres the map there, reverse-geocodes the point and fills a list of nearby POIs under header
 * rows. A keyword search recentres the map on the first hit and reverse-geocodes it. Dragging the
 * map reverse-geocodes the new centre. Tapping a non-header row posts that Address over EventBus
 * and closes the screen. The shared fields center, keywordSearch and addresses carry state between
 * these asynchronous callbacks, and results from outside Shanghai are refused.
 */
package com.cyvitec.fresh_arrive.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.callback.ResultCallback;
import com.cyvitec.fresh_arrive.R;
import com.cyvitec.fresh_arrive.app.App;
import com.cyvitec.fresh_arrive.app.util.LoadingDialogManager;
import com.cyvitec.fresh_arrive.app.util.LocationUtils2;
import com.cyvitec.fresh_arrive.app.util.ResourceUtils;
import com.cyvitec.fresh_arrive.app.util.ToastUtils;
import com.cyvitec.fresh_arrive.di.PoiSearchComponent;
import com.cyvitec.fresh_arrive.contract.BlankView;
import com.cyvitec.fresh_arrive.mvp.model.api.MessageEvent;
import com.cyvitec.fresh_arrive.mvp.model.entity.Address;
import com.cyvitec.fresh_arrive.mvp.presenter.PoiSearchPresenter;
import com.cyvitec.fresh_arrive.mvp.ui.adapter.AddressAdapter;
import com.cyvitec.fresh_arrive.mvp.ui.base.CyvitecBaseActivity;
import com.cyvitec.fresh_arrive.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.fresh_arrive.mvp.ui.widget.OffsetLinearLayoutManager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Implements the map status listener, but it is only registered in moveMapTo, so drag-driven
 * lookups start after the first successful locate.
 */
public class PoiSearchActivity extends CyvitecBaseActivity<PoiSearchPresenter> implements BlankView, BaiduMap.OnMapStatusChangeListener {

    @BindView(R.id.inputEdit)
    EditText inputEdit;
    @BindView(R.id.btnsearch)
    ImageButton btnsearch;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.location)
    ImageView location;

    private BaiduMap baiduMap;
    private Handler handler;
    /**
     * Last point that was searched or geocoded; onMapStatusChangeFinish compares the camera target
     * against it so an unchanged view is not geocoded again.
     */
    private LatLng center;
    /**
     * True after a keyword search and false after locating or dragging; it picks the header rows
     * and isTop codes in updateAddressList.
     */
    private boolean keywordSearch;
    /**
     * Query text sent by searchPoi; searchPoi replaces it with defaultCity when called with an
     * empty key.
     */
    private String searchKey = null;
    private String defaultCity = "上海市";
    Address selectedAddress;
    AddressAdapter addressAdapter;
    /**
     * Backing list rebuilt in place by showSelectedAddress and updateAddressList.
     */
    List<Address> addresses = new ArrayList<>();
    /**
     * Reused across lookups: LocationUtils2.reverseGeocode receives the previous instance and
     * returns the one to keep, which onDestroy releases.
     */
    private GeoCoder geoCoder = null;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as its view and injects the presenter.
        PoiSearchComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_poi_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because it creates the handler and baiduMap that later callbacks rely
        // on.
        initMap();
        titlebar.setListener((v, action, extra) -> {
            onTitleBarClick(v, action, extra);
        });

        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mRecyclerView.setLayoutManager(new OffsetLinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(0));
        // Starts empty; rows arrive only through updateAddressList.
        addressAdapter = new AddressAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener((adapter, view, position) -> {
            onAddressItemClick(adapter, view, position);
        });

        inputEdit.setOnFocusChangeListener((v, hasFocus) -> {
            onInputFocusChange(v, hasFocus);
        });

        // Returning true for the search action consumes it, so the IME does not apply its default
        // handling.
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });

        location.setOnClickListener(v -> {
            onLocateClick(v);
        });
    }

    private void clearInput() {
        inputEdit.setText("");
        searchKey = "";
    }

    /**
     * Type 1 marks a header row, which onAddressItemClick ignores.
     */
    private Address makeHintAddress(String msg) {
        Address a = new Address();
        a.setAddress(msg);
        a.setType(1);
        return a;
    }


    private void initMap() {
        // Bound to the main looper so geocode results can be posted back to update the list.
        handler = new Handler(getMainLooper());
        mapView.onCreate(this, getIntent().getExtras());
        // The guard keeps map setup and the loaded callback from being registered twice.
        if (baiduMap == null) {
            mapView.showZoomControls(false);
            baiduMap = mapView.getMap();
            // Locating waits until the map has loaded, so moveMapTo changes the status of a ready
            // map.
            baiduMap.setOnMapLoadedCallback(() -> {
                onMapLoaded();
            });
        }
    }

    private void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            // 返回事件
            onBackPressed();
        }
    }

    private void onAddressItemClick(BaseQuickAdapter adapter, View view, int i) {
        // The cast assumes every adapter item is an Address, which holds for both list builders
        // here.
        Address a = (Address) adapter.getData().get(i);
        // 提示行不可选择
        if (a.getType() == 1) {
            return;
        }
        // Only a subscriber registered with this tag receives the chosen address.
        EventBus.getDefault().post(new MessageEvent(3001, a), "ADD_ADDRESS_ACTIVITY");
        // Finishing right after the post returns the user to the screen that consumes the event.
        killMyself();
    }

    private void onInputFocusChange(View v, boolean hasFocus) {
        inputEdit.requestFocus();
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.setFocusable(true);
        inputEdit.setCursorVisible(true);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty field consumes the action and does nothing else. Input of two spaces passes
            // this check, trims to empty, shows the toast, and then still hides the keyboard.
            if (inputEdit.getText() != null && inputEdit.getText().length() > 0) {
                searchKey = inputEdit.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.showToast(this, "请输入关键字");
                } else {
                    keywordSearch = true;
                    // searchPoi only checks whether this argument is empty; the query it actually
                    // sends is searchKey, the trimmed input.
                    searchPoi("门牌信息|楼宇|住宅区");
                }
                // 隐藏键盘
                ResourceUtils.hideKeyboard(inputEdit);
                // Dropping focusability stops the field from reopening the keyboard;
                // onInputFocusChange turns it back on.
                inputEdit.setFocusableInTouchMode(false);
                inputEdit.setFocusable(false);
            }
            return true;
        }
        return false;
    }

    private void onLocateClick(View v) {
        // Clearing first means a stale keyword is not left in searchKey when returning to the
        // current location.
        clearInput();
        locateCurrent();
    }

    private void onMapLoaded() {
        //自动定位到当前位置
        locateCurrent();
    }

    private void reverseGeocode(LatLng location) {
        // A null point is ignored silently, and the list is left as it is.
        if (location == null) {
            return;
        }
        geoCoder = LocationUtils2.reverseGeocode(geoCoder, location, new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                //获取反向地址编码结果
                if (reverseGeoCodeResult == null||reverseGeoCodeResult.getAddressDetail()==null) {
                    ToastUtils.showToast(PoiSearchActivity.this, "没有查到相关信息");
                    return;
                }
                // A result from any other city stops here, so the previous list stays on screen.
                if (!"上海市".equals(reverseGeoCodeResult.getAddressDetail().city)) {
                    ToastUtils.showToast(PoiSearchActivity.this, "当前不支持上海市以外地区");
                    return;
                }
                List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                if (poiList != null) {
                    for (PoiInfo poiInfo : poiList) {
                        // Copies city, district and province onto each POI, because
                        // updateAddressList reads these from PoiInfo to fill the Address fields.
                        poiInfo.setCity(reverseGeoCodeResult.getAddressDetail().city);
                        poiInfo.setArea(reverseGeoCodeResult.getAddressDetail().district);
                        poiInfo.setProvince(reverseGeoCodeResult.getAddressDetail().province);
                    }
                }
                // Posted through the main-looper handler so the adapter update runs on the UI
                // thread.
                handler.post(() -> {
                    updateListFromPois(poiList);
                });
            }

            private void updateListFromPois(List<PoiInfo> poiList) {
                updateAddressList(poiList);
            }
        });
    }

    private void locateCurrent() {
        // Reset so the results use the current and nearby headers rather than the search-results
        // header.
        keywordSearch = false;
        LocationUtils2.locate(this, new ResultCallback<Address>() {
            @Override
            public void onCallback(Address address) {
                // The locate callback marks failure with a latitude of Double.MIN_VALUE.
                if (address.getBaiduLatitude() != Double.MIN_VALUE) {
                    PoiSearchActivity.this.center = new LatLng(address.getBaiduLatitude(), address.getBaiduLongitude());
                    showSelectedAddress(address);
                } else {
                    ToastUtils.showToast(PoiSearchActivity.this,"定位失败,检查定位权限是否打开");
                    // A null key makes searchPoi fall back to searching defaultCity.
                    PoiSearchActivity.this.searchPoi(null);
                }
            }
        });
    }


    public void searchPoi(String key) {
        // For example, searchPoi(null) sets searchKey to defaultCity, while a non-empty key leaves
        // searchKey as it is.
        if (TextUtils.isEmpty(key)) {
            searchKey = defaultCity;
        }
        LocationUtils2.searchPoi(searchKey, new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // With no hits nothing changes: no map move and no list update.
                List<PoiInfo> poiInfos = poiResult.getAllPoi();
                if (poiInfos != null && poiInfos.size() > 0) {
                    // 以第一条结果作为定位点
                    center = new LatLng(poiInfos.get(0).getLocation().latitude, poiInfos.get(0).getLocation().longitude);
                    // Uses the same zoom of 16 as moveMapTo. center is set before the camera
                    // moves, so onMapStatusChangeFinish compares the new target against this
                    // point.
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(center, 16);
                    baiduMap.setMapStatus(update);
                    reverseGeocode(center);
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message instead of showing an empty toast.
        Preconditions.checkNotNull(message);
        ArmsUtils.makeText(App.getInstance(), message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The list built here is not handed to the adapter; the reverse geocode started by moveMapTo
     * rebuilds addresses through updateAddressList.
     */
    public void showSelectedAddress(Address poi) {
        if (poi != null) {
            moveMapTo(new LatLng(poi.getBaiduLatitude(), poi.getBaiduLongitude()));
            addresses.clear();
            Address hint = new Address();
            hint.setAddress("当前地址");
            hint.setType(1);
            addresses.add(hint);

            selectedAddress = new Address();
            selectedAddress = poi;
            // Type 0 makes the located address a selectable row.
            poi.setType(0);
            addresses.add(selectedAddress);
        }
    }


    /**
     * Interleaves header rows with one row per POI. Example, not a keyword search, 3 POIs:
     * [current header, P0 isTop 4, nearby header, P1 isTop 1, P2 isTop 3]. Example, keyword
     * search, 3 POIs: [results header, P0 isTop 1, P1 isTop 2, P2 isTop 3].
     */
    public void updateAddressList(List<PoiInfo> poiInfos) {
        // An empty result only shows a toast and leaves the existing list in place.
        if (poiInfos == null || poiInfos.size() == 0) {
            ToastUtils.showToast(PoiSearchActivity.this, "没有查到相关信息");
            return;
        }
        List<Address> addressList = addresses;
        if (addressList != null) {
            addressList.clear();
        } else {
            addressList = addresses = new ArrayList<>();
        }

        // Headers are added before the POI at i == 0 and, outside keyword mode, before the one at
        // i == 1.
        for (int i = 0; i < poiInfos.size(); i++) {
            if (keywordSearch) {
                if (i == 0) {
                    addressList.add(makeHintAddress("搜索结果"));
                }
            } else {
                if (i == 0) {
                    addressList.add(makeHintAddress("当前地址"));
                } else if (i == 1) {
                    addressList.add(makeHintAddress("附近地址"));
                }
            }
            Address a = new Address();
            a.setPoiTitle(poiInfos.get(i).getName());
            a.setAddress(poiInfos.get(i).getAddress());
            a.setType(0);
            a.setDeliveryFlag(5);
            a.setBaiduLatitude(poiInfos.get(i).getLocation().latitude);
            a.setBaiduLongitude(poiInfos.get(i).getLocation().longitude);
            a.setCityName(poiInfos.get(i).getCity());
            a.setDistrictName(poiInfos.get(i).getArea());
            a.setProvinceName(poiInfos.get(i).getProvince());
            // The isTop codes mark first, middle and last POI rows; outside keyword mode the first
            // row gets 4 and the row after the nearby header gets 1.
            if (keywordSearch) {
                if (i == 0) {
                    a.setIsTop(1);
                } else if (i + 1 == poiInfos.size()) {
                    a.setIsTop(3);
                } else {
                    a.setIsTop(2);
                }
            } else {
                if (i == 0) {
                    a.setIsTop(4);
                } else if (i == 1) {
                    a.setIsTop(1);
                } else if (i + 1 == poiInfos.size()) {
                    a.setIsTop(3);
                } else {
                    a.setIsTop(2);
                }
            }
            addressList.add(a);
        }
        // Index 1 is the first POI row in both modes, since a header always sits at index 0.
        // Example, keyword search with 2 POIs: [header, P0 isTop 1 becomes 4, P1 isTop 3].
        if (poiInfos.size() == 2) {
            addressList.get(1).setIsTop(4);
        }
        addressAdapter.setList(addressList);
    }


    @Override
    protected void onDestroy() {
        // Frees the geocoder, drops pending list posts so none run after destruction, then
        // destroys the map view.
        super.onDestroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (handler != null) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        LatLng target = mapStatus.target;
        boolean isSame = LocationUtils2.isSameLocation(center, target);
        // Only a real move triggers a lookup; clearing keywordSearch switches the headers back to
        // current and nearby.
        if (!isSame) {
            center = target;
            keywordSearch = false;
            reverseGeocode(target);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The MapView is kept in step by forwarding each activity lifecycle callback to it.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into the same bundle; mapView is used here without a null check.
        mapView.onSaveInstanceState(outState);
    }

    public void moveMapTo(LatLng location) {
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(location, 16);
        baiduMap.setMapStatus(update);
        // Registered here, so drag lookups begin only after the first call to this method.
        baiduMap.setOnMapStatusChangeListener(this);
        LocationUtils2.showLocationMarker(baiduMap, location);
        // The geocode result replaces the address list with POIs around this point.
        reverseGeocode(location);
    }
}
