package com.zalterix.cloud.activity.employee.group;

import com.a.a.a.h;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

/**
 * Passes the captured List and each UsersBean to MemberGroupListActivity.addUser, always reusing
 * the same list.
 */
final class UserGroupCallback implements h {
    private final List users;

    private UserGroupCallback(List users) {
        this.users = users;
    }

    public static h create(List users) {
        return new UserGroupCallback(users);
    }

    @Override
    public void a(Object group) {
        MemberGroupListActivity.addUser(users, (GroupListBean.UsersBean) group);
    }
}
