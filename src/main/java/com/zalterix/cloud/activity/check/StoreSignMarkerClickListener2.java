package com.zalterix.cloud.activity.check;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

/**
 * Shared stateless instance. The boolean from access$2100 goes back to AMap unchanged as the
 * marker-click result.
 */
final class StoreSignMarkerClickListener2 implements AMap.OnMarkerClickListener {
    private static final StoreSignMarkerClickListener2 instance = new StoreSignMarkerClickListener2();

    private StoreSignMarkerClickListener2() {
    }

    public static AMap.OnMarkerClickListener getInstance() {
        return instance;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return StoreSignMapActivity.access$2100(marker);
    }
}
