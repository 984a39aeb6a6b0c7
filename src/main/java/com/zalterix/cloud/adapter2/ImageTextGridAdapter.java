/*
 * Grid of labelled icons in which the label list and the icons array are paired by index: item n
 * shows label n and icon resource n.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

public class ImageTextGridAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Must hold at least as many resource ids as there are labels, or binding a later item throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] icons;

    public ImageTextGridAdapter(Context context, int[] icons) {
        super(context);
        this.icons = icons;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_text_grid_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> datas, int position) {
        holder.setText2(R.id.itemNameTextView, datas.get(position));
        holder.setImageResource(R.id.iconImageView, icons[position]);
    }
}
