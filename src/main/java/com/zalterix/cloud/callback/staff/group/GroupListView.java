/*
 * Callback contract for group lists: the groups themselves, a message, a delete result, a coded
 * error, hiding the loading indicator, and a list refresh.
 */
package com.zalterix.cloud.callback.staff.group;

import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public interface GroupListView {
    void showGroups(List<GroupListBean> list);

    void showMessage(String msg);

    void showDeleteResult(String msg);
    void showError(String msg,int code);
    void hideLoading();
    /** Called after a successful moveGroupUser. */
    void refreshGroupList();

}
