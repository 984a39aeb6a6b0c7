package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.a.a.a.h;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

import java.util.List;

/**
 * Binds one list; each item is cast to StoreShiftBean and passed with that list to addShift.
 */
final class StoreShiftListAction implements h {
    private final List items;

    private StoreShiftListAction(List items) {
        this.items = items;
    }

    public static h create(List list) {
        return new StoreShiftListAction(list);
    }

    @Override
    public void a(Object item) {
        DateSettingActivity$1.addShift(items, (StoreShiftBean) item);
    }
}
