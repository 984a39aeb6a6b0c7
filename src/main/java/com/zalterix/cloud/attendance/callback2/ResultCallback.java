/*
 * Reports either an empty outcome or a result delivered as a string.
 */
package com.zalterix.cloud.attendance.callback2;

public interface ResultCallback {

    void onEmpty();
    void onResult(String result);
}
