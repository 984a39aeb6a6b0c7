/*
 * Shows store ranking rows like StoreRankAdapter: striped, medal images for the first three
 * positions and a numeric rank after that, then the store or area name and the completion
 * percentage. Here changing showArea does not rebind rows by itself.
 */
package com.zalterix.cloud.target.rank;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class StoreSimpleRankAdapter extends BaseRecyclerAdapter<StoreMuliTgRankingBean> {

    /**
     * Defaults to false, so store names are shown until setShowArea(true) is called.
     */
    private boolean showArea;

    public StoreSimpleRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreMuliTgRankingBean> list, int position) {
        // Even rows use F1F2F5 and odd rows white; both branches set a color so a reused row keeps
        // no stale stripe.
        if (position % 2 == 0) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#F1F2F5"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }
        // Both badge views are set in every branch; position 3 and later show position + 1, so the
        // fourth row is given 4.
        if (position == 0) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_first);
        } else if (position == 1) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_second);
        } else if (position == 2) {
            holder.setVisible(R.id.rankImageView, true);
            holder.setVisible(R.id.rankLayout, false);
            holder.setImageResource(R.id.rankImageView, R.drawable.icon_rank_third);
        } else {
            holder.setVisible(R.id.rankImageView, false);
            holder.setVisible(R.id.rankLayout, true);
            holder.setText2(R.id.rankTextView, DateUtils.padZero(position + 1));
        }
        // Each field is read with list.get(position) from the list passed to this bind.
        if (showArea) {
            holder.setText2(R.id.nameTextView, list.get(position).getAreaname());
        } else {
            holder.setText2(R.id.nameTextView, list.get(position).getStorename());
        }

        holder.setText2(R.id.completedTextView, CommonUtils.formatOneDecimal(list.get(position).getMulcomplete()) + "%");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_management_rank_laout;
    }


    /**
     * Only stores the flag: rows already bound keep their name until they are bound again, for
     * example after the caller refreshes the adapter.
     */
    public void setShowArea(boolean area) {
        showArea = area;
    }
}
