/*
 * Handles a tap on a clerk row's checkbox. It copies the box's state into the bean, tells
 * ClerkSelectAdapter's listener which position changed, and rebinds the list.
 */
package com.zalterix.cloud.evaluation.move;

import android.view.View;
import android.widget.CheckBox;

import com.zalterix.cloud.bean.examination.ClerkBean;

final class ClerkCheckClickListener implements View.OnClickListener {
    private final ClerkSelectAdapter adapter;
    private final ClerkBean bean;
    private final CheckBox checkBox;
    private final int position;

    private ClerkCheckClickListener(ClerkSelectAdapter adapter, ClerkBean bean, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.checkBox = checkBox;
        this.position = position;
    }

    public static View.OnClickListener create(ClerkSelectAdapter adapter, ClerkBean bean, CheckBox checkBox, int position) {
        return new ClerkCheckClickListener(adapter, bean, checkBox, position);
    }

    @Override
    public void onClick(View v) {
        // The CheckBox has already toggled by the time onClick runs, so isChecked gives the new
        // state. With no listener registered, the bean is left as it was.
        if (adapter.listener != null) {
            bean.setSelect(checkBox.isChecked());
            adapter.listener.onClerkSelected(position);
            // Rebinding makes every box show its bean's flag again.
            adapter.notifyDataSetChanged();
        }
    }
}
