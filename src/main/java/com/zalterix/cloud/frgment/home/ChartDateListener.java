/*
 * Passes each TimePickerView selection, with its date and view, to the static
 * ChartDataFragment.onMonthPicked, together with the fragment stored at construction.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

import com.zalterix.pickview.TimePickerView;

import java.util.Date;

final class ChartDateListener implements TimePickerView.OnTimeSelectListener {
  private final ChartDataFragment fragment;

  private ChartDateListener(ChartDataFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The constructor is private, so this factory is the only way to get an instance.
   */
  public static TimePickerView.OnTimeSelectListener create(ChartDataFragment fragment) {
    return new ChartDateListener(fragment);
  }

  @Override
  public void onTimeSelect(Date date, View view) {
    ChartDataFragment.onMonthPicked(fragment, date, view);
  }
}
