/*
 * Lists stores for a spot check and shows the choice mark only on the row at selectedPosition.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

/**
 * 抽查门店
 */
public class SpotStoreAdapter extends BaseRecyclerAdapter<StoreBean> {

    /**
     * -1 means no store is chosen, so no row shows the mark.
     */
    private int selectedPosition = -1;

    public SpotStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<StoreBean> list, int position) {
        ImageView choiceImageView = (ImageView) holder.findView(R.id.choiceImageView);
        holder.setText2(R.id.storeNameTextView, list.get(position).getStorename());
        // Both branches set visibility, so a reused row never keeps the mark of the row it showed
        // before.
        if (selectedPosition == position) {
            choiceImageView.setVisibility(View.VISIBLE);
        } else {
            choiceImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_spot_check_exam_layout;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The whole list is refreshed so the previously chosen row hides its mark as the new one
        // shows it.
        notifyDataSetChanged();
    }
}
