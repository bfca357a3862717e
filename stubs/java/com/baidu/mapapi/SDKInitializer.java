// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi): keeps the application context the map classes use.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static boolean agreePrivacy;
    private static Context context;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context appContext) {
        if (!agreePrivacy) {
            throw new IllegalStateException("map privacy not agreed");
        }
        context = appContext.getApplicationContext();
    }

    /** The stand-in takes every LatLng as given, in the one type the app sets (BD09LL). */
    public static void setCoordType(CoordType type) {
    }

    /** The context initialize was given, or null before it. */
    public static Context getContext() {
        return context;
    }
}
