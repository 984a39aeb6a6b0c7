/*
 * Routes a child click in one subject's expandable list to the owning CheckItemsAdapter's
 * listener. It finds the clicked CheckItemBean in the captured subject bean by group and child
 * position, and reads the listener only at click time.
 */
package com.zalterix.cloud.check.adapter;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.bean.check.CheckContentBean;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {

    private final CheckItemsAdapter adapter;
    private final CheckContentBean bean;

    private ChildClickListener(CheckItemsAdapter adapter, CheckContentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static ExpandableListView.OnChildClickListener create(CheckItemsAdapter adapter, CheckContentBean bean) {
        return new ChildClickListener(adapter, bean);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (adapter.listener != null) {
            // The group position picks the child of the subject bean and the child position picks
            // an item from that child's list, so the bean's structure has to match what the list
            // shows.
            adapter.listener.onItemClick(bean.getChildren().get(groupPosition).getList().get(childPosition));
        }
        // Returns true even without a listener, so the list does no default child handling.
        return true;
    }
}
