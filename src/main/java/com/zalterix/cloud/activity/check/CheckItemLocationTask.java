/*
 * Wraps a location fix and its activity in a Runnable, so CheckItemActivity.checkFix runs only
 * when whatever receives the Runnable calls run.
 */
package com.zalterix.cloud.activity.check;

import com.amap.api.location.AMapLocation;

final class CheckItemLocationTask implements Runnable {
    private final CheckItemActivity activity;
    private final AMapLocation location;

    private CheckItemLocationTask(CheckItemActivity checkItemActivity, AMapLocation aMapLocation) {
        this.activity = checkItemActivity;
        this.location = aMapLocation;
    }

    public static Runnable create(CheckItemActivity checkItemActivity, AMapLocation aMapLocation) {
        return new CheckItemLocationTask(checkItemActivity, aMapLocation);
    }

    @Override
    public void run() {
        // Each call to run checks the same stored fix again.
        CheckItemActivity.checkFix(this.activity, this.location);
    }
}
