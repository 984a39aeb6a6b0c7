/*
 * Sets the shift times that apply on the chosen weekdays and returns them as one weekly
 * TechnicalBean. It shows the weekdays from EXTRA_WEEK and asks StoreShiftPresenter for the
 * current store's shifts; when onStoreShifts answers, saved times from EXTRA_LIST are copied onto
 * the store shifts with the same wuid. Tapping adjust opens AdjustShiftTimeActivity, and its
 * result is written into the row saved in editIndex. The confirm action keeps only shifts with
 * both new times, converts them through addWeekShift, and returns the bean under "info".
 */
package com.zalterix.cloud.activity.attendance.scheduling.specialShiftTime;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.NormalWeekAdapter;
import com.zalterix.cloud.scheduling.adapter.StoreShiftAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean.TechnicalBean;
import com.zalterix.cloud.bean.attendance.scheduling.StoreShiftBean;
import com.zalterix.cloud.attendance.scheduling.presenter.StoreShiftPresenter;
import com.zalterix.cloud.attendance.callback2.StoreShiftCallback;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 星期的班时设置<br/>
 */
public class WeekShiftSettingActivity extends BaseActivity implements StoreShiftCallback{


    public static final String EXTRA_WEEK = "extras.week";
    public static final String EXTRA_LIST = "extras.list";
    private static final int REQUEST_ADJUST = 0x0101;
    private RecyclerView weekRecycler;
    private RecyclerView shiftRecycler;
    private StateView stateView;
    NormalWeekAdapter weekAdapter;
    StoreShiftAdapter shiftAdapter;
    List<NormalWeekBean> weeks = new ArrayList<>();
    private List<TechnicalBean.ShiftBean> shifts = new ArrayList<>();
    private StoreShiftPresenter presenter;
    /**
     * Row of shiftAdapter being adjusted; set by adjustShiftAt before AdjustShiftTimeActivity
     * starts and read when its result comes back.
     */
    int editIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_week_shift_set_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("星期设置",true);
        weeks = (List<NormalWeekBean>) getIntent().getExtras().getSerializable(EXTRA_WEEK);
        shifts = (List<TechnicalBean.ShiftBean>) getIntent().getExtras().getSerializable(EXTRA_LIST);
        weekRecycler = (RecyclerView) findView(R.id.weekRecyclerView);
        stateView = (StateView) findView(R.id.stateView);
        shiftRecycler = (RecyclerView) findView(R.id.shiftRecyclerView);

        weekRecycler.setLayoutManager(new LinearLayoutManager(this));
        shiftRecycler.setLayoutManager(new LinearLayoutManager(this));

        weekAdapter = new NormalWeekAdapter(this);
        shiftAdapter = new StoreShiftAdapter(this);

        weekRecycler.setAdapter(weekAdapter);
        shiftRecycler.setAdapter(shiftAdapter);

        presenter = new StoreShiftPresenter(this,this);

        weekAdapter.addAll(weeks);
        // The shift list stays empty until onStoreShifts runs; the store id is read through
        // SpUtils under "sp_storeid".
        presenter.loadStoreShifts(SpUtils.getLong("sp_storeid"));
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onActionClick(View view) {
                // only shifts with both a new start and a new end time are kept
                List<StoreShiftBean> validShifts = (List) Stream.of(shiftAdapter.getItems())
                        .filter(StoreShiftFilter.getInstance())
                        .collect(Collectors.toList());
                // datetype 1 marks the result as a weekly entry, the kind isTechnicalChecked
                // accepts, and value holds the comma-joined weekday ids.
                TechnicalBean bean = new TechnicalBean();
                bean.setValue(joinWeekIds(weeks));
                bean.setDatetype(1);
                ArrayList<TechnicalBean.ShiftBean> beans = new ArrayList<>();
                Stream.of(validShifts)
                        .forEach(StoreShiftWeekListAction.create(beans));
                bean.setShifts(beans);

                Intent intent = new Intent();
                intent.putExtra("info",bean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        shiftAdapter.setAdjustListener(WeekShiftAdjustListener.create(this));
        weekAdapter.setListener(WeekShiftDeleteListener.create(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Writes the adjusted times into the row recorded in editIndex as nstarttime and nendtime,
        // which the confirm filter later requires; a cancel leaves the row as it was.
        if (resultCode==RESULT_OK && requestCode==REQUEST_ADJUST){
            String nstartTime = data.getStringExtra("starttime");
            String nendTime = data.getStringExtra("endtime");
            StoreShiftBean bean = shiftAdapter.getItems().get(editIndex);
            bean.setNstarttime(nstartTime);
            bean.setNendtime(nendTime);
            shiftAdapter.getItems().set(editIndex,bean);
            shiftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStoreShifts(List<StoreShiftBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        // For each saved shift, every store shift with the same wuid takes the saved times as its
        // new times, so a reopened entry shows its earlier adjustments; a saved shift whose wuid
        // is absent from the store list does not reach the result.
        if (shifts!=null && shifts.size()>0){
            for (int i=0;i<shifts.size();i++){
                TechnicalBean.ShiftBean bean = shifts.get(i);
                for (int k=0;k<list.size();k++){
                    StoreShiftBean storeShiftBean = list.get(k);
                    if (bean.getWuid()==storeShiftBean.getWuid()){
                        storeShiftBean.setNstarttime(bean.getStarttime());
                        storeShiftBean.setNendtime(bean.getEndtime());
                        list.set(k,storeShiftBean);
                    }
                }
            }
        }
        shiftAdapter.setItems(list);
    }

    @Override
    public void onError(String msg, int code) {
        // The error code is passed straight through as the StateView state, with msg shown as its
        // text.
        stateView.setState(code);
        stateView.setMessage(msg);
    }

    /**
     * Joins the week ids with commas and no trailing comma, e.g. ids 1, 3, 5 give "1,3,5"; an
     * empty list gives an empty string.
     */
    final String joinWeekIds(List<NormalWeekBean> weeks){
        StringBuilder b = new StringBuilder();
        for (int i=0;i<weeks.size();i++){
            if (i == weeks.size() - 1){
                b.append(weeks.get(i).getWeekId());
            }else{
                b.append(weeks.get(i).getWeekId())
                        .append(",");
            }
        }
        return b.toString();
    }

    /**
     * Requires both new times to be non-empty; a shift with only a new start time is left out of
     * the result.
     */
    static boolean isStoreShiftValid(StoreShiftBean shift) {
        return !StringUtils2.isEmpty((CharSequence) shift.getNstarttime())
            && !StringUtils2.isEmpty((CharSequence) shift.getNendtime());
    }

    /**
     * Stores the store's original times in ostarttime and oendtime and the adjusted ones in
     * starttime and endtime, the same fields onStoreShifts copies back into nstarttime and
     * nendtime when the entry is edited again.
     */
    static void addWeekShift(List beans, StoreShiftBean shift) {
        TechnicalBean.ShiftBean shiftBean = new TechnicalBean.ShiftBean();
        shiftBean.setWuid(shift.getWuid());
        shiftBean.setShiftname(shift.getShiftname());
        shiftBean.setOstarttime(shift.getStarttime());
        shiftBean.setOendtime(shift.getEndtime());
        shiftBean.setStarttime(shift.getNstarttime());
        shiftBean.setEndtime(shift.getNendtime());
        beans.add(shiftBean);
    }

    /**
     * Records the row before checking it, then opens AdjustShiftTimeActivity with the
     * StoreShiftBean under "bean" for REQUEST_ADJUST.
     */
    static void adjustShiftAt(WeekShiftSettingActivity activity, int position) {
        activity.editIndex = position;
        StoreShiftBean bean = activity.shiftAdapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            activity.openActivityForResultWithBundle(AdjustShiftTimeActivity.class, bundle, REQUEST_ADJUST);
        }
    }

    /**
     * Removes a weekday and points weeks at the adapter's list, so joinWeekIds on confirm uses
     * only the remaining weekdays; removing them all still lets confirm return an entry with an
     * empty value.
     */
    static void removeShiftAt(WeekShiftSettingActivity activity, int position) {
        activity.weekAdapter.getItems().remove(position);
        activity.weeks = activity.weekAdapter.getItems();
        activity.weekAdapter.notifyDataSetChanged();
    }
}
