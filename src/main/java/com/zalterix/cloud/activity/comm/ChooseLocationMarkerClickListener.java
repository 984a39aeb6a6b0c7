/*
 * Hands map marker clicks to the static ChooseLocationActivity.handleMarkerClick and returns its
 * answer. It binds no activity, so the one shared instance from getInstance serves every caller.
 */
package com.zalterix.cloud.activity.comm;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

final class ChooseLocationMarkerClickListener implements AMap.OnMarkerClickListener {
  private static final ChooseLocationMarkerClickListener INSTANCE = new ChooseLocationMarkerClickListener();

  private ChooseLocationMarkerClickListener() {
  }

  public static final AMap.OnMarkerClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean onMarkerClick(final Marker marker) {
    return ChooseLocationActivity.handleMarkerClick(marker);
  }
}
