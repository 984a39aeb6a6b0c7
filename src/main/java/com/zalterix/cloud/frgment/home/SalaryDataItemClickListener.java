/*
 * Adapts BaseRecyclerAdapter item clicks for SalaryDataFragment. It hands the clicked view, its
 * ViewHolder and its adapter position, along with the stored fragment, to the static
 * onWageItemClick.
 */
package com.zalterix.cloud.frgment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class SalaryDataItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SalaryDataFragment fragment;

  private SalaryDataItemClickListener(SalaryDataFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SalaryDataFragment fragment) {
    return new SalaryDataItemClickListener(fragment);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
    SalaryDataFragment.onWageItemClick(fragment, view, holder, position);
  }
}
