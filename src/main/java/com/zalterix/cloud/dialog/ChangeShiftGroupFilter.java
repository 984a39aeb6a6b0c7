/*
 * Predicate used by ChangeShiftDialog.getOtherGroups to keep only groups whose groupuid differs
 * from the dialog's work item, so that item's own group is not offered as a swap target.
 */
package com.zalterix.cloud.dialog;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

final class ChangeShiftGroupFilter implements Predicate {
    private final ChangeShiftDialog dialog;

    private ChangeShiftGroupFilter(ChangeShiftDialog dialog) {
        this.dialog = dialog;
    }


    public static Predicate create(ChangeShiftDialog dialog) {
        return new ChangeShiftGroupFilter(dialog);
    }


    @Override
    public boolean test(Object item) {
        return ((WorkitemsBean) item).getGroupuid() != dialog.workitem.getGroupuid();
    }
}
