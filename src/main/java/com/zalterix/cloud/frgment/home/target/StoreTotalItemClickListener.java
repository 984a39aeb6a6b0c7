package com.zalterix.cloud.frgment.home.target;

import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.home.target.StoreTargetDetailActivity;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;

/**
 * Holds the summary bean given at creation and opens its detail screen with type 0. The extras are
 * the same as for a list row click.
 * Item clicks from the store total list go to onItemClick with view, holder and position exactly
 * as the adapter reported them.
 */
final class StoreTotalItemClickListener implements View.OnClickListener, com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener {
  private final StoreTotalFragement fragment;
  private final StoreMuliTgRankingBean bean;

  private StoreTotalItemClickListener(StoreTotalFragement fragment, StoreMuliTgRankingBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  private StoreTotalItemClickListener(StoreTotalFragement fragment) {
    this(fragment, null);
  }

  public static View.OnClickListener create(StoreTotalFragement fragment, StoreMuliTgRankingBean bean) {
    return new StoreTotalItemClickListener(fragment, bean);
  }

  public static com.zalterix.cloud.base.adapter.BaseRecyclerAdapter.OnItemClickListener create(
      StoreTotalFragement fragment) {
    return new StoreTotalItemClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    Bundle bundle=new Bundle();
    bundle.putInt("extras.type",0);
    bundle.putSerializable("extras.storeInfo", bean);
    fragment.openActivityWithBundle(StoreTargetDetailActivity.class,bundle);
  }

  @Override
  public void onItemClick(android.view.View view, android.support.v7.widget.RecyclerView.ViewHolder holder,
      int position) {
    fragment.onItemClick(view, holder, position);
  }
}
