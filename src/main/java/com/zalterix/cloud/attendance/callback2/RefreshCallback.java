/*
 * Two payload-free signals, one for loading and one for stopping, with no error method.
 */
package com.zalterix.cloud.attendance.callback2;

public interface RefreshCallback {
    void onLoading();
    void onStop();
}
