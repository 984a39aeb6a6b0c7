/*
 * Stream consumer that casts each element to GroupListBean.UsersBean and passes it, with the JSON
 * array fixed at creation, to MemberGroupListActivity.addUserToArray. One forEach can therefore
 * fill a single array.
 */
package com.zalterix.cloud.activity.employee.group;

import com.alibaba.fastjson.JSONArray;
import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class UsersAddCallback implements Consumer {
    private final JSONArray clerks;

    private UsersAddCallback(JSONArray clerks) {
        this.clerks = clerks;
    }

    public static Consumer create(JSONArray clerks) {
        return new UsersAddCallback(clerks);
    }

    @Override
    public void accept(Object user) {
        MemberGroupListActivity.addUserToArray(clerks, (GroupListBean.UsersBean) user);
    }
}
