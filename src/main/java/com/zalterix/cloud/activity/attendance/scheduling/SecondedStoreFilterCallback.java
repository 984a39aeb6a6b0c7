package com.zalterix.cloud.activity.attendance.scheduling;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.store.StoreBean;

final class SecondedStoreFilterCallback implements ap {

    private final SecondedStoreActivity activity;

    private SecondedStoreFilterCallback(SecondedStoreActivity activity) {
        this.activity = activity;
    }

    public static ap create(SecondedStoreActivity activity) {
        return new SecondedStoreFilterCallback(activity);
    }

    /**
     * Any object other than a StoreBean makes the cast throw. The activity's boolean result is
     * returned unchanged.
     */
    @Override
    public boolean a(Object object) {
        return activity.filterCallback((StoreBean) object);
    }
}
