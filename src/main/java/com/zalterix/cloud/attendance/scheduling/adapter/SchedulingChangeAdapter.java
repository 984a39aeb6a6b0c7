/*
 * Builds the rows for a list of shift changes, each with a title naming the change type and way,
 * plus up to two lines of work time and person. Make-up shifts show the switch's own work time and
 * switching person. Swaps look up schedules by id in the given map and show each side only when
 * its date equals the current date and its schedule is found. Every branch sets the visibility of
 * all three optional views, so reused row views never keep state from another row.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;
import java.util.Map;

public class SchedulingChangeAdapter extends BaseAdapter {

    /**
     * schedulesById resolves the schedule ids stored in a swap; currentDate is compared as a
     * string with the swap's dates.
     */
    private List<SchedulingResultBean.SwitchesBean> switches;
    private Map<Long, SchedulingResultBean.SchedulesBean> schedulesById;
    private String currentDate;

    public SchedulingChangeAdapter(List<SchedulingResultBean.SwitchesBean> switches,
                                   Map<Long, SchedulingResultBean.SchedulesBean> schedulesById, String currentDate) {
        this.switches = switches;
        this.schedulesById = schedulesById;
        this.currentDate = currentDate;
    }

    @Override
    public int getCount() {
        return switches.size();
    }

    @Override
    public Object getItem(int i) {
        return switches.get(i);
    }

    /**
     * Returns 0 for every row, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated without a parent when no view is reused.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_schedule_change_layout, null);
        }
        TextView scheduleTextView = view.findViewById(R.id.scheduleTextView);
        TextView workTimeTextView = view.findViewById(R.id.workTimeTextView);
        TextView userNameTextView = view.findViewById(R.id.userNameTextView);
        LinearLayout changeLayout = view.findViewById(R.id.changeLayout);
        TextView changedWorkTimeTextView = view.findViewById(R.id.changedWorkTimeTextView);
        TextView changedUserNameTextView = view.findViewById(R.id.changedUserNameTextView);
        SchedulingResultBean.SwitchesBean switchesBean = switches.get(i);
        // The title is built from a type label and a way label that together close the opening
        // bracket added here.
        StringBuffer title = new StringBuffer();
        // Type 1 gives the in-store label, type 2 the self-initiated label, and any other value
        // the cross-store label.
        if (switchesBean.getSwitchtype() == 1) {
            title.append("店内调班（");
        } else if (switchesBean.getSwitchtype() == 2) {
            title.append("自主调班（");
        } else {
            title.append("跨店调班（");
        }
        // Way 1 is treated as a make-up shift; every other value is treated as a swap.
        if (switchesBean.getSwitchway() == 1) {
            //补班
            changeLayout.setVisibility(View.GONE);
            workTimeTextView.setVisibility(View.VISIBLE);
            userNameTextView.setVisibility(View.VISIBLE);
            title.append("补班）");
            // Converts both work times from "yyyy-MM-dd HH:mm:ss" to "HH:mm", giving a range such
            // as "09:00-18:00".
            workTimeTextView.setText(DateUtils.convertDateFormat(switchesBean.getWorkstarttime(), "yyyy-MM-dd HH:mm:ss", "HH:mm")
                    + "-" + DateUtils.convertDateFormat(switchesBean.getWorkendtime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            userNameTextView.setText(switchesBean.getSwitchusername() + "  " + switchesBean.getSwitchmobile());
        } else {
            //换班
            title.append("换班）");
            // The first line is shown only when the swap's switch date equals the current date and
            // the schedule under the switch work id exists; otherwise it is hidden.
            if (currentDate.equals(switchesBean.getSwitchdate())) {
                SchedulingResultBean.SchedulesBean schedulesBean = schedulesById.get(switchesBean.getSwitchwuid());
                if (schedulesBean != null) {
                    workTimeTextView.setVisibility(View.VISIBLE);
                    userNameTextView.setVisibility(View.VISIBLE);
                    workTimeTextView.setText(schedulesBean.getStarttime() + "-" + schedulesBean.getEndtime());
                    userNameTextView.setText(switchesBean.getOrigusername() + "  " + switchesBean.getOrigmobile());
                } else {
                    workTimeTextView.setVisibility(View.GONE);
                    userNameTextView.setVisibility(View.GONE);
                }
            } else {
                workTimeTextView.setVisibility(View.GONE);
                userNameTextView.setVisibility(View.GONE);
            }
            // The second line is shown only when the swap's original date equals the current date
            // and the schedule under the original work id exists; otherwise it is hidden.
            if (currentDate.equals(switchesBean.getOrigdate())) {
                SchedulingResultBean.SchedulesBean schedulesBean = schedulesById.get(switchesBean.getOrigwuid());
                if (schedulesBean != null) {
                    changeLayout.setVisibility(View.VISIBLE);
                    // Times come from the looked-up schedule as stored, with no format conversion,
                    // unlike the make-up branch.
                    changedWorkTimeTextView.setText(schedulesBean.getStarttime() + "-" + schedulesBean.getEndtime());
                    changedUserNameTextView.setText(switchesBean.getSwitchusername() + "  " + switchesBean.getSwitchmobile());
                } else {
                    changeLayout.setVisibility(View.GONE);
                }
            } else {
                changeLayout.setVisibility(View.GONE);
            }
        }
        // The title is written last, after both labels have been appended.
        scheduleTextView.setText(title.toString());
        return view;
    }
}
