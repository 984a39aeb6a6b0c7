package com.zalterix.cloud.callback.doubt;

import java.util.List;

/**
 * Generic list callback; T is the element type of the list.
 */
public interface DoubtListView<T> {

    void onList(List<T> beans);

    void onListError(String message , int code);
}
