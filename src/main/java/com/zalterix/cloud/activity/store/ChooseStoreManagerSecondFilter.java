package com.zalterix.cloud.activity.store;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;

/**
 * Holds no state, so one shared instance serves every caller. A non-EmployeeOfStoreBean argument
 * fails the cast.
 */
final class ChooseStoreManagerSecondFilter implements ap {

    private ChooseStoreManagerSecondFilter(){}

    private static final ChooseStoreManagerSecondFilter activity = new ChooseStoreManagerSecondFilter();

    public static ap getInstance(){

        return activity;
    }

    @Override
    public boolean a(Object obj) {

        return ChooseStoreManagerActivity.access$2600((EmployeeOfStoreBean) obj);
    }
}
