/*
 * Callback contract for a message and for hiding the loading indicator.
 */
package com.zalterix.cloud.callback.staff.group;

public interface GroupView {
    void showMessage(String msg);

    void hideLoading();
}
