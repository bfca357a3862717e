// Stand-in for the Baidu search SDK's GeoCodeResult (com.baidu.mapapi.search.geocode): the app asks for no forward geocoding.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
