/*
 * Callback contract that hands a view a list of LearnMaterialsBean, or an error message with its
 * code.
 */
package com.zalterix.cloud.callback.training;

import com.zalterix.cloud.bean.learn.LearnMaterialsBean;

import java.util.List;

public interface LearnMaterialsListView {

    void showMaterials(List<LearnMaterialsBean> beans);

    void showMaterialsError(String message, int code);

}
