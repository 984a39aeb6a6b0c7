package com.zalterix.cloud.callback.training;

import com.zalterix.cloud.bean.training.TrainingInfoBean;

import java.util.List;

/**
 * Callback for the training info list, or an error message and code.
 */
public interface TrainingInfoListView {

    void onTrainingInfoList(List<TrainingInfoBean> bean);

    void onTrainingInfoListError(String message, int code);
}
