/*
 * View for a mobile change request: shows its detail and errors as code plus message, with a
 * separate message and hide-loading pair for its state update.
 */
package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.ChangeMobileDetailBean;

public interface ChangeMobileDetailView {
    void showChangeMobileDetail(ChangeMobileDetailBean changeMobileDetailBean);
    /** Result of the approve/revoke request (updateState). */
    void showChangeMobileMessage(String message);
    void showErrorCode(int errorCode, String errorMessage);
    void hideChangeMobileLoading();
}
