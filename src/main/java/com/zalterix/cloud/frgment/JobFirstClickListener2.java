package com.zalterix.cloud.frgment;

import android.view.View;

/**
 * Routes clicks to JobFragment.onJobFirstClick with the clicked view, for the fragment bound at
 * creation.
 */
final class JobFirstClickListener2 implements View.OnClickListener {

    private final JobFragment fragment;

    private JobFirstClickListener2(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(JobFragment fragment) {
        return new JobFirstClickListener2(fragment);
    }

    @Override
    public void onClick(View view) {
        JobFragment.onJobFirstClick(fragment, view);
    }
}
