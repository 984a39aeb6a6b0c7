package com.zalterix.cloud.activity.employee.group;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

/**
 * Tests each GroupListBean against a group id fixed at creation, using isGroupMatch.
 */
final class GroupIdFilter implements ap {
    private final long groupId;

    private GroupIdFilter(long groupId) {
        this.groupId = groupId;
    }

    public static ap create(long groupId) {
        return new GroupIdFilter(groupId);
    }

    @Override
    public boolean a(Object group) {
        return MemberGroupListActivity.isGroupMatch(groupId, (GroupListBean) group);
    }
}
