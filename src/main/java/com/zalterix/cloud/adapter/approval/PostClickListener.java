/*
 * Forwards a post check box tap to the adapter's selection callback, using the row position fixed
 * when the row was bound.
 */
package com.zalterix.cloud.adapter.approval;

import android.view.View;

final class PostClickListener implements View.OnClickListener {
    private final PostChoiceAdapter adapter;
    private final int position;

    private PostClickListener(PostChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PostChoiceAdapter adapter, int position) {
        return new PostClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {

        // Skips the callback when none is registered or the position is negative.
        if (adapter.listener != null && position > -1) {
            adapter.listener.onSelect(position);
        }
    }
}
