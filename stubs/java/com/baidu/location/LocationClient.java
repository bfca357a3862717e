// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location): reports the location set through setLocation (a test or the run), on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static boolean agreePrivacy;
    private static BDLocation location;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("location privacy not agreed");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** The device's position; null means it has no fix. */
    public static void setLocation(BDLocation current) {
        location = current;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        handler.post(this::report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        if (!started) {
            return;
        }
        // No location set leaves MIN_VALUE coordinates and locType 0; the Baidu SDK would put a
        // failure code in locType.
        BDLocation fix = new BDLocation();
        if (location != null) {
            fix.setLatitude(location.getLatitude());
            fix.setLongitude(location.getLongitude());
            fix.setRadius(location.getRadius());
            fix.setLocType(location.getLocType());
            if (option.needAddress) {
                fix.setAddr(location.getAddress());
            }
            if (option.needPoiList) {
                fix.setPoiList(location.getPoiList());
            }
        }
        fix.setCoorType(option.coorType);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(fix);
        }
        // Any span above 0 repeats here; the Baidu SDK needs a nonzero span of at least 1000 ms to
        // repeat.
        if (started && option.scanSpan > 0) {
            handler.postDelayed(this::report, option.scanSpan);
        }
    }
}
