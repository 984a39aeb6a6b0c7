/*
 * Handles clicks on the look button of the employee ranking card. It holds the adapter and that
 * row's bean and, on click, opens RegionalClerkTabActivity with the bean attached.
 */
package com.zalterix.cloud.target.regional.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalterix.cloud.activity.home.target.regional.RegionalClerkTabActivity;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;

/**
 * 区域员工查看
 */

final class AreaUserLookClickListener implements View.OnClickListener {

    private final AreaUserRankDetailAdapter adapter;
    private final AreaUserMuliTgRankingBean bean;

    private AreaUserLookClickListener(AreaUserRankDetailAdapter adapter, AreaUserMuliTgRankingBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(AreaUserRankDetailAdapter adapter, AreaUserMuliTgRankingBean bean) {
        return new AreaUserLookClickListener(adapter, bean);
    }

    @Override
    public void onClick(View v) {
        Bundle args = new Bundle();
        // The bean goes in as a Serializable extra under "extras.clerkInfo", which is a different
        // key from the one the store card's listener uses.
        args.putSerializable("extras.clerkInfo", bean);
        Intent intent = new Intent();
        intent.putExtras(args);
        // Starts the screen from the adapter's context, the one AreaUserRankDetailAdapter was
        // built with.
        intent.setClass(adapter.context, RegionalClerkTabActivity.class);
        adapter.context.startActivity(intent);
    }
}
