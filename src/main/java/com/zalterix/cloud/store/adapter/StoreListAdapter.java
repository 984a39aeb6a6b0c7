/*
 * Binds stores to list rows showing a round photo, the store code and the store name, with view
 * lookups and text setting going through the shared holder.
 */
package com.zalterix.cloud.store.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class StoreListAdapter extends BaseRecyclerAdapter<StoreBean> {

    public StoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, final List<StoreBean> datas, int pos) {

        StoreBean storeBean = datas.get(pos);
        CircleImageView img = holder.findView(R.id.storeImageView);
        // Loads the store photo into the circular view, passing the default store icon for both
        // drawable arguments; context comes from the base adapter.
        ImageUtils.loadImage(context, storeBean.getStorephoto(), img, R.drawable.icon_item_store, R.drawable.icon_item_store);
        holder.setText2(R.id.storeNoTextView,storeBean.getStorecode());
        holder.setText2(R.id.storeNameTextView,storeBean.getStorename());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store_list_layout;
    }
}
