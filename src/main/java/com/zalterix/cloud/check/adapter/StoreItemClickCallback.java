/*
 * Opens the next screen when a store row inside a plan card is tapped, choosing the destination
 * from the plan adapter's mode. In select mode, a store that already has a saved check item for
 * this plan goes straight to the check item screen. Any other store goes first to the sign-in map
 * screen. In any other mode the tap opens the check detail for that plan and store.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.activity.check.CheckDetailActivity;
import com.zalterix.cloud.activity.check.NewCheckItemActivity;
import com.zalterix.cloud.activity.check.NewStoreSignMapActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.session.CheckDataRepository;

final class StoreItemClickCallback implements BaseRecyclerAdapter.OnItemClickListener {
    private final CheckPlanListAdapter adapter;
    private final StoreListAdapter storeAdapter;
    private final CheckListBean bean;

    private StoreItemClickCallback(CheckPlanListAdapter adapter, StoreListAdapter storeAdapter, CheckListBean bean) {
        this.adapter = adapter;
        this.storeAdapter = storeAdapter;
        this.bean = bean;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(CheckPlanListAdapter adapter, StoreListAdapter storeAdapter, CheckListBean bean) {
        return new StoreItemClickCallback(adapter,storeAdapter,bean);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (this.adapter.mode == CheckPlanListAdapter.TYPE_SELECT) {
            // getAdapterPosition gives the row's place in the store adapter's current, possibly
            // search-filtered, list, so the store looked up matches the row that was tapped.
            CheckListBean.CheckStoresBean checkStore = this.storeAdapter.getItems().get(holder.getAdapterPosition());
            Intent intent = new Intent();
            // Same plan-uid and store-uid lookup that StoreListAdapter uses to show its notice on
            // the row.
            if(CheckDataRepository.hasCheckItemByStoreAndPlan(this.bean.getPuid(),checkStore.getStoreuid())) {
                intent.setClass(this.adapter.context, NewCheckItemActivity.class);
                intent.putExtra("extras.Check", this.bean);
                intent.putExtra("extras.store", checkStore);
            } else {
                intent.setClass(this.adapter.context, NewStoreSignMapActivity.class);
                Bundle bundle = new Bundle();
                // The map screen gets the plan and store in a Bundle under capitalised keys,
                // unlike the lowercase store key used for the check item screen.
                bundle.putSerializable("extras.Plan",bean);
                bundle.putSerializable("extras.Store",checkStore);
                bundle.putBoolean("extras.from",true);
                intent.putExtras(bundle);
            }
            this.adapter.context.startActivity(intent);
        } else {
            // Detail mode passes the plan uid plus the store's uid, name and checked count, rather
            // than whole beans.
            Intent intent2 = new Intent(this.adapter.context, CheckDetailActivity.class);
            intent2.putExtra("extras.PlanId", this.bean.getPuid());
            intent2.putExtra("extras.StoreId", this.storeAdapter.getItems().get(holder.getAdapterPosition()).getStoreuid());
            intent2.putExtra("extras.StoreName", this.storeAdapter.getItems().get(holder.getAdapterPosition()).getStorename());
            intent2.putExtra("extras.CheckNum", this.storeAdapter.getItems().get(holder.getAdapterPosition()).getChecked());
            intent2.putExtra("extras.CurrentPosition", this.storeAdapter.getItems().get(holder.getAdapterPosition()).getChecked());
            this.adapter.context.startActivity(intent2);
        }
    }
}
