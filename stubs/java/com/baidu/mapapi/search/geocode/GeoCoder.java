// Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode): answers reverse geocoding from the result set through setReverseGeoCodeResult (a test), on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

    private static ReverseGeoCodeResult answer;
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** What the search server knows; null answers with an empty result (no address found). */
    public static void setReverseGeoCodeResult(ReverseGeoCodeResult result) {
        answer = result;
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener target = listener;
        // Any point gets this answer; the SDK geocodes the option's location.
        final ReverseGeoCodeResult result = answer != null ? answer : new ReverseGeoCodeResult();
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onGetReverseGeoCodeResult(result));
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
