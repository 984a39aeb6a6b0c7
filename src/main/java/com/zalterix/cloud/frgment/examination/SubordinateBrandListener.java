/*
 * Handles a brand being picked in the brand choice dialog by opening the region selection screen
 * for a result under REQUEST_REGION, which SubordinateResultFragment.onActivityResult receives.
 * The tapped position is not forwarded, so no brand extra goes with this request.
 */
package com.zalterix.cloud.frgment.examination;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class SubordinateBrandListener implements BaseRecyclerAdapter.OnItemClickListener {
  private final SubordinateResultFragment fragment;

  private SubordinateBrandListener(SubordinateResultFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(SubordinateResultFragment fragment) {
    return new SubordinateBrandListener(fragment);
  }

  @Override
  public void onItemClick(View item,  RecyclerView.ViewHolder holder,int position) {
    fragment.openActivityForResult(RegionalSelectActivity.class, SubordinateResultFragment.REQUEST_REGION);
  }
}
