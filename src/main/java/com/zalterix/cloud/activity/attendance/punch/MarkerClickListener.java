/*
 * Uses one shared stateless instance to handle map marker clicks. Each click goes to
 * PunchCardActivity.onMarkerClicked, and that handler's boolean is returned to the map unchanged.
 */
package com.zalterix.cloud.activity.attendance.punch;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

final class MarkerClickListener implements AMap.OnMarkerClickListener {
    private static final MarkerClickListener INSTANCE = new MarkerClickListener();

    private MarkerClickListener() {}

    public static AMap.OnMarkerClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return PunchCardActivity.onMarkerClicked(marker);
    }
}
