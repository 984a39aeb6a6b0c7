/*
 * Adapts TimePickerView's time selection to ChartDataFragment.onDateSelected, passing the picked
 * Date and the view the picker reports, along with the fragment bound at create.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

import com.zalterix.pickview.TimePickerView;

import java.util.Date;

final class ChartDateSelectListener implements TimePickerView.OnTimeSelectListener {
  private final ChartDataFragment fragment;

  private ChartDateSelectListener(ChartDataFragment fragment) {
    this.fragment = fragment;
  }

  public static TimePickerView.OnTimeSelectListener create(ChartDataFragment fragment) {
    return new ChartDateSelectListener(fragment);
  }

  @Override
  public void onTimeSelect(Date date, View v) {
    // The argument order differs from the callback, with the fragment coming first.
    ChartDataFragment.onDateSelected(fragment, date, v);
  }
}
