/*
 * Passes an editor action from a text view to the activity's static onEditorAction, together with
 * the action id and key event.
 */
package com.zalterix.cloud.activity.learn;

import android.view.KeyEvent;
import android.widget.TextView;

final class DataListOfPositionEditorActionListener implements TextView.OnEditorActionListener {

    private final DataListOfPositionActivity activity;

    private DataListOfPositionEditorActionListener(DataListOfPositionActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(DataListOfPositionActivity activity) {
        return new DataListOfPositionEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returns the activity's boolean unchanged, so the activity alone decides whether the
        // editor action counts as handled.
        return DataListOfPositionActivity.onEditorAction(activity, view, actionId, event);
    }
}
