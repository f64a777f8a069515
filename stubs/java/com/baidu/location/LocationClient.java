// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), a native service: answers on the main thread with the location set in the system properties ixrivel.lat, ixrivel.lng (and ixrivel.city), or with a failure (type 62) when they are not set.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * In this stub, start() only marks the client as started, and no answer arrives until
     * requestLocation() is called. The Baidu SDK starts locating on start() and calls its
     * listeners by itself.
     */
    public void start() {
        started = true;
    }

    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(answer);
            handler.post(answer);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(answer);
    }

    private BDLocation locate() {
        String lat = System.getProperty("ixrivel.lat");
        String lng = System.getProperty("ixrivel.lng");
        if (lat == null || lng == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null);
        }
        String city = "all".equals(option.addrType) ? System.getProperty("ixrivel.city") : null;
        int type = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(type, Double.parseDouble(lat), Double.parseDouble(lng), city, city);
    }
}
