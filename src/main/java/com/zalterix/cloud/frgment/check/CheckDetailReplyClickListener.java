package com.zalterix.cloud.frgment.check;

import android.view.View;

// 类外部点击监听器类
final class CheckDetailReplyClickListener implements View.OnClickListener {

    /**
     * Forwards clicks to CheckDetailFragment.handleReplyClick. The private constructor leaves
     * create as the only way to build one.
     */
    private final CheckDetailFragment fragment;

    private CheckDetailReplyClickListener(CheckDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CheckDetailFragment fragment) {
        return new CheckDetailReplyClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        CheckDetailFragment.handleReplyClick(fragment, v);
    }
}
