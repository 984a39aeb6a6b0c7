package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onTwoTitleClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobTwoTitleClickListener implements View.OnClickListener {

    private final JobFragment fragment;

    private JobTwoTitleClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobTwoTitleClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onTwoTitleClick(fragment, view);
    }
}
