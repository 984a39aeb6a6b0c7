package com.zalterix.cloud.callback.doubt;

/**
 * Generic detail callback; T is the detail type delivered on success.
 */
public interface DoubtDetailView<T> {

    void onDetail(T detailBean);

    void onDetailError(String message , int code);
}
