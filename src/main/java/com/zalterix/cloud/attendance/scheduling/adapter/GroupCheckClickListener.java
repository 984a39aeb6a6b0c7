/*
 * Click handler for a group checkbox: it copies the box's new checked state into the bound group
 * bean and tells the adapter's listener which position changed.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zalterix.cloud.bean.employee.group.GroupListBean;

final class GroupCheckClickListener implements View.OnClickListener {

    private final GroupChoiceAdapter adapter;
    private final GroupListBean bean;
    private final CheckBox box;
    private final int position;

    private GroupCheckClickListener(GroupChoiceAdapter adapter, GroupListBean bean, CheckBox box, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.box = box;
        this.position = position;
    }

    public static View.OnClickListener create(GroupChoiceAdapter adapter, GroupListBean bean, CheckBox box, int position) {
        return new GroupCheckClickListener(adapter, bean, box, position);
    }

    @Override
    public void onClick(View view) {
        // Nothing is written unless a listener is registered; the bean is updated before the
        // callback so the listener already reads the new state.
        if (adapter.listener != null) {
            bean.setChecked(box.isChecked());
            adapter.listener.onItemChecked(position);
        }
    }
}
