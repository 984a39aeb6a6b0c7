/*
 * Renders the list of scheduling rules as editable rows, choosing for each rule uid which control
 * appears: a text value, an on/off switch, a month/week radio group, or a nested list of details.
 * convert reads the bean's enabled flag, uid and value. For some uids it also writes the enabled
 * flag and value back, so binding itself changes the beans. Switch and radio listeners are
 * reattached on every bind and change the bound bean directly. setSelectedPosition highlights one
 * row.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.zalterix.cloud.R;
import com.zalterix.cloud.scheduling.adapter.NoResetDateAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.SwitchButton;

import java.util.List;

public class SchedulingRuleAdapter extends BaseRecyclerAdapter<SchedulingRuleBean> {

    /**
     * Index of the highlighted row. The default of -1 matches no position, so no row starts
     * highlighted.
     */
    private int selectedPosition = -1;

    public SchedulingRuleAdapter(Context mContext) {
        super(mContext);
    }



    @Override
    public void convert(BaseViewHolder holder, List<SchedulingRuleBean> list, int position) {
        SchedulingRuleBean bean = list.get(position);
        holder.setText2(R.id.titleTextView, bean.getRuledesc());
        // This nested list shows per-rule detail items. Its visibility and adapter are decided
        // further down.
        RecyclerView norestDateRecyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        norestDateRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        SwitchButton switchButton = (SwitchButton) holder.findView(R.id.switchButton);
        // The previous listener holds the bean of whatever row this view last showed. It is
        // removed before the setChecked calls below, so those calls cannot reach it.
        switchButton.setOnCheckedChangeListener(null);
        RadioGroup cycleGroup = (RadioGroup) holder.findView(R.id.cycleGroup);

        //Item背景色
        long uuid = bean.getRuleuid();
        // Rows other than the selected one are reset to a plain background, because recycled views
        // may still carry the highlight.
        if (selectedPosition == position) {
            holder.setBackgroundResource(R.id.itemLayout, R.drawable.red_border_rect_bg);
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }

        // Enabled rows choose controls by uid: 6 lists leave shift names, 9 shows an empty value,
        // 7 a checked switch, 13 the radio group, and any other uid the raw rule value.
        if (bean.getIsenable() == 1) { //已启用
            if (uuid == 6L) {
                holder.setVisible(R.id.valueTextView, true);
                holder.setVisible(R.id.switchButton, false);
                holder.setVisible(R.id.cycleGroup, false);
                List<LeaveShiftsBean> norestlist = bean.getNorestlist();
                // Names are joined with the '、' separator, for example shifts A, B and C give
                // "A、B、C". A null or empty list shows empty text.
                if (norestlist != null && norestlist.size() > 0)
                    holder.setText2(R.id.valueTextView, join(norestlist, '、'));
                else
                    holder.setText2(R.id.valueTextView, "");
            } else if (uuid == 9L) {
                holder.setVisible(R.id.valueTextView, true);
                holder.setVisible(R.id.switchButton, false);
                holder.setVisible(R.id.cycleGroup, false);
                holder.setText2(R.id.valueTextView, "");
            } else if (uuid == 7L) {
                holder.setVisible(R.id.valueTextView, false);
                holder.setVisible(R.id.cycleGroup, false);
                holder.setVisible(R.id.switchButton, true);
                switchButton.setChecked(true);
            }else if (bean.getRuleuid() == 13) {
                holder.setVisible(R.id.valueTextView, false);
                holder.setVisible(R.id.cycleGroup, true);
                holder.setVisible(R.id.switchButton, false);
                // Value "1" checks the month button and any other value checks the week button. A
                // null rule value throws NullPointerException here.
                if (bean.getRulevalue().equals("1"))
                    holder.setChecked(R.id.monthButton, true);
                else
                    holder.setChecked(R.id.weekButton, true);
            } else {
                holder.setVisible(R.id.valueTextView, true);
                holder.setVisible(R.id.switchButton, false);
                holder.setVisible(R.id.cycleGroup, false);
                holder.setText2(R.id.valueTextView, bean.getRulevalue());
            }
        } else { //未启用
            // Disabled rows: uid 6 still lists its shift names, 7 shows an unchecked switch, and
            // 13 shows the radio group by value. Every other uid, including 9, gets an empty
            // value.
            if (uuid == 6L) {
                holder.setVisible(R.id.valueTextView, true);
                holder.setVisible(R.id.switchButton, false);
                holder.setVisible(R.id.cycleGroup, false);
                List<LeaveShiftsBean> norestlist = bean.getNorestlist();
                if (norestlist != null && norestlist.size() > 0)
                    holder.setText2(R.id.valueTextView, join(norestlist, '、'));
                else
                    holder.setText2(R.id.valueTextView, "");
            } else if (uuid == 7L) {
                holder.setVisible(R.id.valueTextView, false);
                holder.setVisible(R.id.switchButton, true);
                holder.setVisible(R.id.cycleGroup, false);
                switchButton.setChecked(false);
            }  else if (bean.getRuleuid() == 13) {
                holder.setVisible(R.id.valueTextView, false);
                holder.setVisible(R.id.cycleGroup, true);
                holder.setVisible(R.id.switchButton, false);
                if (bean.getRulevalue().equals("1"))
                    holder.setChecked(R.id.monthButton, true);
                else
                    holder.setChecked(R.id.weekButton, true);
            }  else {
                holder.setVisible(R.id.valueTextView, true);
                holder.setVisible(R.id.switchButton, false);
                holder.setVisible(R.id.cycleGroup, false);
                holder.setText2(R.id.valueTextView, "");
            }
        }

        // Rule 12 always shows a switch, overriding the branches above. It forces isenable to 1
        // for every value and turns any value other than "0" into "1". For example, a value of "5"
        // shows the switch on and stores "1".
        if (uuid == 12L) {
            holder.setVisible(R.id.valueTextView, false);
            holder.setVisible(R.id.switchButton, true);
            holder.setVisible(R.id.cycleGroup, false);
            if (bean.getRulevalue().equals("0")) {
                switchButton.setChecked(false);
                bean.setIsenable(1);
                bean.setRulevalue("0");
            } else {
                switchButton.setChecked(true);
                bean.setIsenable(1);
                bean.setRulevalue("1");
            }
            switchButton.setOnCheckedChangeListener(SwitchListener.create(bean));
        }

        //符合条件的各种特殊设置项
        norestDateRecyclerView.setVisibility(View.GONE);
        if (bean.getRuleuid() == 9) { //调班列表
            List<SchedulingRuleBean.TransferBean> transferlist = bean.getTransferlist();
            if (transferlist != null && transferlist.size() > 0) {
                norestDateRecyclerView.setVisibility(View.VISIBLE);
                TransferRuleAdapter adapter = new TransferRuleAdapter(context,0);
                norestDateRecyclerView.setAdapter(adapter);
                adapter.setItems(transferlist);
            }
        } else if (bean.getRuleuid() == 3) { //高峰时段
            List<SchedulingRuleBean.PeakHoursBean> peaklist = bean.getPeaklist();
            if (peaklist != null && peaklist.size() > 0) {
                holder.setText2(R.id.valueTextView, "");
                norestDateRecyclerView.setVisibility(View.VISIBLE);
                PeakHoursAdapter adapter = new PeakHoursAdapter(context);
                norestDateRecyclerView.setAdapter(adapter);
                adapter.setItems(peaklist);
            }
        } else if (bean.getRuleuid() == 11) { //不休息日期
            List<SchedulingRuleBean.NorestDateBean> norestdatelist = bean.getNorestdatelist();
            if (norestdatelist != null && norestdatelist.size() > 0) {
                norestDateRecyclerView.setVisibility(View.VISIBLE);
                NorestDateSummaryAdapter adapter = new NorestDateSummaryAdapter(context);
                norestDateRecyclerView.setAdapter(adapter);
                adapter.setItems(norestdatelist);
            }
        } else if (bean.getRuleuid() == 14) { //技能
            List<SchedulingRuleBean.TechnicalBean> technicallist = bean.getTechnicallist();
            if (technicallist != null && technicallist.size() > 0) {
                norestDateRecyclerView.setVisibility(View.VISIBLE);
                NoResetDateAdapter adapter = new NoResetDateAdapter(context);
                norestDateRecyclerView.setAdapter(adapter);
                adapter.setItems(technicallist);
            }
        }  else {
            // For the remaining uids with a non-blank value, a unit suffix is added: uids 1 and 5
            // take "天" (for example "2" becomes "2天"), 2 takes "人", 4 takes "个" and 10 takes "次".
            // Uid 8 shows its value as is, and other uids get empty text. A blank value leaves the
            // text set by the branches above.
            if (!StringUtils2.isBlank(bean.getRulevalue())) {
                if (bean.getRuleuid() == 1 || bean.getRuleuid() ==5 || bean.getRuleuid() ==8) {
                    if (bean.getRuleuid() == 8) {
                        holder.setText2(R.id.valueTextView, StringUtils2.isBlank(bean.getRulevalue())?"1天":bean.getRulevalue());
                    } else {
                        holder.setText2(R.id.valueTextView, bean.getRulevalue()+"天");
                    }
                } else if(bean.getRuleuid() ==2 || bean.getRuleuid() ==3) {
                    holder.setText2(R.id.valueTextView, bean.getRulevalue()+"人");
                } else if (bean.getRuleuid() ==4 ) {
                    holder.setText2(R.id.valueTextView, bean.getRulevalue()+"个");
                } else if (bean.getRuleuid() ==10 ) {
                    holder.setText2(R.id.valueTextView, bean.getRulevalue()+"次");
                }else{
                    holder.setText2(R.id.valueTextView, "");
                }
            }
            norestDateRecyclerView.setVisibility(View.GONE);
        }

        // A rule 7 that cannot be modified is locked. Its listener is removed before the switch is
        // disabled and unchecked, so the uncheck does not run through a listener. The bean itself
        // is then forced to disabled with value "0". Every other row gets a new RuleSwitchListener
        // bound to its own bean, even rows whose switch is hidden.
        if (bean.getIsmodifiable() == 0 && bean.getRuleuid() == 7){
                switchButton.setOnCheckedChangeListener(null);
                switchButton.setEnabled(false);
                switchButton.setChecked(false);
                bean.setIsenable(0);
                bean.setRulevalue("0");
        } else {
            switchButton.setEnabled(true);
            switchButton.setOnCheckedChangeListener(RuleSwitchListener.create(bean));
        }

        // A rule 13 that cannot be modified ignores radio clicks and is marked disabled; the radio
        // check set above stays as it was. For other rows, a month click stores "1" and a week
        // click stores "2", which matches the "1" test above, so a week pick shows as week on the
        // next bind.
        if (bean.getRuleuid() == 13 && bean.getIsmodifiable() == 0) {
            holder.setOnClickListener(R.id.monthButton, null);
            holder.setOnClickListener(R.id.weekButton, null);
            bean.setIsenable(0);
        } else {
            holder.setOnClickListener(R.id.monthButton, MonthClickListener.create(bean));
            holder.setOnClickListener(R.id.weekButton, WeekClickListener.create(bean));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scheduling_setting_layout;
    }

    /**
     * 数组转字符串
     *
     * @param list 集合
     * @param c    连接字符
     */
    private String join(List<LeaveShiftsBean> list, char c) {
        // Each name is followed by the separator except the last. An empty list yields "",
        // although the callers above pass only non-empty lists.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i== list.size()-1) {
                sb.append(list.get(i).getShiftName());
            } else {
                sb.append(list.get(i).getShiftName());
                sb.append(c);
            }
        }
        return sb.toString();
    }

    //修改item背景色
    public void setSelectedPosition(int selectedPosition) {
        // Rebinding every row is needed so that the previously highlighted row loses its border as
        // well.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
