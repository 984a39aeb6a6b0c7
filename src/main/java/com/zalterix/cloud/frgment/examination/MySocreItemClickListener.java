/*
 * Opens the detailed result screen for a tapped score row. A bundle passes the exam id, the item's
 * count and the current user's id.
 */
package com.zalterix.cloud.frgment.examination;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zalterix.cloud.activity.examination.ExamResultTabActivity;
import com.zalterix.cloud.bean.examination.ExamScoreBean;
import com.zalterix.cloud.session.UserStore;

final class MySocreItemClickListener implements AdapterView.OnItemClickListener {
  private final MySocreFragment fragment;

  private MySocreItemClickListener(MySocreFragment fragment) {
    this.fragment = fragment;
  }

  public static AdapterView.OnItemClickListener create(MySocreFragment fragment) {
    return new MySocreItemClickListener(fragment);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // Reads the item through the adapter attached to the list view, which is backed by the
    // fragment's score list; a null item opens nothing.
    ExamScoreBean item = (ExamScoreBean) adapterView.getAdapter().getItem(position);
    if (item != null) {
      Bundle bundle = new Bundle();
      bundle.putLong("Extras.ExamID", item.getExamuid());
      bundle.putInt("Extras.Count", item.getCount());
      bundle.putLong("Extras.userId", UserStore.getCurrentUser().getUseruid());//用户id
      fragment.openActivityWithBundle(ExamResultTabActivity.class, bundle);
    }
  }
}
