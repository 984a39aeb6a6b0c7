/*
 * Bridges a TimePickerView date selection to the static HourChainFragment.onDateSelected. It
 * supplies the fragment stored at construction along with the selected date and the view from the
 * picker.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

import com.zalterix.pickview.TimePickerView;

import java.util.Date;

final class HourChainDateListener implements TimePickerView.OnTimeSelectListener {
  private final HourChainFragment fragment;

  private HourChainDateListener(HourChainFragment fragment) {
    this.fragment = fragment;
  }

  public static TimePickerView.OnTimeSelectListener create(HourChainFragment fragment) {
    return new HourChainDateListener(fragment);
  }

  @Override
  public void onTimeSelect(Date date, View view) {
    HourChainFragment.onDateSelected(fragment, date, view);
  }
}
