/*
 * Shows the rest entries for one day. showRests sets a heading from the day string, then either
 * fills the list with grouped entries or shows a notice when there are none. The shift button
 * opens ChooseShiftTypeActivity. The views are bound in initView, so showRests works only after
 * initView has run.
 */
package com.zalterix.cloud.frgment.attendance.scheduling;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.scheduling.ChooseShiftTypeActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.VacationResultAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

public class VacationFragment extends LazyLoadFragment {

    private TextView timeView;
    private RecyclerView recyclerView;
    private VacationResultAdapter adapter;
    private TextView warnView;
    private Button shiftButton;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scheduling_layout;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        timeView = (TextView) findView(R.id.timeTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        warnView = (TextView) findView(R.id.warnTextView);
        shiftButton = (Button) findView(R.id.shiftButton);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VacationResultAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // The button is made visible in code and given its click action here.
        shiftButton.setVisibility(View.VISIBLE);

        shiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ChooseShiftTypeActivity.class);
            }
        });
    }

    /**
     * The day must be in yyyy-MM-dd form. It is reformatted with Chinese year, month and day
     * markers and followed by its Chinese weekday name.
     */
    public void showRests(List<SchedulingResultBean.RestsBean> list, String day) {
        timeView.setText(DateUtils.convertDateFormat(day, "yyyy-MM-dd", "yyyy年MM月dd日") + "  " + DateUtils.getChineseWeekday(day));
        // A null or empty list hides the recycler and shows the fixed notice text instead. In that
        // case the adapter keeps whatever items it had before.
        if (list != null && list.size() > 0) {
            warnView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The adapter receives the result of CommonUtils.groupVacations rather than the raw
            // list.
            adapter.setItems(CommonUtils.groupVacations(list));
            adapter.notifyDataSetChanged();
        } else {
            warnView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            warnView.setText("无人休假");
        }
    }


}
