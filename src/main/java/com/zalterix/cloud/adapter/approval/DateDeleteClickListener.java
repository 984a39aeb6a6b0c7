/*
 * Click handler for a vacation date row's delete button. It forwards the row position captured at
 * bind time to the adapter's delete callback, if one is set.
 */
package com.zalterix.cloud.adapter.approval;

import android.view.View;

final class DateDeleteClickListener implements View.OnClickListener{
    private final VacationDateAdapter adapter;
    private final int position;

    private DateDeleteClickListener(VacationDateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(VacationDateAdapter adapter, int position) {
        return new DateDeleteClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {

        // The field is read at click time, so a callback set after the row was bound still gets
        // the event.
        if (adapter.listener != null) {
            adapter.listener.onDelete(position);
        }
    }
}
