/*
 * Passes TrainDetailAdapter sign-detail callbacks to onSignDetail of the TrainedFragment supplied
 * to create, just as NotTrainedBeanListener does for its fragment type.
 */
package com.zalterix.cloud.frgment.training;

import com.zalterix.cloud.training.adapter.TrainDetailAdapter;
import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class TrainedBeanListener implements TrainDetailAdapter.OnSignDetailListener {
    private final TrainedFragment fragment;

    private TrainedBeanListener(TrainedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call returns a new instance bound to the given fragment.
     */
    public static TrainDetailAdapter.OnSignDetailListener create(TrainedFragment fragment) {
        return new TrainedBeanListener(fragment);
    }

    @Override
    public void onSignDetail(TrainingInfoBean bean) {
        fragment.onSignDetail(bean);
    }
}
