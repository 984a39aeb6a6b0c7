/*
 * Lists the picked vacation days as yyyy-MM-dd text, each with a delete button. A tap on that
 * button is forwarded by DateDeleteClickListener to the DateDeleteListener stored here.
 */
package com.zalterix.cloud.adapter.approval;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class VacationDateAdapter extends BaseRecyclerAdapter<CalendarDay> {
    /**
     * Package-private so DateDeleteClickListener can read it at click time. While it is null,
     * delete taps are ignored.
     */
    DateDeleteListener listener;

    public VacationDateAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<CalendarDay> datas, int position) {

        holder.setText2(R.id.dateTextView, DateUtils.formatDate(datas.get(position).getDate(), "yyyy-MM-dd"));
        // The position is captured at bind time, so rows that are not rebound after a removal keep
        // their old index.
        holder.setOnClickListener(R.id.deleteTextView, DateDeleteClickListener.create(this, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vacation_date_layout;
    }


    public void setListener(DateDeleteListener listener) {
        this.listener = listener;
    }

    public interface DateDeleteListener {
        void onDelete(int position);
    }
}
