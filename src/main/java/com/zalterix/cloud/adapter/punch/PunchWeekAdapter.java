/*
 * Binds each AttendanceClerkBean to a week row showing the clerk's username and seven day cells
 * filled from the bean's weeks array, Sunday at index 0 through Saturday at index 6. Each day cell
 * gets its own listener class from this package, and every one of them calls the same
 * PunchClerkItemListener with the row's bean.
 */
package com.zalterix.cloud.adapter.punch;

import android.content.Context;
import android.text.Html;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class PunchWeekAdapter extends BaseRecyclerAdapter<AttendanceClerkBean> {

    /**
     * Package-private so the seven day listener classes can read it at tap time; while null, taps
     * on day cells do nothing.
     */
    PunchClerkItemListener listener;

    public PunchWeekAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<AttendanceClerkBean> list, int position) {
        // getWeeks() must return at least seven entries, or the Saturday cell throws
        // ArrayIndexOutOfBoundsException; an entry that StringUtils2.isBlank reports as blank
        // gives an empty cell, and any other entry goes through Html.fromHtml so its markup
        // renders as styled text.
        AttendanceClerkBean bean = list.get(position);
        holder.setText2(R.id.shiftsNameTextView, bean.getUsername());
        //设置周数据
        //周日
        holder.setText2(R.id.sundayTextView, StringUtils2.isBlank((CharSequence) bean.getWeeks()[0]) ? "" : Html.fromHtml(bean.getWeeks()[0]));
        //周一
        holder.setText2(R.id.mondayTextView, StringUtils2.isBlank((CharSequence) bean.getWeeks()[1]) ? "" : Html.fromHtml(bean.getWeeks()[1]));
        //周二
        holder.setText2(R.id.tuesdayTextView, StringUtils2.isBlank((CharSequence) bean.getWeeks()[2]) ? "" : Html.fromHtml(bean.getWeeks()[2]));
        //周三
        holder.setText2(R.id.wednesdayTextView, StringUtils2.isBlank((CharSequence) bean.getWeeks()[3]) ? "" : Html.fromHtml(bean.getWeeks()[3]));
        //周四
        holder.setText2(R.id.thursdayTextView, StringUtils2.isBlank((CharSequence) bean.getWeeks()[4]) ? "" : Html.fromHtml(bean.getWeeks()[4]));
        //周五
        holder.setText2(R.id.fridayTextView, StringUtils2.isBlank((CharSequence) bean.getWeeks()[5]) ? "" : Html.fromHtml(bean.getWeeks()[5]));
        //周六
        holder.setText2(R.id.saturdayTextView, StringUtils2.isBlank((CharSequence) bean.getWeeks()[6]) ? "" : Html.fromHtml(bean.getWeeks()[6]));
        //点击事件
        holder.setOnClickListener(R.id.sundayTextView, SundayClickListener.create(this, bean));
        // Each day listener passes only the bean, not the day, so onItemClick cannot tell which of
        // the seven cells was tapped.
        holder.setOnClickListener(R.id.mondayTextView, MondayClickListener.create(this, bean));
        holder.setOnClickListener(R.id.tuesdayTextView, TuesdayClickListener.create(this, bean));
        holder.setOnClickListener(R.id.wednesdayTextView, WednesdayClickListener.create(this, bean));
        holder.setOnClickListener(R.id.thursdayTextView, ThursdayClickListener.create(this, bean));
        holder.setOnClickListener(R.id.fridayTextView, FridayClickListener.create(this, bean));
        holder.setOnClickListener(R.id.saturdayTextView, SaturdayClickListener.create(this, bean));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_schedule_resule_week_layout;
    }

    public void setOnItemClickListener(PunchClerkItemListener l) {
        listener = l;
    }

    public interface PunchClerkItemListener {

        void onItemClick(AttendanceClerkBean bean);
    }


}
