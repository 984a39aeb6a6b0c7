/*
 * Binds each BrandBean to a row that shows only its brand name in brandTextView.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.BrandBean;

import java.util.List;

/**
 * 品牌列表对Adapter
 */
public class BrandAdapter extends BaseRecyclerAdapter<BrandBean> {

    public BrandAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<BrandBean> list, int position) {
        BrandBean bean = list.get(position);
        holder.setText2(R.id.brandTextView, bean.getBrandname());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choice_brand_layout;
    }
}
