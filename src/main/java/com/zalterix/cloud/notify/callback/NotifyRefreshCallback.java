/*
 * Declares a single no-argument callback, onRefresh, that passes no data to its implementer.
 */
package com.zalterix.cloud.notify.callback;

public interface NotifyRefreshCallback {

    void onRefresh();
}
