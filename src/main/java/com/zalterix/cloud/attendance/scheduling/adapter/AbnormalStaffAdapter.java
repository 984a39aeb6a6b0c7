/*
 * Shows abnormal staff as a list of usernames and marks at most one row with a check image. The
 * host sets the marked row through setSelectedPosition, which redraws every row so the previous
 * mark is cleared.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

import java.util.List;

public class AbnormalStaffAdapter extends BaseRecyclerAdapter<SchedulingResultBean.AbnormitieBean> {

    /**
     * -1 matches no adapter position, so no row shows the check image until a position is set.
     */
    private int selectedPosition =-1;

    public AbnormalStaffAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingResultBean.AbnormitieBean> items, int position) {
        SchedulingResultBean.AbnormitieBean abnormitieBean = items.get(position);
        holder.setText2(R.id.nameTextView,abnormitieBean.getUsername());
        ImageView imageView = holder.findView(R.id.chooseImageView);
        // Both branches set visibility because recycled row views may still show the image from an
        // earlier binding.
        if (selectedPosition == position) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_choose_layout;
    }

    /**
     * Takes effect through notifyDataSetChanged, so passing -1 clears the mark from all rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
