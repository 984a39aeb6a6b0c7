/*
 * Click listener bound to one AssessDataFragment that calls its lazyLoad on every click. Instances
 * come only from the static create factory, because the constructor is private.
 */
package com.zalterix.cloud.frgment.home;

import android.view.View;

/**
 * Retry on the state view: loads the fragment's data again.
 */
final class AssessDataClickListener implements View.OnClickListener {
  private final AssessDataFragment fragment;

  private AssessDataClickListener(AssessDataFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(AssessDataFragment fragment) {
    return new AssessDataClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.lazyLoad();
  }
}
