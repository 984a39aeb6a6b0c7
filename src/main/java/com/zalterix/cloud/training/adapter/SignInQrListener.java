/*
 * Forwards a tap on the signee's sign-in QR button in list mode to the adapter's operate callback
 * with type 0.
 */
package com.zalterix.cloud.training.adapter;

import android.view.View;

import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class SignInQrListener
        implements android.view.View.OnClickListener {

    private SignInQrListener(TrainDetailAdapter owner,TrainingInfoBean
                              trainingInfoBean){
         this.owner = owner;
         bean = trainingInfoBean;
    }

    public void onClick(View view){
        // The field is read when the tap happens; if no callback was set, nothing happens. The
        // receiver tells this action apart only by the 0.
        if(owner.operateListener!= null)
            owner.operateListener.onOperate(bean,0);
    }

    public static android.view.View.OnClickListener create(TrainDetailAdapter owner,TrainingInfoBean item) {
        return new SignInQrListener(owner,item);
    }

    private final TrainDetailAdapter owner;
    private final TrainingInfoBean bean;
}
