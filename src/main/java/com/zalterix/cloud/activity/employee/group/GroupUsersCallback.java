/*
 * Stream consumer that passes each GroupListBean, with the user list captured at creation, to
 * MemberGroupListActivity.addGroupUser. A forEach over groups therefore feeds one shared list.
 */
package com.zalterix.cloud.activity.employee.group;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

final class GroupUsersCallback implements Consumer {
    private final List users;

    private GroupUsersCallback(List users) {
        this.users = users;
    }

    public static Consumer create(List users) {
        return new GroupUsersCallback(users);
    }

    @Override
    public void accept(Object group) {
        MemberGroupListActivity.addGroupUser(users, (GroupListBean) group);
    }
}
