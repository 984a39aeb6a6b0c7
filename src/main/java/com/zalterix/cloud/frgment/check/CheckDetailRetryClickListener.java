/*
 * Forwards a retry click to the static CheckDetailFragment.handleRetryClick with the fragment
 * captured in create, doing no work of its own.
 */
package com.zalterix.cloud.frgment.check;

import android.view.View;

// 点击重试
final class CheckDetailRetryClickListener implements View.OnClickListener {

    private final CheckDetailFragment fragment;

    private CheckDetailRetryClickListener(CheckDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CheckDetailFragment fragment) {
        return new CheckDetailRetryClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        CheckDetailFragment.handleRetryClick(fragment, v);
    }
}
