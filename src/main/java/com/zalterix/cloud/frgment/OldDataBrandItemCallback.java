/*
 * Item click listener for the brand list in the bottom dialog built by
 * OldDataFragment.showBrandDialog. create binds the fragment, that dialog's BrandAdapter and the
 * dialog itself, and each click forwards them, together with the clicked view, holder and
 * position, to OldDataFragment.onBrandItemClick.
 */
package com.zalterix.cloud.frgment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

final class OldDataBrandItemCallback implements BaseRecyclerAdapter.OnItemClickListener {
  private final OldDataFragment fragment;

  private final BrandAdapter adapter;

  private final BottomChoiceDialog dialog;

  private OldDataBrandItemCallback(OldDataFragment fragment, BrandAdapter adapter,
      BottomChoiceDialog dialog) {
    this.fragment = fragment;
    this.adapter = adapter;
    this.dialog = dialog;
  }

  public static BaseRecyclerAdapter.OnItemClickListener create(OldDataFragment fragment,
      BrandAdapter adapter, BottomChoiceDialog dialog) {
    return new OldDataBrandItemCallback(fragment, adapter, dialog);
  }

  @Override
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int pos) {
    // The adapter and dialog are passed along so the handler can read the clicked bean from the
    // same adapter and dismiss the same dialog.
    OldDataFragment.onBrandItemClick(this.fragment, this.adapter, this.dialog, view, viewHolder, pos);
  }
}
