package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

/**
 * A single shared, stateless instance. Each object is cast to StoreShiftBean, so any other type
 * throws ClassCastException.
 */
final class ValidShiftFilter implements ap {

    private static final ValidShiftFilter INSTANCE = new ValidShiftFilter();

    private ValidShiftFilter(){}

    public static ap getInstance(){
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        return DateSettingActivity$1.isValid((StoreShiftBean) o);
    }
}
