package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.ChangeMobileDetailBean;

public interface ChangeMobileDetailView {
    void showChangeMobileDetail(ChangeMobileDetailBean changeMobileDetailBean);
    /**
     * Numbered names keep these apart from other views' showMessage and hideLoading in one
     * implementer.
     */
    void showMessage2(String message);
    void showErrorCode(int errorCode, String errorMessage);
    void hideLoading2();
}
