/*
 * Click listener tied to one ExperienceLoginActivity, built only through create() because the
 * constructor is private. Each click reaches the static onSubmitClick with that activity as its
 * first argument.
 */
package com.zalterix.cloud.activity.login;

import android.view.View;

final class ExperienceLoginSubmitListener implements View.OnClickListener {
    private final ExperienceLoginActivity activity;

    private ExperienceLoginSubmitListener(ExperienceLoginActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ExperienceLoginActivity activity) {
        return new ExperienceLoginSubmitListener(activity);
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view to ExperienceLoginActivity.onSubmitClick; no logic runs here.
        ExperienceLoginActivity.onSubmitClick(activity, v);
    }
}
