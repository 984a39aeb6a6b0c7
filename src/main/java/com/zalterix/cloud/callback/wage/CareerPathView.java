/*
 * Callback contract that delivers a CareerPathBean or an error, with the code passed before the
 * message.
 */
package com.zalterix.cloud.callback.wage;

import com.zalterix.cloud.bean.wage.CareerPathBean;

public interface CareerPathView {

    void showCareerPath(CareerPathBean bean);

    void showPathError(int code , String message);
}
