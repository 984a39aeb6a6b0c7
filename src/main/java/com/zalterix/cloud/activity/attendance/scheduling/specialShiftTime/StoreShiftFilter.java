package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

/**
 * Stateless shared instance deferring to isStoreShiftValid; items must be StoreShiftBean.
 */
final class StoreShiftFilter implements ap {
    private static final StoreShiftFilter INSTANCE = new StoreShiftFilter();

    private StoreShiftFilter() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object item) {
        return WeekShiftSettingActivity$1.isStoreShiftValid((StoreShiftBean) item);
    }
}
