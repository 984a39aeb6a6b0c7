/*
 * Extends ActionCallback with text results for save and delete operations.
 */
package com.zalterix.cloud.view.common;

import com.zalterix.cloud.attendance.callback.ActionCallback;

public interface SaveView extends ActionCallback {
    void showSaveResult(String msg);
    void showDeleteResult(String msg);
}
