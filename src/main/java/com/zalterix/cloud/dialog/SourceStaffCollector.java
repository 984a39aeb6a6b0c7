/*
 * Consumer used by onSureClick to turn each checked source user into a ChangeStaffBean and append
 * it to the given list. The shift and group ids come from the dialog's work item, not the user, so
 * every source record shares the same wuid and groupuid while useruid and username vary.
 */
package com.zalterix.cloud.dialog;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.attendance.scheduling.ChangeStaffBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

final class SourceStaffCollector implements Consumer {
    private final ChangeShiftDialog dialog;
    private final List collected;

    private SourceStaffCollector(ChangeShiftDialog dialog, List collected) {
        this.dialog = dialog;
        this.collected = collected;
    }


    public static Consumer create(ChangeShiftDialog dialog, List collected) {
        return new SourceStaffCollector(dialog, collected);
    }


    @Override
    public void accept(Object item) {
        WorkitemsBean.UserBean it = (WorkitemsBean.UserBean) item;
        ChangeStaffBean user = new ChangeStaffBean();
        user.setWuid(dialog.workitem.getWuid())
                .setGroupuid(dialog.workitem.getGroupuid())
                .setUseruid(it.getUseruid())
                .setUsername(it.getUsername());
        // Appends in stream order, which is the order of the checked users.
        collected.add(user);
    }
}
