package com.zalterix.cloud.activity.employee.group;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

/**
 * Asks isClerkInList whether the given ClerkBean appears in the list captured at creation.
 */
final class ClerkListFilter implements ap {
    private final List clerks;

    private ClerkListFilter(List clerks) {
        this.clerks = clerks;
    }

    public static ap create(List clerks) {
        return new ClerkListFilter(clerks);
    }

    @Override
    public boolean a(Object clerk) {
        return MemberGroupListActivity.isClerkInList(clerks, (ClerkBean) clerk);
    }
}
