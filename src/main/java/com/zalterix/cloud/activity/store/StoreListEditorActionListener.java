/*
 * Runs a new store search when the keyboard's search action fires. It stores the trimmed text as
 * the activity's keyword, empties the list, shows the loading state and requests page 1 with a
 * page size of 15.
 */
package com.zalterix.cloud.activity.store;

import android.view.KeyEvent;
import android.widget.TextView;
import com.zalterix.cloud.widget.StateView;

final class StoreListEditorActionListener implements TextView.OnEditorActionListener {

    private final StoreListActivtiy activity;

    private StoreListEditorActionListener(StoreListActivtiy activity) {
        this.activity = activity;
    }

    public static TextView.OnEditorActionListener of(StoreListActivtiy activity) {
        return new StoreListEditorActionListener(activity);
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Returning true consumes the search action; any other action, or a null adapter, returns
        // false so the view applies its default handling.
        boolean handled= true;

        // 3: search action of the keyboard
        if (actionId == 3 && this.activity.adapter != null) {
            this.activity.keyword = this.activity.searchEditText.getText().toString().trim();
            // Reset here; it becomes 2 once a non-empty page 1 response arrives.
            this.activity.page = 0;
            this.activity.adapter.getItems().clear();
            this.activity.adapter.notifyDataSetChanged();
            this.activity.stateView.setState(StateView.STATE_LOADING);
            this.activity.presenter.loadStoreList(1, this.activity.keyword, 15,true);

        }else{
            handled=false;
        }
        return handled;
    }
}
