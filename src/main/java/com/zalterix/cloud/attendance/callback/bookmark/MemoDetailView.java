/*
 * View for one memo: takes a MemoListBean as the detail, plus plain or coded messages and
 * hide-loading.
 */
package com.zalterix.cloud.attendance.callback.bookmark;

import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;

public interface MemoDetailView {
    void showMemoDetail(MemoListBean memoDetailBean);

    void showMessage(String message);

    void showMessageWithCode(String message, int errorCode);

    void hideLoading();
}
