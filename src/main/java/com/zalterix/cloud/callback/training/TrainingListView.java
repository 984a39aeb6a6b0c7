/*
 * Callback contract that hands a view TrainingListBean items with a count, a count alone, or an
 * error message with its code.
 */
package com.zalterix.cloud.callback.training;

import com.zalterix.cloud.bean.training.TrainingListBean;

import java.util.List;

public interface TrainingListView {

    void showTrainings(List<TrainingListBean> beans, int count);

    void showListError(String message, int code);

    void showCount(int count);
}
