/*
 * Shows ranked goods with their name and trade amount, choosing a numbered rank badge or a plain
 * store icon based on the type given at construction.
 */
package com.zalterix.cloud.store.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.GoodsDetailsBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class GoodsRankAdapter extends BaseRecyclerAdapter<GoodsDetailsBean>{
    private int type;
    /**
     * Ten badges for ranks one to ten, indexed by position.
     */
    private int[] rankIcons={R.drawable.icon_top1,R.drawable.icon_top2,R.drawable.icon_top3,R.drawable.icon_top4,R.drawable.icon_top5,
            R.drawable.icon_top6,R.drawable.icon_top7,R.drawable.icon_top8,R.drawable.icon_top9,R.drawable.icon_top10};

    public GoodsRankAdapter(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    public void convert(BaseViewHolder holder, final List<GoodsDetailsBean> datas, int pos) {
        holder.setText2(R.id.nameTextView,datas.get(pos).getName());
        holder.setText2(R.id.priceTextView,CommonUtils.formatMoney(datas.get(pos).getTrademoney()));
        // Types 1 and 2 use the badge for the row's position, so those lists can show at most ten
        // rows; position 10 throws ArrayIndexOutOfBoundsException.
        if (type==1||type==2){
            holder.setImageResource(R.id.storeImageView,rankIcons[pos]);
        }else {
            holder.setImageResource(R.id.storeImageView,R.drawable.icon_store);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store_type_layout;
    }
}
