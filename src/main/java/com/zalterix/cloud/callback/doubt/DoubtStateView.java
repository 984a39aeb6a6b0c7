/*
 * Callback contract for showing a state message and clearing it.
 */
package com.zalterix.cloud.callback.doubt;

public interface DoubtStateView {

    void showState(String message);

    void clearState();

}
