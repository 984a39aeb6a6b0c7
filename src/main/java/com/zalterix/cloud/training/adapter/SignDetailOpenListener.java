/*
 * Opens the sign-in detail screen when the signee taps a row's sign-situation area in list mode.
 * It builds the same intent as the detail-mode button: only the course uid as a long extra,
 * started from the adapter's context.
 */
package com.zalterix.cloud.training.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.training.SigninDetailActivity;
import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class SignDetailOpenListener implements android.view.View.OnClickListener {




    private SignDetailOpenListener(TrainDetailAdapter owner, TrainingInfoBean
            trainingInfoBean){
        this.owner = owner;
        bean = trainingInfoBean;
    }

    public void onClick(View view){

        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // This uses the same key as the detail-mode button, so both entry points deliver the
        // course uid the same way.
        bundle.putLong("Extras.Courseuid", bean.getCourseuid());;
        intent.putExtras(bundle);

        intent.setClass(owner.context, SigninDetailActivity.class);
        owner.context.startActivity(intent);

    }

    public static android.view.View.OnClickListener create(TrainDetailAdapter owner,TrainingInfoBean item) {
        return new SignDetailOpenListener(owner,item);
    }

    private final TrainDetailAdapter owner;
    private final TrainingInfoBean bean;
}
