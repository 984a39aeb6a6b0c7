package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards each list item click, with parent, view, position and row id, to
 * JobFragment.onOneGridItemClick.
 */
final class JobOneItemClickListener implements AdapterView.OnItemClickListener {
  private final JobFragment fragment;

  private JobOneItemClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(JobFragment fragment) {
    return new JobOneItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int pos, long id) {
    JobFragment.onOneGridItemClick(this.fragment, parent, view, pos, id);
  }
}
