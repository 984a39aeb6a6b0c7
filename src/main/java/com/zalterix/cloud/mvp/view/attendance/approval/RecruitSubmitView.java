/*
 * Marker for the recruit submit screen; it declares nothing of its own.
 */
package com.zalterix.cloud.mvp.view.attendance.approval;

import com.zalterix.cloud.attendance.callback.approval.RecruitSubmitMessageLoadingView;

public interface RecruitSubmitView extends RecruitSubmitMessageLoadingView {
}
