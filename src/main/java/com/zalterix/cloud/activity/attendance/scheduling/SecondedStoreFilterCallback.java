/*
 * Exposes SecondedStoreActivity.filterCallback as a stream Predicate, so a stream of StoreBean
 * elements keeps those for which the activity returns true.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.store.StoreBean;

final class SecondedStoreFilterCallback implements Predicate {

    private final SecondedStoreActivity activity;

    private SecondedStoreFilterCallback(SecondedStoreActivity activity) {
        this.activity = activity;
    }

    public static Predicate create(SecondedStoreActivity activity) {
        return new SecondedStoreFilterCallback(activity);
    }

    @Override
    public boolean test(Object object) {
        // The raw Predicate takes Object; an element that is not a StoreBean fails this cast.
        return activity.filterCallback((StoreBean) object);
    }
}
