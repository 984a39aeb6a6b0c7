/*
 * Forwards a tap on the sign-out button to the operate callback with type 2. The button is shown
 * to a non-signee who has a sign-in time but no sign-out time.
 */
package com.zalterix.cloud.training.adapter;

import android.view.View;

import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class SignOutListener implements android.view.View.OnClickListener {

    private SignOutListener(TrainDetailAdapter owner, TrainingInfoBean
            trainingInfoBean){
        this.owner = owner;
        bean = trainingInfoBean;
    }

    public void onClick(View view){
        // Without an operate callback, the tap is silently dropped.
        if(owner.operateListener!= null)
            owner.operateListener.onOperate(bean,2);

    }

    public static android.view.View.OnClickListener create(TrainDetailAdapter owner,TrainingInfoBean item) {
        return new SignOutListener(owner,item);
    }

    private final TrainDetailAdapter owner;
    private final TrainingInfoBean bean;
}
