/*
 * Stream predicate that matches GroupListBean elements against the group id fixed at creation by
 * delegating to MemberGroupListActivity.isGroupMatch. Elements of other types fail the cast.
 */
package com.zalterix.cloud.activity.employee.group;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class GroupIdFilter implements Predicate {
    private final long groupId;

    private GroupIdFilter(long groupId) {
        this.groupId = groupId;
    }

    public static Predicate create(long groupId) {
        return new GroupIdFilter(groupId);
    }

    @Override
    public boolean test(Object group) {
        return MemberGroupListActivity.isGroupMatch(groupId, (GroupListBean) group);
    }
}
