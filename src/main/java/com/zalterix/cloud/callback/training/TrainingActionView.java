/*
 * Callback contract for showing a message and toggling an empty-state display.
 */
package com.zalterix.cloud.callback.training;

public interface TrainingActionView {

    void showMessage(String message);

    void showEmpty();

    void hideEmpty();
}
