/*
 * Callback contract that hands a view a list of TrainingInfoBean, or an error message with its
 * code.
 */
package com.zalterix.cloud.callback.training;

import com.zalterix.cloud.bean.training.TrainingInfoBean;

import java.util.List;

public interface TrainingInfoListView {

    void showTrainingInfos(List<TrainingInfoBean> bean);

    void showInfoError(String message, int code);
}
