/*
 * Runs a keyword search on the store total list when the keyboard's search action fires.
 */
package com.zalterix.cloud.frgment.home.target;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.zalterix.cloud.widget.StateView;

final class StoreTotalEditorActionListener implements TextView.OnEditorActionListener {
  private final StoreTotalFragement fragment;

  private StoreTotalEditorActionListener(StoreTotalFragement fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(StoreTotalFragement fragment) {
    return new StoreTotalEditorActionListener(fragment);
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    // Only the search action is consumed, and only once the adapter exists; otherwise false lets
    // the editor handle it. The search restarts at page 1 and empties the rows first, so the reply
    // is not appended to old results.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      if(fragment.storeAdapter != null){
        fragment.keyword = fragment.searchEdit.getText().toString().trim();
        fragment.page = 1;
        fragment.storeAdapter.getItems().clear();
        fragment.storeAdapter.notifyDataSetChanged();
        fragment.stateView.setState(StateView.STATE_LOADING);
        fragment.storeListPresenter.loadStoreMuliTgRankingList(fragment.storeBean.getStoreuid(),fragment.areaId,fragment.page, fragment.keyword,15,fragment.sort);
        return true;
      }
    }
    return false;
  }
}
