/*
 * Opens the spot-check exam screen for a row when its start button is tapped. The exam bean goes
 * into the Intent under "Extras.exam", and the activity is started from the list adapter's
 * context.
 */
package com.zalterix.cloud.adapter3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.examination.SpotChecksExamActivity;
import com.zalterix.cloud.bean.examination.ExamListBean;

final class ExamStartListener implements View.OnClickListener {

    private final ExamListBean bean;
    private final ExamListAdapter adapter;

    private ExamStartListener(ExamListAdapter adapter, ExamListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(ExamListAdapter adapter, ExamListBean bean) {
        return new ExamStartListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        //抽查考试
        if (bean.getKsfs() == 2) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Extras.exam", bean);
            intent.putExtras(bundle);
            intent.setClass(adapter.context, SpotChecksExamActivity.class);
            adapter.context.startActivity(intent);
        }
    }
}
