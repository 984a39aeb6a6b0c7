/*
 * Consumer that passes each StoreShiftBean, together with the list given to create, to
 * DateSettingActivity.addShift.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;

import java.util.List;

final class StoreShiftListAction implements Consumer {
    private final List items;

    private StoreShiftListAction(List items) {
        this.items = items;
    }

    public static Consumer create(List list) {
        return new StoreShiftListAction(list);
    }

    @Override
    public void accept(Object item) {
        // Every call on one instance passes the same list, so all accepted items go to that list.
        DateSettingActivity.addShift(items, (StoreShiftBean) item);
    }
}
