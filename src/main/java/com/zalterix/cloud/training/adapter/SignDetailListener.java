/*
 * Opens the sign-in detail screen for one training item when the detail-mode button is tapped. The
 * course uid travels as a long extra, and the activity is started from the adapter's context.
 */
package com.zalterix.cloud.training.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.training.SigninDetailActivity;
import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class SignDetailListener implements android.view.View.OnClickListener {

    private SignDetailListener(TrainDetailAdapter owner, TrainingInfoBean
            trainingInfoBean){
        this.owner = owner;
        bean = trainingInfoBean;
    }

    public void onClick(View view){

        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // The course uid is the only data handed to the detail screen, under this key.
        bundle.putLong("Extras.Courseuid", bean.getCourseuid());;
        intent.putExtras(bundle);

        intent.setClass(owner.context,SigninDetailActivity.class);
        // The intent is built again on each tap, so it always carries the uid of the item bound to
        // this row.
        owner.context.startActivity(intent);

    }

    public static android.view.View.OnClickListener create(TrainDetailAdapter owner,TrainingInfoBean item) {
        return new SignDetailListener(owner,item);
    }

    private final TrainDetailAdapter owner;
    private final TrainingInfoBean bean;
}
