package com.zalterix.cloud.activity.comm;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.store.StoreBean;

final class ChooseStoreFilterPredicate implements ap {
  private final ChooseStoreActivity activity;

  private ChooseStoreFilterPredicate(final ChooseStoreActivity activity) {
    this.activity = activity;
  }

  public static final ap create(final ChooseStoreActivity activity) {
    return new ChooseStoreFilterPredicate(activity);
  }

  @Override
  public boolean a(final Object t) {
    return ChooseStoreActivity.matchesStore(activity, (StoreBean)t);
  }
}
