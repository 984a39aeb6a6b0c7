package com.zalterix.cloud.frgment.home.target;

import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.home.target.StoreTargetDetailActivity;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;

/**
 * Holds the summary bean given at creation and opens its detail screen with type 0. The extras are
 * the same as for a list row click.
 */
final class StoreTotalItemClickListener implements View.OnClickListener {
  private final StoreTotalFragement fragment;
  private final StoreMuliTgRankingBean bean;

  private StoreTotalItemClickListener(StoreTotalFragement fragment, StoreMuliTgRankingBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  public static View.OnClickListener create(StoreTotalFragement fragment, StoreMuliTgRankingBean bean) {
    return new StoreTotalItemClickListener(fragment, bean);
  }

  @Override
  public void onClick(View view) {
    Bundle bundle=new Bundle();
    bundle.putInt("extras.type",0);
    bundle.putSerializable("extras.storeInfo", bean);
    fragment.openActivityWithBundle(StoreTargetDetailActivity.class,bundle);
  }
}
