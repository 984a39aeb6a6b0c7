/*
 * Forwards AdapterView item clicks to AssessFragment.handleItemClick, passing the parent, view,
 * position and id exactly as the adapter reports them.
 */
package com.zalterix.cloud.frgment.home.data;

import android.view.View;
import android.widget.AdapterView;

final class AssessItemClickListener implements AdapterView.OnItemClickListener {
  private final AssessFragment fragment;

  private AssessItemClickListener(AssessFragment fragment) {
    // A strong reference: the fragment stays reachable as long as this listener is held.
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(AssessFragment fragment) {
    return new AssessItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    fragment.handleItemClick(parent, view, position, id);
  }
}
