/*
 * Handles a tap on a row's exam button by passing that row's training item to the adapter's
 * sign-detail callback. The create method binds the adapter and the item when the row is bound.
 */
package com.zalterix.cloud.training.adapter;

import android.view.View;

import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class ExamButtonListener
        implements android.view.View.OnClickListener {

    private ExamButtonListener(TrainDetailAdapter owner,TrainingInfoBean
                               trainingInfoBean){
         this.owner = owner;
         bean = trainingInfoBean;
    }

    public void onClick(View view){
        // The callback is read when the tap happens, so one set after binding still applies. If no
        // callback is set, the tap is ignored.
        if(owner.signDetailListener!= null)
            owner.signDetailListener.onSignDetail(bean);
    }

    public static android.view.View.OnClickListener create(TrainDetailAdapter owner,TrainingInfoBean item) {
        return new ExamButtonListener(owner,item);
    }

    private final TrainDetailAdapter owner;
    private final TrainingInfoBean bean;
}
