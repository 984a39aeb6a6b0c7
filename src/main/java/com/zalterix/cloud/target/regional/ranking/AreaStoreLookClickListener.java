/*
 * Handles clicks on the look button of the store ranking card. It keeps the adapter and the row's
 * bean captured at bind time and, on click, opens RegionStoreTabActivity with that bean attached.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.home.target.regional.RegionStoreTabActivity;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;

/**
 * 区域门店查看
 */

final class AreaStoreLookClickListener implements View.OnClickListener {

    private final AreaStoreDetailAdapter adapter;
    private final AreaStoreMuliTgRankingBean bean;

    private AreaStoreLookClickListener(AreaStoreDetailAdapter adapter, AreaStoreMuliTgRankingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(AreaStoreDetailAdapter adapter, AreaStoreMuliTgRankingBean bean) {
        return new AreaStoreLookClickListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        // The bean travels as a Serializable extra under the key "extras.Info", so any reader of
        // this intent must use the same key.
        args.putSerializable("extras.Info", bean);
        Intent intent = new Intent();
        intent.putExtras(args);
        // Uses the adapter's context, which every listener from that adapter shares, both to
        // resolve the target class and to start it.
        intent.setClass(adapter.context, RegionStoreTabActivity.class);
        adapter.context.startActivity(intent);
    }
}
