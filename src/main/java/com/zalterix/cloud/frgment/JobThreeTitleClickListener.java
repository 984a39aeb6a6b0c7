package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onThreeTitleClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobThreeTitleClickListener implements View.OnClickListener {

    private final JobFragment fragment;

    private JobThreeTitleClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobThreeTitleClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onThreeTitleClick(fragment, view);
    }
}
