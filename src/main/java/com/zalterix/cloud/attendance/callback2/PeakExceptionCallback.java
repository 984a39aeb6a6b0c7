/*
 * Receives peak exception beans as a list, and its distinctly named error method takes only a
 * message.
 */
package com.zalterix.cloud.attendance.callback2;

import com.zalterix.cloud.bean.attendance.scheduling.PeakExceptionBean;

import java.util.List;

public interface PeakExceptionCallback {
    void onPeakExceptions(List<PeakExceptionBean> peakExceptions);
    void onPeakExceptionError(String errorMsg);
}
