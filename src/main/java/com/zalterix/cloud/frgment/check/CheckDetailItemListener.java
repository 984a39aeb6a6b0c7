/*
 * Adapts CheckDetailAdapter.OnItemActionListener to the static
 * CheckDetailFragment.handleItemAction, passing the parent position and item uid through unchanged
 * along with the fragment captured in create.
 */
package com.zalterix.cloud.frgment.check;

import com.zalterix.cloud.check.adapter.CheckDetailAdapter;

// 类外部 Item 监听器类
final class CheckDetailItemListener implements CheckDetailAdapter.OnItemActionListener {

    private final CheckDetailFragment fragment;

    private CheckDetailItemListener(CheckDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static CheckDetailAdapter.OnItemActionListener create(CheckDetailFragment fragment) {
        return new CheckDetailItemListener(fragment);
    }

    @Override
    public void onItemAction(int parentPosition, long itemuid) {
        CheckDetailFragment.handleItemAction(fragment, parentPosition, itemuid);
    }
}
