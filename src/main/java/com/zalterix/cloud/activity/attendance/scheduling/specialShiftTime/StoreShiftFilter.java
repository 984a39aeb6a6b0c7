/*
 * Stateless predicate, shared as one instance from getInstance, that keeps a StoreShiftBean when
 * WeekShiftSettingActivity.isStoreShiftValid accepts it.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

final class StoreShiftFilter implements Predicate {
    private static final StoreShiftFilter INSTANCE = new StoreShiftFilter();

    private StoreShiftFilter() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object item) {
        // Elements that are not StoreShiftBean fail the cast.
        return WeekShiftSettingActivity.isStoreShiftValid((StoreShiftBean) item);
    }
}
