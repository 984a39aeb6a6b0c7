/*
 * On pull-to-refresh, reloads the store total list from page 1 with the fragment's current
 * keyword, areaId and sort; showRankingList replaces the rows because the reply is page 1.
 */
package com.zalterix.cloud.frgment.home.target;

import android.support.v4.widget.SwipeRefreshLayout;

final class StoreTotalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final StoreTotalFragement fragment;

  private StoreTotalRefreshListener(StoreTotalFragement fragment) {
    this.fragment = fragment;
  }

  public static SwipeRefreshLayout.OnRefreshListener create(StoreTotalFragement fragment) {
    return new StoreTotalRefreshListener(fragment);
  }

  @Override
  public void onRefresh() {
    fragment.page = 1;
    fragment.storeListPresenter.loadStoreMuliTgRankingList(fragment.storeBean.getStoreuid(),fragment.areaId,fragment.page, fragment.keyword,15,fragment.sort);
  }
}
