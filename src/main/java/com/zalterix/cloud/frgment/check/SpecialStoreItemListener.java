/*
 * Keeps SpecialStoreFragment.selectedPositions in step with row check changes by toggling the row
 * index in the set.
 */
package com.zalterix.cloud.frgment.check;

import com.zalterix.cloud.check.adapter.CheckStoreAdapter;

final class SpecialStoreItemListener implements CheckStoreAdapter.OnStoreCheckedListener {

    private final SpecialStoreFragment fragment;

    private SpecialStoreItemListener(SpecialStoreFragment fragment) {
        this.fragment = fragment;
    }

    public static CheckStoreAdapter.OnStoreCheckedListener create(SpecialStoreFragment fragment) {
        return new SpecialStoreItemListener(fragment);
    }

    @Override
    public void onItemChecked(int i) {
        if (fragment.selectedPositions.contains(i)) {
            // remove boxes i and deletes that value, since a Set has no index-based remove.
            fragment.selectedPositions.remove(i);
        } else {
            fragment.selectedPositions.add(i);
        }
    }
}
