/*
 * Turns grid item clicks into calls to the static JobFragment.onFourGridItemClick. It passes along
 * the fragment bound at creation, plus the adapter view, item view, index and row id exactly as
 * received.
 */
package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

final class JobFourItemClickListener implements AdapterView.OnItemClickListener {

    private final JobFragment fragment;

    private JobFourItemClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and each call
     * returns a new listener.
     */
    public static AdapterView.OnItemClickListener create(JobFragment fragment) {
        return new JobFourItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long id) {
        JobFragment.onFourGridItemClick(fragment, adapterView, view, index, id);
    }
}
