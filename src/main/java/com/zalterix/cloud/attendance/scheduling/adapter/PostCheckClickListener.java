/*
 * Forwards a tap on a week checkbox to the post choose adapter's listener with the row position
 * captured at binding.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.View;

final class PostCheckClickListener implements View.OnClickListener{

    private final PostChooseAdapter adapter;
    private final int position;

    private PostCheckClickListener(PostChooseAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(PostChooseAdapter adapter,int position) {
        return new PostCheckClickListener(adapter,position);
    }

    @Override
    public void onClick(View v) {
        // Only forwards when a listener is set and the position is not negative.
        if (adapter.listener !=null && position>-1){
            adapter.listener.onPostChecked(position);
        }
    }
}
