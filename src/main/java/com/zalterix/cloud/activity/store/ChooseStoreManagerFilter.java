package com.zalterix.cloud.activity.store;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;

final class ChooseStoreManagerFilter implements ap{

    private ChooseStoreManagerFilter(){}

    private static final ChooseStoreManagerFilter activity = new ChooseStoreManagerFilter();

    public static ap getInstance(){

        return activity;
    }

    @Override
    public boolean a(Object obj) {

        // Casting throws ClassCastException for anything but an EmployeeOfStoreBean; null passes
        // the cast unchanged.
        return ChooseStoreManagerActivity.access$2500((EmployeeOfStoreBean) obj);
    }
}
