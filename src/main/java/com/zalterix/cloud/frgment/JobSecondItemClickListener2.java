package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

final class JobSecondItemClickListener2 implements AdapterView.OnItemClickListener {

    private final JobFragment fragment;

    private JobSecondItemClickListener2(JobFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(JobFragment fragment) {
        return new JobSecondItemClickListener2(fragment);
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        JobFragment.onJobSecondItemClick(fragment, adapterView, view, i, l);
    }
}
