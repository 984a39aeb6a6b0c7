/*
 * Stream Consumer that feeds each item to WeekShiftSettingActivity.addWeekShift together with the
 * list captured in create.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

import java.util.List;

/**
 * Like StoreShiftListAction, but adds to the bound list through
 * WeekShiftSettingActivity.addWeekShift.
 */
final class StoreShiftWeekListAction implements Consumer {
    /**
     * The same reference given to create, not a copy; it is handed to addWeekShift on every
     * accept.
     */
    private final List items;

    private StoreShiftWeekListAction(List items) {
        this.items = items;
    }

    public static Consumer create(List list) {
        return new StoreShiftWeekListAction(list);
    }

    @Override
    public void accept(Object item) {
        // Any item that is not a StoreShiftBean throws ClassCastException here; a null item passes
        // the cast.
        WeekShiftSettingActivity.addWeekShift(items, (StoreShiftBean) item);
    }
}
