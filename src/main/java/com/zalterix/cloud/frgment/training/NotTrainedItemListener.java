/*
 * Relays TrainDetailAdapter operate events, each a TrainingInfoBean plus an int action code, to
 * onOperate of the NotTrainedFragment supplied to create.
 */
package com.zalterix.cloud.frgment.training;

import com.zalterix.cloud.training.adapter.TrainDetailAdapter;
import com.zalterix.cloud.bean.training.TrainingInfoBean;

final class NotTrainedItemListener implements TrainDetailAdapter.OnOperateListener {
    private final NotTrainedFragment fragment;

    private NotTrainedItemListener(NotTrainedFragment fragment) {
        this.fragment = fragment;
    }

    public static TrainDetailAdapter.OnOperateListener create(NotTrainedFragment fragment) {
        return new NotTrainedItemListener(fragment);
    }

    @Override
    public void onOperate(TrainingInfoBean bean, int action) {
        fragment.onOperate(bean, action);
    }
}
