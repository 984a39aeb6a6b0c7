/*
 * Shared stateless marker listener that sends every marker click to
 * NewStoreSignMapActivity.handleMarkerClick.
 */
package com.zalterix.cloud.activity.check;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

final class StoreSignMarkerClickListener implements AMap.OnMarkerClickListener {
    private static final StoreSignMarkerClickListener INSTANCE = new StoreSignMarkerClickListener();

    private StoreSignMarkerClickListener() {
    }

    public static AMap.OnMarkerClickListener getInstance() {
        return INSTANCE;
    }

    @Override // com.amap.api.maps2d.AMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        // The boolean is returned to AMap unchanged, so handleMarkerClick alone decides how the
        // click is reported back.
        return NewStoreSignMapActivity.handleMarkerClick(marker);
    }
}
