package com.zalterix.cloud.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

/**
 * Adapts BaseRecyclerAdapter item clicks to the static DeliveryDetailActivity.handleItemClick. The
 * view, holder and position pass through unchanged and unchecked.
 */
final class DeliveryDetailItemListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final DeliveryDetailActivity activity;

  private DeliveryDetailItemListener(DeliveryDetailActivity activity) {
    this.activity = activity;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(DeliveryDetailActivity activity) {
    return new DeliveryDetailItemListener(activity);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
    DeliveryDetailActivity.handleItemClick(activity, view, viewHolder, position);
  }
}
