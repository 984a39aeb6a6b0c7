package com.zalterix.cloud.activity.attendance.calendar;

import android.view.View;

final class MultipleChoiceClickListener  implements  View.OnClickListener{

    private final MultipleChoiceCalendarActivity activity;

    private MultipleChoiceClickListener(MultipleChoiceCalendarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(MultipleChoiceCalendarActivity activity){
        return new MultipleChoiceClickListener(activity);
    }


    @Override public void onClick(View v) {
        // Passes each click to MultipleChoiceCalendarActivity.onDateViewClick, along with the
        // activity it was created for and the clicked view.
        MultipleChoiceCalendarActivity.onDateViewClick(activity, v);
    }
}
