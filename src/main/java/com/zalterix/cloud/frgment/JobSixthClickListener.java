package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onJobSixthClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobSixthClickListener implements View.OnClickListener {

    private final JobFragment fragment;

    private JobSixthClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobSixthClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onJobSixthClick(fragment, view);
    }
}
