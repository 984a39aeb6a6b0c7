/*
 * Routes item clicks from the header-and-footer adapter to the static
 * CreditDetailActivity.onItemClick, together with the activity captured at creation.
 */
package com.zalterix.cloud.activity.store;

import android.support.v7.widget.RecyclerView;

import com.zalterix.refreshlib.view.HeaderAndFooterRecyclerViewAdapter;

final class CreditDetailItemClickListener implements HeaderAndFooterRecyclerViewAdapter.OnItemClickListener{

    private final CreditDetailActivity activity;

    private CreditDetailItemClickListener(CreditDetailActivity activity){

        this.activity = activity;
    }

    public static HeaderAndFooterRecyclerViewAdapter.OnItemClickListener create(CreditDetailActivity activity){

        return new CreditDetailItemClickListener(activity);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {

        // The position is passed exactly as the adapter reports it, and no offset for header rows
        // is applied here.
        CreditDetailActivity.onItemClick(activity, vh, position);
    }
}
