/*
 * Stream predicate that decides each ClerkBean with MemberGroupListActivity.isClerkInList against
 * the list captured at creation. The list is held by reference, so later changes to it affect
 * later tests.
 */
package com.zalterix.cloud.activity.employee.group;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

final class ClerkListFilter implements Predicate {
    private final List clerks;

    private ClerkListFilter(List clerks) {
        this.clerks = clerks;
    }

    public static Predicate create(List clerks) {
        return new ClerkListFilter(clerks);
    }

    @Override
    public boolean test(Object clerk) {
        return MemberGroupListActivity.isClerkInList(clerks, (ClerkBean) clerk);
    }
}
