/*
 * Marker for the leave retrial screen; it declares nothing of its own.
 */
package com.zalterix.cloud.mvp.view.attendance.approval;

import com.zalterix.cloud.attendance.callback.approval.LeaveRetrialMessageLoadingView;

public interface RetrialView extends LeaveRetrialMessageLoadingView {
}
