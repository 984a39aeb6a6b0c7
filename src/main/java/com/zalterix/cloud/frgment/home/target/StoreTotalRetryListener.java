/*
 * Retries the store total list with the fragment's current page, which a failed load does not
 * advance, so the same page is asked for again.
 */
package com.zalterix.cloud.frgment.home.target;

import android.view.View;

final class StoreTotalRetryListener implements View.OnClickListener {
  private final StoreTotalFragement fragment;

  private StoreTotalRetryListener(StoreTotalFragement fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(StoreTotalFragement fragment) {
    return new StoreTotalRetryListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.storeListPresenter.loadStoreMuliTgRankingList(fragment.storeBean.getStoreuid(),fragment.areaId,fragment.page, fragment.keyword,15,fragment.sort);
  }
}
