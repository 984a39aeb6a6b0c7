/*
 * Marker for the vacation form screen; it declares nothing of its own.
 */
package com.zalterix.cloud.mvp.view.attendance.approval;

import com.zalterix.cloud.attendance.callback.approval.VacationSubmitMessageLoadingView;

public interface VacationFormView extends VacationSubmitMessageLoadingView {
}
