package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

final class JobItemSelectListener implements AdapterView.OnItemClickListener {

    private final JobFragment fragment;

    private JobItemSelectListener(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(JobFragment fragment) {
        return new JobItemSelectListener(fragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        JobFragment.onJobItemSelect(fragment, adapterView, view, i, l);
    }
}
