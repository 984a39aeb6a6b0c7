/*
 * Forwards editor actions, such as a search key press, from a TextView to the static
 * onSearchAction handler of StoreSingleRankListActivtiy.
 */
package com.zalterix.cloud.activity.home.target;

import android.view.KeyEvent;
import android.widget.TextView;

final class StoreSingleRankEditorActionListener implements TextView.OnEditorActionListener {

    private final StoreSingleRankListActivtiy activity;

    private StoreSingleRankEditorActionListener(StoreSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(StoreSingleRankListActivtiy activity) {
        return new StoreSingleRankEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler's boolean is returned as is, so the handler alone decides whether the action
        // is reported as consumed.
        return StoreSingleRankListActivtiy.onSearchAction(activity, view, actionId, event);
    }
}
