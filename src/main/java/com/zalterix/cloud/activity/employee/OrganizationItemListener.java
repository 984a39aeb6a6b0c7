/*
 * Forwards BaseRecyclerAdapter item clicks to OrganizationActivity.onItemClick, the recycler
 * counterpart to the AdapterView path through onOrgItemClick.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class OrganizationItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final OrganizationActivity activity;

  private OrganizationItemListener(OrganizationActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(OrganizationActivity activity) {
    return new OrganizationItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // Arguments pass through as given, so the holder and position belong to whichever adapter this
    // listener is set on.
    activity.onItemClick(view, holder, position);
  }
}
