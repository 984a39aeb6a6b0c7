/*
 * Shows a sales ranking capped at ten rows. Each row has a two-digit rank badge, the product name,
 * its amount and its share as a percentage, on alternating row backgrounds.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.SaleRankBean;

import java.text.DecimalFormat;
import java.util.List;

public class SaleRankAdapter extends BaseRecyclerAdapter<SaleRankBean> {


    public SaleRankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // 25 items show 10 rows; ten or fewer show them all.
        return items.size() > 10 ? 10 : super.getItemCount();
    }

    @Override
    public void convert(BaseViewHolder holder, List<SaleRankBean> items, int position) {
        TextView rankView = (TextView) holder.findView(R.id.rankTextView);
        SaleRankBean dataBean = items.get(position);
        holder.setText2(R.id.goodsNameTextView, dataBean.getProname());
        holder.setText2(R.id.saleNumTextView, dataBean.getAmount() + "");
        // The share is multiplied by 100 and kept to two decimals, so 0.1234 shows as "12.34%".
        holder.setText2(R.id.amountpTextView, new DecimalFormat("#0.00").format(dataBean.getAmountp() * 100.0) + "%");
        // Pads ranks to two digits: position 0 shows "01", position 8 shows "09" and position 9
        // shows "10".
        if (position < 9) {
            rankView.setText("0" + (position + 1));
        } else {
            rankView.setText((position + 1) + "");
        }
        // The first three ranks get their own badge backgrounds and all others share one.
        if (position == 0) {
            rankView.setBackgroundResource(R.drawable.rank_one_bg);
        } else if (position == 1) {
            rankView.setBackgroundResource(R.drawable.rank_two_bg);
        } else if (position == 2) {
            rankView.setBackgroundResource(R.drawable.rank_three_bg);
        } else {
            rankView.setBackgroundResource(R.drawable.rank_else_bg);
        }
        // Even positions get #F1F2F6 and odd positions white.
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F6"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_categories_layout;
    }
}
