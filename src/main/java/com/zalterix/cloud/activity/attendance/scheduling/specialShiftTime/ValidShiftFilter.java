/*
 * Shared stateless Predicate that keeps a StoreShiftBean only when DateSettingActivity.isValid
 * accepts it; every caller gets the same INSTANCE, and an argument of any other type fails the
 * cast.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

final class ValidShiftFilter implements Predicate {

    private static final ValidShiftFilter INSTANCE = new ValidShiftFilter();

    private ValidShiftFilter(){}

    public static Predicate getInstance(){
        return INSTANCE;
    }

    @Override
    public boolean test(Object bean) {
        return DateSettingActivity.isValid((StoreShiftBean) bean);
    }
}
