package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onSixTitleClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobSixTitleClickListener implements View.OnClickListener {

    private final JobFragment fragment;

    private JobSixTitleClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobSixTitleClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onSixTitleClick(fragment, view);
    }
}
