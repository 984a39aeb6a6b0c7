/*
 * Opens the spot-check result screen for the exam in a row when that row's spot layout is tapped.
 * The exam bean goes into the Intent under "extras.exam", and the activity is started from the
 * list adapter's context.
 */
package com.zalterix.cloud.adapter3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.examination.SpotExamResultActivity;
import com.zalterix.cloud.bean.examination.ExamListBean;

final class ExamResultListener implements View.OnClickListener {

    private final ExamListBean bean;
    private final ExamListAdapter adapter;

    private ExamResultListener(ExamListAdapter adapter, ExamListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(ExamListAdapter adapter, ExamListBean bean) {
        return new ExamResultListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        // Any ksfs value other than 2 makes the tap do nothing.
        if (bean.getKsfs() == 2) {
            Bundle bundle = new Bundle();
            Intent intent =  new Intent();
            bundle.putSerializable("extras.exam", bean);
            intent.putExtras(bundle);
            intent.setClass(adapter.context, SpotExamResultActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
