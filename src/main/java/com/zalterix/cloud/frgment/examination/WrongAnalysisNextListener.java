/*
 * Advances the wrong-question pager by one page with a smooth scroll, counting from its current
 * item, when the next button is tapped.
 */
package com.zalterix.cloud.frgment.examination;

import android.view.View;

final class WrongAnalysisNextListener implements View.OnClickListener {
  private final WrongAnalysisFragment fragment;

  private WrongAnalysisNextListener(WrongAnalysisFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WrongAnalysisFragment fragment) {
    return new WrongAnalysisNextListener(fragment);
  }

  @Override
  public void onClick(View v) {
    int position = fragment.viewPager.getCurrentItem() + 1;
    fragment.viewPager.setCurrentItem(position, true);
  }
}
