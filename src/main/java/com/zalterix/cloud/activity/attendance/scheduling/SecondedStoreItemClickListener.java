/*
 * Routes RecyclerView item clicks from BaseRecyclerAdapter's OnItemClickListener to
 * SecondedStoreActivity.onItemClick on the activity given to create.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener;

final class SecondedStoreItemClickListener implements OnItemClickListener {

    private final SecondedStoreActivity activity;

    private SecondedStoreItemClickListener(SecondedStoreActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener create(SecondedStoreActivity activity) {
        return new SecondedStoreItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // View, holder and position are passed exactly as the adapter reports them; position is
        // not checked here against the current item count.
        activity.onItemClick(view, viewHolder, position);
    }
}
