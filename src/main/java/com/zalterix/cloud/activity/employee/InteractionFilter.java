package com.zalterix.cloud.activity.employee;

import com.zalterix.cloud.bean.employee.InteractionBean;

/**
 * Stateless, so one shared instance serves everyone. Elements must be InteractionBean or the cast
 * throws.
 */
final class InteractionFilter implements com.a.a.a.ap {
    private static final InteractionFilter INSTANCE = new InteractionFilter();

    private InteractionFilter() {
    }

    public static com.a.a.a.ap getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object o) {
        return EmployeeInteractionActivtiy.isUnrated((InteractionBean) o);
    }
}
