/*
 * Forwards a tap on the sign-in button to the adapter's operate callback with type 1. The button
 * is shown in list mode to a non-signee who has no sign-in time yet.
 */
package com.zalterix.cloud.training.adapter;

import android.view.View;

import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class SignInListener
        implements android.view.View.OnClickListener {


    private SignInListener(
            TrainDetailAdapter trainDetailAdapter,
            TrainingInfoBean trainingInfoBean)
    {
        owner = trainDetailAdapter;
        bean = trainingInfoBean;
    }

    public void onClick(View view){
        // Type 1 tells sign-in apart from the QR action (0) and sign-out (2) in the shared
        // onOperate callback. With no callback set, the tap is dropped.
        if(owner.operateListener!= null)
            owner.operateListener.onOperate(bean, 1);
    }

    public static android.view.View.OnClickListener create(TrainDetailAdapter owner,TrainingInfoBean item) {
        return new SignInListener(owner,item);
    }

    private final TrainDetailAdapter owner;
    private final TrainingInfoBean bean;
}
