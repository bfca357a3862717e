// Stand-in for the region selector's OnRegionDataSetListener (com.gklee.regionselector): supplies each level's regions and takes the choices.
package com.gklee.regionselector;

import java.util.List;

public interface OnRegionDataSetListener {
    List<RegionBean> setProvinceList();

    List<RegionBean> setOnProvinceSelected(RegionBean provinceBean);

    List<RegionBean> setOnCitySelected(RegionBean cityBean);

    List<RegionBean> setOnZoneSelected(RegionBean zoneBean, boolean isLast);

    void setOnAreaSelected(RegionBean areaBean);
}
