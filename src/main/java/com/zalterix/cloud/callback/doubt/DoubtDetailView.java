/*
 * Callback contract through which a detail of type T, or an error message with a code, is
 * delivered to a view.
 */
package com.zalterix.cloud.callback.doubt;

public interface DoubtDetailView<T> {

    void showDoubtDetail(T detailBean);

    void showDetailError(String message , int code);
}
