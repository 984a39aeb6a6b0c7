/*
 * Routes search-field editor actions to EmployeeListActivtiy.onSearchAction, binding the activity
 * through the static create factory.
 */
package com.zalterix.cloud.activity.employee;

import android.view.KeyEvent;
import android.widget.TextView;

final class EmployeeListEditorListener implements TextView.OnEditorActionListener {
    private final EmployeeListActivtiy activity;

    private EmployeeListEditorListener(EmployeeListActivtiy activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(EmployeeListActivtiy activity) {
        return new EmployeeListEditorListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The activity's boolean is returned as is, so the activity alone decides whether the
        // editor action counts as consumed.
        return activity.onSearchAction(textView, actionId, event);
    }
}
