/*
 * Receives a list of group beans, or an error message with an integer code.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public interface GroupListCallback {
    void onGroupList(List<GroupListBean> groupList);
    void onError(String errorMsg, int errorCode);
}
