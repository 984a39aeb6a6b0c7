package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onFourTitleClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobFourTitleClickListener implements View.OnClickListener {

    private final JobFragment fragment;

    private JobFourTitleClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobFourTitleClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onFourTitleClick(fragment, view);
    }
}
