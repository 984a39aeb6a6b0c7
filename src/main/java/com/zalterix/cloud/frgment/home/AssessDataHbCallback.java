/*
 * Consumer that binds three lists. It casts each value it receives to HomeDataHbBean and hands it,
 * with the lists, to the static AssessDataFragment.addHbValues.
 */
package com.zalterix.cloud.frgment.home;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.HomeDataHbBean;

import java.util.List;

final class AssessDataHbCallback implements Consumer {
  private final List dataxs;

  private final List dataxx;

  private final List labelList;

  private AssessDataHbCallback(List dataxs, List dataxx, List labelList) {
    this.dataxs = dataxs;
    this.dataxx = dataxx;
    this.labelList = labelList;
  }

  public static Consumer create(List dataxs, List dataxx,
      List labelList) {
    return new AssessDataHbCallback(dataxs, dataxx, labelList);
  }

  @Override
  public void accept(Object data) {
    // A value that is not a HomeDataHbBean makes this cast throw ClassCastException. The fields
    // hold the caller's list references, so any change addHbValues makes shows up in the lists
    // passed to create.
    AssessDataFragment.addHbValues(dataxs, dataxx, labelList, (HomeDataHbBean) data);
  }
}
