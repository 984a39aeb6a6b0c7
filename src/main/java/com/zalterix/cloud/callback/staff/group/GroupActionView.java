/*
 * Reports the result of a group action as text, and requests a refresh.
 */
package com.zalterix.cloud.callback.staff.group;

public interface GroupActionView {
    void showResult(String msg);

    void refresh();

}
