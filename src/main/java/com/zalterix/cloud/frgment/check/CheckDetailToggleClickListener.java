package com.zalterix.cloud.frgment.check;

import android.view.View;

// 类外部点击监听器类
final class CheckDetailToggleClickListener implements View.OnClickListener {

    /**
     * Forwards clicks to CheckDetailFragment.handleToggleClick. The private constructor leaves
     * create as the only way to build one.
     */
    private final CheckDetailFragment fragment;

    private CheckDetailToggleClickListener(CheckDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CheckDetailFragment fragment) {
        return new CheckDetailToggleClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        CheckDetailFragment.handleToggleClick(fragment, v);
    }
}
