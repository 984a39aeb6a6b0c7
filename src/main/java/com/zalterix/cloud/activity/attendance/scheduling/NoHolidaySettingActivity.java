/*
 * Edits the full set of non-holiday rules, split by datetype. Type 1 holds weekly days as a
 * comma-separated list of week ids, and type 2 holds named date sets as comma-separated yyyy-MM-dd
 * strings. Saved rules arrive under NOREST_KEY: only the first type 1 rule is expanded into
 * normalWeeks, while type 2 rules become specifiedRules in a swipe list. Weekly days are edited in
 * VacationDateActivity (request 1) and date sets in NoHolidayDateActivity (request 2), with
 * editingIndex deciding whether a returned set replaces a row or is appended. Confirming rebuilds
 * one type 1 rule from normalWeeks, follows it with all specified rules, and returns them under
 * "list".
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.NorestDateAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoHolidaySettingActivity extends BaseActivity {
    private ItemInfoView normalView;
    private ItemInfoView specifiedView;

    private RecyclerView recyclerView;
    private RecyclerView swipeRecyclerView;

    private static final int REQUEST_NORMAL_DATE = 1;
    private static final int REQUEST_SPECIFIED_DATE = 2;

    public static final String NOREST_KEY = "extras.norest";

    NorestDateAdapter swipeAdapter;

    NormalWeekAdapter normalAdapter;
    /**
     * Rules received by intent; read only while initView splits them by type.
     */
    private List<SchedulingRuleBean.NorestDateBean> savedRules;
    List<NormalWeekBean> normalWeeks = new ArrayList<>();

    /**
     * -1 means the next date-set result is a new rule; any other value is the row in
     * specifiedRules to update or remove.
     */
    int editingIndex = -1;

    List<SchedulingRuleBean.NorestDateBean> specifiedRules = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_holiday_setting_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("不可休假日期设置",true);

        normalView =(ItemInfoView)findView(R.id.normalView);
        specifiedView = (ItemInfoView)findView(R.id.specifiedView);
        recyclerView = (RecyclerView)findView(R.id.recyclerView);
        swipeRecyclerView =(RecyclerView)findView(R.id.swipeRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        swipeAdapter = new NorestDateAdapter(this);
        normalAdapter = new NormalWeekAdapter(this);
        // May be null, in which case both lists start empty.
        savedRules = (List<SchedulingRuleBean.NorestDateBean>) getIntent().getExtras().getSerializable(NOREST_KEY);

        swipeRecyclerView.setAdapter(swipeAdapter);
        recyclerView.setAdapter(normalAdapter);

        if(savedRules!= null && savedRules.size() > 0){
            List<SchedulingRuleBean.NorestDateBean> normalRules = loadRulesByType(1);
            specifiedRules = loadRulesByType(2);

            if(normalRules!= null && normalRules.size()>0){
                // Only the first type 1 rule is read. A value such as "1,3,5" becomes three
                // checked NormalWeekBean rows with ids 1, 3 and 5, each named by
                // CommonUtils.getWeekdayName.
                String values = normalRules.get(0).getValue();

                String[] valueArr = values.split(",");
                for (int a =0 ; a< valueArr.length ; a++){
                    NormalWeekBean normalWeekBean = new NormalWeekBean(valueArr[a], CommonUtils.getWeekdayName(valueArr[a]),true);
                    normalWeeks.add(normalWeekBean);
                }
                normalAdapter.setItems(normalWeeks);
            }

            if(specifiedRules !=null && specifiedRules.size()>0){
                swipeAdapter.setItems(specifiedRules);
            }
        }
    }



    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {

                List<SchedulingRuleBean.NorestDateBean> list =new ArrayList<>();

                // With no weekly days, no type 1 rule is emitted at all; the emitted rule always
                // has an empty name.
                if(normalWeeks.size() > 0){
                    SchedulingRuleBean.NorestDateBean bean = new SchedulingRuleBean.NorestDateBean();
                    bean.setDatetype(1);
                    bean.setDatename("");
                    bean.setValue(joinWeekIds(normalWeeks));
                    list.add(bean);
                }

                if(specifiedRules.size()>0){
                    // Specified rules are appended after the weekly rule, so the weekly rule, when
                    // present, is first in the result.
                    Stream.of(specifiedRules).forEach(NoHolidayRuleConsumer.create(list));
                }


                Intent i = new Intent();
                i.putExtra("list", (Serializable) list);
                setResult(RESULT_OK,i);
                finish();
            }
        });

        normalAdapter.setListener(NoHolidaySettingNormalDeleteListener.create(this));
        normalView.setOnClickListener(NoHolidaySettingNormalClickListener.create(this));
        specifiedView.setOnClickListener(NoHolidaySettingSpecifiedClickListener.create(this));
        swipeAdapter.setItemClickListener(NoHolidaySettingSpecifiedItemClickListener.create(this));
        swipeAdapter.setDeleteListener(NoHolidaySettingSpecifiedDeleteListener.create(this));
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(RESULT_OK == resultCode && data!= null){
            if(REQUEST_NORMAL_DATE == requestCode){

                // A null result is replaced by an empty list so the size checks and joinWeekIds
                // never see null.
                normalWeeks = (List<NormalWeekBean>) data.getSerializableExtra("list");

                if(normalWeeks == null || normalWeeks.size() < 1){
                    normalWeeks = new ArrayList<>();
                }

                normalAdapter.setItems(normalWeeks);

            }else if(REQUEST_SPECIFIED_DATE == requestCode){
                String name = data.getStringExtra("name");
                ArrayList<CalendarDay> list = data.getParcelableArrayListExtra("list");

                // When editing, a non-empty selection overwrites the name and value of the
                // existing bean in place; an empty selection deletes that row instead.
                if(editingIndex != -1){
                    if(list!= null && list.size()>0){
                        SchedulingRuleBean.NorestDateBean dateBean = (SchedulingRuleBean.NorestDateBean) swipeAdapter.getItems().get(editingIndex);
                        dateBean.setDatename(name);
                        dateBean.setValue(formatDates(list));
                        specifiedRules.set(editingIndex,dateBean);
                    }else{
                        specifiedRules.remove(editingIndex);
                    }



                }else{
                    // When adding, an empty selection is dropped and no rule is created.
                    if(list!= null && list.size() > 0) {
                        SchedulingRuleBean.NorestDateBean bean = new SchedulingRuleBean.NorestDateBean();
                        bean.setValue(formatDates(list));
                        bean.setDatename(name);
                        bean.setDatetype(2);
                        specifiedRules.add(bean);
                    }
                }

                swipeAdapter.setItems(specifiedRules);
            }
        }
    }

    /**
     * Joins the days as yyyy-MM-dd strings with commas and no trailing comma; three days give
     * "d1,d2,d3", and an empty list gives "".
     */
    private String formatDates(ArrayList<CalendarDay> list){
        StringBuilder s = new StringBuilder();

        for (int a = 0 ;a < list.size();a++){
            String date = DateUtils.formatDate(list.get(a).getDate(),"yyyy-MM-dd");

            if(a == list.size() -1){
                s.append(date);
            }else{
                s.append(date);
                s.append(",");
            }

        }

        return s.toString();
    }


    /**
     * Inverse of formatDates; a blank value yields an empty list.
     */
    private ArrayList<CalendarDay> parseDates(String values){
        ArrayList<CalendarDay> list = new ArrayList<>();
        if(!StringUtils2.isBlank(values)){
            String[] dates = values.split(",");
            for(int a= 0 ;a<dates.length;a++){
                list.add(CalendarDay.from(DateUtils.parseDate(dates[a], "yyyy-MM-dd")));
            }
        }
        return list;
    }

    private String joinWeekIds(List<NormalWeekBean> list){
        StringBuilder sb  = new StringBuilder();
        for(int i=0; i < list.size(); i++){
            if(i == list.size() -1 ){
                sb.append(list.get(i).getWeekId());
            }else {
                sb.append(list.get(i).getWeekId());
                sb.append(",");
            }
        }

        return sb.toString();
    }


    /**
     * Filters savedRules with the predicate built for the given type; Collectors.toList returns a
     * new list, so later edits do not change savedRules.
     */
    private List<SchedulingRuleBean.NorestDateBean> loadRulesByType(int type ){

        return (List<SchedulingRuleBean.NorestDateBean>) Stream.of(savedRules)
                .filter(NoHolidayRulePredicate.create(type))
                .collect(Collectors.toList());
    }

    static void addRule(List list, SchedulingRuleBean.NorestDateBean rule) {
        list.add(rule);
    }

    /**
     * Points normalWeeks at the adapter's list after the removal, so the confirm action builds the
     * weekly rule without the deleted day.
     */
    static void onNormalDelete(NoHolidaySettingActivity activity, int position) {
        activity.normalAdapter.getItems().remove(position);
        activity.normalWeeks = activity.normalAdapter.getItems();
        activity.normalAdapter.notifyDataSetChanged();
    }

    /**
     * The current weekly days are sent so the picker can show them as chosen.
     */
    static void onNormalClick(NoHolidaySettingActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.List", (Serializable) activity.normalWeeks);
        activity.openActivityForResultWithBundle(VacationDateActivity.class, bundle, REQUEST_NORMAL_DATE);
    }

    /**
     * Resets editingIndex so the returned set is appended, and opens the date editor with an empty
     * name and no days.
     */
    static void onSpecifiedClick(NoHolidaySettingActivity activity, View view) {
        activity.editingIndex = -1;
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(NoHolidayDateActivity.CALENDARS_KEY, new ArrayList<>());
        bundle.putString(NoHolidayDateActivity.NAME_KEY, "");
        activity.openActivityForResultWithBundle(NoHolidayDateActivity.class, bundle, REQUEST_SPECIFIED_DATE);
    }

    /**
     * Records the row as the one being edited and opens the editor with its name and parsed dates;
     * a null row is ignored.
     */
    static void onSpecifiedItemClick(NoHolidaySettingActivity activity, BaseViewHolder holder, List items, int position) {
        SchedulingRuleBean.NorestDateBean bean = activity.swipeAdapter.getItems().get(position);
        if (bean != null) {
            activity.editingIndex = position;
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(NoHolidayDateActivity.CALENDARS_KEY, activity.parseDates(bean.getValue()));
            bundle.putString(NoHolidayDateActivity.NAME_KEY, bean.getDatename());
            activity.openActivityForResultWithBundle(NoHolidayDateActivity.class, bundle, REQUEST_SPECIFIED_DATE);
        }
    }

    /**
     * Same pattern as onNormalDelete for the specified list, then closes the row's swipe menu.
     */
    static void onSpecifiedDelete(NoHolidaySettingActivity activity, BaseViewHolder holder, List items, int position) {
        activity.swipeAdapter.getItems().remove(position);
        activity.specifiedRules = activity.swipeAdapter.getItems();
        activity.swipeAdapter.notifyDataSetChanged();
        ((SwipeMenuLayout) holder.findView(R.id.swipeLayout)).smoothClose();
    }

    /**
     * True when the rule's datetype equals type, e.g. type 2 matches only the named date-set
     * rules.
     */
    static boolean matchesPosition(int type, SchedulingRuleBean.NorestDateBean rule) {
        return rule.getDatetype() == type;
    }
}
