package com.zalterix.cloud.scheduling.adapter;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

/**
 * Description：筛选datetype为2的条目
 */

final class TechnicalTypePredicate implements ap{

    /**
     * Holds no state, so one shared instance serves every call.
     */
    private static final TechnicalTypePredicate instance = new TechnicalTypePredicate();

    private TechnicalTypePredicate(){

    }

    public static ap getInstance() {
        return instance;
    }

    @Override
    public boolean a(Object entity) {
        // The cast assumes every element is a TechnicalBean. Any other type throws
        // ClassCastException.
        SchedulingRuleBean.TechnicalBean technicalBean = (SchedulingRuleBean.TechnicalBean) entity;
        return technicalBean.getDatetype() == 2;
    }
}
