/*
 * Requests the next page of the user's score list using the page number the fragment advanced in
 * showScores, so the new rows arrive in showScores and are appended there.
 */
package com.zalterix.cloud.frgment.examination;

import com.zalterix.cloud.session.UserStore;
import com.zalterix.refreshlib.inter.OnLoadMoreListener;

final class MySocreLoadMoreListener implements OnLoadMoreListener {
  private final MySocreFragment fragment;

  private MySocreLoadMoreListener(MySocreFragment fragment) {
    this.fragment = fragment;
  }

  public static OnLoadMoreListener create(MySocreFragment fragment) {
    return new MySocreLoadMoreListener(fragment);
  }

  @Override
  public void loadMore() {
    fragment.presenter.loadScoreList( fragment.page,  UserStore.getCurrentUser().getUseruid());
  }
}
