package com.zalterix.cloud.callback.training;

import com.zalterix.cloud.bean.learn.LearnMaterialsBean;

import java.util.List;

/**
 * Callback for the learning materials list, or an error message and code.
 */
public interface LearnMaterialsListView {

    void onLearnMaterialsList(List<LearnMaterialsBean> beans);

    void onLearnMaterialsListError(String message, int code);

}
