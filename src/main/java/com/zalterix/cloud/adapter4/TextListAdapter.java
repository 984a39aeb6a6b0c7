/*
 * Shows a plain list of strings, one per row, each set as the text of the row's nameTextView in
 * item_text_layout.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

public class TextListAdapter extends BaseRecyclerAdapter<String> {

    public TextListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> items, int position) {
        holder.setText2(R.id.nameTextView, items.get(position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_layout;
    }
}
