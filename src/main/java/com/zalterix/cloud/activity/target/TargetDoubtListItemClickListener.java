/*
 * Forwards adapter item clicks to TargetDoubtListActivity.callOnItemClick, which uses the position
 * to look up the tapped row and open its tab screen.
 */
package com.zalterix.cloud.activity.target;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class TargetDoubtListItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
	private final TargetDoubtListActivity activity;

	private TargetDoubtListItemClickListener(TargetDoubtListActivity activity) {
		this.activity = activity;
	}

	public static BaseRecyclerAdapter.OnItemClickListener create(TargetDoubtListActivity activity) {
		// Each call builds a new listener tied only to the given activity.
		return new TargetDoubtListItemClickListener(activity);
	}

	@Override
	public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
		TargetDoubtListActivity.callOnItemClick(activity, view, viewHolder, position);
	}
}
