/*
 * Wraps ChooseStoreManagerActivity.isNotCurrentUser as a raw stream Predicate. It is exposed as a
 * single shared instance because it has no fields.
 */
package com.zalterix.cloud.activity.store;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;

final class ChooseStoreManagerOtherUserFilter implements Predicate {

    private ChooseStoreManagerOtherUserFilter(){}

    private static final ChooseStoreManagerOtherUserFilter instance = new ChooseStoreManagerOtherUserFilter();

    public static Predicate getInstance(){

        return instance;
    }

    @Override
    public boolean test(Object obj) {

        // Every element tested must be an EmployeeOfStoreBean; any other type fails the cast with
        // ClassCastException.
        return ChooseStoreManagerActivity.isNotCurrentUser((EmployeeOfStoreBean) obj);
    }
}
