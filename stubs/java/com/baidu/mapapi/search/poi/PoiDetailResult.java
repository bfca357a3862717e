// Stand-in for the Baidu search SDK's PoiDetailResult (com.baidu.mapapi.search.poi): the app asks for no such search.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
