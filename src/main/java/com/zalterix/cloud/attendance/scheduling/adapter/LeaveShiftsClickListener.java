/*
 * Click handler for a shift checkbox: it stores the box's new checked state in the bound shift
 * bean and reports the row position to the adapter's listener.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveShiftsClickListener implements View.OnClickListener {

    private final LeaveShiftsChoiceAdapter adapter;
    private final LeaveShiftsBean bean;
    private final CheckBox box;
    private final int position;

    private LeaveShiftsClickListener(LeaveShiftsChoiceAdapter adapter, LeaveShiftsBean bean, CheckBox box, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.box = box;
        this.position = position;
    }

    public static View.OnClickListener create(LeaveShiftsChoiceAdapter adapter, LeaveShiftsBean bean, CheckBox box, int position) {
        return new LeaveShiftsClickListener(adapter, bean, box, position);
    }

    @Override
    public void onClick(View view) {
        // Nothing happens unless a listener is set. The bean is written before the callback so the
        // listener already sees the new state, and the position reported is the one captured when
        // the row was bound.
        if (adapter.listener != null) {
            bean.setChecked(box.isChecked());
            adapter.listener.onItemChecked(position);
        }
    }
}
