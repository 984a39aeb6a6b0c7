/*
 * Routes the check-item adapter's click callback to DistributionImageActivity.onCheckItemClick and
 * adds the bound activity as the first argument.
 */
package com.zalterix.cloud.activity.check;

import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.check.adapter.CheckItemsAdapter;

// 回调
final class DistributionImageItemListener implements CheckItemsAdapter.OnCheckItemClickListener {
    /**
     * The activity whose onCheckItemClick receives each clicked CheckItemBean; the listener holds no
     * other state.
     */
    private final DistributionImageActivity activity;

    private DistributionImageItemListener(DistributionImageActivity activity) {
        this.activity = activity;
    }

    public static CheckItemsAdapter.OnCheckItemClickListener create(DistributionImageActivity activity) {
        return new DistributionImageItemListener(activity);
    }

    @Override
    public void onItemClick(CheckItemBean bean) {
        // The bean goes through without a null check, so whatever the adapter passes reaches
        // onCheckItemClick.
        DistributionImageActivity.onCheckItemClick(activity, bean);
    }
}
