/*
 * Lists a schedule's peak-hours rules in two groups, ordinary (peaktype 1) and designated-date
 * (peaktype 2), and lets the user add, edit or delete them before returning the combined list. The
 * incoming list is split once in initView. After that, ordinaryList and designatedList are the
 * working state, changed by the static helpers that the adapter listeners reach and by
 * onActivityResult. An ordinary rule opens OrdinaryWeekActivity along with the weekday ids that
 * ordinary rules already use, and a designated rule opens DesignateDateActivity. The editing
 * position fields decide whether a returned rule replaces a row or is appended.
 */
package com.zalterix.cloud.activity.attendance.scheduling.peakHours;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter2.OrdinaryPeakAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter2.PeakHoursAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 时段设置
 */
public class PeakHoursSettingActivtiy extends BaseActivity {
    /**
     * Key for the incoming full rule list, which initView splits by type.
     */
    public static final String EXTRAS_LIST = "extras.list";

    /**
     * Request codes that route onActivityResult to the ordinary list or the designated list.
     */
    private static final int REQUEST_ORDINARY = 1;
    private static final int REQUEST_DESIGNATED = 2;

    private RecyclerView ordinaryRecyclerView;
    private RecyclerView designatedRecyclerView;

    OrdinaryPeakAdapter ordinaryAdapter;
    PeakHoursAdapter designatedAdapter;

    List<SchedulingRuleBean.PeakHoursBean> ordinaryList = new ArrayList<>(); //普通时段列表
    List<SchedulingRuleBean.PeakHoursBean> designatedList = new ArrayList<>(); //指定时段列表

    /**
     * -1 means the next returned rule is new and gets appended; any other value is the row the
     * result replaces. Each entry point sets these before launching.
     */
    int editingOrdinaryPosition = -1; //当前操作中的普通时段修改编号
    int editingDesignatedPosition = -1;//当前操作中的特定日期时段修改编号
    /**
     * The incoming rules, read only once to build the two lists.
     */
    private List<SchedulingRuleBean.PeakHoursBean> peakHoursList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_peak_hour_set_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("时段设置",true);
        // Precondition: the intent carries extras holding the rule list under EXTRAS_LIST.
        peakHoursList = (List<SchedulingRuleBean.PeakHoursBean>) getIntent().getExtras().getSerializable(EXTRAS_LIST);
        ordinaryRecyclerView = (RecyclerView) findView(R.id.ordinaryRecyclerView);
        designatedRecyclerView = (RecyclerView) findView(R.id.designatedRecyclerView);
        ordinaryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        designatedRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ordinaryAdapter = new OrdinaryPeakAdapter(this);
        designatedAdapter = new PeakHoursAdapter(this);
        ordinaryRecyclerView.setAdapter(ordinaryAdapter);
        designatedRecyclerView.setAdapter(designatedAdapter);
        // The list is filtered once per type, 1 for ordinary and 2 for designated. The confirmed
        // result is built only from these two lists.
        ordinaryList = getPeakHoursByType(1);
        designatedList = getPeakHoursByType(2);
        ordinaryAdapter.addAll(ordinaryList);
        designatedAdapter.addAll(designatedList);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // Ordinary rules come first, then designated ones. Even an empty result is
                // returned with RESULT_OK.
                List<SchedulingRuleBean.PeakHoursBean> resultList = new ArrayList<>();
                if(ordinaryList.size() > 0){
                    resultList.addAll(ordinaryList);
                }
                if(designatedList.size() > 0){
                    resultList.addAll(designatedList);
                }
                Intent intent = new Intent();
                intent.putExtra("list", (Serializable) resultList);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        ordinaryAdapter.setListener(PeakHoursOrdinaryDeleteListener.create(this));
        designatedAdapter.setListener(PeakHoursDesignatedDeleteListener.create(this));

        ordinaryAdapter.setOnItemClickListener(PeakHoursOrdinaryItemClickListener.create(this));
        designatedAdapter.setOnItemClickListener(PeakHoursDesignatedItemClickListener.create(this));


    }

    /**
     * Removes by index from the adapter's list and re-points ordinaryList at it, so later appends,
     * replacements and the confirm result all act on the list the adapter shows.
     */
    static void removeOrdinary(PeakHoursSettingActivtiy activity, int position) {
        activity.ordinaryAdapter.getItems().remove(position);
        activity.ordinaryList = activity.ordinaryAdapter.getItems();
        activity.ordinaryAdapter.notifyDataSetChanged();
    }

    /**
     * Designated counterpart of removeOrdinary, with the same re-pointing.
     */
    static void removeDesignated(PeakHoursSettingActivtiy activity, int position) {
        activity.designatedAdapter.getItems().remove(position);
        activity.designatedList = activity.designatedAdapter.getItems();
        activity.designatedAdapter.notifyDataSetChanged();
    }

    /**
     * Remembers the row so that the returned rule replaces it. It then opens the weekday step with
     * the rule and the weekday ids already used by ordinary rules. A null row opens nothing.
     */
    static void editOrdinary(PeakHoursSettingActivtiy activity, View view, RecyclerView.ViewHolder holder, int position) {
        SchedulingRuleBean.PeakHoursBean peakHoursBean = activity.ordinaryAdapter.getItems().get(position);
        if (peakHoursBean != null) {
            activity.editingOrdinaryPosition = position;
            Bundle bundle = new Bundle();
            bundle.putSerializable(OrdinaryWeekActivity.EXTRAS_BEAN, peakHoursBean);
            bundle.putSerializable(OrdinaryWeekActivity.EXTRAS_LIST, (Serializable) activity.getSelectedDates());
            activity.openActivityForResultWithBundle(OrdinaryWeekActivity.class, bundle, REQUEST_ORDINARY);
        }
    }

    /**
     * The rule goes under the literal key "extras.bean", the same string as
     * OrdinaryWeekActivity.EXTRAS_BEAN. A null row opens nothing.
     */
    static void editDesignated(PeakHoursSettingActivtiy activity, View view, RecyclerView.ViewHolder holder, int position) {
        SchedulingRuleBean.PeakHoursBean peakHoursBean = activity.designatedAdapter.getItems().get(position);
        if (peakHoursBean != null) {
            activity.editingDesignatedPosition = position;
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.bean", peakHoursBean);
            activity.openActivityForResultWithBundle(DesignateDateActivity.class, bundle, REQUEST_DESIGNATED);
        }
    }

    /**
     * Starts a new ordinary rule. Resetting the position to -1 makes onActivityResult append the
     * result, and the null bean tells the next screen that no rule is being edited.
     */
    public void ordinaryView(View v){
        editingOrdinaryPosition = -1;
        Bundle b = new Bundle();
        b.putSerializable(OrdinaryWeekActivity.EXTRAS_BEAN,null);
        b.putSerializable(OrdinaryWeekActivity.EXTRAS_LIST,(Serializable)getSelectedDates());
        openActivityForResultWithBundle(OrdinaryWeekActivity.class,b,REQUEST_ORDINARY);
    }

    /**
     * Starts a new designated rule, with the same -1 reset so the result is appended.
     */
    public void designatedView(View v){
        editingDesignatedPosition = -1;
        Bundle b = new Bundle();
        b.putSerializable("extras.bean",null);
        openActivityForResultWithBundle(DesignateDateActivity.class,b,REQUEST_DESIGNATED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches read the rule from the "info" extra the child screens return, so a
        // RESULT_OK result must carry data.
        if(RESULT_OK == resultCode){
            if(requestCode == REQUEST_ORDINARY){
                final SchedulingRuleBean.PeakHoursBean peakHoursBean = (SchedulingRuleBean.PeakHoursBean) data.getSerializableExtra("info");
                // A new rule is appended; an edited one overwrites its row. For example, editing
                // row 2 sets editingOrdinaryPosition to 2, and the result replaces index 2.
                if(editingOrdinaryPosition == -1){
                    ordinaryList.add(peakHoursBean);
                }else {
                    ordinaryList.set(editingOrdinaryPosition,peakHoursBean);
                }
                ordinaryAdapter.setItems(ordinaryList);
            }else if(requestCode == REQUEST_DESIGNATED){
                final SchedulingRuleBean.PeakHoursBean peakHoursBean = (SchedulingRuleBean.PeakHoursBean) data.getSerializableExtra("info");
                if(editingDesignatedPosition == -1){
                    designatedList.add(peakHoursBean);
                }else {
                    designatedList.set(editingDesignatedPosition,peakHoursBean);
                }
                designatedAdapter.setItems(designatedList);
            }
        }
    }

    /**
     * Builds a new list of the incoming rules that PeakHoursRulePredicate accepts for this type.
     */
    private List<SchedulingRuleBean.PeakHoursBean> getPeakHoursByType(final int type){
        return (List) Stream.of(peakHoursList).filter(PeakHoursRulePredicate.create(type)).collect(Collectors.toList());
    }

    /**
     * Exact int comparison of the rule's peaktype with type.
     */
    static boolean isPeakType(int type, SchedulingRuleBean.PeakHoursBean bean) {
        return bean.getPeaktype() == type;
    }

    // 已被普通时段占用的日期，去重
    final List<String> getSelectedDates(){
        // temp gathers the weekday ids from the ordinary rules that pass
        // PeakHoursOrdinaryPredicate. distinct then drops repeats, so [A, B, B, C] becomes [A, B,
        // C].
        List<String> temp = new ArrayList<>();
        Stream.of((List) Stream.of(ordinaryList).filter(PeakHoursOrdinaryPredicate.getInstance()).collect(Collectors.toList())).forEach(PeakHoursRuleConsumer.create(temp));

        return (List) Stream.of(temp).distinct().collect(Collectors.toList());
    }

    /**
     * Type 1 is the ordinary kind, the value OrdinaryHourSettingActivity sets.
     */
    static boolean isOrdinaryType(SchedulingRuleBean.PeakHoursBean bean) {
        return bean.getPeaktype() == 1;
    }

    /**
     * Splits the comma-separated datevalue and appends each id to list, so "A,C" adds A and C.
     */
    static void addDateValues(List list, SchedulingRuleBean.PeakHoursBean bean) {
        list.addAll(Arrays.asList(bean.getDatevalue().split(",")));
    }
}
