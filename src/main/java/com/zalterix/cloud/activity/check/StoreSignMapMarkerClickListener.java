/*
 * Holds no state, so one shared instance serves every map. onMarkerClick returns whatever
 * StoreSignMapActivity.ignoreMarkerClick returns for the marker.
 */
package com.zalterix.cloud.activity.check;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

/**
 * Marker click listener that consumes the click and does nothing else.
 */
final class StoreSignMapMarkerClickListener implements AMap.OnMarkerClickListener {
    private static final StoreSignMapMarkerClickListener instance = new StoreSignMapMarkerClickListener();

    private StoreSignMapMarkerClickListener() {
    }

    public static AMap.OnMarkerClickListener getInstance() {
        return instance;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Under the AMap listener contract, returning true marks the click as consumed and the map
        // skips its default marker handling.
        return StoreSignMapActivity.ignoreMarkerClick(marker);
    }
}
