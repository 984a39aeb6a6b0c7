/*
 * Passes each item click to JobFragment.onFiveGridItemClick for the fragment bound through create.
 * The adapter view, clicked view, index and row id are passed on unchanged.
 */
package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

final class JobFiveItemClickListener implements AdapterView.OnItemClickListener {

    private final JobFragment fragment;

    private JobFiveItemClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(JobFragment fragment) {
        return new JobFiveItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long id) {
        JobFragment.onFiveGridItemClick(fragment, adapterView, view, index, id);
    }
}
