package com.ixrivel.utils;

import java.util.Locale;

/**
 * Distances between two points on the earth.
 */
public class MapDistance {

    private static final double EARTH_RADIUS_KM = 6378.137;

    /**
     * The great-circle distance in kilometres between (lat1, lng1) and (lat2, lng2), given in
     * degrees as text, with two decimals, e.g. "12.34".
     */
    public static String getDistance(String lat1, String lng1, String lat2, String lng2) {
        double radLat1 = Math.toRadians(Double.parseDouble(lat1));
        double radLat2 = Math.toRadians(Double.parseDouble(lat2));
        double dLat = radLat1 - radLat2;
        double dLng = Math.toRadians(Double.parseDouble(lng1)) - Math.toRadians(Double.parseDouble(lng2));
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLng / 2), 2)));
        return String.format(Locale.US, "%.2f", s * EARTH_RADIUS_KM);
    }
}
