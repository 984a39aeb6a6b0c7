package com.zalterix.cloud.callback.staff.group;

import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

/**
 * refresh2 stays apart from RefreshView.refresh, so implementing both gives two distinct methods.
 */
public interface GroupListView {
    void showGroups(List<GroupListBean> list);

    void showMessage(String msg);

    void showDeleteResult(String msg);
    void showError(String msg,int code);
    void hideLoading();
    void refresh2();

}
