/*
 * Lists months given as "yyyy-MM" strings, each shown in a short month form produced by DateUtils.
 * A selected-mark image appears on the row whose raw string equals selectedMonth, and
 * setSelectedMonth stores that value and rebinds every row.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class MonthAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Compared with the raw "yyyy-MM" item, not with the displayed text; it is null until set, so
     * no row starts marked.
     */
    private String selectedMonth;

    public MonthAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_month_select_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> datas, int position) {
        String month = datas.get(position);
        holder.setText2(R.id.monthTextView, DateUtils.convertDateFormat(month, "yyyy-MM", "M月"));
        // Calling equals on the item rather than on selectedMonth means a null selection simply
        // matches nothing, though each item itself must be non-null.
        if (month.equals(selectedMonth)) {
            holder.setVisible(R.id.selectedImageView, true);
        } else {
            holder.setVisible(R.id.selectedImageView, false);
        }
    }

    public void setSelectedMonth(String month) {
        this.selectedMonth = month;
        notifyDataSetChanged();
    }
}
