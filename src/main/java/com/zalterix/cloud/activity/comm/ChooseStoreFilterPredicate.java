/*
 * Tests stream elements with ChooseStoreActivity.matchesStore for the bound activity. The
 * predicate is raw-typed, so test casts each element to StoreBean, and any element of another type
 * fails with a ClassCastException.
 */
package com.zalterix.cloud.activity.comm;

import com.annimon.stream.function.Predicate;
import com.zalterix.cloud.bean.store.StoreBean;

final class ChooseStoreFilterPredicate implements Predicate {
  private final ChooseStoreActivity activity;

  private ChooseStoreFilterPredicate(final ChooseStoreActivity activity) {
    this.activity = activity;
  }

  public static final Predicate create(final ChooseStoreActivity activity) {
    return new ChooseStoreFilterPredicate(activity);
  }

  @Override
  public boolean test(final Object t) {
    return ChooseStoreActivity.matchesStore(activity, (StoreBean)t);
  }
}
