package com.zalterix.cloud.callback.wage;

import com.zalterix.cloud.bean.wage.CareerPathBean;

/**
 * Callback for a career path or its error; the code comes first.
 */
public interface CareerPathView {

    void onCareerPath(CareerPathBean bean);

    void onCareerPathError(int code , String message);
}
