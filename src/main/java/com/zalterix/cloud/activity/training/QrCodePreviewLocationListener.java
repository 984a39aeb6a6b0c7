/*
 * Forwards each location fix from the AMap location client to the static
 * QrCodePreviewActivity.onLocationResult, together with the activity captured by create; the
 * private constructor leaves create as the way to build one.
 */
package com.zalterix.cloud.activity.training;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

final class QrCodePreviewLocationListener implements AMapLocationListener {

    private final QrCodePreviewActivity activity;

    private QrCodePreviewLocationListener(QrCodePreviewActivity activity) {
        this.activity = activity;
    }

    public static AMapLocationListener create(QrCodePreviewActivity activity) {
        return new QrCodePreviewLocationListener(activity);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        QrCodePreviewActivity.onLocationResult(activity, aMapLocation);
    }
}
