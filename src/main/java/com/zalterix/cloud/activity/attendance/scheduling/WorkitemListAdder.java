/*
 * Stream Consumer bound to a raw List; each element is cast to WorkitemsBean and passed with that
 * list to NSchedulingActivity.addWorkitemToList.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

final class WorkitemListAdder implements Consumer {
    private final List items;
    private WorkitemListAdder(List argItems) {
        this.items = argItems;
    }
    /**
     * Each call wraps the given list in a new adder, so separate lists need separate adders.
     */
    public static Consumer create(List items) {
        return new WorkitemListAdder(items);
    }

    @Override
    public void accept(Object item) {
        NSchedulingActivity.addWorkitemToList(items, (WorkitemsBean) item);
    }
}
