/*
 * Adapts a PostSelectionActivity to the recycler adapter's item-click interface. create() captures
 * the activity, and every item click sends that activity together with the item view, holder and
 * position to the static PostSelectionActivity.onPostItemClick.
 */
package com.zalterix.cloud.activity.login;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class PostSelectionItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final PostSelectionActivity activity;

    private PostSelectionItemClickListener(PostSelectionActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the only way to build the listener, because the constructor is private. It returns
     * the interface type.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(PostSelectionActivity activity) {
        return new PostSelectionItemClickListener(activity);
    }

    @Override
    public void onItemClick(View view, final RecyclerView.ViewHolder holder, final int position) {
        // Item view, holder and position go to PostSelectionActivity.onPostItemClick unchanged;
        // position is not checked against the list.
        PostSelectionActivity.onPostItemClick(activity, view, holder, position);
    }
}
