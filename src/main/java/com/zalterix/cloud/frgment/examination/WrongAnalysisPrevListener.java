/*
 * Moves the wrong-question pager back one page with a smooth scroll when the previous button is
 * tapped.
 */
package com.zalterix.cloud.frgment.examination;

import android.view.View;

final class WrongAnalysisPrevListener implements View.OnClickListener {
  private final WrongAnalysisFragment fragment;

  private WrongAnalysisPrevListener(WrongAnalysisFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WrongAnalysisFragment fragment) {
    return new WrongAnalysisPrevListener(fragment);
  }

  @Override
  public void onClick(View v) {
    int position = fragment.viewPager.getCurrentItem();
    // On the first page the index stays 0, so a tap there selects page 0 again rather than asking
    // for index -1.
    if (position != 0) {
      position = position - 1;
    }
    fragment.viewPager.setCurrentItem(position, true);
  }
}
