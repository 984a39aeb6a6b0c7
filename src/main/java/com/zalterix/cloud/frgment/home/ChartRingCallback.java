package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.RingChartDataBean;

import java.util.List;

/**
 * Holds the fragment and four lists fixed at creation. Each result is handed to the fragment
 * together with those same lists.
 */
final class ChartRingCallback implements Consumer {
  private final ChartDataFragment fragment;

  private final List firstList;

  private final List secondList;

  private final List thirdList;

  private final List fourthList;

  private ChartRingCallback(ChartDataFragment fragment, List firstList, List secondList,
      List thirdList, List fourthList) {
    this.fragment = fragment;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
  }

  public static Consumer create(ChartDataFragment fragment, List firstList,
      List secondList, List thirdList, List fourthList) {
    return new ChartRingCallback(fragment, firstList, secondList, thirdList, fourthList);
  }

  @Override
  public void accept(Object data) {
    // Data that is not a RingChartDataBean throws ClassCastException here. A null value passes
    // through.
    ChartDataFragment.addRingData(fragment, firstList, secondList, thirdList, fourthList, (RingChartDataBean) data);
  }
}
