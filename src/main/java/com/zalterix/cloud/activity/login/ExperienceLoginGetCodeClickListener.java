/*
 * Click listener tied to one ExperienceLoginActivity, built only through create() because the
 * constructor is private. Each click reaches the static onGetCodeClick with that stored activity
 * as its first argument.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ExperienceLoginGetCodeClickListener implements View.OnClickListener {
    private final ExperienceLoginActivity activity;

    private ExperienceLoginGetCodeClickListener(ExperienceLoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExperienceLoginActivity activity) {
        return new ExperienceLoginGetCodeClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view to ExperienceLoginActivity.onGetCodeClick; no logic runs here.
        ExperienceLoginActivity.onGetCodeClick(activity, v);
    }
}
