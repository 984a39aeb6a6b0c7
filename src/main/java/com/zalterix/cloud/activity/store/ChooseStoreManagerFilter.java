/*
 * Adapts ChooseStoreManagerActivity.isStoreManager to the stream library's raw Predicate. It is
 * handed out as one shared instance, which works because the class keeps no state.
 */
package com.zalterix.cloud.activity.store;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;

final class ChooseStoreManagerFilter implements Predicate{

    private ChooseStoreManagerFilter(){}

    private static final ChooseStoreManagerFilter instance = new ChooseStoreManagerFilter();

    public static Predicate getInstance(){

        return instance;
    }

    @Override
    public boolean test(Object obj) {

        // The raw Predicate takes Object, so any element that is not an EmployeeOfStoreBean fails
        // this cast with ClassCastException.
        return ChooseStoreManagerActivity.isStoreManager((EmployeeOfStoreBean) obj);
    }
}
