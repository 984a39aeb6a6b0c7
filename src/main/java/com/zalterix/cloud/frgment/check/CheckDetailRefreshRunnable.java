package com.zalterix.cloud.frgment.check;

/**
 * Wraps hideKeyboard as a Runnable. It keeps the fragment reachable until the Runnable is dropped.
 */
final class CheckDetailRefreshRunnable implements Runnable {

    private final CheckDetailFragment fragment;

    private CheckDetailRefreshRunnable(CheckDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(CheckDetailFragment fragment) {
        return new CheckDetailRefreshRunnable(fragment);
    }

    @Override
    public void run() {
        CheckDetailFragment.hideKeyboard(fragment);
    }
}
