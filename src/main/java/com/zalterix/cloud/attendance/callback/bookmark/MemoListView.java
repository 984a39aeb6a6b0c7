/*
 * View that receives a list of memo beans, or a message paired with an error code.
 */
package com.zalterix.cloud.attendance.callback.bookmark;

import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;

import java.util.List;

public interface MemoListView {
    void showMemoList(List<MemoListBean> memoListBeanList);

    void showMessageWithCode(String message, int errorCode);
}
