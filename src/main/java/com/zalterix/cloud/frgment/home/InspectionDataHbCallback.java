/*
 * Consumer bound to three lists. It casts each received value to HomeDataHbBean and passes it,
 * with the lists, to the static InspectionDataFragment.addHbValues.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.HomeDataHbBean;

import java.util.List;

final class InspectionDataHbCallback implements Consumer {
  private final List xAxis;

  private final List dbgAxis;

  private final List dbfAxis;

  private InspectionDataHbCallback(List xAxis, List dbgAxis, List dbfAxis) {
    this.xAxis = xAxis;
    this.dbgAxis = dbgAxis;
    this.dbfAxis = dbfAxis;
  }

  public static Consumer create(List xAxis, List dbgAxis,
      List dbfAxis) {
    return new InspectionDataHbCallback(xAxis, dbgAxis, dbfAxis);
  }

  @Override
  public void accept(Object data) {
    // Argument order is xAxis, dbgAxis, dbfAxis, the same as in create. A value that is not a
    // HomeDataHbBean throws ClassCastException.
    InspectionDataFragment.addHbValues(xAxis, dbgAxis, dbfAxis, (HomeDataHbBean) data);
  }
}
