package com.zalterix.cloud.frgment.check;

/**
 * Wraps hideKeyboard as a Runnable. It keeps the fragment reachable until the Runnable is dropped.
 */
final class CheckDetailHideKeyboardRunnable implements Runnable {

    private final CheckDetailFragment fragment;

    private CheckDetailHideKeyboardRunnable(CheckDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CheckDetailFragment fragment) {
        return new CheckDetailHideKeyboardRunnable(fragment);
    }

    @Override
    public void run() {
        CheckDetailFragment.hideKeyboard(fragment);
    }
}
