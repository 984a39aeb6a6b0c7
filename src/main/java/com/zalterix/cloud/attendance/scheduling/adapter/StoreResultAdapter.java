/*
 * Binds each StoreBean in the list to a single row that shows only its store name, using the store
 * result row layout.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public class StoreResultAdapter extends BaseRecyclerAdapter<StoreBean> {

    public StoreResultAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreBean> list, int position) {
        // No other store fields are shown, and no click handling is attached here.
        holder.setText2(R.id.storeNameTextView, list.get(position).getStorename());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_schedule_result_store_layout;
    }

}
