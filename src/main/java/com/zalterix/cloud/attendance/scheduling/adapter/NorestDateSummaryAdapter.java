/*
 * Summarises no-rest dates in at most two rows: type 1 entries show as weekday text, and all type
 * 2 entries collapse into one comma-separated line of date names. getItemCount decides how many
 * rows exist. convert picks the text by the type of the item at the row's index. joinDateNames
 * filters the whole list with NorestDatePredicate before joining.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

/**
 * @Description 不休息日期
 */
public class NorestDateSummaryAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.NorestDateBean> {

    public NorestDateSummaryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_noreset_date_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean.NorestDateBean> items, int position) {
        SchedulingRuleBean.NorestDateBean bean = items.get(position);

        // Type 1 shows the weekday text for this bean's value; any other type shows the joined
        // names of every type 2 entry in the list, not only this bean's name.
        if (bean.getDatetype() == 1) {
            holder.setText2(R.id.valueTextView, CommonUtils.getWeekdaysText(bean.getValue()));
        } else {
            holder.setText2(R.id.valueTextView, joinDateNames(items));
        }
    }

    @Override
    public int getItemCount() {

        // No rows for an empty list; otherwise one row, or two when both type 1 and type 2 entries
        // exist; row i binds the item at index i.
        int itemCount = items.isEmpty() ? 0 : 1;

        // For example, [type 1, type 2 named A, type 2 named B] gives two rows, row 0 with the
        // weekday text and row 1 with A,B; a list with only type 2 entries gives one row listing
        // all their names.
        if (hasDateType(items, 1) && hasDateType(items, 2)) {
            itemCount = 2;
        }

        return itemCount;
    }

    private String joinDateNames(List<SchedulingRuleBean.NorestDateBean> beans) {
        // keeps only the entries with date type 2
        List<SchedulingRuleBean.NorestDateBean> items = (List<SchedulingRuleBean.NorestDateBean>) com.annimon.stream.Stream.of(beans).filter(NorestDatePredicate.getInstance()).collect(com.annimon.stream.Collectors.toList());

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i == items.size() - 1) {
                sb.append(items.get(i).getDatename());
            } else {
                sb.append(items.get(i).getDatename());
                sb.append(",");
            }
        }
        return sb.toString();
    }

    private boolean hasDateType(List<SchedulingRuleBean.NorestDateBean> beans, int datetype) {
        boolean hasType = false;

        for (SchedulingRuleBean.NorestDateBean bean : beans) {
            if (bean.getDatetype() == datetype) {
                hasType = true;
                break;
            }
        }

        return hasType;
    }
}
