/*
 * Delivers AMap location updates to ScheduleResultsOfManagementActivity.onLocationResponse on the
 * activity given to create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class ScheduleResultsLocationListener implements AMapLocationListener {

    private final ScheduleResultsOfManagementActivity activity;

    private ScheduleResultsLocationListener(ScheduleResultsOfManagementActivity activity) {
        this.activity = activity;
    }

    public static AMapLocationListener create(ScheduleResultsOfManagementActivity activity) {
        return new ScheduleResultsLocationListener(activity);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The AMapLocation is handed over untouched; this listener reads none of its fields,
        // including the error code.
        activity.onLocationResponse(aMapLocation);
    }
}
