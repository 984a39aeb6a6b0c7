package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

final class JobItemClickListener implements AdapterView.OnItemClickListener {

    private final JobFragment fragment;

    private JobItemClickListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(JobFragment fragment) {
        return new JobItemClickListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        JobFragment.onJobItemClick(fragment, adapterView, view, i, l);
    }
}
