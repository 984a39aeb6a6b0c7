package com.zalterix.cloud.attendance.callback.approval;

import com.zalterix.cloud.bean.attendance.approval.FaceCollectionBean;
import com.zalterix.cloud.view.common.ProgressView;

/**
 * Implementers also supply ProgressView's showMessage and hideLoading, separate from the status
 * update's showFaceCollectionMessage and hideFaceCollectionLoading.
 */
public interface FaceCollectionView extends ProgressView {
    void showFaceCollection(FaceCollectionBean userDetailBean);
    void showFaceCollectionMessage(String message);
    void showMessageWithCode(String message, int errorCode);
    void hideFaceCollectionLoading();
}
