/*
 * Lets the user tick the weekdays on which leave is not allowed. The weekdays come from
 * FunctionRegistry.getNormalWeeks. Those that match the incoming EXTRAS_LIST by week id start
 * checked, and their indexes are kept in checkedPositions. Taps on a row reach toggleWeek through
 * the adapter callback, which flips both the bean's checked flag and the index set. The confirm
 * action returns the checked beans, sorted, under "list" with RESULT_OK.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.PostChooseAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;
import com.zalterix.cloud.config.FunctionRegistry;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
* 类描述:  添加/编辑不可休假日期
*/
public class VacationDateActivity extends BaseActivity {
    public static final String EXTRAS_LIST = "extras.List";
    private RecyclerView recyclerView;
    PostChooseAdapter adapter;
    private List<NormalWeekBean> selectedDates;
    List<NormalWeekBean> weekList;
    /**
     * Holds indexes into weekList, so weekList must keep its order while the screen is open.
     */
    HashSet<Integer> checkedPositions = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacation_date_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("添加/编辑不可休假日期",true);
        selectedDates = (List<NormalWeekBean>) getIntent().getExtras().getSerializable(EXTRAS_LIST);
        recyclerView= (RecyclerView) findView(R.id.recyclerView);
        adapter=new PostChooseAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        weekList = FunctionRegistry.getNormalWeeks();

        // Each incoming bean is compared with every weekday. For example, incoming week ids {3}
        // check the weekday whose id equals 3 and add that weekday's index to the set.
        if (selectedDates!=null&&selectedDates.size()>0){
            for (int i =0;i<selectedDates.size();i++){
                for (int j =0;j<weekList.size();j++){
                    NormalWeekBean normalWeekBean = weekList.get(j);
                    if (selectedDates.get(i).getWeekId().equals(normalWeekBean.getWeekId())){
                        normalWeekBean.setChecked(true);
                        weekList.set(j,normalWeekBean);
                        checkedPositions.add(j);
                    }
                }
            }
        }

        adapter.addAll(weekList);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onAction(View view) {
                // With nothing checked the result is still RESULT_OK but carries no "list" extra,
                // so the caller must treat a missing list as an empty selection.
                if (checkedPositions.size()>0){
                    List<NormalWeekBean> datas = new ArrayList<>();
                    for (Integer item : checkedPositions) {
                        datas.add(weekList.get(item));
                    }
                    // HashSet iteration order is unspecified, so sorting by NormalWeekBean's
                    // natural order gives a stable result; for example, positions {4, 0} come back
                    // in sorted order.
                    Collections.sort(datas);
                    Intent data = new Intent();
                    data.putExtra("list", (Serializable) datas);
                    setResult(RESULT_OK,data);
                    finish();
                }else{
                    Intent data = new Intent();
                    setResult(RESULT_OK,data);
                    finish();
                }
            }
        });
        // toggles the checked state of the tapped week day
        adapter.setPostCheckedListener(VacationDateCheckCallback.create(this));
    }

    static void toggleWeek(VacationDateActivity activity, int position) {
        // The set holds boxed Integers, so remove(position) removes that value rather than an
        // element at an index.
        if (activity.checkedPositions.contains(position)){
            activity.weekList.get(position).setChecked(false);
            activity.checkedPositions.remove(position);
        }else{
            activity.weekList.get(position).setChecked(true);
            activity.checkedPositions.add(position);
        }
        // Refreshes every row because only the checked flag on the bean changed and the adapter is
        // given no position.
        activity.adapter.notifyDataSetChanged();
    }
}
