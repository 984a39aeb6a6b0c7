/*
 * Location callback that hands each AMapLocation update, with the activity captured at creation,
 * to CheckItemActivity.handleLocationChanged; the listener keeps no state beyond that reference.
 */
package com.zalterix.cloud.activity.check;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class CheckItemLocationListener implements AMapLocationListener {
    private final CheckItemActivity activity;

    private CheckItemLocationListener(CheckItemActivity activity) {
        this.activity = activity;
    }

    public static AMapLocationListener create(CheckItemActivity activity) {
        return new CheckItemLocationListener(activity);
    }

    @Override // com.amap.api.location.AMapLocationListener
    public final void onLocationChanged(AMapLocation aMapLocation) {
        // The location is forwarded exactly as received, so any null or error handling falls to
        // handleLocationChanged.
        CheckItemActivity.handleLocationChanged(this.activity, aMapLocation);
    }
}
