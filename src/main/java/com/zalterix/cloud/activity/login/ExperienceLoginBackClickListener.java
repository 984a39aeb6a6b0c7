/*
 * Click listener tied to one ExperienceLoginActivity, built only through create() because the
 * constructor is private. Each click reaches the static onBackClick with that activity as its
 * first argument.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ExperienceLoginBackClickListener implements View.OnClickListener {
    private final ExperienceLoginActivity activity;

    private ExperienceLoginBackClickListener(ExperienceLoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExperienceLoginActivity activity) {
        return new ExperienceLoginBackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view to ExperienceLoginActivity.onBackClick; no logic runs here.
        ExperienceLoginActivity.onBackClick(activity, v);
    }
}
