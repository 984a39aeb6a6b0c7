/*
 * Turns a brand list item click into a static call on CheckResultActivity, carrying the activity,
 * adapter and dialog captured when the listener was made. Instances come only from create, because
 * the constructor is private.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

/**
 * Item click listener that keeps the activity, adapter and dialog it was created with, and passes
 * every click, together with those three, to CheckResultActivity.selectBrand.
 */
final class CheckResultBrandItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final CheckResultActivity activity;
    private final BrandAdapter adapter;
    private final BottomChoiceDialog helper;

    private CheckResultBrandItemClickListener(CheckResultActivity activity, BrandAdapter adapter, BottomChoiceDialog helper) {
        this.activity = activity;
        this.adapter = adapter;
        this.helper = helper;
    }

    /**
     * Returns the listener typed as the adapter's interface, so callers never depend on this
     * class. The three references are held for as long as the listener lives.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(CheckResultActivity activity,
                                                                 BrandAdapter adapter, BottomChoiceDialog helper) {
        return new CheckResultBrandItemClickListener(activity, adapter, helper);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
        // The click's view, holder and position are passed on unchanged, after the three captured
        // references.
        CheckResultActivity.selectBrand(activity, adapter, helper, view, viewHolder, i);
    }
}
