/*
 * Binds stored-value records to rows showing an image, the store id, the store name and the deal
 * total formatted as money.
 */
package com.zalterix.cloud.store.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.StoredValueBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class StoredValueAdapter extends BaseRecyclerAdapter<StoredValueBean>{
    public StoredValueAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder,final List<StoredValueBean> datas,int pos) {
        CircleImageView img = holder.findView(R.id.storeImageView);
        StoredValueBean storedValueBean = datas.get(pos);
        ImageUtils.loadImage(context, "", img, R.drawable.icon_item_store, R.drawable.icon_item_store);
        // Concatenating with an empty string turns the id into text for setText2.
        holder.setText2(R.id.storeIdTextView, storedValueBean.getStoreuid()+"");
        holder.setText2(R.id.storeNameTextView,storedValueBean.getStorename());
        // The deal total goes through the shared money formatter, as in the other adapters.
        holder.setText2(R.id.storeValueTextView, CommonUtils.formatMoney(storedValueBean.getDealtotal()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_stored_value_layout;
    }
}
