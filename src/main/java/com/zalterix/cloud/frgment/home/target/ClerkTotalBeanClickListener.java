/*
 * Binds one UserMuliTgRankingBean to a click handler, so each click passes that bean and the
 * clicked view to the fragment's openDetail.
 */
package com.zalterix.cloud.frgment.home.target;

final class ClerkTotalBeanClickListener implements android.view.View.OnClickListener {
  private final ClerkTotalRankFragment fragment;
  /**
   * Set once at creation, so each row needs its own instance holding its own bean.
   */
  private final com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean bean;
  private ClerkTotalBeanClickListener(ClerkTotalRankFragment fragment,
      com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean bean) {
    this.fragment = fragment;
    this.bean = bean;
  }

  public static android.view.View.OnClickListener create(ClerkTotalRankFragment fragment,
      com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean bean) {
    return new ClerkTotalBeanClickListener(fragment, bean);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.openDetail(bean, view);
  }
}
