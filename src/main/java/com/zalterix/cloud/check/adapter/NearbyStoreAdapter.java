/*
 * Lists nearby stores by name. The store whose uid equals the one given at construction gets a
 * white background, and every other row gets a light grey one.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public class NearbyStoreAdapter extends BaseRecyclerAdapter<StoreBean> {

    private long storeUid;

    public NearbyStoreAdapter(Context context,long storeUid) {
        super(context);
        this.storeUid=storeUid;
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreBean> list, int position) {
        StoreBean storeBean = list.get(position);
        holder.setText2(R.id.storeNameTextView, storeBean.getStorename());
        // Every bind sets the background in one branch or the other, so a recycled row never keeps
        // the highlight of the store it showed before.
        if (storeBean.getStoreuid()==storeUid) {
            holder.setBackgroundColor(R.id.storeNameTextView,Color.parseColor("#FFFFFF"));
        } else {
            holder.setBackgroundColor(R.id.storeNameTextView,Color.parseColor("#F2F2F4"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nearby_store_layout;
    }
}
