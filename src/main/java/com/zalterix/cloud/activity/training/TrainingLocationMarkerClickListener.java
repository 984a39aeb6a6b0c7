/*
 * Relays marker taps on an AMap 2D map to the static TrainingLocationMapActivity.onMarkerClick and
 * hands its boolean back to the map; holding no state, create returns one shared instance.
 */
package com.zalterix.cloud.activity.training;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

final class TrainingLocationMarkerClickListener implements AMap.OnMarkerClickListener {

    private static final TrainingLocationMarkerClickListener INSTANCE = new TrainingLocationMarkerClickListener();

    private TrainingLocationMarkerClickListener() { }

    public static AMap.OnMarkerClickListener create() {
        return INSTANCE;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return TrainingLocationMapActivity.onMarkerClick(marker);
    }
}
