/*
 * Renders a scheduling result as a list of profile sections, each with a title and a
 * NoScrollListView. The section's type picks one of four inner adapters. Type 0 lists shifts with
 * their time range and group names, 1 lists people on rest, 2 lists leave with reformatted dates,
 * and 3 lists abnormalities and also shows the shared abnormalText. When the chosen list is null
 * or empty, the inner list is hidden and a warning text is shown in its place. All inner adapters
 * inflate the same two-text row layout, and joinGroupNames builds the group text for shift rows.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.scheduling.ScheduleProfileBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.NoScrollListView;

import java.util.List;

public class ScheduleProfileAdapter extends BaseAdapter {

    /**
     * Held by reference. getCount and getView read it on every call.
     */
    private List<ScheduleProfileBean> profiles;
    /**
     * One text shared by every type-3 section. Commas in it become line breaks when it is shown.
     */
    private String abnormalText;

    public ScheduleProfileAdapter(List<ScheduleProfileBean> profiles, String abnormalText) {
        this.profiles = profiles;
        this.abnormalText = abnormalText;
    }

    @Override
    public int getCount() {
        return profiles.size();
    }

    @Override
    public Object getItem(int i) {
        return profiles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates from the parent's context, since this adapter keeps no Context of its own.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_schedule_profile_layout, null);
        }
        TextView shiftsNameTextView = (TextView) view.findViewById(R.id.shiftsNameTextView);
        TextView warnTextView = (TextView) view.findViewById(R.id.warnTextView);
        TextView hourTextView = (TextView) view.findViewById(R.id.hourTextView);
        TextView errorTextView = (TextView) view.findViewById(R.id.errorTextView);
        NoScrollListView listView = (NoScrollListView) view.findViewById(R.id.listView);

        ScheduleProfileBean bean = profiles.get(i);
        shiftsNameTextView.setText(bean.getShiftsName());
        // Each of the four branches sets the visibility of the hour, error, list and warning
        // views, so a recycled row from another type is redrawn correctly. A type outside 0 to 3
        // only gets its title set.
        if (bean.getType() ==0) { //排班
            hourTextView.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
            // A null shift list and an empty one both end in the warning text.
            if (bean.getSchedulesList() != null && bean.getSchedulesList().size() > 0) {
                listView.setAdapter(new ScheduleAdapter(bean.getSchedulesList()));
                listView.setVisibility(View.VISIBLE);
                warnTextView.setVisibility(View.GONE);
            } else {
                warnTextView.setText("暂无排班");
                listView.setVisibility(View.GONE);
                warnTextView.setVisibility(View.VISIBLE);
            }
        } else if (bean.getType() ==1) { //人休假
            hourTextView.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
            if (bean.getResetList() != null && bean.getResetList().size() >0) {
                RestAdapter adapter = new RestAdapter(bean.getResetList());
                listView.setVisibility(View.VISIBLE);
                listView.setAdapter(adapter);
                warnTextView.setVisibility(View.GONE);
            } else {
                warnTextView.setText("无人休假");
                warnTextView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else if (bean.getType() == 2) { //人请假
            hourTextView.setVisibility(View.GONE);
            errorTextView.setVisibility(View.GONE);
            if (bean.getAbsenceList() != null && bean.getAbsenceList().size() >0) {
                listView.setAdapter(new AbsenceAdapter(bean.getAbsenceList()));
                listView.setVisibility(View.VISIBLE);
                warnTextView.setVisibility(View.GONE);
            }  else {
                warnTextView.setText("无人请假");
                warnTextView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
        } else if (bean.getType() == 3) { //异常列表
            // In a type-3 section the hour line shows only when abnormalText is not blank, while
            // the error line is made visible in every case.
            hourTextView.setVisibility(StringUtils2.isBlank(abnormalText) ? View.GONE : View.VISIBLE);
            errorTextView.setVisibility(View.VISIBLE);
            // Each comma becomes a newline, so "A,B" shows A and B on two lines.
            errorTextView.setText(abnormalText.replace(",", "\n"));
            if (bean.getAbnormitieList() != null && bean.getAbnormitieList().size() >0) {
                listView.setAdapter(new AbnormityAdapter(bean.getAbnormitieList()));
                listView.setVisibility(View.VISIBLE);
                warnTextView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                warnTextView.setText("无");
                warnTextView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    //班次（小组）
    private class ScheduleAdapter extends BaseAdapter {

        /**
         * Shift list of a type-0 section, held by reference.
         */
        private List<SchedulingResultBean.SchedulesBean> items;

        private ScheduleAdapter(List<SchedulingResultBean.SchedulesBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view ==null){
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scheduling_result_comm_layout, null);
            }
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            TextView contentTextView = (TextView) view.findViewById(R.id.contentTextView);
            SchedulingResultBean.SchedulesBean bean = items.get(i);
            nameTextView.setText(bean.getShiftname());
            // Joins the time range and the group names. Start 09:00, end 18:00 and groups A and B
            // give "09:00-18:00  A B", with two spaces before the groups.
            contentTextView.setText(bean.getStarttime() + "-" + bean.getEndtime() + "  " + joinGroupNames(bean.getGroups(), ' '));
            return view;
        }
    }

    //人休假
    private class RestAdapter extends BaseAdapter {

        /**
         * People on rest in a type-1 section. Each row shows the group name, then the user name.
         */
        private List<SchedulingResultBean.RestsBean> items;

        private RestAdapter(List<SchedulingResultBean.RestsBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scheduling_result_comm_layout, null);
            }
            SchedulingResultBean.RestsBean bean = items.get(i);
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            TextView contentTextView = (TextView) view.findViewById(R.id.contentTextView);
            nameTextView.setText(bean.getGroupname());
            contentTextView.setText(bean.getUsername());
            return view;
        }
    }

    //人请假
    private class AbsenceAdapter extends BaseAdapter {

        /**
         * Leave entries of a type-2 section. Each row shows the user name and the converted time
         * range.
         */
        private List<SchedulingResultBean.AbsenceBean> items;

        private AbsenceAdapter(List<SchedulingResultBean.AbsenceBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scheduling_result_comm_layout, null);
            }
            SchedulingResultBean.AbsenceBean bean = items.get(i);
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            TextView contentTextView = (TextView) view.findViewById(R.id.contentTextView);
            nameTextView.setText(bean.getUsername());
            // Both ends go from yyyy-MM-dd HH:mm to yyyy/MM/dd HH:mm through DateUtils and are
            // joined by a hyphen.
            contentTextView.setText(DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm") + "-" + DateUtils.convertDateFormat(bean.getEndtime(), "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
            return view;
        }
    }

    //异常信息
    private class AbnormityAdapter extends BaseAdapter {

        /**
         * Abnormalities of a type-3 section. Each row shows a user name and its cause.
         */
        private List<SchedulingResultBean.AbnormitieBean> items;

        private AbnormityAdapter(List<SchedulingResultBean.AbnormitieBean> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scheduling_result_comm_layout, null);
            }
            SchedulingResultBean.AbnormitieBean bean = items.get(i);
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            TextView contentTextView = (TextView) view.findViewById(R.id.contentTextView);
            nameTextView.setText(bean.getUsername());
            contentTextView.setText(bean.getCause());
            return view;
        }
    }

    /**
     * Joins group names in list order with the separator only between them. Groups A, B and C with
     * ' ' give "A B C", a single group gives just its name, and an empty list gives "".
     */
    private String joinGroupNames(List<SchedulingResultBean.SchedulesBean.GroupsBean> groups, char separator) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < groups.size(); i++) {
            // The last name is appended with no separator after it.
            if (i == groups.size() - 1) {
                stringBuilder.append(groups.get(i).getGroupname());
            } else {
                stringBuilder.append(groups.get(i).getGroupname());
                stringBuilder.append(separator);
            }
        }
        return stringBuilder.toString();
    }
}
