/*
 * Consumer that holds four lists and no fragment. It casts each received value to
 * RingChartDataBean and passes it, with the lists, to the static HourChainFragment.addRingData.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.RingChartDataBean;

import java.util.List;

final class HourChainRingCallback implements Consumer {
  private final List priceData;

  private final List trafficData;

  private final List saleData;

  private final List xAxis;

  private HourChainRingCallback(List priceData, List trafficData, List saleData, List xAxis) {
    this.priceData = priceData;
    this.trafficData = trafficData;
    this.saleData = saleData;
    this.xAxis = xAxis;
  }

  public static Consumer create(List priceData, List trafficData,
      List saleData, List xAxis) {
    return new HourChainRingCallback(priceData, trafficData, saleData, xAxis);
  }

  @Override
  public void accept(Object data) {
    // A value of another type throws ClassCastException at this cast. The lists are stored
    // references, so additions appear in the lists given to create.
    HourChainFragment.addRingData(priceData, trafficData, saleData, xAxis, (RingChartDataBean) data);
  }
}
