/*
 * Edits one rule's special shift-time entries, kept as weekly entries and date entries, each shown
 * in its own RecyclerView. Adding or tapping an entry opens SpecialWeekActivity or
 * DateSettingActivity for a result. weekEditIndex and dateEditIndex remember which row is being
 * edited, with -1 meaning append, and onActivityResult uses them to add or replace the returned
 * "info" bean. The static helpers act on the activity's adapters and lists directly and are
 * reached through the small listener classes. The confirm action returns the weekly entries
 * followed by the date entries under the "list" extra.
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.scheduling.adapter.PeakTechnicalAdapter;
import com.zalterix.cloud.scheduling.adapter.TechnicalAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean.TechnicalBean;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 特殊班时设置<br/>
 */
public class SpecialShiftTimeSettingActivity extends BaseActivity {

    /**
     * Extra key under which the caller passes a Serializable List of TechnicalBean; initView reads
     * it through getExtras(), so launching without any extras throws a NullPointerException.
     */
    public static final String EXTRA_TECHNICAL = "extras.technical";
    private static final int REQUEST_WEEK = 0x01;//设置常规周
    private static final int REQUEST_DATE = 0x02;//设置日期
    private RecyclerView weekRecycler;
    private RecyclerView dateRecycler;
    private List<TechnicalBean> technicalList = new ArrayList<>();
    PeakTechnicalAdapter weekAdapter;
    TechnicalAdapter dateAdapter;
    List<TechnicalBean> weekShifts = new ArrayList<>();
    List<TechnicalBean> dateShifts = new ArrayList<>();
    /**
     * Row of weekShifts being edited in SpecialWeekActivity, or -1 when the next REQUEST_WEEK
     * result should be appended; dateEditIndex plays the same role for dateShifts.
     */
    int weekEditIndex = -1;
    int dateEditIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_shift_time_set_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("特殊班时设置", true);
        technicalList = (List<TechnicalBean>)
                getIntent().getExtras().getSerializable(EXTRA_TECHNICAL);
        weekRecycler = (RecyclerView) findView(R.id.weekRecyclerView);
        dateRecycler = (RecyclerView) findView(R.id.dateRecyclerView);
        weekRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        dateRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        weekAdapter = new PeakTechnicalAdapter(this);
        dateAdapter = new TechnicalAdapter(this);
        weekRecycler.setAdapter(weekAdapter);
        dateRecycler.setAdapter(dateAdapter);

        // datetype 1: weekly shift times, datetype 2: shift times for given dates
        weekShifts = (List) Stream.of(technicalList)
                .filter(TechnicalBeanCheckFilter.getInstance())
                .collect(Collectors.toList());
        dateShifts = (List) Stream.of(technicalList)
                .filter(TechnicalBeanMatchFilter.getInstance())
                .collect(Collectors.toList());

        weekAdapter.setItems(weekShifts);
        dateAdapter.setItems(dateShifts);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onActionClick(View view) {
                List<TechnicalBean> list = new ArrayList<>();
                // Refuses to finish while both lists are empty; otherwise weekly entries are
                // copied first and date entries after, so the caller receives them in that order.
                if (weekShifts.size() < 1 && dateShifts.size() < 1) {
                    Toast.makeText(SpecialShiftTimeSettingActivity.this,
                            "请填写普通班时或者指定日期的班时"
                            , Toast.LENGTH_SHORT).show();
                } else {
                    if (weekShifts.size() > 0) list.addAll(weekShifts);
                    if (dateShifts.size() > 0) list.addAll(dateShifts);
                    Intent intent = new Intent();
                    // The ArrayList is Serializable, which the cast relies on to carry the whole
                    // list in a single extra.
                    intent.putExtra("list", (Serializable) list);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        weekAdapter.setDeleteListener(SpecialShiftIndexListener.create(this));
        weekAdapter.setOnItemClickListener(SpecialShiftItemClickListener.create(this));

        dateAdapter.setOnDeleteClickListener(SpecialShiftDateDeleteListener.create(this));
        dateAdapter.setOnItemClickListener(SpecialShiftDateItemClickListener.create(this));
    }

    public void onWeekClick(View view) {
        // Resetting the edit index makes the returned weekly entry get appended; the null bean and
        // the weekdays already in use let SpecialWeekActivity offer only the free weekdays.
        weekEditIndex = -1;
        Bundle bundle = new Bundle();
        bundle.putSerializable(SpecialWeekActivity.EXTRA_BEAN,null);
        bundle.putStringArrayList(SpecialWeekActivity.EXTRA_CHOOSE
                ,new ArrayList<>(getChosenWeeks()));
        openActivityForResultWithBundle(SpecialWeekActivity.class,bundle,REQUEST_WEEK);
    }

    public void onDateClick(View view) {
        // Same reset for date entries, so the REQUEST_DATE result is appended; the null under
        // "extras.list" is the slot onTechnicalItemClick fills with the bean being edited.
        dateEditIndex = -1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.list",null);
        openActivityForResultWithBundle(DateSettingActivity.class,bundle,REQUEST_DATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes expect the new or edited TechnicalBean under "info"; a cancelled
        // child leaves the lists untouched.
        if (RESULT_OK==resultCode){
            if (REQUEST_WEEK==requestCode){
                TechnicalBean bean = (TechnicalBean) data.getSerializableExtra("info");
                if (weekEditIndex==-1){
                    weekShifts.add(bean);
                }else{
                    weekShifts.set(weekEditIndex,bean);
                }
                weekAdapter.setItems(weekShifts);
            }else if (REQUEST_DATE==requestCode){
                TechnicalBean bean = (TechnicalBean) data.getSerializableExtra("info");
                if (dateEditIndex==-1){
                    dateShifts.add(bean);
                }else{
                    dateShifts.set(dateEditIndex, bean);
                }
                dateAdapter.setItems(dateShifts);
            }
        }
    }

    /**
     * Weekday ids appended by TechnicalBeanListAction are de-duplicated keeping first-seen order,
     * so a weekday used by two weekly entries appears only once in the list handed to
     * SpecialWeekActivity.
     */
    final List<String> getChosenWeeks(){
        List<TechnicalBean> validItems
                = (List) Stream.of(weekShifts)
                .filter(TechnicalBeanFilter.getInstance())
                .collect(Collectors.toList());

        ArrayList<String> ids = new ArrayList<>();

        Stream.of(validItems)
                .forEach(TechnicalBeanListAction.create(ids));
        List<String> uniques = Stream.of(ids)
                .distinct()
                .collect(Collectors.toList());

        return uniques;
    }

    /**
     * An entry whose datetype is neither 1 nor 2 satisfies neither this test nor
     * isTechnicalMatched.
     */
    static boolean isTechnicalChecked(SchedulingRuleBean.TechnicalBean bean) {
        return bean.getDatetype() == 1;
    }

    static boolean isTechnicalMatched(SchedulingRuleBean.TechnicalBean bean) {
        return bean.getDatetype() == 2;
    }

    /**
     * Removes the row from the adapter's own list and then points weekShifts at that list, so the
     * confirm action and getChosenWeeks see the deletion even if setItems stored a copy; the freed
     * weekdays become selectable again on the next add.
     */
    static void deleteShiftAt(SpecialShiftTimeSettingActivity activity, int position) {
        activity.weekAdapter.getItems().remove(position);
        activity.weekShifts = activity.weekAdapter.getItems();
        activity.weekAdapter.notifyDataSetChanged();
    }

    /**
     * Remembers the tapped row so the REQUEST_WEEK result replaces it instead of being appended; a
     * null item at that position opens nothing and leaves weekEditIndex as it was.
     */
    static void onPeakItemClick(SpecialShiftTimeSettingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        TechnicalBean bean = activity.weekAdapter.getItems().get(position);
        if (bean != null) {
            activity.weekEditIndex = position;
            Bundle bundle = new Bundle();
            bundle.putSerializable(SpecialWeekActivity.EXTRA_BEAN, bean);
            // The chosen weeks include activity entry's own weeks. SpecialWeekActivity adds them
            // back as checked, so they are not offered twice.
            bundle.putStringArrayList(SpecialWeekActivity.EXTRA_CHOOSE
                    , new ArrayList<>(activity.getChosenWeeks()));
            activity.openActivityForResultWithBundle(SpecialWeekActivity.class, bundle, REQUEST_WEEK);
        }
    }

    /**
     * Same removal and re-pointing as deleteShiftAt, applied to the date list and dateShifts.
     */
    static void removeTechnicalAt(SpecialShiftTimeSettingActivity activity, int position) {
        activity.dateAdapter.getItems().remove(position);
        activity.dateShifts = activity.dateAdapter.getItems();
        activity.dateAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the date entry to DateSettingActivity under "extras.list" and records its row in
     * dateEditIndex for the replace branch of onActivityResult.
     */
    static void onTechnicalItemClick(SpecialShiftTimeSettingActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        TechnicalBean bean = activity.dateAdapter.getItems().get(position);
        if (bean != null) {
            activity.dateEditIndex = position;
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.list", bean);
            activity.openActivityForResultWithBundle(DateSettingActivity.class, bundle, REQUEST_DATE);
        }
    }

    static boolean isTechnicalValid(SchedulingRuleBean.TechnicalBean bean) {
        return bean.getDatetype() == 1;
    }

    /**
     * Splits the entry's value on commas and appends every piece, duplicates included, e.g.
     * "1,3,5" adds "1", "3" and "5"; de-duplication is left to the caller.
     */
    static void addTechnical(List ids, SchedulingRuleBean.TechnicalBean bean) {
        ids.addAll(Arrays.asList(bean.getValue().split(",")));
    }
}
