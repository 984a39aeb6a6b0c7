/*
 * Item-click handler for a nested child-category list; it forwards the tapped position and that
 * list to the RightGoodsSortAdapter's child-click listener.
 */
package com.zalterix.cloud.bill.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

import java.util.List;

final class ItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final RightGoodsSortAdapter adapter;

    /**
     * The child list the position indexes into, built for one parent row in
     * RightGoodsSortAdapter.convert.
     */
    private final List sortList;

    private ItemClickListener(RightGoodsSortAdapter adapter, List sortList) {
        this.adapter = adapter;
        this.sortList = sortList;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(RightGoodsSortAdapter adapter, List sortList) {
        return new ItemClickListener(adapter, sortList);
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder viewHolder, int position) {
        // Nothing happens while no child listener has been set.
        if ( adapter.childClickListener != null){
            adapter.childClickListener.onChildSortClick(sortList,position);
        }
    }
}
