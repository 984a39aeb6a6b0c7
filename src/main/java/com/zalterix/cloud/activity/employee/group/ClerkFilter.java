package com.zalterix.cloud.activity.employee.group;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.examination.ClerkBean;

/**
 * Checks each given ClerkBean against the one captured at creation, using isClerkMatch.
 */
final class ClerkFilter implements ap {
    private final ClerkBean bean;

    private ClerkFilter(ClerkBean bean) {
        this.bean = bean;
    }

    public static ap create(ClerkBean bean) {
        return new ClerkFilter(bean);
    }

    @Override
    public boolean a(Object clerk) {
        return MemberGroupListActivity.isClerkMatch(bean, (ClerkBean) clerk);
    }
}
