/*
 * Reports a tap on a calendar row's delete text to CalendarWeekAdapter's listener, passing the row
 * position captured when that row was bound.
 */
package com.zalterix.cloud.adapter.week;

import android.view.View;

final class CalendarDeleteClickListener implements View.OnClickListener {

    private final CalendarWeekAdapter adapter;
    private final int position;

    private CalendarDeleteClickListener(CalendarWeekAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // With no listener set on the adapter, the tap is ignored.
        if (adapter.listener != null) {
            adapter.listener.onDeleteClick(position);
        }
    }

    public static View.OnClickListener create(CalendarWeekAdapter adapter, int position) {
        return new CalendarDeleteClickListener(adapter, position);
    }
}
