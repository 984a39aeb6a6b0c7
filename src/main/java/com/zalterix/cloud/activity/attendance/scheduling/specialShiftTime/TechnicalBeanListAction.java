/*
 * Consumer that hands each TechnicalBean, with the list captured in create, to
 * SpecialShiftTimeSettingActivity.addTechnical.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class TechnicalBeanListAction implements Consumer {
    private final List items;

    private TechnicalBeanListAction(List items) {
        this.items = items;
    }

    public static Consumer create(List list) {
        return new TechnicalBeanListAction(list);
    }

    @Override
    public void accept(Object item) {
        // Every call on one instance passes the same list, so items accepted in sequence all go to
        // it.
        SpecialShiftTimeSettingActivity.addTechnical(items, (SchedulingRuleBean.TechnicalBean) item);
    }
}
