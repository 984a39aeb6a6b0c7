/*
 * Consumer that keeps a ChartDataFragment and four lists. It casts each received value to
 * RingChartDataBean and forwards everything to the static ChartDataFragment.addRingData.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.RingChartDataBean;

import java.util.List;

final class ChartRingCallback implements Consumer {
  private final ChartDataFragment fragment;

  private final List priceData;

  private final List trafficData;

  private final List saleData;

  private final List xAxis;

  private ChartRingCallback(ChartDataFragment fragment, List priceData, List trafficData,
      List saleData, List xAxis) {
    this.fragment = fragment;
    this.priceData = priceData;
    this.trafficData = trafficData;
    this.saleData = saleData;
    this.xAxis = xAxis;
  }

  public static Consumer create(ChartDataFragment fragment, List priceData,
      List trafficData, List saleData, List xAxis) {
    return new ChartRingCallback(fragment, priceData, trafficData, saleData, xAxis);
  }

  @Override
  public void accept(Object data) {
    // Arguments go in the order fragment, price, traffic, sale, x axis. All four lists are raw
    // List, so the compiler cannot catch two lists swapped in create.
    ChartDataFragment.addRingData(fragment, priceData, trafficData, saleData, xAxis, (RingChartDataBean) data);
  }
}
