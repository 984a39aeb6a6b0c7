/*
 * Item click adapter for the list in KeySettingFragment. It forwards the view, the holder and the
 * adapter position unchanged to the static onKeyItemClick along with the captured fragment. The
 * position is not bounds-checked here.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class KeyItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final KeySettingFragment fragment;

    private KeyItemClickListener(KeySettingFragment fragment) {
        this.fragment = fragment;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(KeySettingFragment fragment) {
        return new KeyItemClickListener(fragment);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        KeySettingFragment.onKeyItemClick(this.fragment, view, viewHolder, position);
    }
}
