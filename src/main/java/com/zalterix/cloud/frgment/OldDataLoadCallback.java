/*
 * Consumer that OldDataFragment.initView applies to each element of its FunctionBean stream:
 * accept casts the element to FunctionBean and calls addFunctionPage with the fragment and the
 * shared title list bound in create, which collects the tab titles.
 */
package com.zalterix.cloud.frgment;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.home.FunctionBean;

import java.util.List;

final class OldDataLoadCallback implements Consumer {
  private final OldDataFragment fragment;

  private final List list;

  private OldDataLoadCallback(OldDataFragment fragment, List list) {
    this.fragment = fragment;
    this.list = list;
  }

  public static Consumer create(OldDataFragment fragment, List list) {
    return new OldDataLoadCallback(fragment, list);
  }

  @Override
  public void accept(Object functionBean) {
    OldDataFragment.addFunctionPage(this.fragment, this.list, (FunctionBean) functionBean);
  }
}
