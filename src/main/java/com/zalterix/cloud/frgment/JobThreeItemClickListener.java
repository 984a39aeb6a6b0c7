package com.zalterix.cloud.frgment;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards each list item click, with parent, view, position and row id, to
 * JobFragment.onThreeGridItemClick.
 */
final class JobThreeItemClickListener implements AdapterView.OnItemClickListener {
  private final JobFragment fragment;

  private JobThreeItemClickListener(JobFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(JobFragment fragment) {
    return new JobThreeItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int pos, long id) {
    JobFragment.onThreeGridItemClick(this.fragment, parent, view, pos, id);
  }
}
