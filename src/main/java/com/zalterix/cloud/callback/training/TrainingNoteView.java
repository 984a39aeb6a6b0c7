/*
 * Callback contract for showing a text note and hiding it.
 */
package com.zalterix.cloud.callback.training;

public interface TrainingNoteView {

    void showNote(String msg);

    void hideNote();
}
