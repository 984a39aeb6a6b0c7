/*
 * Stateless shared predicate for annimon streams. It casts each element to SchedulingRuleBean and
 * keeps it when KeySettingFragment.isKeyRule accepts it. Any element of another type throws
 * ClassCastException.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

final class KeyRuleFilter implements Predicate {

    private static final KeyRuleFilter instance = new KeyRuleFilter();

    private KeyRuleFilter() {
    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object bean) {
        return KeySettingFragment.isKeyRule((SchedulingRuleBean) bean);
    }
}
