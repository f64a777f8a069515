/*
 * Gets the device position through the Baidu location SDK and caches the latest fix in static
 * fields shared by the whole process. A caller registers a MyLocationListener, then calls
 * getLocation. Each network or GPS fix updates the cache, and the first such fix that finds a
 * listener is passed to it; then the client stops and the listener is cleared. A null location
 * instead passes the cached values with an empty address and leaves both client and listener in
 * place.
 */
package com.ixrivel.lib.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BaiduLocation {

	/**
	 * The coordinates start at -1 and keep that value until the first stored fix overwrites them.
	 */
	public static double mylongitude =-1;

	public static double mylatitude =-1;

	public static String myCity =null;

	public static String myCityadd =null;

	public static MyLocationListener myLocationListener;

	private static LocationClient currentClient;

	public static void setMyLocationListener(MyLocationListener listener){
		myLocationListener = listener;
	}

	/**
	 * Every call builds a new client, which polls every 5000 ms until stopped. The client
	 * from the previous call is stopped first.
	 */
	public static void getLocation(Context context) {
		if (currentClient != null) {
			currentClient.stop();
		}
		final LocationClient locationClient = new LocationClient(context);
		currentClient = locationClient;
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll");
		option.setProdName("zhongchengbus");
		option.setScanSpan(5000);
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new BDLocationListener() {

			public void onReceiveLocation(BDLocation location) {
				// A null fix still reaches the listener with the cached values, which are -1, -1
				// and null before any fix. The listener is kept, so it may be called again on a
				// later callback.
				if (location == null) {
					if (myLocationListener != null) {
						myLocationListener.myLocatin(mylongitude, mylatitude, myCity, "");
					}
				} else {

					Log.d("baidulocation", "type=" + location.getLocType());
					// Only network and GPS fixes are stored. Other types are just logged, and
					// polling goes on.
					if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
						setLocation(location, locationClient);
					}
					if (location.getLocType() == BDLocation.TypeGpsLocation) {
						setLocation(location, locationClient);
					}

				}
			}

		});
		locationClient.start();
		locationClient.requestLocation();
	}

	private static void setLocation(BDLocation location,
			LocationClient locationClient) {
		location.getDistrict();
		String addr = location.getAddrStr();
		myCityadd = location.getAddrStr();
		myCity = location.getCity();
		mylongitude = location.getLongitude();
		mylatitude = location.getLatitude();
		Log.d("baidulocation", mylongitude + "\n" + mylatitude + "\n" + myCity
				+ "\n" + addr);
		// With no listener registered, the fix is only cached and the client keeps polling every
		// 5000 ms.
		if (myLocationListener!=null) {
			myLocationListener.myLocatin(mylongitude, mylatitude, myCity,addr);
			// Stopping here ends polling after the first delivered fix. Clearing the listener
			// means a later caller must register again before calling getLocation to be told of
			// the next fix.
			locationClient.stop();
			myLocationListener = null;
		}
	}

	public interface MyLocationListener{
		public void myLocatin(double longitude,double latitude,String city,String addr);
	}

}
