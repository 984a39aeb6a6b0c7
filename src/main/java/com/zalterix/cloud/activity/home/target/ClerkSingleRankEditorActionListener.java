/*
 * Forwards editor actions, such as a search key press, from a TextView to the static
 * onSearchAction handler of ClerkSingleRankListActivtiy.
 */
package com.zalterix.cloud.activity.home.target;

import android.view.KeyEvent;
import android.widget.TextView;

final class ClerkSingleRankEditorActionListener implements TextView.OnEditorActionListener {

    private final ClerkSingleRankListActivtiy activity;

    private ClerkSingleRankEditorActionListener(ClerkSingleRankListActivtiy activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener create(ClerkSingleRankListActivtiy activity) {
        return new ClerkSingleRankEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler's boolean is returned as is, so the handler alone decides whether the action
        // is reported as consumed.
        return ClerkSingleRankListActivtiy.onSearchAction(activity, view, actionId, event);
    }
}
