/*
 * Hands each AMap location update, unmodified, to onLocationChanged of the NotTrainedFragment
 * passed to create.
 */
package com.zalterix.cloud.frgment.training;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class NotTrainedLocationListener implements AMapLocationListener {
    private final NotTrainedFragment fragment;

    private NotTrainedLocationListener(NotTrainedFragment fragment) {
        this.fragment = fragment;
    }

    public static AMapLocationListener create(NotTrainedFragment fragment) {
        return new NotTrainedLocationListener(fragment);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        fragment.onLocationChanged(aMapLocation);
    }
}
