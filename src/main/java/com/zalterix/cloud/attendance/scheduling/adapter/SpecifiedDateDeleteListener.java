/*
 * Forwards a delete click to the SpecifiedDateAdapter's OnDeleteListener with the position
 * captured when the row was bound.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

final class SpecifiedDateDeleteListener implements View.OnClickListener {

    private final SpecifiedDateAdapter adapter;
    private final int position;

    private SpecifiedDateDeleteListener(SpecifiedDateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(SpecifiedDateAdapter adapter, int position) {
        return new SpecifiedDateDeleteListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        // The listener field is read at click time; with none set, the click is ignored.
        if (adapter.listener != null) {
            adapter.listener.onDelete(position);
        }
    }
}
