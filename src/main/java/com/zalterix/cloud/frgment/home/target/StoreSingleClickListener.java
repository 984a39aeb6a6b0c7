/*
 * Passes each click on its view to StoreSingleFragement.onViewClick with the clicked view, so one
 * instance can be shared by several views.
 */
package com.zalterix.cloud.frgment.home.target;

final class StoreSingleClickListener implements android.view.View.OnClickListener {
  private final StoreSingleFragement fragment;
  private StoreSingleClickListener(StoreSingleFragement fragment) {
    this.fragment = fragment;
  }

  public static android.view.View.OnClickListener create(StoreSingleFragement fragment) {
    return new StoreSingleClickListener(fragment);
  }

  @Override
  public void onClick(android.view.View view) {
    fragment.onViewClick(view);
  }
}
