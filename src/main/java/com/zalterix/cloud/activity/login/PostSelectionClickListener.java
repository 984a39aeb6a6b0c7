/*
 * Click listener holding one PostSelectionActivity, created only through create() since the
 * constructor is private. Every click calls the static onSureClick with the stored activity and
 * the view.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class PostSelectionClickListener implements View.OnClickListener {
    private final PostSelectionActivity activity;

    private PostSelectionClickListener(PostSelectionActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PostSelectionActivity activity) {
        return new PostSelectionClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // Passes the view to PostSelectionActivity.onSureClick unchanged; nothing is checked here.
        PostSelectionActivity.onSureClick(activity, view);
    }
}
