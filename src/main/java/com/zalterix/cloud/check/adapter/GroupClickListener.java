/*
 * Shared stateless listener that consumes every group click, so the ExpandableListView never
 * toggles a group and groups keep the state set by the adapter.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {

    private static final GroupClickListener INSTANCE = new GroupClickListener();

    private GroupClickListener() {
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true stops the list from expanding or collapsing the group.
        return true;
    }

    public static ExpandableListView.OnGroupClickListener get() {
        return INSTANCE;
    }
}
