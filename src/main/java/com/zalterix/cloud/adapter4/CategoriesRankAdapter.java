/*
 * Shows a ranked list of product classes capped at ten rows. Each row has a two-digit rank badge,
 * the class name, the amount and the share as a percentage, and rows alternate background colours.
 * The rank shown is the position plus one, so it reflects whatever order the list arrives in.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.CategoriesRankBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 大类排行适配
 */

public class CategoriesRankAdapter extends BaseRecyclerAdapter<CategoriesRankBean> {


    public CategoriesRankAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getItemCount() {
        // At most 10 rows are shown however many items the inherited items list holds; shorter
        // lists defer to the base count.
        if (items.size() > 10) {
            return 10;
        }
        return super.getItemCount();
    }

    @Override
    public void convert(BaseViewHolder holder, List<CategoriesRankBean> items, int position) {
        TextView rankView = (TextView) holder.findView(R.id.rankTextView);
        CategoriesRankBean bean = items.get(position);
        holder.setText2(R.id.goodsNameTextView, bean.getProclassname());
        holder.setText2(R.id.saleNumTextView, bean.getAmount() + "");
        DecimalFormat df = new DecimalFormat("#0.00");
        // The share ratio is multiplied by 100 and formatted with two decimals, so 0.256 reads
        // "25.60%".
        holder.setText2(R.id.amountpTextView, df.format(bean.getAmountp() * 100) + "%");
        // Positions 0 to 8 get a leading zero, giving "01" to "09", and position 9 gives "10".
        if (position < 9) {
            rankView.setText("0" + (position + 1));
        } else {
            rankView.setText((position + 1) + "");
        }
        // The first three ranks each get their own badge background, and all later ranks share
        // one.
        if (position == 0) {
            rankView.setBackgroundResource(R.drawable.rank_one_bg);
        } else if (position == 1) {
            rankView.setBackgroundResource(R.drawable.rank_two_bg);
        } else if (position == 2) {
            rankView.setBackgroundResource(R.drawable.rank_three_bg);
        } else {
            rankView.setBackgroundResource(R.drawable.rank_else_bg);
        }
        // Even positions are tinted #F1F2F6 and odd ones are white, so the first row is tinted.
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
