package com.zalterix.cloud.activity.store;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;

/**
 * Holds no state, so one shared instance serves every caller. A non-EmployeeOfStoreBean argument
 * fails the cast.
 */
final class ChooseStoreManagerSecondFilter implements Predicate {

    private ChooseStoreManagerSecondFilter(){}

    private static final ChooseStoreManagerSecondFilter activity = new ChooseStoreManagerSecondFilter();

    public static Predicate getInstance(){

        return activity;
    }

    @Override
    public boolean test(Object obj) {

        return ChooseStoreManagerActivity.isNotCurrentUser((EmployeeOfStoreBean) obj);
    }
}
