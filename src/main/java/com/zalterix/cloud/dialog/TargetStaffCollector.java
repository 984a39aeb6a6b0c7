/*
 * Consumer used by onSureClick to build a ChangeStaffBean for each checked target user. It takes
 * wuid and groupuid from the selected group's WorkitemsBean and useruid and username from the
 * user.
 */
package com.zalterix.cloud.dialog;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.ChangeStaffBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

final class TargetStaffCollector implements Consumer {
    private final WorkitemsBean bean;
    private final List collected;

    private TargetStaffCollector(WorkitemsBean bean, List collected) {
        this.bean = bean;
        this.collected = collected;
    }


    public static Consumer create(WorkitemsBean bean, List collected) {
        return new TargetStaffCollector(bean, collected);
    }


    @Override
    public void accept(Object item) {
        WorkitemsBean.UserBean it = (WorkitemsBean.UserBean) item;
        ChangeStaffBean user = new ChangeStaffBean();
        user.setWuid(bean.getWuid())
                .setGroupuid(bean.getGroupuid())
                .setUseruid(it.getUseruid())
                .setUsername(it.getUsername());
        // Adds to the caller's list in order, so the i-th target lines up with the i-th source
        // only by position.
        collected.add(user);
    }
}
