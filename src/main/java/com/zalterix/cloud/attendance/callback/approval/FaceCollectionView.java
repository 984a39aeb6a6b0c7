package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.FaceCollectionBean;
import com.zalterix.cloud.view.common.ProgressView;

/**
 * Implementers also supply ProgressView's showMessage and hideLoading, separate from the numbered
 * ones.
 */
public interface FaceCollectionView extends ProgressView {
    void showFaceCollection(FaceCollectionBean userDetailBean);
    void showMessage3(String message);
    void showMessageWithCode(String message, int errorCode);
    void hideLoading3();
}
