/*
 * Binds one row of a weekly clerk schedule grid. Each ClerkSchedueBean fills a leading label cell
 * and seven day cells, one for each of the first seven entries of its weeks array. A day entry
 * that StringUtils2.isBlank reports as blank becomes an empty cell. Any other entry is parsed with
 * Html.fromHtml, so markup in the data shows as styled text.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.text.Html;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

/**
 * 员工排班的每周数据
 */
public class ClerkScheduleWeekAdapter extends BaseRecyclerAdapter<ClerkSchedueBean> {

    public ClerkScheduleWeekAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ClerkSchedueBean> list, int position) {
        // The weeks array must hold at least seven entries, with index 0 feeding the Sunday cell
        // through index 6 feeding the Saturday cell. A shorter array throws
        // ArrayIndexOutOfBoundsException partway through the bind.
        ClerkSchedueBean clerkSchedueBean = list.get(position);
        // The leading cell is filled from the bean's end time value.
        holder.setText2(R.id.shiftsNameTextView, clerkSchedueBean.getEndtime());
        // The blank test runs first, so only non-blank text reaches the HTML parser. For example,
        // an entry wrapping a shift name in a bold tag shows as bold text.
        holder.setText2(R.id.sundayTextView, StringUtils2.isBlank(clerkSchedueBean.getWeeks()[0])?"":Html.fromHtml(clerkSchedueBean.getWeeks()[0]));
        holder.setText2(R.id.mondayTextView, StringUtils2.isBlank(clerkSchedueBean.getWeeks()[1])?"":Html.fromHtml(clerkSchedueBean.getWeeks()[1]));
        holder.setText2(R.id.tuesdayTextView, StringUtils2.isBlank(clerkSchedueBean.getWeeks()[2])?"":Html.fromHtml(clerkSchedueBean.getWeeks()[2]));
        holder.setText2(R.id.wednesdayTextView, StringUtils2.isBlank(clerkSchedueBean.getWeeks()[3])?"":Html.fromHtml(clerkSchedueBean.getWeeks()[3]));
        holder.setText2(R.id.thursdayTextView, StringUtils2.isBlank(clerkSchedueBean.getWeeks()[4])?"":Html.fromHtml(clerkSchedueBean.getWeeks()[4]));
        holder.setText2(R.id.fridayTextView,StringUtils2.isBlank( clerkSchedueBean.getWeeks()[5])?"":Html.fromHtml(clerkSchedueBean.getWeeks()[5]));
        holder.setText2(R.id.saturdayTextView, StringUtils2.isBlank(clerkSchedueBean.getWeeks()[6])?"":Html.fromHtml(clerkSchedueBean.getWeeks()[6]));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_schedule_resule_week_layout;
    }
}
