/*
 * Reports whether location is on by asking the system LocationManager which providers are enabled.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {
	/**
	 * 判断定位是否开启
	 * @param context
	 * @return
	 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager localtionManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		boolean isOpenGPS = localtionManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean isOpenNetwork = localtionManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		
		// True when either the GPS provider or the network provider is enabled; only both off
		// gives false.
		return isOpenGPS || isOpenNetwork;
	}
}
