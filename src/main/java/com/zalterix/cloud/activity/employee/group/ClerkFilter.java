/*
 * Stream predicate that keeps an element when MemberGroupListActivity.isClerkMatch accepts it
 * against the ClerkBean fixed at creation. Elements must be ClerkBean, or the cast throws.
 */
package com.zalterix.cloud.activity.employee.group;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.examination.ClerkBean;

final class ClerkFilter implements Predicate {
    private final ClerkBean bean;

    private ClerkFilter(ClerkBean bean) {
        this.bean = bean;
    }

    public static Predicate create(ClerkBean bean) {
        return new ClerkFilter(bean);
    }

    @Override
    public boolean test(Object clerk) {
        return MemberGroupListActivity.isClerkMatch(bean, (ClerkBean) clerk);
    }
}
