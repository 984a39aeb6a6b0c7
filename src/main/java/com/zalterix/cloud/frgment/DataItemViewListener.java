/*
 * Forwards item clicks from a brand list to the static DataFragment.handleBrandItemClick. It hands
 * over the fragment, BrandAdapter and BottomChoiceDialog captured at creation, along with the
 * click's view, holder and position.
 */
package com.zalterix.cloud.frgment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

final class DataItemViewListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final DataFragment fragment;
    private final BrandAdapter helper;
    private final BottomChoiceDialog widget;

    private DataItemViewListener(DataFragment fragment, BrandAdapter helper, BottomChoiceDialog widget) {
        this.fragment = fragment;
        this.helper = helper;
        this.widget = widget;
    }

    /**
     * Each call builds a new listener tied to one fragment, adapter and dialog, stored exactly as
     * given.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(DataFragment fragment, BrandAdapter helper, BottomChoiceDialog widget) {
        return new DataItemViewListener(fragment, helper, widget);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        DataFragment.handleBrandItemClick(fragment, helper, widget, view, holder, position);
    }
}
