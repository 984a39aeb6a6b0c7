package com.zalterix.cloud.activity.employee.group;

import com.a.a.a.h;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

/**
 * Passes the captured list and each GroupListBean to addGroupUser; every call uses the same list
 * instance.
 */
final class GroupUsersCallback implements h {
    private final List users;

    private GroupUsersCallback(List users) {
        this.users = users;
    }

    public static h create(List users) {
        return new GroupUsersCallback(users);
    }

    @Override
    public void a(Object group) {
        MemberGroupListActivity.addGroupUser(users, (GroupListBean) group);
    }
}
