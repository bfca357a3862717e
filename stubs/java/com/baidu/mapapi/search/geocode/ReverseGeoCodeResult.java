// Stand-in for the Baidu search SDK's ReverseGeoCodeResult (com.baidu.mapapi.search.geocode): the address of a point and the places near it.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class ReverseGeoCodeResult {

    private AddressComponent addressDetail;
    private List<PoiInfo> poiList;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }
}
