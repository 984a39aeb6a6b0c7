package com.zalterix.cloud.activity.check;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

/**
 * Location listener bound to one NewCheckItemActivity. Every AMapLocation, including failed ones,
 * is passed unchanged to handleLocationChanged.
 */
final class NewCheckItemLocationListener implements AMapLocationListener {
    private final NewCheckItemActivity activity;

    private NewCheckItemLocationListener(NewCheckItemActivity activity) {
        this.activity = activity;
    }

    public static AMapLocationListener create(NewCheckItemActivity activity) {
        return new NewCheckItemLocationListener(activity);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        NewCheckItemActivity.handleLocationChanged(activity,amapLocation);
    }
}
