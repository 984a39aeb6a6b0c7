/*
 * Callback contract that hands a view DocAndVideoBean items with a count, a count alone, or an
 * error message with its code.
 */
package com.zalterix.cloud.callback.training;

import com.zalterix.cloud.bean.learn.DocAndVideoBean;

import java.util.List;

public interface DocVideoListView {

    void showDocVideos(List<DocAndVideoBean> beans, int count);

    void showError(String message, int code);

    void showCount(int count);
}
