/*
 * Callback contract that hands a view a list of T, or an error message with a code.
 */
package com.zalterix.cloud.callback.doubt;

import java.util.List;

public interface DoubtListView<T> {

    void showDoubtList(List<T> beans);

    void showDoubtListError(String message , int code);
}
