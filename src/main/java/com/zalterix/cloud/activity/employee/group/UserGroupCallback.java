/*
 * Stream consumer that casts each element to GroupListBean.UsersBean and hands it, with the list
 * captured at creation, to MemberGroupListActivity.addUser. One forEach can therefore feed a
 * single shared list.
 */
package com.zalterix.cloud.activity.employee.group;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

final class UserGroupCallback implements Consumer {
    private final List users;

    private UserGroupCallback(List users) {
        this.users = users;
    }

    public static Consumer create(List users) {
        return new UserGroupCallback(users);
    }

    @Override
    public void accept(Object group) {
        MemberGroupListActivity.addUser(users, (GroupListBean.UsersBean) group);
    }
}
