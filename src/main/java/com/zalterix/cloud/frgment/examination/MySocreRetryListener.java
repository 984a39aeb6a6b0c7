/*
 * Restarts the user's score screen after an error. It shows the loading state and asks for
 * statistics again, which reloads page 1 of the list once they arrive.
 */
package com.zalterix.cloud.frgment.examination;

import android.view.View;
import com.zalterix.cloud.widget.StateView;

final class MySocreRetryListener implements View.OnClickListener {
  private final MySocreFragment fragment;

  private MySocreRetryListener(MySocreFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MySocreFragment fragment) {
    return new MySocreRetryListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.stateView.setState(StateView.STATE_LOADING);
    fragment.presenter.loadMyScoreStatistics( );
  }
}
