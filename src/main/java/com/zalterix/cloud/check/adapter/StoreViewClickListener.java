/*
 * Handles a click on a whole store row by forwarding the clicked view and the position captured at
 * bind time to the adapter's listener, which it reads at click time.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;

final class StoreViewClickListener implements View.OnClickListener {
    private final StoreChoiceAdapter adapter;
    private final int position;

    private StoreViewClickListener(StoreChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(StoreChoiceAdapter adapter, int position) {
        return new StoreViewClickListener(adapter, position);
    }


    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(v, position);
    }
}
