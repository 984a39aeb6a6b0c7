/*
 * Single shared, stateless predicate that keeps InteractionBean items for which
 * EmployeeInteractionActivtiy.isUnrated returns true, for use in stream filtering.
 */
package com.zalterix.cloud.activity.employee;

import com.zalterix.cloud.bean.employee.InteractionBean;

final class InteractionFilter implements com.annimon.stream.function.Predicate {
    private static final InteractionFilter INSTANCE = new InteractionFilter();

    private InteractionFilter() {
    }

    public static com.annimon.stream.function.Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object bean) {
        // The predicate is raw, so any element that is not an InteractionBean fails this cast with
        // ClassCastException.
        return EmployeeInteractionActivtiy.isUnrated((InteractionBean) bean);
    }
}
