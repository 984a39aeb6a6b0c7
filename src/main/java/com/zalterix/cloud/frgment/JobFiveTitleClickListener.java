package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onFiveTitleClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobFiveTitleClickListener implements View.OnClickListener {

    private final JobFragment fragment;

    private JobFiveTitleClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobFiveTitleClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onFiveTitleClick(fragment, view);
    }
}
