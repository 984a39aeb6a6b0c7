/*
 * Click handler for one clerk row, created by ClerkChoiceAdapter.convert with the bean, checkbox
 * and position captured when the row was bound.
 */
package com.zalterix.cloud.adapter2;

import android.view.View;
import android.widget.CheckBox;

import com.zalterix.cloud.bean.examination.ClerkBean;

final class ClerkClickListener implements View.OnClickListener {

    private final ClerkChoiceAdapter adapter;
    private final ClerkBean bean;
    private final CheckBox box;
    private final int position;


    private ClerkClickListener(ClerkChoiceAdapter adapter, ClerkBean bean, CheckBox box, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.box = box;
        this.position = position;
    }

    public static View.OnClickListener create(ClerkChoiceAdapter adapter, ClerkBean bean, CheckBox box, int position) {
        return new ClerkClickListener(adapter, bean, box, position);
    }


    @Override
    public void onClick(View v) {
        // A CheckBox toggles itself before onClick runs, so isChecked already gives the new state.
        // With no listener set, the bean keeps its old flag and the box disagrees with it until
        // the row is bound again.
        if (adapter.listener != null) {
            bean.setSelect(box.isChecked());
            adapter.listener.onItemSelected(position);
        }
    }
}
