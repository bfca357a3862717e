// Stand-in for the Baidu search SDK's PoiDetailSearchResult (com.baidu.mapapi.search.poi): the app asks for no such search.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
