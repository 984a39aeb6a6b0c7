/*
 * Two-outcome callback: implementers react to an action succeeding or failing.
 */
package com.zalterix.cloud.attendance.callback;

public interface ActionCallback {

    void onSuccess();

    void onFailure();
}
