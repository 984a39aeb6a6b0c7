/*
 * Single-choice text list. Each row shows its string, and a check mark appears only on the row
 * whose index equals selectedPosition.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

public class TextChoiceAdapter extends BaseRecyclerAdapter<String> {

    /**
     * -1 marks no row, since no adapter position is negative.
     */
    private int selectedPosition = -1;

    public TextChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> datas, int position) {

        String text = datas.get(position);
        holder.setText2(R.id.nameTextView, text);

        if (selectedPosition == position) {
            holder.setVisible(R.id.chooseImageView, true);
        } else {
            holder.setVisible(R.id.chooseImageView, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_choose_layout;
    }


    /**
     * After storing the index, all rows are redrawn so the previously marked row loses its mark.
     * The value is not range-checked, so an index past the end marks nothing.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
