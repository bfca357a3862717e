// Stand-in for the Baidu search SDK's PoiSearch (com.baidu.mapapi.search.poi): answers a city search with the requested page of the places set through setPoiResult (a test), on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static PoiResult answer;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** What the search server finds; null finds nothing. */
    public static void setPoiResult(PoiResult result) {
        answer = result;
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** The answer comes later; a search destroyed before then answers nothing. */
    public boolean searchInCity(PoiCitySearchOption option) {
        final PoiResult page = new PoiResult();
        if (answer != null && answer.getAllPoi() != null) {
            List<PoiInfo> all = answer.getAllPoi();
            int from = Math.min(all.size(), option.pageNum * option.pageCapacity);
            page.setAllPoi(new ArrayList<>(all.subList(from, Math.min(all.size(), from + option.pageCapacity))));
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(page);
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
