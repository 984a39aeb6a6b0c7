/*
 * Passes TextView editor actions to SecondedStoreActivity.onSearchAction on the activity held from
 * create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.view.KeyEvent;
import android.widget.TextView;

final class SecondedStoreEditorActionListener implements TextView.OnEditorActionListener {

    private final SecondedStoreActivity activity;

    private SecondedStoreEditorActionListener(SecondedStoreActivity activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(SecondedStoreActivity activity) {
        return new SecondedStoreEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Its boolean is returned unchanged. True tells the TextView the action was handled, so
        // the default editor-action handling is skipped.
        return activity.onSearchAction(v, actionId, event);
    }
}
