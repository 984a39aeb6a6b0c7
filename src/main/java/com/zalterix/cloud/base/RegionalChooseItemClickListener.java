/*
 * Turns a RecyclerView item click into a call to the static
 * BaseRegionalChooseActivity.onBrandItemClick, passing the activity, BrandAdapter and
 * BottomChoiceDialog captured at creation together with the clicked view, holder and position.
 */
package com.zalterix.cloud.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.widget.BottomChoiceDialog;

final class RegionalChooseItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final BaseRegionalChooseActivity activity;
    private final BrandAdapter item;
    private final BottomChoiceDialog dialog;

    private RegionalChooseItemClickListener(BaseRegionalChooseActivity activity, BrandAdapter item, BottomChoiceDialog dialog){
        this.activity=activity;
        this.item=item;
        this.dialog=dialog;
    }

    /**
     * This is the only way to build one, because the constructor is private. The result is typed
     * as the adapter's callback interface.
     */
    public static BaseRecyclerAdapter.OnItemClickListener create(BaseRegionalChooseActivity activity,BrandAdapter item,BottomChoiceDialog dialog){
        return new RegionalChooseItemClickListener(activity,item,dialog);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        BaseRegionalChooseActivity.onBrandItemClick(activity,item,dialog,view,viewHolder,position);
    }
}
