/*
 * Stateless shared filter that accepts scheduling rule entries whose datetype is 2, used by
 * `NoResetDateAdapter` to join date names. Being raw, it casts every element, so any other type
 * throws `ClassCastException`.
 */
package com.zalterix.cloud.scheduling.adapter;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Description：筛选datetype为2的条目
 */

final class TechnicalTypePredicate implements Predicate{

    private static final TechnicalTypePredicate instance = new TechnicalTypePredicate();

    private TechnicalTypePredicate(){

    }

    public static Predicate getInstance() {
        return instance;
    }

    @Override
    public boolean test(Object entity) {
        SchedulingRuleBean.TechnicalBean technicalBean = (SchedulingRuleBean.TechnicalBean) entity;
        return technicalBean.getDatetype() == 2;
    }
}
