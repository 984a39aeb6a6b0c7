package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

final class PeakHoursRuleConsumer implements Consumer {
    /**
     * Keeps the caller's list reference without copying; every call passes that same list to
     * addDateValues.
     */
    private final List rules;

    private PeakHoursRuleConsumer(List list) {
        this.rules = list;
    }

    public static Consumer create(List list) {
        return new PeakHoursRuleConsumer(list);
    }

    @Override
    public void accept(Object bean) {
        PeakHoursSettingActivtiy.addDateValues(this.rules, (SchedulingRuleBean.PeakHoursBean) bean);
    }
}
