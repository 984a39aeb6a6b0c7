package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onJobFifthClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobFifthClickListener2 implements View.OnClickListener {

    private final JobFragment fragment;

    private JobFifthClickListener2(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobFifthClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onJobFifthClick(fragment, view);
    }
}
