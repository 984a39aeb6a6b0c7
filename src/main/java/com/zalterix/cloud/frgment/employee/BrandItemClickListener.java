/*
 * Item-click listener for the brand choice dialog built in
 * EvaluationResultsFragment.showBrandDialog. It captures that dialog's own adapter and dialog when
 * it is created, so each dialog gets a fresh listener. On a click it hands both, plus the clicked
 * holder, to onBrandItemClick, which looks up the brand by the holder's adapter position, opens
 * region selection and closes the dialog.
 */
package com.zalterix.cloud.frgment.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

final class BrandItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    private final EvaluationResultsFragment fragment;
    private final BrandAdapter brandAdapter;
    private final BottomChoiceDialog brandDialog;

    private BrandItemClickListener(EvaluationResultsFragment fragment, BrandAdapter brandAdapter, BottomChoiceDialog brandDialog) {
        this.fragment = fragment;
        this.brandAdapter = brandAdapter;
        this.brandDialog = brandDialog;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(EvaluationResultsFragment fragment, BrandAdapter brandAdapter, BottomChoiceDialog brandDialog) {
        return new BrandItemClickListener(fragment, brandAdapter, brandDialog);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        fragment.onBrandItemClick(brandAdapter, brandDialog, holder);
    }
}
