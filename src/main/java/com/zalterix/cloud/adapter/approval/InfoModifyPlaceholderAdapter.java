/*
 * Recycler adapter that inflates the info-modify row layout and blanks its old name, old value and
 * new value text for every item. The String items are never read, so only the list size sets how
 * many empty rows appear.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

public class InfoModifyPlaceholderAdapter extends BaseRecyclerAdapter<String> {


    public InfoModifyPlaceholderAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> datas, int position) {

        holder.setText2(R.id.oldNameTextView, "");
        holder.setText2(R.id.oldValueTextView, "");
        holder.setText2(R.id.newValueTextView, "");


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_info_modify_layout;
    }
}
