/*
 * Handles a click on a shift's checkbox by writing the checkbox's new state into that shift bean
 * and reporting the row position to the adapter's choice listener. One instance is made per
 * binding, holding the bean, checkbox and position of that row.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

final class LeaveShiftCheckListener implements View.OnClickListener {

    private final LeaveShiftAdapter adapter;
    private final LeaveShiftsBean shift;
    private final CheckBox checkBox;
    private final int position;

    private LeaveShiftCheckListener(LeaveShiftAdapter adapter, LeaveShiftsBean shift, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.shift = shift;
        this.checkBox = checkBox;
        this.position = position;
    }

    public static View.OnClickListener create(LeaveShiftAdapter adapter, LeaveShiftsBean shift, CheckBox checkBox, int position) {
        return new LeaveShiftCheckListener(adapter, shift, checkBox, position);
    }

    @Override
    public void onClick(View v) {
        // With no listener registered the checkbox still toggles on screen, but the bean keeps its
        // old checked value and the next binding shows that value again.
        if (adapter.itemChoiceListener != null) {
            // The checkbox state read here is the state after the click has toggled it.
            shift.setChecked(checkBox.isChecked());
            adapter.itemChoiceListener.onItemChoose(this.position);
        }
    }
}
