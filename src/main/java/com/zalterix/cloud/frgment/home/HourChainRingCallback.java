package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.RingChartDataBean;

import java.util.List;

/**
 * Captures only the four lists, not a fragment. The result goes to a static handler along with
 * them.
 */
final class HourChainRingCallback implements Consumer {
  private final List firstList;

  private final List secondList;

  private final List thirdList;

  private final List fourthList;

  private HourChainRingCallback(List firstList, List secondList, List thirdList, List fourthList) {
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
  }

  public static Consumer create(List firstList, List secondList,
      List thirdList, List fourthList) {
    return new HourChainRingCallback(firstList, secondList, thirdList, fourthList);
  }

  @Override
  public void accept(Object data) {
    // Data of any type other than RingChartDataBean throws ClassCastException.
    HourChainFragment.addRingData(firstList, secondList, thirdList, fourthList, (RingChartDataBean) data);
  }
}
