/*
 * Turns grid item clicks into calls to the static JobFragment.onSixGridItemClick. It hands over
 * the stored fragment along with the adapter view, item view, index and id, all unchanged.
 */
package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

final class JobSixItemClickListener implements AdapterView.OnItemClickListener {

    private final JobFragment fragment;

    private JobSixItemClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This is the only way to build one, because the constructor is private; each call makes a new
     * listener tied to the given fragment.
     */
    public static AdapterView.OnItemClickListener create(JobFragment fragment) {
        return new JobSixItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int index, long id) {
        JobFragment.onSixGridItemClick(fragment, adapterView, view, index, id);
    }
}
