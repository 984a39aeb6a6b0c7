/*
 * Handles a click on a period row's delete view by calling PeriodContentAdapter's item binder with
 * the row's holder, the list given to convert and the position fixed at bind time. The binder is
 * read at click time, and a null binder makes the click do nothing.
 */
package com.zalterix.cloud.attendance.scheduling.adapter2;

import android.view.View;

import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

final class PeriodDeleteClickListener implements View.OnClickListener {
  private final PeriodContentAdapter adapter;
  private final BaseViewHolder holder;
  private final List items;
  private final int position;

  private PeriodDeleteClickListener(PeriodContentAdapter adapter, BaseViewHolder holder, List items,
      int position) {
    this.adapter = adapter;
    this.holder = holder;
    this.items = items;
    this.position = position;
  }

  @Override public void onClick(View view) {
    if (adapter.itemBinder != null) {
      adapter.itemBinder.onBind(holder, items, position);
    }
  }

  public static View.OnClickListener create(PeriodContentAdapter adapter, BaseViewHolder holder,
      List items, int position) {
    return new PeriodDeleteClickListener(adapter, holder, items, position);
  }
}
