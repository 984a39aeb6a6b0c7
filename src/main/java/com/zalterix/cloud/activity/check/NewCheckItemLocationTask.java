/*
 * Runnable that carries one AMapLocation, fixed at creation, to
 * NewCheckItemActivity.handleLocation when run, so handling that location can be posted and run
 * later.
 */
package com.zalterix.cloud.activity.check;

import com.amap.api.location.AMapLocation;

final class NewCheckItemLocationTask implements Runnable {
    private final NewCheckItemActivity activity;
    private final AMapLocation location;

    private NewCheckItemLocationTask(NewCheckItemActivity activity, AMapLocation location) {
        this.activity = activity;
        // Captured once, so each new location update needs a new task.
        this.location = location;
    }

    public static Runnable create(NewCheckItemActivity activity, AMapLocation location) {
        return new NewCheckItemLocationTask(activity, location);
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewCheckItemActivity.handleLocation(this.activity, this.location);
    }
}
