/*
 * Passes each sign-detail callback from TrainDetailAdapter, with its TrainingInfoBean, to
 * onSignDetail of the NotTrainedFragment given to create.
 */
package com.zalterix.cloud.frgment.training;

import com.zalterix.cloud.training.adapter.TrainDetailAdapter;
import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class NotTrainedBeanListener implements TrainDetailAdapter.OnSignDetailListener {
    private final NotTrainedFragment fragment;

    private NotTrainedBeanListener(NotTrainedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a separate listener, which keeps its fragment reference for as long as the
     * listener lives.
     */
    public static TrainDetailAdapter.OnSignDetailListener create(NotTrainedFragment fragment) {
        return new NotTrainedBeanListener(fragment);
    }

    @Override
    public void onSignDetail(TrainingInfoBean bean) {
        fragment.onSignDetail(bean);
    }
}
