/*
 * Adapts BaseRecyclerAdapter's item-click callback to SalaryFragment.handleItemClick, passing the
 * view, its ViewHolder and the position unchanged.
 */
package com.zalterix.cloud.frgment.home.data;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class SalaryWageItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SalaryFragment fragment;

  private SalaryWageItemClickListener(SalaryFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SalaryFragment fragment) {
    return new SalaryWageItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    // The position is the one the adapter reported at click time; it is not checked against any
    // list here.
    fragment.handleItemClick(view, holder, position);
  }
}
